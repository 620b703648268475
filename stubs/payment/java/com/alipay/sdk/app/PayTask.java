// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), the one class of that SDK the app calls, in place of
// the served com.alipay.sdk:alipaysdk-android aar, whose payment needs the Alipay app or its web cashier. A payment
// service is not rebuilt: payV2 answers that the order was not paid, unless a test has called setNextPaid() first.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** Only a test calls this: the next payment answers paid ("9000"). */
    public static synchronized void setNextPaid() {
        nextPaid = true;
    }

    private static synchronized boolean takePaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** The payment's result: resultStatus "9000" when paid, "6001" (not paid) otherwise; result names the order. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = takePaid();
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? "{\"order\":\"" + orderInfo + "\"}" : "");
        result.put("memo", paid ? "" : "未支付");
        return result;
    }
}
