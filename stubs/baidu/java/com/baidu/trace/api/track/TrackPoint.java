// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// one gathered point: position, direction (degrees), speed (km/h), time (seconds).
package com.baidu.trace.api.track;

import com.baidu.trace.model.LatLng;

public class TrackPoint {
    private final LatLng location;
    private final int direction;
    private final double speed;
    private final long locTime;

    public TrackPoint(LatLng location, int direction, double speed, long locTime) {
        this.location = location;
        this.direction = direction;
        this.speed = speed;
        this.locTime = locTime;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getDirection() {
        return direction;
    }

    public double getSpeed() {
        return speed;
    }

    public long getLocTime() {
        return locTime;
    }
}
