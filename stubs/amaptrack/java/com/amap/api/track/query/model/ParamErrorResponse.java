// Stand-in for the AMap track SDK (com.amap.api.track, not served by any registry):
// answer for a request whose parameters are missing (no terminal name, no service id).
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {
    public ParamErrorResponse(int errorCode, String errorMsg) {
        super(errorCode, errorMsg);
    }
}
