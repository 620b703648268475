package com.net.feimiaoquan.records;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.TrackPointBean;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface2.GaodeTrackServiceManager;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01201C;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.start.Phone;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test-side helpers of the records area: users who ran earlier (their runs and tracks uploaded through the app's own
 * requests, with the values the after-run screen sends), friends, the way from the home screen to a screen of the 我 tab,
 * and reading what a list, a popup or the map stand-in shows.
 */
final class Records {

    private Records() {
    }

    /** A registered user with a profile: {phone, id}. */
    static String[] user(String nickname) throws Exception {
        String phone = Phone.newPhone();
        return new String[]{phone, Phone.registeredUser(phone, nickname)};
    }

    /** Sets the city (site) and position of a user through the app's own profile and location requests. */
    static void place(String userId, String nickname, String city, double longitude, double latitude) {
        new UsersManage_01152A().register_bianjih(new String[]{userId, "head.png", nickname, city, "1", ""});
        new UsersManage_01165A().jingweidu_runteam(new String[]{userId, String.valueOf(longitude), String.valueOf(latitude)});
    }

    /**
     * Makes two users friends through the app's own requests: a asks (add_running_friends), b accepts
     * (through_friends_application) the request whose id the friends-apply list would give; that list is the
     * friends part's, so the id is read from the stub server's table here.
     */
    @SuppressWarnings("unchecked")
    static void friends(String a, String b) throws Exception {
        new UsersManage_feimiaoquan_01178().add_running_friends(new String[]{a, b});
        Field store = StubServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object db = store.get(null);
        Method all = db.getClass().getDeclaredMethod("all", String.class, String[].class);
        all.setAccessible(true);
        List<Map<String, String>> asked = (List<Map<String, String>>)
                all.invoke(db, "friends", new String[]{"user_id", a, "friend_id", b});
        new UsersManage_01201C().through_friends_application(new String[]{asked.get(0).get("id")});
    }

    /**
     * Uploads a run as Activity_AfterRun_Share_01205 does: sport type (1 walk, 2 run, 3 ride), distance in km, time
     * in seconds, start "yyyy-MM-dd HH:mm:ss", track id. Returns the new run's id.
     */
    static String run(String userId, int sportType, double km, int seconds, String start, long trackId) throws Exception {
        String duration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        String pace = String.format(Locale.US, "%.2f", seconds / 60f / km);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String end = f.format(new Date(f.parse(start).getTime() + seconds * 1000L));
        String[] p = {userId, start, end, duration, String.valueOf((float) km), "户外", pace,
                String.valueOf((int) (km * 1000 / 0.7)), String.valueOf((float) (km / (seconds / 3600f))),
                String.valueOf(trackId), "自由跑", "", String.valueOf(sportType), "上海市浦东新区", "晴",
                String.valueOf(km * 60), ""};
        return new JSONObject(new UsersManage_01168().running_mess(p)).getString("run_id");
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
        AMap map = find(screen.getWindow().getDecorView(), MapView.class).getMap();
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

    /** Logs in and shows the 我 tab; returns the home screen. */
    static Activity myTab(String phone) {
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_woBut);
        Phone.settle(300);
        return home;
    }

    /** The row the list's own adapter shows at a position (a new view, bound as the list binds it). */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The first view of a type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
    }

    /** Clicks the view and opens the screen the app asked for. */
    static Activity open(Activity from, int viewId) {
        return open(from.getWindow().getDecorView(), viewId);
    }

    static Activity open(View from, int viewId) {
        from.findViewById(viewId).performClick();
        Intent next = Phone.waitForStarted(3000);
        if (next == null) {
            throw new IllegalStateException("nothing started from " + from.getResources().getResourceEntryName(viewId));
        }
        return Phone.open(next);
    }
}
