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
import static stubserver.Servlets.lists;
import static stubserver.Servlets.o;
import static stubserver.Servlets.parseDouble;
import static stubserver.Servlets.parseInt;
import static stubserver.Servlets.str;

/**
 * The branches of the shop, orders, addresses, favourites, referral income, wallet and member level. Goods and their
 * types are the operator's catalogue (data/goods.json, data/shop_types.json), the shop's service phone data/shop.json;
 * addresses, orders and payments are rows of the tables "addresses", "orders" and "payments". A user's feibi are the
 * columns fly_currency (earned) and pay_fly_currency (bought); money paid out to the user is the column cash.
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
            // ---------------------------------------------------------------- referral income
            case "fm promote_income": { // 推广中心: user
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    int direct = invitees(u).size();
                    int claimed = u.i("invite_claimed");
                    a.add(o("renshu_sum", String.valueOf(direct + secondLevel(u).size()),
                            "jiangli_sum", String.valueOf(claimed * reward()), "invite_number",
                            String.valueOf(direct - claimed), "reward_number", String.valueOf(reward()),
                            "earnings_rules_img", setting("promotion", "earnings_rules_img")));
                }
                return a.toString();
            }
            case "memberHZ01165 fly_invite_reward": { // 领取邀请奖励: user; "1" when there is nothing to take
                Row u = db().user(r.p(0));
                int open = u == null ? 0 : invitees(u).size() - u.i("invite_claimed");
                if (open <= 0) {
                    return o("success", "1").toString();
                }
                u.put("invite_claimed", String.valueOf(u.i("invite_claimed") + open));
                u.put("fly_currency", String.valueOf(u.i("fly_currency") + open * reward()));
                record(u.s("id"), "推广奖励", "+" + open * reward() + "飞币");
                return o("success", "领取成功，获得" + open * reward() + "飞币").toString();
            }
            case "memberC01198 invite_shop_search": { // 邀请好友可兑换的商品: user, page
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject g : goods(null, null)) {
                    if (!str(g, "require_num").isEmpty()) {
                        list.add(o("shop_id", str(g, "id"), "shop_image", str(g, "shop_image"),
                                "shop_name", str(g, "shop_name"), "require_num", str(g, "require_num")));
                    }
                }
                return pageObject(list, r.p(1));
            }
            case "memberHZ01165 tuiguan_invite_search": { // 我的团队: user, page; the invitees and theirs
                Row u = db().user(r.p(0));
                List<JsonObject> list = new ArrayList<>();
                List<Row> first = u == null ? new ArrayList<Row>() : invitees(u);
                List<Row> second = u == null ? new ArrayList<Row>() : secondLevel(u);
                for (Row i : first) {
                    list.add(o("ids", i.s("ids"), "user_photo", i.s("user_photo"), "paixu_level", "一级",
                            "register_time", i.s("time"), "nickname", i.s("nickname")));
                }
                for (Row i : second) {
                    list.add(o("ids", i.s("ids"), "user_photo", i.s("user_photo"), "paixu_level", "二级",
                            "register_time", i.s("time"), "nickname", i.s("nickname")));
                }
                return withMsg(pageObject(list, r.p(1)), "一级$" + first.size() + "$二级$" + second.size());
            }
            case "memberHZ01165 tuiguan_profit_search": { // 我的收益: user, page; a share of the invitees' paid money
                Row u = db().user(r.p(0));
                List<JsonObject> list = new ArrayList<>();
                double total = 0;
                for (Row i : u == null ? new ArrayList<Row>() : invitees(u)) {
                    double spent = paidMoney(i.s("id"));
                    double share = spent * parseInt(setting("promotion", "scale_num")) / 100;
                    total += share;
                    list.add(o("ids", i.s("ids"), "user_photo", i.s("user_photo"), "nickname", i.s("nickname"),
                            "levle", "一级", "able_money", Servlets.fmt(share), "money_num", Servlets.fmt(spent),
                            "scale_num", setting("promotion", "scale_num") + "%", "uptime", i.s("time")));
                }
                int feibi = u == null ? 0 : u.i("invite_claimed") * reward();
                return withMsg(pageObject(list, r.p(1)), "总收益$" + Servlets.fmt(total) + "$飞币收益$" + feibi
                        + "$已提现$" + Servlets.fmt(withdrawn(r.p(0))));
            }
            case "fm search_income": { // 推广收益: user, page; the invitees and the feibi each brings
                Row u = db().user(r.p(0));
                List<JsonObject> list = new ArrayList<>();
                for (Row i : u == null ? new ArrayList<Row>() : invitees(u)) {
                    list.add(o("id", i.s("id"), "nickname", i.s("nickname"), "user_photo", i.s("user_photo"),
                            "share_money", String.valueOf(reward())));
                }
                return pageObject(list, r.p(1));
            }
            // ---------------------------------------------------------------- wallet
            case "memberC01178 mywallet": { // 我的钱包: user
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    a.add(o("cash", Servlets.fmt(u.d("cash")), "is_cash", setting("wallet", "is_cash"),
                            "fly_currency", String.valueOf(u.i("fly_currency")),
                            "pay_fly_currency", String.valueOf(u.i("pay_fly_currency"))));
                }
                return a.toString();
            }
            case "ar01216 proportionSearch": { // 充值比例: feibi a yuan
                JsonArray list = new JsonArray();
                list.add(o("pay_ratio", setting("wallet", "pay_ratio")));
                return envelope("success", "1", "", list);
            }
            case "pay zfbpay": { // 支付宝充值: user, yuan, way, "充值"
                double yuan = parseDouble(r.p(1));
                if (db().user(r.p(0)) == null || yuan <= 0) {
                    return o("orderInfo", "").toString();
                }
                return payment(r.p(0), "recharge", "", r.p(1),
                        String.valueOf((int) (yuan * parseInt(setting("wallet", "pay_ratio")))), "飞币充值", "支付宝");
            }
            case "pay wxpay": { // 微信充值, in the query: userid, price, wz, type
                double yuan = parseDouble(r.q("price"));
                if (db().user(r.q("userid")) == null || yuan <= 0) {
                    return o("retcode", "-1", "retmsg", "金额无效").toString();
                }
                return payment(r.q("userid"), "recharge", "", r.q("price"),
                        String.valueOf((int) (yuan * parseInt(setting("wallet", "pay_ratio")))), "飞币充值", "微信");
            }
            case "ar01216 feibiToMoney": { // 飞币转现: user, feibi (a multiple of 100, earned ones)
                Row u = db().user(r.p(0));
                int n = parseInt(r.p(1));
                boolean ok = u != null && n > 0 && n % 100 == 0 && n <= u.i("fly_currency");
                if (ok) {
                    double yuan = (double) n / parseInt(setting("wallet", "cash_ratio"));
                    u.put("fly_currency", String.valueOf(u.i("fly_currency") - n));
                    u.put("cash", Servlets.fmt(u.d("cash") + yuan));
                    record(u.s("id"), "收入", "+" + Servlets.fmt(yuan) + "元");
                }
                return o("result", ok ? "success" : "fail", "msg", ok ? "操作成功" : "操作失败").toString();
            }
            case "memberC01178 withdrawyue": { // 提现余额页: user
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    a.add(o("pay_fly_currency", String.valueOf(u.i("pay_fly_currency")),
                            "fly_currency", String.valueOf(u.i("fly_currency")),
                            "cash_lower", setting("wallet", "cash_lower"), "cash_fee", setting("wallet", "cash_fee"),
                            "cash", Servlets.fmt(u.d("cash"))));
                }
                return a.toString();
            }
            case "memberC01178 qdtx": // 提现: user, yuan, after fee, fee rate, account id, "0", balance seen
                return o("orderInfo", withdraw(r) ? "1" : "0").toString();
            case "memberC01178 jiaoyilist": // 交易明细: user, type (全部 or one), page
                return transactions(r.p(0), r.p(1), r.p(2));
            case "memberHZ01165 user_withdraw_search": { // 推广提现明细: user, page
                List<JsonObject> list = new ArrayList<>();
                List<Row> rows = db().all("withdrawals", "user_id", r.p(0));
                for (int i = rows.size() - 1; i >= 0; i--) {
                    list.add(o("wt_status", rows.get(i).s("state"), "time", rows.get(i).s("time"),
                            "withdraw", rows.get(i).s("money")));
                }
                return withMsg(pageObject(list, r.p(1)), "已提现$" + Servlets.fmt(withdrawn(r.p(0))));
            }

            // ---------------------------------------------------------------- withdrawal accounts
            case "memberA01165 message1": { // 验证码: "", phone; the app compares the code it is given back
                if (!r.p(1).matches("1\\d{10}")) {
                    return o("random", "0").toString();
                }
                String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
                db().smsCodes.put(r.p(1), code);
                return o("random", code).toString();
            }
            case "memberC01178 withdrawnum": { // 收款账户: user
                JsonArray a = new JsonArray();
                for (Row acc : db().all("cash_accounts", "user_id", r.p(0))) {
                    a.add(o("id", acc.s("id"), "user_id", acc.s("user_id"), "type", acc.s("type"),
                            "zhanghao", acc.s("zhanghao"), "name", acc.s("name"), "phone", acc.s("phone"),
                            "phone_num", acc.s("phone"), "moren", acc.s("moren")));
                }
                return a.toString();
            }
            case "memberC01178 withdrawnum_current": { // 默认收款账户: user
                JsonArray a = new JsonArray();
                Row acc = db().find("cash_accounts", "user_id", r.p(0), "moren", "1");
                if (acc != null) {
                    a.add(o("id", acc.s("id"), "type", acc.s("type"), "zhanghao", acc.s("zhanghao")));
                }
                return a.toString();
            }
            case "memberC01178 addwithdrawnum": { // 绑定账号: user, 支付宝/微信, account, phone, name
                boolean ok = db().user(r.p(0)) != null && !r.p(2).trim().isEmpty() && !r.p(4).trim().isEmpty()
                        && db().find("cash_accounts", "user_id", r.p(0), "type", r.p(1), "zhanghao", r.p(2)) == null;
                if (ok) {
                    db().insert("cash_accounts", "user_id", r.p(0), "type", r.p(1), "zhanghao", r.p(2),
                            "phone", r.p(3), "name", r.p(4),
                            "moren", db().all("cash_accounts", "user_id", r.p(0)).isEmpty() ? "1" : "0");
                }
                return o("orderInfo", ok ? "1" : "0").toString();
            }
            case "memberC01178 choosewithdrawnum": { // 默认账号: account id, user
                boolean ok = db().find("cash_accounts", "id", r.p(0), "user_id", r.p(1)) != null;
                if (ok) {
                    for (Row acc : db().all("cash_accounts", "user_id", r.p(1))) {
                        acc.put("moren", acc.s("id").equals(r.p(0)) ? "1" : "0");
                    }
                }
                return o("orderInfo", ok ? "1" : "0").toString();
            }
            case "ar01216 delCashAccount": { // 删除账号: user, account id
                Row acc = db().find("cash_accounts", "id", r.p(1), "user_id", r.p(0));
                if (acc != null) {
                    db().table("cash_accounts").remove(acc);
                }
                return o("result", acc != null ? "success" : "fail", "msg", acc != null ? "操作成功" : "操作失败")
                        .toString();
            }
            // ---------------------------------------------------------------- member level (from the stored runs)
            case "ar01216 combatCapabilityLevel": { // 会员中心: user
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    int level = memberLevel(u);
                    a.add(o("id", u.s("id"), "nickname", u.s("nickname"), "user_photo", u.s("user_photo"),
                            "power_num", String.valueOf(u.i("power_num")), "standings_num", String.valueOf(standings(u)),
                            "member_tating", level + "段" + level + "级"));
                }
                return a.toString();
            }
            case "memberB my_runner_level_search": { // 我的跑者等级: user; each grade and whether it is reached
                Row u = db().user(r.p(0));
                double km = u == null ? 0 : Servlets.sum(Servlets.runs(u.s("id"), ""), "mileage");
                JsonArray a = new JsonArray();
                for (JsonElement e : db().catalogue("runner_grades")) {
                    JsonObject g = e.getAsJsonObject();
                    a.add(o("power_rating_name", str(g, "power_rating_name"),
                            "power_rating_condition", str(g, "power_rating_condition"),
                            "is_level", u != null && km >= parseDouble(str(g, "power_rating_condition")) ? "yes" : "no"));
                }
                return a.toString();
            }
            case "member01198 medium_run_recommend": { // 同级跑者推荐: user; first the user's grade, then runners of it
                Row u = db().user(r.p(0));
                JsonArray a = new JsonArray();
                if (u != null) {
                    String grade = runnerGrade(u);
                    a.add(o("id", u.s("id"), "nickname", u.s("nickname"), "user_photo", grade, "power_rating", grade));
                    for (Row other : db().table("users")) {
                        if (a.size() < 7 && other != u && !other.s("nickname").isEmpty() && runnerGrade(other).equals(grade)) {
                            a.add(o("id", other.s("id"), "nickname", other.s("nickname"),
                                    "user_photo", other.s("user_photo"), "power_rating", grade));
                        }
                    }
                }
                return a.toString();
            }
            case "fm search_grade": { // 某等级的跑者: grade, page
                List<JsonObject> list = new ArrayList<>();
                for (Row other : db().table("users")) {
                    if (!other.s("nickname").isEmpty() && runnerGrade(other).equals(r.p(0))) {
                        list.add(o("id", other.s("id"), "nickname", other.s("nickname"),
                                "user_photo", other.s("user_photo"), "site", other.s("site"), "juli", ""));
                    }
                }
                return pageObject(list, r.p(1));
            }
            case "ar01216 afterSalesService": // 售后申请: user, order, 1 退款 / 2 退货退款, received 0/1, reason, pictures, note
                return afterSales(r);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- wallet

    /** One value of an operator's settings file (data/wallet.json, promotion.json, shop.json): its first row's key. */
    private static String setting(String catalogue, String key) {
        JsonArray a = db().catalogue(catalogue);
        return a.size() == 0 ? "" : str(a.get(0).getAsJsonObject(), key);
    }

    /** A line of the user's transactions: type (充值, 提现, 消费, 退款, 收入, 手续费, 打赏) and amount text. */
    static void record(String userId, String type, String amount) {
        db().insert("transactions", "user_id", userId, "type", type, "mon", amount);
    }

    /** Takes the money from the cash balance to the chosen account; false when it is more than the balance. */
    private static boolean withdraw(Req r) {
        Row u = db().user(r.p(0));
        double yuan = parseDouble(r.p(1));
        Row account = db().find("cash_accounts", "id", r.p(4), "user_id", r.p(0));
        if (u == null || account == null || yuan <= 0 || yuan > u.d("cash")) {
            return false;
        }
        double fee = Math.round(yuan * parseDouble(setting("wallet", "cash_fee")) * 100) / 100.0;
        u.put("cash", Servlets.fmt(Math.round((u.d("cash") - yuan) * 100) / 100.0));
        db().insert("withdrawals", "user_id", u.s("id"), "money", Servlets.fmt(yuan), "fee", Servlets.fmt(fee),
                "account_id", account.s("id"), "state", "审核中");
        record(u.s("id"), "提现", "-" + Servlets.fmt(yuan - fee) + "元");
        record(u.s("id"), "手续费", "-" + Servlets.fmt(fee) + "元");
        return true;
    }

    static double withdrawn(String userId) {
        double t = 0;
        for (Row w : db().all("withdrawals", "user_id", userId)) {
            t += w.d("money");
        }
        return t;
    }

    /** The user's transactions of a type, newest first; the first of each month carries its header (xianoryin 1). */
    private static String transactions(String userId, String type, String pageNo) {
        List<Row> rows = new ArrayList<>();
        List<Row> all = db().all("transactions", "user_id", userId);
        for (int i = all.size() - 1; i >= 0; i--) {
            if ("全部".equals(type) || all.get(i).s("type").equals(type)) {
                rows.add(all.get(i));
            }
        }
        int no = Math.max(1, parseInt(pageNo));
        JsonArray a = new JsonArray();
        String month = "";
        int shown = 0;
        for (int i = (no - 1) * PAGE_SIZE; i < Math.min(rows.size(), no * PAGE_SIZE); i++) {
            Row t = rows.get(i);
            String m = t.s("time").substring(0, 7);
            a.add(o("xianoryin", m.equals(month) ? "0" : "1", "mon", t.s("mon"), "tm", t.s("time"), "type", t.s("type")));
            month = m;
            shown++;
        }
        JsonObject last = new JsonObject();
        last.addProperty("totlePage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        last.addProperty("pagenum", no);
        last.addProperty("totle", rows.size());
        last.addProperty("lastcount", shown);
        a.add(last);
        return a.toString();
    }

    // ---------------------------------------------------------------- member level

    /** 战绩: the user's stored runs. */
    private static int standings(Row u) {
        return Servlets.runs(u.s("id"), "").size();
    }

    /** Levels passed: level n needs 50·2ⁿ power (from the runs' kilometres) and 10·2ⁿ runs. */
    private static int memberLevel(Row u) {
        int level = 0;
        while (level < 9 && u.i("power_num") >= 50 * Math.pow(2, level) && standings(u) >= 10 * Math.pow(2, level)) {
            level++;
        }
        return level;
    }

    /** The highest runner grade whose total kilometres the user's runs reach. */
    private static String runnerGrade(Row u) {
        double km = Servlets.sum(Servlets.runs(u.s("id"), ""), "mileage");
        String grade = "";
        for (JsonElement e : db().catalogue("runner_grades")) {
            JsonObject g = e.getAsJsonObject();
            if (grade.isEmpty() || km >= parseDouble(str(g, "power_rating_condition"))) {
                grade = str(g, "power_rating_name");
            }
        }
        return grade;
    }

    // ---------------------------------------------------------------- referral

    /** The users registered with the user's invitation code (the user's number ids, or phone). */
    static List<Row> invitees(Row u) {
        List<Row> out = new ArrayList<>();
        for (Row i : db().table("users")) {
            String code = i.s("promoter_id");
            if (!code.isEmpty() && (code.equals(u.s("ids")) || code.equals(u.s("phone")))) {
                out.add(i);
            }
        }
        return out;
    }

    private static List<Row> secondLevel(Row u) {
        List<Row> out = new ArrayList<>();
        for (Row i : invitees(u)) {
            out.addAll(invitees(i));
        }
        return out;
    }

    /** Feibi for each invited user. */
    private static int reward() {
        return parseInt(setting("promotion", "reward_number"));
    }

    /** Money the user paid for orders. */
    private static double paidMoney(String userId) {
        double t = 0;
        for (Row p : db().all("payments", "user_id", userId, "kind", "order", "state", "1")) {
            t += p.d("money");
        }
        return t;
    }

    private static String withMsg(String pageObject, String msg) {
        JsonObject j = new com.google.gson.JsonParser().parse(pageObject).getAsJsonObject();
        j.addProperty("msg", msg);
        return j.toString();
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
        return envelope("success", "1", "", lists(types, slots));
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
        record(u.s("id"), "消费", "-" + price + "飞币");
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
        // Here prepayid is the local trade number, and nonceStr and sign are hex Java hash codes
        // of it. WeChat Pay works differently: the prepay id comes from its own order API, and the
        // sign is computed over the request fields with the merchant key.
        if ("微信".equals(way)) {
            return o("appId", "wx_feimiaoquan", "partnerid", "feimiaoquan", "prepayid", tradeNo,
                    "nonceStr", Integer.toHexString(tradeNo.hashCode()), "timeStamp",
                    String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((tradeNo + money).hashCode()))
                    .toString();
        }
        // This orderInfo is unsigned and holds only the trade number, subject and amount, unlike
        // the Alipay app payment string, which also carries the app id, the business content and a
        // signature.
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
                "receiver", order.s("receiver"), "tel", order.s("tel"), "mod_tel", setting("shop", "service_tel"),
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
