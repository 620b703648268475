// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// request for the tracks a terminal opened between two times (milliseconds).
package com.amap.api.track.query.model;

public class QueryTrackRequest {
    private final long sid;
    private final long tid;
    private final long startTime;
    private final long endTime;

    public QueryTrackRequest(long sid, long tid, long startTime, long endTime) {
        this.sid = sid;
        this.tid = tid;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
