/*
 * Runs the checkout screen for one product. onCreate reads unit cash price, unit coin price, the
 * user's coin balance, spec, size and quantity from the Intent extras, then shows the cash and
 * coin totals. onCreate and onResume start background UsersThread_01152 queries for the address
 * and the product, handing them requestHandler, whose cases 220 and 230 fill the views. Tapping
 * the pay bar chooses a path from the totals: coin-only orders send a "shop_buy" request, while
 * orders with cash open a bottom popup offering WeChat or Alipay. Each network call runs on a new
 * thread and reports back through a Handler created on the main thread, so views are changed only
 * in handleMessage.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.PayResult;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.WXUtil;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverB.interface3.PayThread;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class feimiao_address_01152 extends Activity implements View.OnClickListener {
    private Context context;
    private Intent intent;
    private LinearLayout linear_dizhi_xuanzeshouhuo, linear_dizhi_xuanzeshouhuo_1;
    private LinearLayout back;
    private RelativeLayout ll_zhifu;
    private LinearLayout ll;
    /**
     * The texts of tv_dizhi, nick, phone, GG and MA are read back when order parameters are built,
     * so each order carries whatever these views show at tap time.
     */
    private TextView tv_dizhi, nick, phone, shop_name, GG, MA, jine, fb;//姓名,电话
    private ImageView img;
    private List<Member_01152> articles;// 商品信息集合；
    private DisplayImageOptions options;////ImageLoader 引用;
    private PopupWindow popupWindow;//弹出的支付窗口；
    /**
     * The user's coin balance, truncated to int from the "my_fb" extra; it is compared with yue1 *
     * count before any path that spends coins.
     */
    private int my_Fb;
    /**
     * Coin price per item, truncated from "shop_fb"; for example "12.9" becomes 12.
     */
    private int yue1;
    /**
     * Quantity parsed from "shuliang" with Integer.parseInt, so a value such as "2.0" throws
     * NumberFormatException in onCreate.
     */
    private int count;
    private Double xianjin;
    private String shop_id = "", yanse_num = "", chima = "";
    String quantityText = "1";
    /**
     * Cash total for all items, computed with BigDecimal: a price of 0.1 and a count of 3 give
     * 0.3, not the 0.30000000000000004 that plain double multiplication gives.
     */
    private Double zongjine;

    /**
     * Id of the first address returned by case 220. It stays "" until an address arrives and keeps
     * its old value when a later list is empty; it is sent with every order.
     */
    private String dizhi_id = "";

    /**
     * Created in onCreate; handler case 1000 uses it to send the WeChat pay request.
     */
    private IWXAPI api;

    //获取地址数据Handler
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The reply must be JSON with a "result" key; if it has none, getString throws,
                // the exception is only printed and no toast appears.
                case 1961:
                    String jsoStr = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "01196：a", jsoStr);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(jsoStr);
                        if (jsonObject.getString("result").equals("success")) {
                            Toast.makeText(feimiao_address_01152.this, "添加到待支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(feimiao_address_01152.this, "添加到待支付失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // Purchase reply: success means the "success" key equals the string "1", and then
                // the screen closes.
                case 200:
                    String jso = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_shopDetails_01152：a", jso);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(jso);
                        if (json.getString("success").equals("1")) {
                            Toast.makeText(feimiao_address_01152.this, "购买成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(feimiao_address_01152.this, "购买失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 220:
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "返回数据");
                    // Unchecked cast: the request thread is expected to put an ArrayList of
                    // Member_01152 in msg.obj. Only the first element is used.
                    ArrayList<Member_01152> Member = (ArrayList<Member_01152>) msg.obj;
                    if (Member.size() != 0) {
                        linear_dizhi_xuanzeshouhuo.setVisibility(View.VISIBLE);
                        // A non-empty list shows the filled address panel and hides the
                        // empty-state panel; an empty list does the reverse.
                        linear_dizhi_xuanzeshouhuo_1.setVisibility(View.GONE);
                        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "/////////");
                        // The receiving address and the specific position are joined with no
                        // separator.
                        tv_dizhi.setText(Member.get(0).getReceiving_address() + Member.get(0).getSpecific_position());
                        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152*******************", Member.get(0).getReceiving_address() + Member.get(0).getSpecific_position());
                        nick.setText(Member.get(0).getContacts());
                        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", Member.get(0).getContacts());
                        phone.setText(Member.get(0).getTelephone());
                        dizhi_id = Member.get(0).getId();
                    } else {
                        linear_dizhi_xuanzeshouhuo.setVisibility(View.GONE);
                        linear_dizhi_xuanzeshouhuo_1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 230:
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "返回数据");
                    ArrayList<Member_01152> Member1 = (ArrayList<Member_01152>) msg.obj;
                    // An empty product list shows a toast and leaves the name and image unchanged.
                    if (Member1.size() == 0) {
                        Toast.makeText(feimiao_address_01152.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "/////////");
                        shop_name.setText(Member1.get(0).getShop_name());
                        ImageLoader.getInstance().displayImage(Member1.get(0).getShop_image(), img, options);
                    }


                    break;
            }
        }
    };

    /**
     * Computed once when the activity instance is built, so every order from this screen carries
     * the same stamp. The milliseconds are zeroed because times() formats to whole seconds before
     * parsing.
     */
    String shoptime = times();//时间戳
    /**
     * The Alipay worker thread tags its result with this code so that mHandler can recognize it.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(feimiao_address_01152.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(feimiao_address_01152.this, "支付失败_支付宝", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives payment parameters from the server: case 1000 carries the WeChat order JSON and
     * case 302 carries the Alipay order string.
     */
    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            PayReq req;
            switch (msg.what) {
                case 1000: // 支付订单参数
                    String json = (String) msg.obj;
                    Log.e("get server pay params:", json);
                    JSONObject jsonObject1 = new JSONObject();
                    try {
                        jsonObject1 = new JSONObject(json);
                        // A reply containing "retcode" is treated as an error: only retmsg is
                        // logged and the user sees no toast.
                        if (!jsonObject1.has("retcode")) {
                            req = new PayReq();

                            req.appId = jsonObject1.getString("appId");
                            req.partnerId = jsonObject1.getString("partnerid");
                            req.prepayId = jsonObject1.getString("prepayid");
                            req.nonceStr = jsonObject1.getString("nonceStr");
                            req.timeStamp = jsonObject1.getString("timeStamp");
                            // The package value is a fixed constant, not a field taken from the
                            // reply.
                            req.packageValue = "Sign=WXPay";
                            req.sign = jsonObject1.getString("sign");
                            Toast.makeText(feimiao_address_01152.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                            // Hands the signed request to the WeChat app; its outcome is not
                            // reported back to this handler.
                            feimiao_address_01152.this.api.sendReq(req);

                        } else {
                            LogDetect.send(LogDetect.DataType.specialType, "onResp", "返回错误" + jsonObject1.getString("retmsg"));
                            Log.d("PAY_GET", "返回错误" + jsonObject1.getString("retmsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 302://支付宝
                    String jso = (String) msg.obj;
                    JSONObject jsonObject = null;
                    // If the reply fails to parse, orderInfo stays "" and payV2 is still called
                    // with that empty string.
                    String orderInfo = "";
                    try {
                        jsonObject = new JSONObject(jso);
                        orderInfo = jsonObject.getString("orderInfo");//订单信息
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String payInfo = orderInfo;

                    // payV2 blocks until the user finishes, so it runs on its own thread; the
                    // result goes back through mHandler so that the toast is shown on the main
                    // thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(feimiao_address_01152.this);

                            // 调用支付接口，获取支付结果
                            final Map<String, String> result = alipay.payV2(payInfo, true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件开始");
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.address_01152);
        api = WXAPIFactory.createWXAPI(feimiao_address_01152.this, "YOUR_WX_APP_ID");

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        ll_zhifu = (RelativeLayout) findViewById(R.id.ll_zhifu);
        ll_zhifu.setOnClickListener(this);
        ll = (LinearLayout) findViewById(R.id.ll);
        ll.setOnClickListener(this);
        tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
        nick = (TextView) findViewById(R.id.nick);
        phone = (TextView) findViewById(R.id.phone);
        img = (ImageView) findViewById(R.id.img);
        linear_dizhi_xuanzeshouhuo = (LinearLayout) findViewById(R.id.linear_dizhi_xuanzeshouhuo);
        linear_dizhi_xuanzeshouhuo_1 = (LinearLayout) findViewById(R.id.linear_dizhi_xuanzeshouhuo_1);

        shop_name = (TextView) findViewById(R.id.shop_name);
        GG = (TextView) findViewById(R.id.GG);
        MA = (TextView) findViewById(R.id.MA);
        jine = (TextView) findViewById(R.id.jine);
        fb = (TextView) findViewById(R.id.fb);
        Bundle bundle = this.getIntent().getExtras();
        yue1 = (int) Double.parseDouble(bundle.getString("shop_fb"));
        LogDetect.send(LogDetect.DataType.specialType, "============================：", yue1);
        xianjin = Double.parseDouble(bundle.getString("shop_jiage"));
        LogDetect.send(LogDetect.DataType.specialType, "============================：", xianjin);
        // Truncates the balance, so "15.8" becomes 15 before it is compared with coin totals.
        my_Fb = (int) Double.parseDouble(bundle.getString("my_fb"));
        LogDetect.send(LogDetect.DataType.specialType, "我的飞币：", my_Fb);
        shop_id = bundle.getString("shop_id");
        LogDetect.send(LogDetect.DataType.specialType, "商品id--------------：", shop_id);
        yanse_num = bundle.getString("yanse_num");
        LogDetect.send(LogDetect.DataType.specialType, "商品规格--------------：", yanse_num);
        GG.setText("" + yanse_num);
        chima = bundle.getString("num");
        LogDetect.send(LogDetect.DataType.specialType, "商品尺码--------------：", chima);
        MA.setText(chima);
        quantityText = bundle.getString("shuliang");
        LogDetect.send(LogDetect.DataType.specialType, "新商品件数--------------：", quantityText);
        count = Integer.parseInt(quantityText);
        LogDetect.send(LogDetect.DataType.specialType, "商品件数--------------：", count);
        // Example: xianjin 19.9 and count 3 give 59.7, shown as "59.7元".
        zongjine = BigDecimal.valueOf(xianjin).multiply(BigDecimal.valueOf(count)).doubleValue();
        jine.setText(zongjine + "元");
        // Coin total is the unit coin price times the count; 15 and 3 show "45飞币+".
        fb.setText(yue1 * count + "飞币+");


        /**
         * 地址
         */
        String address_mode = "search_address";
        // The address query needs only the user id held in Util.userid.
        String[] params_address = {Util.userid};
        UsersThread_01152 u_address = new UsersThread_01152(address_mode, params_address, requestHandler);
        Thread thread_address = new Thread(u_address.runnable);
        thread_address.start();

        /**
         * 商品信息
         */
        String mode = "search_shopping";
        // The product query depends on shop_id, so it must run after the extras are read.
        String[] params = {Util.userid, shop_id};
        UsersThread_01152 u = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(u.runnable);
        thread.start();
    }


    @Override
    public void onResume() {
        // onResume repeats both queries so that returning from receiving_address_01152 refreshes
        // the shown address. Because onResume follows onCreate, the first start runs each query
        // twice.
        super.onResume();
        /**
         * 地址
         */
        String address_mode = "search_address";
        String[] params_address = {Util.userid};
        UsersThread_01152 u_address = new UsersThread_01152(address_mode, params_address, requestHandler);
        Thread thread_address = new Thread(u_address.runnable);
        thread_address.start();

        /**
         * 商品信息
         */
        String mode = "search_shopping";
        String[] params = {Util.userid, shop_id};
        UsersThread_01152 u = new UsersThread_01152(mode, params, requestHandler);
        Thread thread = new Thread(u.runnable);
        thread.start();
    }

    /**
     * 获取时间戳
     *
     * @return
     */
    private String times() {
        // Formats the current time to whole seconds and parses it back, producing epoch
        // milliseconds as a string with the millisecond part zero. On a parse failure it returns
        // "".
        Date day = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String t = df.format(day);
        String mtimes = "";
        try {
            mtimes = dateToStamp(t);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mtimes;
    }

    /***
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses s in the default time zone and returns getTime() as a decimal string; a string
        // that does not match the pattern throws ParseException to the caller.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll:
                startActivity(new Intent(feimiao_address_01152.this, receiving_address_01152.class));

                break;
            case R.id.ll_zhifu:
                // Branches on the totals. Cash only opens the popup. Cash plus coins first checks
                // the balance, then opens the popup. Coins only checks the balance, then buys
                // directly. When both totals are zero nothing happens. Example: yue1 10, count 2
                // and my_Fb 15 give 20 > 15, so the "飞币不足" toast appears.
                if (yue1 * count == 0 && xianjin * count != 0) {
                    showPopupspWindow(v, zongjine);
                } else if (yue1 * count != 0 && xianjin * count != 0) {
                    if (my_Fb < (yue1 * count)) {
                        Toast.makeText(this, "飞币不足", Toast.LENGTH_SHORT).show();
                    } else {
                        showPopupspWindow(v, zongjine);
                    }
                } else if (yue1 * count != 0 && xianjin * count == 0) {
                    if (my_Fb < (yue1 * count)) {
                        Toast.makeText(this, "飞币不足", Toast.LENGTH_SHORT).show();
                    } else {
                        LogDetect.send(LogDetect.DataType.specialType, "时间戳数据：==", shoptime);
                        // A coin-only purchase skips the popup; the reply comes back to
                        // requestHandler case 200.
                        init();
                    }

                }
                break;
        }
    }


    private void init() {
        String mode = "shop_buy";
        // The array is positional: user, product, count, cash total, coin total, spec, size,
        // contact, phone, address, stamp and address id.
        String[] paramsMap = {Util.userid, shop_id, count + "", zongjine + "", yue1 * count + "", GG.getText().toString(), MA.getText().toString(), nick.getText().toString(), phone.getText().toString(), tv_dizhi.getText().toString(), shoptime, dizhi_id};
        UsersThread_01152 u = new UsersThread_01152(mode, paramsMap, requestHandler);
        Thread t = new Thread(u.runnable);
        t.start();

    }

    /**
     * Sends an "add_daizhifu_type" request with the same first eleven values as shop_buy but
     * without the address id.
     */
    public void daizhifu_type() {
        String mode = "add_daizhifu_type";
        String[] params = {Util.userid, shop_id, count + "", zongjine + "", yue1 * count + "", GG.getText().toString(), MA.getText().toString(), nick.getText().toString(), phone.getText().toString(), tv_dizhi.getText().toString(), shoptime};
        UsersThread_01152 u = new UsersThread_01152(mode, params, requestHandler);
        Thread t = new Thread(u.runnable);
        t.start();
    }

    /**
     * 显示操作弹出框；
     *
     * @param v a View that <code>anchor</code>'s the window
     */
    private void showPopupspWindow(View v, final Double zongjine) {
        LogDetect.send(LogDetect.DataType.specialType, "确认支付:", "弹出框======");
        //填充 PopupWindow ;
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupWindow_view = mLayoutInflater.inflate(R.layout.feimiao_zhifu_01152, null);

        LinearLayout pay_weixin = (LinearLayout) popupWindow_view.findViewById(R.id.pay_weixin);
        LinearLayout pay_zhifu = (LinearLayout) popupWindow_view.findViewById(R.id.pay_zhifu);

        pay_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first fires onDismiss, which undims the screen before the order
                // request starts.
                popupWindow.dismiss();
                //微信支付
                String userid = Util.userid;
                String shop_id1 = shop_id;
                int a = count;
                String wz = "微信";
                String dizhi_id1 = dizhi_id;

                // Values are concatenated unencoded into the query string. ordernum is always 0
                // and wz always names the WeChat channel.
                String url = "/uiface/pay?mode=A-user-add&mode2=wxBuy"
                        + "&userid=" + userid
                        + "&shop_id=" + shop_id1
                        + "&a=" + a
                        + "&zongjine=" + zongjine
                        + "&yue1=" + yue1 * count
                        + "&gg=" + GG.getText().toString()
                        + "&ma=" + MA.getText().toString()
                        + "&nick=" + nick.getText().toString()
                        + "&phone=" + phone.getText().toString()
                        + "&dizhi=" + tv_dizhi.getText().toString()
                        + "&ordernum=" + 0
                        + "&wz=" + wz
                        + "&dizhi_id=" + dizhi_id1;

                LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:url", url);

                try {
                    // URLEncoder turns a space into "+", so only spaces are replaced; other
                    // characters, such as Chinese text or an "&" inside the address, stay raw.
                    url = url.replace(" ", URLEncoder.encode(" ", "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    Toast.makeText(feimiao_address_01152.this, "URL转码失败！", Toast.LENGTH_SHORT).show();
                    LogDetect.send("error : ", com.net.feimiaoquan.redirect.resolverB.util.Util.getStackInfo(e));
                    e.printStackTrace();
                }
                // Prefixes the relative path with the server base to form the absolute URL.
                final String url1 = "http://203.0.113.10:8090" + url;

                Toast.makeText(feimiao_address_01152.this, "获取订单中...", Toast.LENGTH_SHORT).show();
                try {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // httpGet blocks, so it runs on a worker thread. A null or empty body
                            // posts nothing, and the user sees only the "获取订单中..." toast. The body
                            // is decoded with the platform default charset.
                            byte[] buf = WXUtil.httpGet(url1);
                            LogDetect.send(LogDetect.DataType.specialType, "微信购买商品ActivityChongzhi196:buf", buf);
                            if (buf != null && buf.length > 0) {
                                String content = new String(buf);
                                // obtainMessage(1000, content) routes the reply to handler case
                                // 1000.
                                handler.sendMessage(handler.obtainMessage(1000, content));
                            }
                        }
                    });
                    thread.start();
                } catch (Exception e) {
                    Log.e("PAY_GET", "异常：" + e.getMessage());
                }
            }
        });

        pay_zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付宝支付；
                String[] params = {Util.userid, shop_id, count + "", zongjine + "", yue1 * count + "", GG.getText().toString(), MA.getText().toString(), nick.getText().toString(), phone.getText().toString(), tv_dizhi.getText().toString(), "0", "支付宝", dizhi_id};
                String mode = "zfbBuy";
                PayThread p = new PayThread(mode, params, handler);
                Thread t = new Thread(p.runnable);
                t.start();
                popupWindow.dismiss();
            }
        });
        //创建 PopupWindow 对象 ,将要弹出的布局文件添加到 PopupWindow 中,设置宽和高;
        popupWindow = new PopupWindow(popupWindow_view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // 设置背景颜色变暗
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // 设置好参数之后再show
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);

            }
        });
    }


}
