// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// answer type of a query the app never makes; present because OnTrackListener names it.
package com.amap.api.track.query.model;

public class HistoryTrackResponse extends BaseResponse {
    public HistoryTrackResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
