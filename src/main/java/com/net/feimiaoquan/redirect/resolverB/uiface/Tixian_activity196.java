/*
 * Withdraws the user's balance. The available amount comes in as the "tixian_money" extra.
 * onCreate asks the server for fee and balance data ("withdrawyue"). onResume asks for the current
 * withdrawal account ("withdrawnum_current"), so the account shows again after returning from
 * account management. Both replies arrive on the shared handler, under codes 1113 and 1112. As the
 * user types, the text watcher shows the amount left after the fee. The confirm button checks the
 * input and sends "qdtx". Its 1114 reply either finishes the screen with result 110, carrying the
 * balance extra, or shows a failure toast.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Zhanghaoguanli_Activity;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */

public class Tixian_activity196 extends Activity implements View.OnClickListener {
    private Context context;
    private LinearLayout return_linear, tianjiahaoyou;//返回键；添加账号
    private TextView qdtx, withdraw_yue, tianjiahaoyoutext, shouxufeitext, shijiwithdraw;//确定提现；余额；提现账号；手续费；实际提现
    private EditText edit_username;
    private TextView alltext;//全部
    private ImageView zhanghaoimg;
    /**
     * shijitixianjine is kept up to date by the text watcher and is sent as-is in the "qdtx"
     * request. withdraw_id is filled from the 1112 reply.
     */
    String withdraw_num = "", tixianjine = "", shijitixianjine = "", tixian_money, withdraw_id = "";
    /**
     * Filled from the 1113 reply. cash_feeStr is the fee as a fraction of the amount.
     */
    String pay_fly_currencyStr = "", fly_currencyStr = "", cash_lowerStr = "", cash_feeStr = "", fly_currency_yue = "";
    DecimalFormat df;
    /**
     * The left margin applied to the account text once an account exists.
     */
    LinearLayout.LayoutParams mgl;
    Intent intent;
    Bundle bundle;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                try {
                    // The net amount is input − input × fee. For example, input 100 with fee
                    // "0.01" gives 100 − 1 = 99.0, shown as "99.0元". If the input or the fee is
                    // not yet a number (for example, before the 1113 reply arrives), the catch
                    // clears both the value and the display.
                    shijitixianjine = Double.parseDouble(edit_username.getText().toString()) - Double.parseDouble(edit_username.getText().toString()) * Double.parseDouble(cash_feeStr) + "";
                    shijiwithdraw.setText(shijitixianjine + "元");
                } catch (NumberFormatException e) {
                    shijitixianjine = "";
                    shijiwithdraw.setText("");
                }
            } else {
                shijiwithdraw.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.tixian196);
        context = this;
        Intent intent = getIntent();
        tixian_money = intent.getStringExtra("tixian_money");
        initView();
        inidata();
        // On a first launch both requests run, because onResume follows onCreate. After that, only
        // the account request repeats on each resume.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        init1();
    }

    private void initView() {
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        tianjiahaoyou = (LinearLayout) findViewById(R.id.tianjiahaoyou);
        tianjiahaoyou.setOnClickListener(this);
        qdtx = (TextView) findViewById(R.id.qdtx);
        qdtx.setOnClickListener(this);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_username.addTextChangedListener(textWatcher);//监听editText
        withdraw_yue = (TextView) findViewById(R.id.withdraw_yue);
        tianjiahaoyoutext = (TextView) findViewById(R.id.tianjiahaoyoutext);
        shouxufeitext = (TextView) findViewById(R.id.shouxufeitext);
        shijiwithdraw = (TextView) findViewById(R.id.shijiwithdraw);
        alltext = (TextView) findViewById(R.id.alltext);
        alltext.setOnClickListener(this);
        zhanghaoimg = (ImageView) findViewById(R.id.zhanghaoimg);
        zhanghaoimg.setVisibility(View.GONE);
    }

    /**
     * 获取提现账号
     */
    private void init1() {
        String mode = "withdrawnum_current";
        String[] paramsMap = {Util.userid};
        UsersThread_feimiaoquan_01178 b1 = new UsersThread_feimiaoquan_01178(mode, paramsMap, handler);
        Thread thread = new Thread(b1.runnable);
        thread.start();
    }

    public void inidata() {
        intent = new Intent();
        bundle = new Bundle();
        mgl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margin is set in pixels.
        mgl.setMargins(15, 0, 0, 0);
        df = new DecimalFormat("0.00");
    }

    /**
     * 获得余额数据
     */
    private void init() {
        String mode = "withdrawyue";
        String[] params = {Util.userid};
        UsersThread_feimiaoquan_01178 b = new UsersThread_feimiaoquan_01178(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    /**
     * 注册广播接收器
     */
    private void Reciever() {
        reciever reviever = new reciever();
        IntentFilter filter1 = new IntentFilter("2");
        this.registerReceiver(reviever, filter1);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        Bundle bundle = new Bundle();
        if (i == R.id.alltext) {
            // Puts the full available balance in the box, which also triggers the net-amount
            // calculation.
            edit_username.setText(tixian_money);
        } else if (i == R.id.qdtx) {
            String shurujine = edit_username.getText().toString();
            // A non-numeric input is turned into "", so it gets the "please enter an amount" toast
            // below and is never parsed again.
            try {
                Double.parseDouble(shurujine);
            } catch (NumberFormatException e) {
                shurujine = "";
            }
            String shouxufei = cash_feeStr;
            fly_currency_yue = tixian_money;
            LogDetect.send(LogDetect.DataType.specialType, "shijitixianjine:", shijitixianjine);
            LogDetect.send(LogDetect.DataType.specialType, "tixianjine:", tixianjine);
            if (shurujine.equals("")) {
                Toast.makeText(Tixian_activity196.this, "请输入提现金额", Toast.LENGTH_LONG).show();
            } else if (Double.parseDouble(shurujine) > Double.parseDouble(tixian_money)) {
                Toast.makeText(Tixian_activity196.this, "余额不足", Toast.LENGTH_LONG).show();
            } else if ("添加提现账号".equals(tianjiahaoyoutext.getText())) {
                Toast.makeText(Tixian_activity196.this, "请添加提现账号", Toast.LENGTH_LONG).show();
            } else {
                String mode = "qdtx";
                // Request fields in order: user id, entered amount, net amount, fee fraction,
                // account id, "0", and the balance.
                String[] paramsMap = {Util.userid, shurujine, shijitixianjine, shouxufei, withdraw_id, "0", fly_currency_yue};
                UsersThread_feimiaoquan_01178 b1 = new UsersThread_feimiaoquan_01178(mode, paramsMap, handler);
                Thread thread = new Thread(b1.runnable);
                thread.start();
            }
        } else if (i == R.id.return_linear) {
            finish();
        } else if (i == R.id.tianjiahaoyou) {
            startActivity(new Intent(Tixian_activity196.this, Zhanghaoguanli_Activity.class));
        }
    }

    /**
     * 判断输入框
     */
    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            } else {
                return null;
            }
        }
    };
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only the first account in the list is shown and used. An article type other than
                // the two checked keeps whatever icon was set before.
                case 1112:
                    ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", list);
                    if (list.isEmpty()) {
                        tianjiahaoyoutext.setText("添加提现账号");
                        zhanghaoimg.setVisibility(View.GONE);
                    } else {
                        withdraw_num = list.get(0).getNumtext();
                        withdraw_id = list.get(0).getId();
                        tianjiahaoyoutext.setText(withdraw_num);
                        tianjiahaoyoutext.setLayoutParams(mgl);
                        zhanghaoimg.setVisibility(View.VISIBLE);
                        if ("支付宝".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_alipay);
                        } else if ("微信".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_wechat);
                        }

                    }
                    break;
                case 1113:
                    ArrayList<Member_feimiaoquan_01178> listyue = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", listyue);
                    if (listyue.isEmpty()) {
                    } else {
                        pay_fly_currencyStr = listyue.get(0).getPay_fly_currency();
                        fly_currencyStr = listyue.get(0).getFly_currency();
                        cash_lowerStr = listyue.get(0).getCash_lower();
                        cash_feeStr = listyue.get(0).getCash_fee();
                        // The fee is shown as a percentage: for example, "0.05" becomes 100.00 ×
                        // 0.05 = 5.0, shown as "扣除5.0% 手续费".
                        double cash_feedou = Double.parseDouble(cash_feeStr);
                        LogDetect.send(LogDetect.DataType.specialType, "pay_fly_currencyStr:", pay_fly_currencyStr);
                        LogDetect.send(LogDetect.DataType.specialType, "fly_currencyStr:", fly_currencyStr);
                        LogDetect.send(LogDetect.DataType.specialType, "cash_lowerStr:", cash_lowerStr);
                        LogDetect.send(LogDetect.DataType.specialType, "cash_feeStr:", cash_feeStr);
                        shouxufeitext.setText("扣除" + 100.00 * cash_feedou + "% 手续费");
                        // The balance text uses the passed-in extra, not the fields just read from
                        // the server.
                        withdraw_yue.setText("可提现余额" + tixian_money + "元");
                    }
                    break;
                case 1114:

                    String jsonstatus0 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus0);
                    try {
                        JSONObject json = new JSONObject(jsonstatus0);
                        // If parsing fails, jsonstatus0 keeps the raw reply, so a plain "1" reply
                        // also counts as success.
                        jsonstatus0 = json.getString("orderInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus0);

                    if ("1".equals(jsonstatus0)) {
                        Toast.makeText(Tixian_activity196.this, "您的提现金额已提交，等待审核中", Toast.LENGTH_LONG).show();
                        // The caller receives result code 110 with the balance that was current at
                        // confirm time, under "fly_currency".
                        bundle.putString("fly_currency", fly_currency_yue);
                        intent.putExtras(bundle);
                        setResult(110, intent);
                        LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:resultCode:", "ActivityChongzhi196:resultCode");
                        Tixian_activity196.this.finish();
                    } else {
                        Toast.makeText(Tixian_activity196.this, "提现失败", Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Its onReceive does nothing, so a registered reciever only receives broadcasts and ignores
     * them.
     */
    private class reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
