// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// common part of the answers AMapTrackClient hands to OnTrackListener; written from the app's calls.
package com.amap.api.track.query.model;

public class BaseResponse {
    public static final int CODE_OK = 10000;

    private final int errorCode;
    private final String errorMsg;

    protected BaseResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == CODE_OK;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
