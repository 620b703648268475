/*
 * Drives a top-up screen where the user enters or picks an amount, chooses a payment mode and
 * accepts an agreement before paying through the Alipay SDK or the WeChat SDK. Views, listeners
 * and defaults are set up first, then background threads send requests whose replies come back as
 * messages to the main-thread handler, which updates labels or starts the SDK call. The confirm
 * button is gated by two flags, one for a non-empty amount and one for the agreement checkbox, and
 * the text watcher and the checkbox toggle each recheck both. Alipay's result arrives on a second
 * handler, and a registered broadcast receiver opens the wallet screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.PayResult;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.WXUtil;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverB.interface3.PayThread;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_mywallet_01201B;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//飞币充值
public class ActivityChongzhi196 extends Activity implements View.OnClickListener {

    /**
     * Back control; a click closes the screen without setting a result.
     */
    private LinearLayout return_linear;
    /**
     * Preset amount views; each click writes a fixed amount into the amount field, which fires the
     * text watcher.
     */
    private TextView feibi100, feibi200, feibi300, feibi400;

    /**
     * Rows for the three payment modes; only the tick image of the selected row is shown.
     */
    private LinearLayout fmwx, fmzfb, fmjf;
    private ImageView fmwxima, fmzfbima, fmjfima;
    /**
     * Label of the chosen payment mode, compared by exact string in the confirm branch; inidata
     * sets it to the Alipay label to match the tick that initView shows first.
     */
    private String paymode = "";
    private Button qdcz;
    /**
     * True while the amount field is non-empty; the text watcher keeps it current and it is half
     * of the condition for enabling the confirm button.
     */
    boolean queding;
    private TextView jifenyuetext;
    /**
     * Points balance parsed in case 119 and sent back as text in the result bundle of case 1111.
     */
    private Double jifenyue;
    /**
     * Result intent and bundle filled only in case 1111 before setResult.
     */
    Intent intent;
    Bundle bundle;
    private TextView fmxytext,pay_ratio;
    /**
     * Agreement-accepted flag, true by default; the tyfmxyl row flips it and the confirm button
     * stays disabled while it is false.
     */
    boolean tyxyflog;
    private LinearLayout tyfmxyl;
    /**
     * Pair of images for the checked and unchecked agreement states; exactly one is visible at a
     * time.
     */
    private ImageView tyfmxy, tyfmxywei;


    /**
     * Amount input; its text is sent as the price in both payment paths without further checks.
     */
    private EditText edit_username;
    private int editStart;
    private int editEnd;
    private String payjie = "";
    /**
     * Currency amount and ratio parsed from the first list item in case 119.
     */
    private Double fly_currency;
    private Double j_f_ratio;

    /**
     * WeChat API handle used in case 1000 to send the payment request.
     */
    private IWXAPI api;
    /**
     * what-codes for mHandler; only SDK_PAY_FLAG gets handling.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Receiver registered in onCreate and unregistered in onDestroy.
     */
    private MyReceiver receiver;

    /**
     * Builds the screen in a fixed order: the WeChat API handle, then the views, then the default
     * flags, then the ratio query, and finally the broadcast receiver. The handler fields are
     * initialised before this method runs, so the thread started by init1 can post back at once.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.chongzhi196);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        initView();
        inidata();
        init1();
        receiver = new MyReceiver();
        // Listens for intents whose action is the string "2"; any such broadcast opens the wallet
        // screen through MyReceiver.
        IntentFilter filter = new IntentFilter("2");
        //注册广播接收器
        registerReceiver(receiver, filter);

    }
    //查询充值比例
    private void init1() {
        // Queries the top-up ratio on a new thread with an empty parameter array; the reply is
        // posted to handler, where case 1960 shows pay_ratio.
        String mode = "proportionSearch";
        String[] params = new String[0];
        UsersThread_01196A usersThread = new UsersThread_01196A(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    /**
     * Requests the points balance for Util.userid on a background thread; a reply in case 119
     * would fill the balance fields and the label.
     */
    private void init() {
        String mode="jifenyue";
        String[] params={
                Util.userid,
        };
        UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, handler);
        Thread thread=new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Default state: no amount yet, Alipay selected and the agreement accepted, so the button
     * stays disabled until text is entered.
     */
    public void inidata() {
        queding = false;
        paymode = "支付宝";
        tyxyflog = true;
        intent = new Intent();  //关闭后要返回的数据
        bundle = new Bundle();
    }


    /**
     * Looks up every view, attaches this activity as the click listener and the shared text
     * watcher, and shows the tick images that match the defaults from inidata.
     */
    private void initView() {
        pay_ratio=(TextView)findViewById(R.id.pay_ratio);
        feibi100 = (TextView) findViewById(R.id.feibi100);
        feibi100.setOnClickListener(this);
        feibi200 = (TextView) findViewById(R.id.feibi200);
        feibi200.setOnClickListener(this);
        feibi300 = (TextView) findViewById(R.id.feibi300);
        feibi300.setOnClickListener(this);
        feibi400 = (TextView) findViewById(R.id.feibi400);
        feibi400.setOnClickListener(this);

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        fmzfb = (LinearLayout) findViewById(R.id.fmzfb);
        fmzfb.setOnClickListener(this);
        fmjf = (LinearLayout) findViewById(R.id.fmjf);
        fmjf.setOnClickListener(this);
        fmwx = (LinearLayout) findViewById(R.id.fmwx);
        fmwx.setOnClickListener(this);
        tyfmxyl = (LinearLayout) findViewById(R.id.tyfmxyl);
        tyfmxyl.setOnClickListener(this);
        qdcz = (Button) findViewById(R.id.qdcz);
        qdcz.setOnClickListener(this);
        // Starts grey; the watcher or the checkbox toggle later swaps it for a drawable
        // background.
        qdcz.setBackgroundColor(Color.parseColor("#505156"));   //设置view背景颜色   16进制
        fmjfima = (ImageView) findViewById(R.id.fmjfima);
        fmzfbima = (ImageView) findViewById(R.id.fmzfbima);
        fmwxima = (ImageView) findViewById(R.id.fmwxima);
        tyfmxy = (ImageView) findViewById(R.id.tyfmxy);
        tyfmxywei = (ImageView) findViewById(R.id.tyfmxywei);
        jifenyuetext = (TextView) findViewById(R.id.jifenyuetext);
        fmxytext = (TextView) findViewById(R.id.fmxytext);
        fmxytext.setOnClickListener(this);
        /**
         * EditText 添加监听器
         */
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_username.addTextChangedListener(textWatcher);

        fmjfima.setVisibility(View.GONE);
        fmzfbima.setVisibility(View.VISIBLE);
        fmwxima.setVisibility(View.GONE);
        tyfmxy.setVisibility(View.VISIBLE);
        tyfmxywei.setVisibility(View.GONE);
    }

    /**
     * Dispatches every click by view id. A Bundle is created on each call but left unused.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        Bundle fltobundle = new Bundle();
        switch (i) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.feibi100:
                // Calling setText triggers afterTextChanged, so tapping a preset (for example
                // feibi200 → "20") sets queding to true and enables the button when the agreement
                // is accepted.
                edit_username.setText("5");
                break;
            case R.id.feibi200:
                edit_username.setText("20");
                break;
            case R.id.feibi300:
                edit_username.setText("50");
                break;
            case R.id.feibi400:
                edit_username.setText("100");
                break;
            case R.id.fmjf:
                // Selecting a mode only changes paymode and the tick images; the confirm branch
                // has no case for this label, so pressing confirm with it starts no payment.
                paymode = "飞秒积分";
                fmjfima.setVisibility(View.VISIBLE);
                fmzfbima.setVisibility(View.GONE);
                fmwxima.setVisibility(View.GONE);

                break;
            case R.id.fmzfb:
                paymode = "支付宝";
                fmjfima.setVisibility(View.GONE);
                fmzfbima.setVisibility(View.VISIBLE);
                fmwxima.setVisibility(View.GONE);

                break;
            case R.id.fmwx:
                paymode = "微信";
                fmjfima.setVisibility(View.GONE);
                fmzfbima.setVisibility(View.GONE);
                fmwxima.setVisibility(View.VISIBLE);
                break;
            // Toggles agreement acceptance. Unchecking always disables the button; rechecking
            // enables it only if an amount is already present (queding).
            case R.id.tyfmxyl:
                if (tyxyflog) {
                    tyfmxy.setVisibility(View.GONE);
                    tyfmxywei.setVisibility(View.VISIBLE);
                    tyxyflog = false;
                    qdcz.setEnabled(false);
                    qdcz.setBackgroundResource(R.drawable.shape_chongzhi_but_hui);
                } else {
                    tyfmxy.setVisibility(View.VISIBLE);
                    tyfmxywei.setVisibility(View.GONE);
                    tyxyflog = true;
                    if (queding) {
                        qdcz.setEnabled(true);
                        qdcz.setBackgroundResource(R.drawable.shape_chongzhi_but_lan);
                    } else {
                        qdcz.setEnabled(false);
                        qdcz.setBackgroundResource(R.drawable.shape_chongzhi_but_hui);
                    }
                }
                break;
            case R.id.fmxytext:
                Intent intent8 = new Intent();
                intent8.setClass(ActivityChongzhi196.this, Activity_lunbotu_web196_2.class);
                // The web activity receives an address-type code and an id naming the recharge
                // agreement page.
                intent8.putExtra("dizhileiixng", "0");
                intent8.putExtra("lunbotu_id", "充值协议");
                startActivity(intent8);
                break;

            // Pays only when an amount is present and the agreement is accepted; the disabled
            // state usually blocks the click, and these checks repeat the guard.
            case R.id.qdcz:
                if (queding) {
                    if (tyxyflog) {
                        payjie = edit_username.getText().toString();
                        if ("支付宝".equals(paymode)) {
                            // Alipay path: user id, amount, mode label and type go to PayThread in
                            // mode "zfbpay"; a reply in case 300 carries the order string.
                            String[] paramsPtong = {
                                    Util.userid,
                                    edit_username.getText().toString(),
                                    "支付宝",
                                    "充值"
                            };
                            String[] params1 = paramsPtong;
                            String mode = "zfbpay";
                            PayThread pay = new PayThread(mode, params1, handler);

                            Thread thread = new Thread(pay.runnable);
                            // 启动线程
                            thread.start();
                        } else if ("微信".equals(paymode)) {
                            // WeChat path: a GET URL carries the user id, the amount and fixed
                            // mode, channel and type values, and the server returns the prepay
                            // parameters.
                            final String url="http://203.0.113.10:8090/uiface/pay?" +
                                    "mode=A-user-add" +
                                    "&mode2=wxpay" +
                                    "&userid="+Util.userid+
                                    "&price="+edit_username.getText().toString()+
                                    "&wz=微信" +
                                    "&type=充值";
                            LogDetect.send(LogDetect.DataType.specialType,"ActivityChongzhi196:url",url);

                            Toast.makeText(ActivityChongzhi196.this, "获取订单中...", Toast.LENGTH_SHORT).show();

                            // The try only covers creating and starting the thread; exceptions
                            // thrown inside run() are not caught here.
                            try{
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Network call off the main thread; a null or empty reply
                                        // is only logged, so the user gets no further feedback
                                        // after the "fetching order" toast.
                                        byte[] buf=WXUtil.httpGet(url);
                                        LogDetect.send(LogDetect.DataType.specialType,"ActivityChongzhi196:buf",buf);

                                        if(buf!=null&& buf.length>0){
                                            // Decodes the body with the platform default charset
                                            // and hands it to case 1000 on the main thread.
                                            String content = new String(buf);
                                            handler.sendMessage(handler.obtainMessage(1000,content));
                                        }else{
                                            Log.d("PAY_GET", "服务器请求错误");
                                        }

                                    }
                                });
                                thread.start();

                            }catch(Exception e){
                                Log.e("PAY_GET", "异常："+e.getMessage());

                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Recomputes the button state after every edit: enabled only for non-empty text with the
     * agreement accepted. Clearing the field disables the button whatever the checkbox shows.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (edit_username.length() > 0) {
                queding = true;
                if (tyxyflog) {
                    qdcz.setEnabled(true);
                    qdcz.setBackgroundResource(R.drawable.canyutiaozhan196);
                } else {
                    qdcz.setEnabled(false);
                    qdcz.setBackgroundResource(R.drawable.shape_chongzhi_but_hui);
                }
            } else {
                queding = false;
                qdcz.setEnabled(false);
                qdcz.setBackgroundResource(R.drawable.shape_chongzhi_but_hui);
            }
        }
    };

    /**
     * Main-thread handler for the worker-thread replies, keyed by message code; each case parses a
     * JSON string (or a list in 119) and updates the UI or starts a payment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // WeChat prepay reply. Without a "retcode" key the body counts as success and its
                // fields fill a PayReq; with one, only retmsg is logged. A missing key throws
                // JSONException, which is printed, and no request is sent.
                case 1000:
                    final String content = (String) msg.obj;
                    Log.e("get server pay params:", content);
                    //解析返回内容，也即是调用微信统一下单后从微信返回的信息
                    try {
                        JSONObject json = new JSONObject(content);
                        if(!json.has("retcode")){
                            PayReq req = new PayReq();
                            req.appId                = json.getString("appId");
                            req.partnerId            = json.getString("partnerid");
                            req.prepayId             = json.getString("prepayid");
                            req.nonceStr             = json.getString("nonceStr");
                            req.timeStamp            = json.getString("timeStamp");
                            // Fixed package value required by the WeChat pay request, not read
                            // from the server reply.
                            req.packageValue         = "Sign=WXPay";
                            req.sign                 = json.getString("sign");
                            Toast.makeText(ActivityChongzhi196.this, "正常调起支付", Toast.LENGTH_SHORT).show();
                            // Hands the request to the WeChat app; this class does not observe the
                            // payment outcome.
                            api.sendReq(req);
                        }
                        else {
                            LogDetect.send(LogDetect.DataType.specialType, "onResp", "返回错误"+json.getString("retmsg"));
                            Log.d("PAY_GET", "返回错误"+json.getString("retmsg"));
                        }
                    }catch(JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Points exchange reply: success when orderInfo equals "1". Then the activity
                // returns result code 100 with both balances as strings and closes. A null Double
                // concatenates to the text "null".
                case 1111:
                    String jsonstatus1111 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus1111);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonstatus1111);
                        // If parsing fails the raw JSON string stays in the variable, and the
                        // comparison with "1" then fails.
                        jsonstatus1111 = jsonObject.getString("orderInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus1111);
                    if ("1".equals(jsonstatus1111)) {
                        Toast.makeText(ActivityChongzhi196.this, "飞秒积分兑换充值成功", Toast.LENGTH_LONG).show();
                        bundle.putString("fly_currency", fly_currency + "");
                        bundle.putString("jifenyue", jifenyue + "");
                        intent.putExtras(bundle);
                        ActivityChongzhi196.this.setResult(100, intent); // 回传数据
                        ActivityChongzhi196.this.finish();
                    }
                    break;
                // Ratio reply from init1: takes pay_ratio from the first element of "list". An
                // empty list throws JSONException, which is caught, so the label keeps its layout
                // text.
                case 1960:
                    String duihuanjson = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", duihuanjson);
                    try {
                        JSONObject jsonObject = new JSONObject(duihuanjson);
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        JSONObject jsonObject1=jsonArray.getJSONObject(0);
                        pay_ratio.setText(jsonObject1.getString("pay_ratio")+"飞币");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Generic recharge reply: a "success" value of "1" shows a toast; anything else is
                // silent.
                case 118:
                    String jsonstatus118 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus118);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonstatus118);
                        jsonstatus118 = jsonObject.getString("success");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus118);

                    if ("1".equals(jsonstatus118)) {
                            Toast.makeText(ActivityChongzhi196.this, "充值成功", Toast.LENGTH_LONG).show();
                    }

                    break;
                // Balance reply as a list of members; only element 0 is read. An empty list or a
                // non-numeric field throws at runtime because nothing here catches it.
                case 119:
                    ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:", list);
                    fly_currency=Double.parseDouble(list.get(0).getFly_num());
                    j_f_ratio=Double.parseDouble(list.get(0).getNumtext());
                    jifenyue = Double.parseDouble(list.get(0).getIntegral_num());
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196: jifenyue: j_f_ratio:#######",jifenyue+","+j_f_ratio+","+fly_currency);
                    // Shows the balance as a Double, so for example 120 displays as 120.0.
                    jifenyuetext.setText("飞秒积分(余额:"+jifenyue+"分)");
                    break;
                // Alipay order reply: extracts orderInfo. If parsing fails it stays empty and the
                // pay thread still starts with it.
                case 300:
                    // 支付宝支付
                    String json = (String) msg.obj;
                    String orderInfo = "";
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        orderInfo = jsonObject.getString("orderInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final String finalOrderInfo = orderInfo;
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(ActivityChongzhi196.this);
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread; true asks the SDK to show its loading UI.
                            Map<String, String> result = alipay.payV2(finalOrderInfo, true);
                            Log.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posts the result map to mHandler so the toast and navigation happen
                            // on the main thread.
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives the Alipay SDK result map and turns its status into user feedback.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw map from payV2 so the status code can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success opens the wallet screen without finishing this one, so back
                        // navigation returns here.
                        Toast.makeText(ActivityChongzhi196.this, "充值成功", Toast.LENGTH_SHORT).show();

                        Intent intent1 = new Intent();
                        intent1.setClass(ActivityChongzhi196.this, Activity_mywallet_01201B.class);
                        startActivity(intent1);
                    } else {
                        Toast.makeText(ActivityChongzhi196.this, "充值失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Auth results are accepted but ignored.
                case SDK_AUTH_FLAG: {
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Unregisters before super.onDestroy so the receiver does not outlive the activity; the null
     * check covers teardown before onCreate reached registration.
     */
    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);  //  取消注册
        }
        super.onDestroy();
    }

    /**
     * Inner receiver for action "2"; it ignores the intent's contents and uses the outer activity
     * as context to open the wallet screen.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent();
            intent1.setClass(ActivityChongzhi196.this, Activity_mywallet_01201B.class);
            startActivity(intent1);
        }
    }
}
