// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// the points of a HistoryTrackRequest and the distance (metres) along them.
package com.baidu.trace.api.track;

import java.util.List;

public class HistoryTrackResponse {
    public List<TrackPoint> trackPoints;
    private final double distance;

    public HistoryTrackResponse(List<TrackPoint> trackPoints, double distance) {
        this.trackPoints = trackPoints;
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }
}
