// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// request to create a terminal with the given name in a service.
package com.amap.api.track.query.model;

public class AddTerminalRequest {
    private final String terminalName;
    private final long sid;

    public AddTerminalRequest(String terminalName, long sid) {
        this.terminalName = terminalName;
        this.sid = sid;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public long getSid() {
        return sid;
    }
}
