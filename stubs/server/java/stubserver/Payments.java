package stubserver;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

/**
 * Stand-in for the payment backend (the servlet "pay" that makes an Alipay order): each request is kept as an unpaid
 * order in table "payments" (user_id, mode, item, amount, paid "0") and answered with the order string that the app
 * hands to the Alipay SDK. Nothing here ever marks an order paid: that would be the payment service's notice, which
 * can't be had. Served Alipay and WeChat SDKs answer unpaid on the JVM by themselves (PayTask.payV2 gives no "9000",
 * IWXAPI.sendReq gives false without the WeChat app).
 */
final class Payments {

    private Payments() {
    }

    /**
     * "zfbpay" (recharge): user id, amount, "支付宝", purpose. "zfbBuy" (a purchase): user id, item id, count, amount,
     * feibi, ... Answers {"orderInfo": the order string}, or {"orderInfo": ""} for an unknown user or no amount.
     */
    static String alipayOrder(Req r) {
        boolean buy = "zfbBuy".equals(r.op);
        String amount = buy ? r.p(3) : r.p(1);
        if (Servlets.db().user(r.p(0)) == null || Servlets.parseDouble(amount) <= 0) {
            return Servlets.o("orderInfo", "").toString();
        }
        Row order = Servlets.db().insert("payments", "user_id", r.p(0), "mode", r.op, "item", buy ? r.p(1) : "",
                "amount", amount, "paid", "0");
        return Servlets.o("orderInfo", "out_trade_no=" + order.s("id") + "&total_amount=" + amount
                + "&subject=" + (buy ? "item " + r.p(1) : "recharge")).toString();
    }

    /** Whether the user has a paid order for the item. */
    static boolean paid(String userId, String item) {
        return Servlets.db().find("payments", "user_id", userId, "item", item, "paid", "1") != null;
    }
}
