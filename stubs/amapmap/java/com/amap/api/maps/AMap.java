// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map
// cannot render on the JVM): the map controller. It keeps the camera, map type, zoom range and the
// markers, lines and areas added to it, and answers on the main thread as the real map does:
// camera changes, map loaded, screenshots (the map view drawn into a bitmap). The my-location
// layer takes its fixes from Android's LocationManager (GPS provider): one fix for the SHOW/LOCATE
// styles, else one every style interval; fixes can move the camera and go to the
// OnMyLocationChangeListener as Inner_3dMap_location.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    public static final int MAP_TYPE_NAVI = 4;
    public static final int MAP_TYPE_BUS = 5;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> overlays = new ArrayList<Object>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216, 116.3978653), 10, 0, 0);
    private float minZoom = 3, maxZoom = 20;
    private int mapType = MAP_TYPE_NORMAL;
    private int mapTextZIndex;
    private OnCameraChangeListener cameraListener;
    private AMapGestureListener gestureListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Inner_3dMap_location myLocation;

    private final LocationListener fixes = new LocationListener() {
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only stored and never read: the view draws no map, unlike the SDK, where the type changes
     * what the map shows.
     */
    public void setMapType(int type) {
        mapType = type;
    }

    public void setMapTextZIndex(int zIndex) {
        mapTextZIndex = zIndex;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public final float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        gestureListener = listener;
    }

    /**
     * The listener is not kept; it is called once on the next turn of the main looper, unlike the
     * SDK, which calls it when the map has finished loading.
     */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onMapLoaded();
            }
        });
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? update.zoom : camera.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest, ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            int w = view.getWidth() - 2 * update.padding, h = view.getHeight() - 2 * update.padding;
            double lngSpan = ne.longitude - sw.longitude;
            double latSpan = (ne.latitude - sw.latitude) / Math.cos(Math.toRadians(target.latitude));
            double span = Math.max(lngSpan / Math.max(w, 1), latSpan / Math.max(h, 1));
            zoom = w > 0 && h > 0 && span > 0 ? (float) (Math.log(360.0 / (256.0 * span)) / Math.log(2)) : maxZoom;
        }
        camera = new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, zoom)), camera.tilt, camera.bearing);
        final CameraPosition position = camera;
        mainHandler.post(new Runnable() {
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /**
     * There is no animation: the camera jumps at once and both listener calls come on the next
     * looper turn, unlike the SDK, which moves the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        overlays.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, overlays);
        overlays.add(line);
        return line;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        overlays.add(polygon);
        return polygon;
    }

    /**
     * The bitmap is the MapView drawn as a plain Android view, so it holds no map tiles, unlike
     * the SDK screenshot. The overload that takes a status is never called here.
     */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mainHandler.post(new Runnable() {
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
            }
        });
    }

    // ---- my-location layer ----

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        if (myLocationEnabled) {
            stopLocating();
            startLocating();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            startLocating();
        } else {
            stopLocating();
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Location getMyLocation() {
        return myLocation;
    }

    private LocationManager locationManager() {
        return (LocationManager) view.getContext().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private void startLocating() {
        try {
            final Location last = locationManager().getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        onFix(last);
                    }
                });
                if (isOnce()) {
                    return;
                }
            }
            if (isOnce()) {
                locationManager().requestSingleUpdate(LocationManager.GPS_PROVIDER, fixes, Looper.getMainLooper());
            } else {
                locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0, fixes, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // 没有定位权限：定位层不出点
        }
    }

    /** 单次定位（SHOW、LOCATE）还是连续定位 */
    private boolean isOnce() {
        int type = myLocationStyle.getMyLocationType();
        return type == MyLocationStyle.LOCATION_TYPE_SHOW || type == MyLocationStyle.LOCATION_TYPE_LOCATE;
    }

    /** 定位后是否把地图移到定位点（LOCATE、FOLLOW、MAP_ROTATE、LOCATION_ROTATE；NO_CENTER类型不移） */
    private boolean movesCamera() {
        int type = myLocationStyle.getMyLocationType();
        return type >= MyLocationStyle.LOCATION_TYPE_LOCATE && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
    }

    private void stopLocating() {
        locationManager().removeUpdates(fixes);
    }

    private void onFix(Location location) {
        if (!myLocationEnabled) {
            return;
        }
        myLocation = new Inner_3dMap_location(location);
        if (movesCamera()) {
            moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
        }
        if (myLocationListener != null) {
            myLocationListener.onMyLocationChange(myLocation);
        }
    }

    // ---- gestures from MapView ----

    void onDown(float x, float y) {
        if (gestureListener != null) gestureListener.onDown(x, y);
    }

    void onScroll(float dx, float dy) {
        if (gestureListener != null) gestureListener.onScroll(dx, dy);
        Point center = new Point((int) (view.getWidth() / 2f + dx), (int) (view.getHeight() / 2f + dy));
        moveCamera(CameraUpdateFactory.newLatLng(getProjection().fromScreenLocation(center)));
    }

    void onUp(float x, float y) {
        if (gestureListener != null) {
            gestureListener.onUp(x, y);
            mainHandler.post(new Runnable() {
                public void run() {
                    if (gestureListener != null) gestureListener.onMapStable();
                }
            });
        }
    }
}
