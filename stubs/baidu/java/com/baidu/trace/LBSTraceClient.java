// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// the trace client, a small working replacement: while a trace is started and gathering is on,
// it takes GPS fixes from Android's LocationManager and keeps them as the trace entity's points
// in memory for the process; queryHistoryTrack answers from them on the main thread.
package com.baidu.trace;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    private static final long GATHER_INTERVAL_MS = 2000;
    /** entity name -> gathered points, in time order */
    private static final Map<String, List<TrackPoint>> points = new HashMap<String, List<TrackPoint>>();

    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Trace trace;
    private boolean gathering;

    private final LocationListener updates = new LocationListener() {
        public void onLocationChanged(Location location) {
            if (trace == null) {
                return;
            }
            TrackPoint point = new TrackPoint(new LatLng(location.getLatitude(), location.getLongitude()),
                    (int) location.getBearing(), location.getSpeed() * 3.6, System.currentTimeMillis() / 1000);
            synchronized (points) {
                List<TrackPoint> list = points.get(trace.getEntityName());
                if (list == null) {
                    list = new ArrayList<TrackPoint>();
                    points.put(trace.getEntityName(), list);
                }
                list.add(point);
            }
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onProviderDisabled(String provider) {
        }
    };

    public LBSTraceClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void startTrace(Trace trace) {
        this.trace = trace;
    }

    public void stopTrace() {
        stopGather();
        trace = null;
    }

    public void startGather() {
        if (trace == null || gathering) {
            return;
        }
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, GATHER_INTERVAL_MS, 0, updates, Looper.getMainLooper());
            gathering = true;
        } catch (SecurityException e) {
            // 没有定位权限：不采集
        }
    }

    public void stopGather() {
        locationManager.removeUpdates(updates);
        gathering = false;
    }

    public void queryHistoryTrack(HistoryTrackRequest request, final OnTrackListener listener) {
        List<TrackPoint> found = new ArrayList<TrackPoint>();
        synchronized (points) {
            List<TrackPoint> list = points.get(request.getEntityName());
            if (list != null) {
                for (TrackPoint p : list) {
                    if (p.getLocTime() >= request.getStartTime() && p.getLocTime() <= request.getEndTime()) {
                        found.add(p);
                    }
                }
            }
        }
        double distance = 0;
        float[] result = new float[1];
        for (int i = 1; i < found.size(); i++) {
            LatLng a = found.get(i - 1).getLocation();
            LatLng b = found.get(i).getLocation();
            Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
            distance += result[0];
        }
        final HistoryTrackResponse response = new HistoryTrackResponse(found, distance);
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onHistoryTrackCallback(response);
            }
        });
    }
}
