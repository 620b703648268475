package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import stubserver.Store.Row;
import stubserver.StubServer.Req;

import static stubserver.Servlets.db;
import static stubserver.Servlets.envelope;
import static stubserver.Servlets.o;
import static stubserver.Servlets.parseDouble;
import static stubserver.Servlets.parseInt;
import static stubserver.Servlets.str;

/**
 * The branches of the shop, orders, addresses, favourites, referral income, wallet and member level. Goods and their
 * types are the operator's catalogue (data/goods.json, data/shop_types.json); addresses, orders and payments are rows
 * of the tables "addresses", "orders" and "payments". A user's feibi are the columns fly_currency (earned) and
 * pay_fly_currency (bought); money paid out to the user is the column cash.
 */
final class ShopServlets {

    private static final int PAGE_SIZE = 10;
    private static final String IMG = "http://203.0.113.10:8090/img/shoppic/";

    private ShopServlets() {
    }

    /** The reply to a request of this area, null when it is not one. */
    static String handle(Req r) {
        switch (r.servlet + " " + r.op) {
            // ---------------------------------------------------------------- shop
            case "fm recommend_shop_search": // 精选: "", page
                return pageObject(goods("is_recommend", "1"), r.p(1));
            case "fm search_shop": // 更多精选: "", page
                return pageObject(goods(null, null), r.p(1));
            case "fm fly_shop_search": // 飞币兑换: "", page; the goods paid in feibi alone
                return pageObject(goods("shop_price", "0"), r.p(1));
            case "fm search_shop_detail": // 商品详情: user, goods id
                return goodsDetail(r.p(0), r.p(1));
            case "fm search_shopping": { // 待购商品 / 搜索: user, goods id or a word of its name
                JsonArray a = new JsonArray();
                for (JsonObject g : goods(null, null)) {
                    if (str(g, "id").equals(r.p(1)) || (!r.p(1).isEmpty() && str(g, "shop_name").contains(r.p(1)))) {
                        a.add(g);
                    }
                }
                return a.toString();
            }
            case "ar01216 mall_homepage_search": // 商城首页: the first-level types, the goods of the ten places
                return mallHomepage();
            case "ar01216 secondTypeGoods1": // 一级分类: "", type id
                return secondTypes(r.p(1));
            case "ar01216 searchByMenu": { // 分类商品: user, page, type id, level
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : goods(null, null)) {
                    if (str(g, "type_id").equals(r.p(2)) || parentType(str(g, "type_id")).equals(r.p(2))) {
                        list.add(g);
                    }
                }
                return pageObject(list, r.p(1));
            }
            case "ar01216 searchByKeyword": { // 关键词搜索: user, page, word
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : goods(null, null)) {
                    if (str(g, "shop_name").contains(r.p(2)) || str(g, "shop_explain").contains(r.p(2))) {
                        list.add(g);
                    }
                }
                return pageObject(list, r.p(1));
            }

            // ---------------------------------------------------------------- addresses
            case "fm add_address": // 添加地址: user, receiver, phone, region, street
                return o("success", addAddress(r) ? "1" : "0").toString();
            case "fm search_add_ress": // 收货地址列表: user
                return addresses(r.p(0), false);
            case "fm search_address": // 结算页的地址: user; the default one
                return addresses(r.p(0), true);
            case "fm mod_address": // 选择地址: user, address id; it becomes the default
                return o("success", setDefaultAddress(r.p(0), r.p(1)) ? "1" : "0").toString();
            case "memberHZ01165 delete_address": // 删除地址: user, address id
                return o("success", deleteAddress(r.p(0), r.p(1)) ? "1" : "0").toString();

            // ---------------------------------------------------------------- checkout and payment
            case "fm shop_buy": // 飞币购买: user, goods, count, money, feibi, colour, size, receiver, phone, address, time, address id
                return o("success", buyWithFeibi(r) ? "1" : "0").toString();
            case "pay zfbBuy": // 支付宝购买: user, goods, count, money, feibi, colour, size, receiver, phone, address, "0", way
                return payForGoods(r, r.p(0), r.p(1), r.p(2), r.p(3), r.p(4), r.p(5), r.p(6), r.p(7), r.p(8), r.p(9),
                        "支付宝");
            case "pay wxBuy": // 微信购买, in the query (two spellings of the keys)
                return payForGoods(r, r.q("userid"), first(r, "shop_id", "shopid"), first(r, "a", "shuliang"),
                        first(r, "zongjine", "price"), first(r, "yue1", "all_fbprice"), r.q("gg"),
                        first(r, "ma", "size"), first(r, "nick", "name"), r.q("phone"), r.q("dizhi"), "微信");

            // ---------------------------------------------------------------- orders
            case "memberC01178 myorder": // 我的订单: user, tab (待发货, 已发货, 已取消)
                return orders(r.p(0), r.p(1));
            case "fm dingdanxiangqing": { // 订单详情: user, goods id; the latest order of those goods
                JsonArray a = new JsonArray();
                List<Row> rows = db().all("orders", "user_id", r.p(0), "shop_id", r.p(1));
                if (!rows.isEmpty()) {
                    a.add(orderJson(rows.get(rows.size() - 1)));
                }
                return a.toString();
            }
            case "fm mod_dingdan": { // 取消订单: user, order id; only an unpaid one
                Row order = db().find("orders", "id", r.p(1), "user_id", r.p(0), "state", "待支付");
                if (order != null) {
                    order.put("state", "已取消");
                }
                return o("success", order != null ? "1" : "0").toString();
            }
            case "fm mod_shouhuo": { // 确认收货: user, order id; only a shipped one
                Row order = db().find("orders", "id", r.p(1), "user_id", r.p(0), "state", "已发货");
                if (order != null) {
                    order.put("is_runteam", "1");
                }
                return o("success", order != null ? "1" : "0").toString();
            }
            // ---------------------------------------------------------------- favourites (articles of the columns)
            case "fm collect": { // 收藏: user, article id; once
                boolean ok = db().user(r.p(0)) != null && !r.p(1).isEmpty()
                        && db().find("favourites", "user_id", r.p(0), "article_id", r.p(1)) == null;
                if (ok) {
                    db().insert("favourites", "user_id", r.p(0), "article_id", r.p(1));
                }
                return o("success", ok ? "1" : "0").toString();
            }
            case "fm search_collect": { // 我的收藏: user, page; newest first
                List<JsonObject> list = new ArrayList<>();
                List<Row> rows = db().all("favourites", "user_id", r.p(0));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    List<JsonObject> found = db().catalogue("articles", "id", rows.get(i).s("article_id"));
                    JsonObject a = found.isEmpty() ? new JsonObject() : found.get(0);
                    list.add(o("id", rows.get(i).s("article_id"), "nickname", str(a, "nickname"),
                            "article_img", str(a, "article_img"), "article_name", str(a, "article_name"),
                            "article_referral", str(a, "article_referral")));
                }
                return pageObject(list, r.p(1));
            }
            case "fm del_collect": { // 取消收藏: user, article id
                Row f = db().find("favourites", "user_id", r.p(0), "article_id", r.p(1));
                if (f != null) {
                    db().table("favourites").remove(f);
                }
                return o("success", f != null ? "1" : "0").toString();
            }
            case "ar01216 afterSalesService": // 售后申请: user, order, 1 退款 / 2 退货退款, received 0/1, reason, pictures, note
                return afterSales(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- goods

    /** The goods of the catalogue whose field has the value (all when field is null), as the list parsers read them. */
    static List<JsonObject> goods(String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db().catalogue("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (field == null || str(g, field).equals(value)) {
                JsonObject j = g.deepCopy();
                String image = IMG + "goods_" + str(g, "id") + ".png";
                j.addProperty("shop_image", image);
                j.addProperty("shop_pic", image);
                j.addProperty("detail_pic", image);
                j.addProperty("is_soldout", "0");
                j.addProperty("sales", String.valueOf(sold(str(g, "id"))));
                out.add(j);
            }
        }
        return out;
    }

    static JsonObject goodsById(String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods("id", id)) {
            found.add(g);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** Pieces of the goods in paid orders. */
    private static int sold(String goodsId) {
        int n = 0;
        for (Row order : db().all("orders", "shop_id", goodsId)) {
            if (!order.s("state").equals("待支付") && !order.s("state").equals("已取消")) {
                n += order.i("sum");
            }
        }
        return n;
    }

    /** The detail of the goods with the viewer's feibi: fb_money earned, pay_fly_currency bought. */
    private static String goodsDetail(String userId, String goodsId) {
        JsonArray a = new JsonArray();
        JsonObject g = goodsById(goodsId);
        if (g != null) {
            Row u = db().user(userId);
            g.addProperty("fb_money", u == null ? "0" : String.valueOf(u.i("fly_currency")));
            g.addProperty("pay_fly_currency", u == null ? "0" : String.valueOf(u.i("pay_fly_currency")));
            a.add(g);
        }
        return a.toString();
    }

    private static String mallHomepage() {
        JsonArray types = new JsonArray();
        for (JsonObject t : db().catalogue("shop_types", "level", "1")) {
            types.add(t);
        }
        List<JsonObject> placed = new ArrayList<>();
        for (JsonObject g : goods(null, null)) {
            if (!str(g, "recommend_position").isEmpty()) {
                placed.add(g);
            }
        }
        Collections.sort(placed, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return parseInt(str(a, "recommend_position")) - parseInt(str(b, "recommend_position"));
            }
        });
        JsonArray slots = new JsonArray();
        for (JsonObject g : placed) {
            slots.add(g);
        }
        JsonArray list = new JsonArray();
        JsonObject first = new JsonObject();
        first.add("list", types);
        list.add(first);
        JsonObject second = new JsonObject();
        second.add("list", slots);
        list.add(second);
        return envelope("success", "1", "", list);
    }

    /** The second-level types under a first-level one; msg names its first goods ("id&&picture"). */
    private static String secondTypes(String firstId) {
        JsonArray list = new JsonArray();
        for (JsonObject t : db().catalogue("shop_types", "parent_id", firstId)) {
            list.add(o("id", str(t, "id"), "type_name", str(t, "type_name"), "level", str(t, "level")));
        }
        String msg = "";
        for (JsonObject g : goods(null, null)) {
            if (msg.isEmpty() && parentType(str(g, "type_id")).equals(firstId)) {
                msg = str(g, "id") + "&&" + str(g, "shop_image");
            }
        }
        JsonObject j = o("result", list.size() > 0 ? "success" : "fail", "msg", msg);
        j.add("list", list);
        return j.toString();
    }

    private static String parentType(String typeId) {
        for (JsonObject t : db().catalogue("shop_types", "id", typeId)) {
            return str(t, "parent_id");
        }
        return "";
    }

    /** One page as the 01152 and 01196 parsers read it: {totlePage, page_no, total, list}; no pages when empty. */
    static String pageObject(List<JsonObject> all, String pageNo) {
        int no = Math.max(1, parseInt(pageNo));
        JsonArray a = new JsonArray();
        for (int i = (no - 1) * PAGE_SIZE; i < Math.min(all.size(), no * PAGE_SIZE); i++) {
            a.add(all.get(i));
        }
        JsonObject j = new JsonObject();
        j.addProperty("totlePage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        j.addProperty("page_no", no);
        j.addProperty("total", all.size());
        j.add("list", a);
        return j.toString();
    }

    // ---------------------------------------------------------------- addresses

    private static boolean addAddress(Req r) {
        if (db().user(r.p(0)) == null) {
            return false;
        }
        for (int i = 1; i <= 4; i++) {
            if (r.p(i).trim().isEmpty()) {
                return false;
            }
        }
        boolean first = db().all("addresses", "user_id", r.p(0)).isEmpty();
        db().insert("addresses", "user_id", r.p(0), "contacts", r.p(1), "telephone", r.p(2),
                "receiving_address", r.p(3), "specific_position", r.p(4), "is_default", first ? "1" : "0");
        return true;
    }

    private static String addresses(String userId, boolean onlyDefault) {
        JsonArray a = new JsonArray();
        for (Row ad : db().all("addresses", "user_id", userId)) {
            if (!onlyDefault || ad.s("is_default").equals("1")) {
                a.add(o("id", ad.s("id"), "contacts", ad.s("contacts"), "telephone", ad.s("telephone"),
                        "receiving_address", ad.s("receiving_address"), "specific_position", ad.s("specific_position"),
                        "is_default", ad.s("is_default")));
            }
        }
        return a.toString();
    }

    private static boolean setDefaultAddress(String userId, String addressId) {
        if (db().find("addresses", "id", addressId, "user_id", userId) == null) {
            return false;
        }
        for (Row ad : db().all("addresses", "user_id", userId)) {
            ad.put("is_default", ad.s("id").equals(addressId) ? "1" : "0");
        }
        return true;
    }

    private static boolean deleteAddress(String userId, String addressId) {
        Row ad = db().find("addresses", "id", addressId, "user_id", userId);
        if (ad == null) {
            return false;
        }
        db().table("addresses").remove(ad);
        List<Row> rest = db().all("addresses", "user_id", userId);
        if (ad.s("is_default").equals("1") && !rest.isEmpty()) {
            rest.get(rest.size() - 1).put("is_default", "1");
        }
        return true;
    }

    // ---------------------------------------------------------------- checkout

    /** Takes the feibi from the buyer (earned ones first) and stores the paid order; false when they are too few. */
    private static boolean buyWithFeibi(Req r) {
        Row u = db().user(r.p(0));
        JsonObject g = goodsById(r.p(1));
        int count = parseInt(r.p(2));
        if (u == null || g == null || count < 1 || parseDouble(r.p(3)) > 0) {
            return false;
        }
        int price = parseInt(str(g, "shop_fbprice")) * count;
        if (!takeFeibi(u, price)) {
            return false;
        }
        newOrder(u.s("id"), g, count, r.p(5), r.p(6), r.p(7), r.p(8), r.p(9), "飞币", "待发货");
        return true;
    }

    /** Takes feibi from the earned balance, then from the bought one; false (nothing taken) when they are too few. */
    static boolean takeFeibi(Row u, int amount) {
        int earned = u.i("fly_currency");
        int bought = u.i("pay_fly_currency");
        if (amount < 0 || earned + bought < amount) {
            return false;
        }
        int fromEarned = Math.min(earned, amount);
        u.put("fly_currency", String.valueOf(earned - fromEarned));
        u.put("pay_fly_currency", String.valueOf(bought - (amount - fromEarned)));
        return true;
    }

    private static Row newOrder(String userId, JsonObject g, int count, String format, String size, String receiver,
                                String tel, String address, String way, String state) {
        Row order = db().insert("orders", "user_id", userId, "shop_id", str(g, "id"), "shop_name", str(g, "shop_name"),
                "shop_image", str(g, "shop_image"), "shop_price", str(g, "shop_price"),
                "shop_fbprice", str(g, "shop_fbprice"), "shop_explain", str(g, "shop_explain"),
                "sum", String.valueOf(count), "format", format, "size", size, "receiver", receiver, "tel", tel,
                "address", address, "pay_way", way, "state", state, "is_runteam", "0", "after_state", "无售后");
        order.put("order_num", order.s("time").replaceAll("[^0-9]", "").substring(0, 8) + order.s("id"));
        return order;
    }

    /**
     * A payment with money for goods: keeps the order unpaid (待支付; the unpaid order of the same goods, count and
     * receiver when there is one) and a payment request that only the payment platform's answer would complete. The
     * reply is what the app hands to that platform: Alipay's order string or WeChat's request fields.
     */
    private static String payForGoods(Req r, String userId, String goodsId, String count, String money, String feibi,
                                      String format, String size, String receiver, String tel, String address,
                                      String way) {
        Row u = db().user(userId);
        JsonObject g = goodsById(goodsId);
        int n = parseInt(count);
        if (u == null || g == null || n < 1) {
            return "支付宝".equals(way) ? o("orderInfo", "").toString() : o("retcode", "-1", "retmsg", "订单无效").toString();
        }
        Row order = db().find("orders", "user_id", userId, "shop_id", goodsId, "sum", String.valueOf(n),
                "receiver", receiver, "state", "待支付");
        if (order == null) {
            order = newOrder(userId, g, n, format, size, receiver, tel, address, way, "待支付");
        }
        return payment(userId, "order", order.s("id"), money, feibi, str(g, "shop_name"), way);
    }

    /** Stores an unpaid payment request and answers it in the form of its platform. */
    static String payment(String userId, String kind, String target, String money, String feibi, String subject,
                          String way) {
        Row pay = db().insert("payments", "user_id", userId, "kind", kind, "target_id", target, "money", money,
                "feibi", feibi, "way", way, "state", "0");
        String tradeNo = "FM" + pay.s("time").replaceAll("[^0-9]", "") + pay.s("id");
        pay.put("trade_no", tradeNo);
        if ("微信".equals(way)) {
            return o("appId", "wx_feimiaoquan", "partnerid", "feimiaoquan", "prepayid", tradeNo,
                    "nonceStr", Integer.toHexString(tradeNo.hashCode()), "timeStamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((tradeNo + money).hashCode()))
                    .toString();
        }
        return o("orderInfo", "out_trade_no=" + tradeNo + "&subject=" + subject + "&total_amount=" + money).toString();
    }

    private static String first(Req r, String... keys) {
        for (String k : keys) {
            if (!r.q(k).isEmpty()) {
                return r.q(k);
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- orders

    /** The user's orders of one tab, newest first: 待发货 holds the unpaid and the paid ones not yet shipped. */
    private static String orders(String userId, String tab) {
        JsonArray a = new JsonArray();
        List<Row> rows = db().all("orders", "user_id", userId);
        for (int i = rows.size() - 1; i >= 0; i--) {
            String state = rows.get(i).s("state");
            if (state.equals(tab) || ("待发货".equals(tab) && state.equals("待支付"))
                    || ("已发货".equals(tab) && state.equals("售后"))) {
                a.add(orderJson(rows.get(i)));
            }
        }
        return a.toString();
    }

    /** Keeps the after-sales request on a paid order that has none yet; the operator answers it. */
    private static String afterSales(Req r) {
        Row order = db().find("orders", "id", r.p(1), "user_id", r.p(0));
        boolean paid = order != null && (order.s("state").equals("待发货") || order.s("state").equals("已发货"));
        if (!paid || !order.s("apply_type").isEmpty() || r.p(4).isEmpty()) {
            return o("result", "fail", "msg", paid ? "已申请过售后" : "订单不能申请售后").toString();
        }
        boolean goodsBack = "2".equals(r.p(2));
        order.set("apply_type", goodsBack ? "退货退款" : "仅退款", "after_state", goodsBack ? "退货中" : "退款中",
                "received", r.p(3), "apply_reason", r.p(4), "apply_pictures", r.p(5), "apply_note", r.p(6),
                "apply_time", Store.now());
        return o("result", "success", "msg", "操作成功").toString();
    }

    static JsonObject orderJson(Row order) {
        JsonObject j = o("id", order.s("id"), "order_num", order.s("order_num"), "shop_id", order.s("shop_id"),
                "shop_name", order.s("shop_name"), "shop_image", order.s("shop_image"),
                "shop_price", order.s("shop_price"), "total", order.s("shop_price"),
                "shop_fbprice", order.s("shop_fbprice"), "sum", order.s("sum"), "shop_num", order.s("sum"),
                "shop_explain", order.s("shop_explain"), "shop_time", order.s("time"), "time", order.s("time"),
                "receiver", order.s("receiver"), "tel", order.s("tel"), "mod_tel", order.s("tel"),
                "address", order.s("address"), "state", order.s("state"),
                "standard", order.s("format") + " " + order.s("size"), "format", order.s("format"),
                "size", order.s("size"), "is_runteam", order.s("is_runteam"), "after_state", order.s("after_state"),
                "is_soldout", "0");
        if (order.s("apply_type").isEmpty()) {
            j.add("apply_type", JsonNull.INSTANCE);
        } else {
            j.addProperty("apply_type", order.s("apply_type"));
        }
        return j;
    }
}
