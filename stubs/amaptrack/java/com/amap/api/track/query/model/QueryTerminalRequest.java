// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// request to look a terminal up by its name in a service.
package com.amap.api.track.query.model;

public class QueryTerminalRequest {
    private final long sid;
    private final String terminalName;

    public QueryTerminalRequest(long sid, String terminalName) {
        this.sid = sid;
        this.terminalName = terminalName;
    }

    public long getSid() {
        return sid;
    }

    public String getTerminalName() {
        return terminalName;
    }
}
