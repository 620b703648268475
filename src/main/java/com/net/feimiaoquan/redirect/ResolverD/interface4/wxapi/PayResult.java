/*
 * Copies two entries from a result map into read-only fields.
 */
package com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2返回的Map）：resultStatus为"9000"表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both getters returning null, and so does a map without either key.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
