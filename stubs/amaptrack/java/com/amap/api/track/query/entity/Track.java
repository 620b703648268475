// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// one track of a terminal as QueryTrackResponse lists it.
package com.amap.api.track.query.entity;

public class Track {
    private final long trid;

    public Track(long trid) {
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
