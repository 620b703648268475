package com.net.feimiaoquan.records;

import android.app.Activity;
import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.redirect.ResolverD.interface2.GaodeTrackServiceManager;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.start.Phone;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test-side helpers of the records area: where users are and the tracks of their runs, set through the app's own
 * requests, and the line the map stand-in draws.
 */
final class Records {

    private Records() {
    }

    /** Sets the city (site) and position of a user through the app's own profile and location requests. */
    static void place(String userId, String nickname, String city, double longitude, double latitude) {
        new UsersManage_01152A().register_bianjih(new String[]{userId, "head.png", nickname, city, "1", ""});
        new UsersManage_01165A().jingweidu_runteam(new String[]{userId, String.valueOf(longitude), String.valueOf(latitude)});
    }

    /**
     * Uploads a track as the run screen does, through the app's AMap track service manager: points every 100 m
     * northwards, a minute apart, climbing 2 m each. Returns its track id.
     */
    static long track(String userId, int points) {
        List<TrackPointBean> list = new ArrayList<TrackPointBean>();
        long t0 = System.currentTimeMillis() - points * 60000L;
        for (int i = 0; i < points; i++) {
            Location l = new Location("gps");
            l.setLatitude(31.2 + i * 0.0009);
            l.setLongitude(121.5);
            l.setAltitude(10 + 2 * i);
            l.setTime(t0 + i * 60000L);
            l.setSpeed(1.67f);
            l.setAccuracy(5);
            TrackPointBean p = new TrackPointBean();
            p.setLocation(l);
            p.setRealTimeDistance(i * 100);
            p.setRealTimeDuration(i * 60000L);
            list.add(p);
        }
        final long[] id = {-1};
        GaodeTrackServiceManager.getInstance(RuntimeEnvironment.getApplication(), userId).uploadTrackPoints(list,
                new GaodeTrackServiceManager.IOnLongTypeId() {
                    public void OnLongId(long trackId) {
                        id[0] = trackId;
                    }

                    public void onFailed(int errCode, String errMsg) {
                        throw new IllegalStateException(errMsg);
                    }
                });
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return id[0] >= 0;
            }
        }, 5000);
        return id[0];
    }

    /** The points of the line the map stand-in was given to draw (its overlays), empty if none. */
    @SuppressWarnings("unchecked")
    static List<LatLng> drawnTrack(Activity screen) throws Exception {
        AMap map = Phone.find(screen.getWindow().getDecorView(), MapView.class).getMap();
        Field overlays = AMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        for (Object o : (List<Object>) overlays.get(map)) {
            if (o instanceof Polyline) {
                Field options = Polyline.class.getDeclaredField("options");
                options.setAccessible(true);
                Field points = PolylineOptions.class.getDeclaredField("points");
                points.setAccessible(true);
                return (List<LatLng>) points.get(options.get(o));
            }
        }
        return new ArrayList<LatLng>();
    }
}
