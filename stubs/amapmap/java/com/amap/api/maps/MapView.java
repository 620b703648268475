// Stand-in for the AMap 3D map SDK (com.amap.api.maps, replaces com.amap.api:3dmap:6.9.2, whose map cannot render on the JVM):
// the map view: a plain container (no tiles are drawn) owning one AMap. Dragging a finger pans
// the camera and is reported to the AMapGestureListener.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                map.onDown(lastX, lastY);
                return true;
            case MotionEvent.ACTION_MOVE:
                map.onScroll(lastX - event.getX(), lastY - event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map.onUp(event.getX(), event.getY());
                return true;
        }
        return super.onTouchEvent(event);
    }
}
