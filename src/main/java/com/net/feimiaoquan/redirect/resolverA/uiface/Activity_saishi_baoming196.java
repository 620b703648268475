/*
 * Event sign-up screen driven by one handler. onCreate asks search_sign for the packages: what 196
 * fills the list, and what 1 (a chosen package) opens its details for a result. A return with
 * result code 11 calls signUp. The sign_up_competition reply (what 19) closes the screen, shows
 * failure, or starts an Alipay payment whose result comes back as SDK_PAY_FLAG and, on success,
 * calls signUp again.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.BaomingtaocanAdpter196_1;
import com.net.feimiaoquan.redirect.ResolverD.interface4.wxapi.PayResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 赛事报名：extra "saishi_id" 是赛事 id。用 "search_sign"（参数：用户 id、赛事 id）查询该赛事的报名套餐
 * （应答 196，JSON 数组，每项 id、type_name、picture、package_content、pay_sign、package_imgs），
 * 点套餐详情进入 Activity_saishi_taocanDetails_01196 选款式并报名；选好后（结果码 11）确认报名
 * （"sign_up_competition"，应答 19）：免费套餐直接报名成功，付费套餐应答 "2" 和支付宝订单，付款成功后再确认一次。
 */
public class Activity_saishi_baoming196 extends Activity implements View.OnClickListener {

    private LinearLayout fanhui;
    private ListView lv_taocan;
    private String saishi_id = "";
    /**
     * Replaced by each 196 reply; the adapter built then holds that list.
     */
    private ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
    /**
     * Null until the 196 reply arrives; case 1 relies on it being set.
     */
    private BaomingtaocanAdpter196_1 adapter;
    /**
     * Set by case 1 and read by signUp; onActivityResult skips the sign-up while it is null.
     */
    private Member_01196A taocan;//选中的套餐
    /**
     * Shares the handler with what codes 1, 19 and 196, so its value must differ from theirs.
     */
    private static final int SDK_PAY_FLAG = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saishi_baoming196);
        fanhui = (LinearLayout) findViewById(R.id.fanhui);
        fanhui.setOnClickListener(this);
        lv_taocan = (ListView) findViewById(R.id.lv_taocan);

        saishi_id = getIntent().getStringExtra("saishi_id");
        String[] params = {Util.userid, saishi_id};
        UsersThread_01152 usersThread = new UsersThread_01152("search_sign", params, handler);
        new Thread(usersThread.runnable).start();
    }

    /**
     * 解析套餐列表，应答不是 JSON 数组时返回空列表
     */
    static ArrayList<Member_01196A> parsePackages(String json) {
        // id, type_name, picture, package_content and pay_sign are required and package_imgs is
        // optional. A missing required key stops parsing: with three items where the second lacks
        // pay_sign, one package is returned.
        ArrayList<Member_01196A> packages = new ArrayList<Member_01196A>();
        try {
            JSONArray jsonArr = new JSONArray(json);
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject item = jsonArr.getJSONObject(i);
                Member_01196A bean = new Member_01196A();
                bean.setId(item.getInt("id"));
                bean.setType_name(item.getString("type_name"));
                bean.setPicture(item.getString("picture"));
                bean.setPackage_content(item.getString("package_content"));
                bean.setPay_sign(item.getString("pay_sign"));
                bean.setPackage_imgs(item.optString("package_imgs", ""));
                packages.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packages;
    }

    /**
     * Created on the main thread, so server replies, package choices and the payment result are
     * all handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 196://套餐列表
                    // An empty list still gets a new adapter, so the old rows are cleared.
                    list = parsePackages((String) msg.obj);
                    LogDetect.send(LogDetect.DataType.specialType, "Activity_saishi_baoming196 套餐:", list);
                    if (list.size() == 0) {
                        Toast.makeText(Activity_saishi_baoming196.this, "暂时没有可报名的套餐", Toast.LENGTH_SHORT).show();
                    }
                    // The adapter is handed this handler; case 1 expects it to send the chosen
                    // Member_01196A as obj.
                    adapter = new BaomingtaocanAdpter196_1(Activity_saishi_baoming196.this, list, Activity_saishi_baoming196.this, handler);
                    lv_taocan.setAdapter(adapter);
                    break;
                case 1://点了某个套餐的详情：高亮该套餐并打开套餐详情
                    taocan = (Member_01196A) msg.obj;
                    // Marks the chosen package in the list before leaving for its details.
                    adapter.setFirstid(String.valueOf(taocan.getId()));
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(Activity_saishi_baoming196.this, Activity_saishi_taocanDetails_01196.class);
                    intent.putExtra("id", String.valueOf(taocan.getId()));
                    intent.putExtra("headimg", taocan.getPicture());
                    intent.putExtra("pay_sign", taocan.getPay_sign());
                    intent.putExtra("package_imgs", taocan.getPackage_imgs());
                    // onActivityResult checks only result code 11, not this request code.
                    startActivityForResult(intent, 11);
                    break;
                case 19://确认报名；"2" 为付费套餐待支付，带支付宝订单信息
                    // Stays "" when the reply is not JSON or lacks success, which leads to the
                    // failure toast.
                    String success = "";
                    String orderInfo = "";
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        success = json.getString("success");
                        // orderInfo is only needed when success is "2"; optString gives "" if it
                        // is absent.
                        orderInfo = json.optString("orderInfo");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // "1" closes the screen, "2" goes on to payment, and any other value is a
                    // failure.
                    if (success.equals("1")) {
                        Toast.makeText(Activity_saishi_baoming196.this, "报名成功", Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    } else if (!success.equals("2")) {
                        Toast.makeText(Activity_saishi_baoming196.this, "报名失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    final String payInfo = orderInfo;
                    // payV2 blocks until the user finishes in Alipay, so it runs off the main
                    // thread and posts its result map back.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new PayTask(Activity_saishi_baoming196.this).payV2(payInfo, true);
                            handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
                        }
                    }).start();
                    break;
                case SDK_PAY_FLAG:
                    // resultStatus 为9000则代表支付成功，再确认报名
                    if (TextUtils.equals(new PayResult((Map<String, String>) msg.obj).getResultStatus(), "9000")) {
                        // After a 9000 status the same package is signed up again with the same
                        // parameters; any other status only shows the failure toast.
                        Toast.makeText(Activity_saishi_baoming196.this, "支付成功", Toast.LENGTH_SHORT).show();
                        signUp();
                    } else {
                        Toast.makeText(Activity_saishi_baoming196.this, "支付失败_支付宝", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * 套餐详情选好款式返回（结果码 11）：确认报名
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 11 signs up, and only once a package has been chosen.
        if (resultCode == 11 && taocan != null) {
            signUp();
        }
    }

    private void signUp() {
        // Parameters are user id, event id and package id, and taocan must be set; the reply
        // arrives as what 19.
        String[] params = {Util.userid, saishi_id, String.valueOf(taocan.getId())};
        new Thread(new UsersThread_01152("sign_up_competition", params, handler).runnable).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }
    }
}
