/*
 * Shows a withdrawal screen. On create it requests the user's balance and fee data
 * ("withdrawyue"), and on every resume it requests the current withdrawal account
 * ("withdrawnum_current"). Both requests run on background threads and post their results to one
 * shared Handler as message codes 1113 and 1112. Typing an amount updates the net amount after the
 * fee rate. The confirm button checks the amount and the account, then submits "qdtx", whose reply
 * arrives as 1114. On success it returns the remaining balance to the caller with result code 110
 * and finishes.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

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
 * 余额账户提现中心
 */
public class Tixian_activity_01206 extends Activity implements View.OnClickListener {
    private Context context;
    private LinearLayout return_linear, tianjiahaoyou;

    private TextView qdtx, withdraw_yue, tianjiahaoyoutext, shouxufeitext, shijiwithdraw, alltext;
    private EditText edit_username;
    /**
     * Text of the first returned withdrawal account, shown in place of the "add account" prompt.
     */
    String withdraw_num = "";
    /**
     * Available amount after fees: fly_currencyStr minus fly_currencyStr times the fee rate, or
     * "0" when the combined balances do not exceed the lower limit; onClick rejects a net amount
     * above it.
     */
    String tixianjine = "";
    /**
     * Net amount computed by the text watcher; empty means no input or unparsable input, which
     * onClick treats as nothing to submit.
     */
    String shijitixianjine = "";
    String withdraw_id = "";
    String pay_fly_currencyStr = "";
    String fly_currencyStr = "";
    String cash_lowerStr = "";
    /**
     * Fee rate used as a fraction: the amount is multiplied by it and the product subtracted, so
     * "0.01" on 100 gives 99.0.
     */
    String cash_feeStr = "";
    /**
     * Balance left after the withdrawal, formatted to two decimals; it is sent with the submission
     * and returned to the caller on success.
     */
    String fly_currency_yue = "";


    /**
     * Layout params with a left margin, applied to the account text only once an account exists.
     */
    LinearLayout.LayoutParams mgl;
    DecimalFormat df;


    Intent intent;
    Bundle bundle;
    private ImageView zhanghaoimg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window when the soft keyboard opens, so the amount field and confirm button
        // stay reachable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.tixian196);
        context = this;
        // Views must exist before any handler message arrives, and inidata creates df, intent and
        // bundle, which are used later; init then starts the balance request.
        initView();
        inidata();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetched on every resume, so an account added in the account-management screen shows
        // up on return.
        init1();
    }

    private void initView() {
        return_linear = findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        tianjiahaoyou = findViewById(R.id.tianjiahaoyou);
        tianjiahaoyou.setOnClickListener(this);
        qdtx = findViewById(R.id.qdtx);
        qdtx.setOnClickListener(this);
        edit_username = findViewById(R.id.edit_username);
        edit_username.addTextChangedListener(textWatcher);
        withdraw_yue = findViewById(R.id.withdraw_yue);
        tianjiahaoyoutext = findViewById(R.id.tianjiahaoyoutext);
        shouxufeitext = findViewById(R.id.shouxufeitext);
        shijiwithdraw = findViewById(R.id.shijiwithdraw);
        alltext = findViewById(R.id.alltext);
        alltext.setOnClickListener(this);

        zhanghaoimg = findViewById(R.id.zhanghaoimg);
        // Hidden until the account reply says which payment type to show.
        zhanghaoimg.setVisibility(View.GONE);
    }

    private void init1() {
        String mode = "withdrawnum_current";
        String[] params = {Util.userid};
        UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    public void inidata() {
        intent = new Intent();
        bundle = new Bundle();
        mgl = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mgl.setMargins(15, 0, 0, 0);
        df = new DecimalFormat("0.00");

    }

    private void init() {
        String mode = "withdrawyue";
        String[] params = {Util.userid};
        UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    /**
     * Created on the main thread, so results posted from the worker threads touch views on the UI
     * thread; msg.obj is cast according to msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1112://获取 提现账号
                    ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", list);
                    // The placeholder text set here is compared literally in onClick to block
                    // submission without an account.
                    if (list.isEmpty()) {
                        tianjiahaoyoutext.setText("添加提现账号");
                        zhanghaoimg.setVisibility(View.GONE);
                    } else {
                        // Only the first account in the list is used; its id is sent with the
                        // submission.
                        withdraw_num = list.get(0).getNumtext();
                        withdraw_id = list.get(0).getId();
                        tianjiahaoyoutext.setText(withdraw_num);
                        tianjiahaoyoutext.setLayoutParams(mgl);
                        zhanghaoimg.setVisibility(View.VISIBLE);
                        // Icon chosen by account type; any other type leaves the image as it was.
                        if ("支付宝".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_alipay);
                        } else if ("微信".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_wechat);
                        }
                    }
                    break;
                case 1113://获取余额成功
                    ArrayList<Member_feimiaoquan_01178> listyue = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", listyue);
                    // An empty reply leaves the fee and balance strings unchanged.
                    if (listyue.isEmpty()) {
                        return;
                    }
                    pay_fly_currencyStr = listyue.get(0).getPay_fly_currency();
                    fly_currencyStr = listyue.get(0).getFly_currency();
                    cash_lowerStr = listyue.get(0).getCash_lower();
                    cash_feeStr = listyue.get(0).getCash_fee();

                    LogDetect.send(LogDetect.DataType.specialType, "pay_fly_currencyStr:", pay_fly_currencyStr);
                    LogDetect.send(LogDetect.DataType.specialType, "fly_currencyStr:", fly_currencyStr);
                    LogDetect.send(LogDetect.DataType.specialType, "cash_lowerStr:", cash_lowerStr);
                    LogDetect.send(LogDetect.DataType.specialType, "cash_feeStr:", cash_feeStr);
                    shouxufeitext.setText("扣除" + cash_feeStr + "手续费");
                    // Strict comparison: e.g. pay 20 + fly 30 = 50 > lower 10, so tixianjine = 30
                    // - 30*0.01 = 29.7, while the label shows only fly_currencyStr; a sum equal to
                    // the limit gives "0".
                    if ((Double.parseDouble(pay_fly_currencyStr) + Double.parseDouble(fly_currencyStr)) > Double.parseDouble(cash_lowerStr)) {
                        tixianjine = (Double.parseDouble(fly_currencyStr) - Double.parseDouble(fly_currencyStr) * Double.parseDouble(cash_feeStr)) + "";
                        withdraw_yue.setText("可提现余额" + fly_currencyStr + "元");
                    } else {
                        tixianjine = "0";
                        withdraw_yue.setText("可提现余额0.00元");
                    }
                    break;
                case 1114:// 提现提交
                    String jsonstatus = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus);

                    // The status is the "orderInfo" field; if parsing fails, the raw reply string
                    // is what gets compared with "1".
                    try {
                        JSONObject jsondata = new JSONObject(jsonstatus);
                        jsonstatus = jsondata.getString("orderInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus);
                    if ("1".equals(jsonstatus)) {
                        Toast.makeText(Tixian_activity_01206.this, "您的提现金额已提交，等待审核中", Toast.LENGTH_LONG).show();
                        // The caller receives the precomputed remaining balance under
                        // "fly_currency" with result code 110.
                        bundle.putString("fly_currency", fly_currency_yue);
                        intent.putExtras(bundle);
                        setResult(110, intent);
                        LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:resultCode:", "ActivityChongzhi196:resultCode");
                        finish();

                    } else {
                        Toast.makeText(Tixian_activity_01206.this, "提现失败", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Recomputes on every edit, e.g. "50" with fee "0.02" gives 50 - 1.0 = "49.0"; input
            // like "." or a fee string not yet loaded throws NumberFormatException, which clears
            // the net amount.
            if (s.length() > 0) {
                try {
                    shijitixianjine = (Double.parseDouble(edit_username.getText().toString()) - (Double.parseDouble(edit_username.getText().toString()) * Double.parseDouble(cash_feeStr))) + "";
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
    private class reciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private void Reciever() {
        reciever reviever = new reciever();
        IntentFilter filter = new IntentFilter("2");
        registerReceiver(reviever, filter);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        Bundle data = new Bundle();
        switch (i) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.tianjiahaoyou://跳转到帐号管理
                Intent intent1 = new Intent(this, Zhanghaoguanli_Activity.class);
                startActivity(intent1);

                break;
            case R.id.qdtx:
                // This local shadows the field; this.tixianjine below refers to the available
                // amount set by the handler.
                String tixianjine = edit_username.getText().toString();//用户输入的金额
                // Nothing is submitted unless the input is present and the watcher produced a net
                // amount.
                if (tixianjine.length() == 0 || shijitixianjine.length() == 0) {
                    break;
                }
                // Fee and remaining balance are formatted to two decimals, e.g. 50 * 0.02 gives
                // "1.00", and 30 - 20 gives "10.00".
                String shouxufei = df.format(Double.parseDouble(edit_username.getText().toString()) * Double.parseDouble(cash_feeStr));
                fly_currency_yue = df.format(Double.parseDouble(fly_currencyStr) - Double.parseDouble(tixianjine));

                LogDetect.send(LogDetect.DataType.specialType, "shijitixianjine:", shijitixianjine);
                LogDetect.send(LogDetect.DataType.specialType, "tixianjine:", this.tixianjine);
                // Rejects a net amount above the available amount, a gross amount above the
                // balance, a zero amount or a zero balance, all with the same message.
                if ((Double.parseDouble(shijitixianjine) > Double.parseDouble(this.tixianjine))||Double.parseDouble(tixianjine)>Double.parseDouble(fly_currencyStr)||Double.parseDouble(""+tixianjine)==0|| Double.parseDouble(fly_currencyStr) == 0) {
                    Toast.makeText(this, "提现金额不能大于余额", Toast.LENGTH_LONG).show();
                } else if ("添加提现账号".equals(tianjiahaoyoutext.getText())) {
                    Toast.makeText(this, "请添加提现账号", Toast.LENGTH_LONG).show();
                } else {
                    String mode = "qdtx";
                    // Parameter order: user id, gross amount, net amount, fee, account id, "0",
                    // remaining balance.
                    String[] params = {Util.userid, tixianjine, shijitixianjine, shouxufei, withdraw_id, "0", fly_currency_yue};
                    UsersThread_feimiaoquan_01178 usersThread = new UsersThread_feimiaoquan_01178(mode, params, handler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();
                }
                break;
            case R.id.alltext:
                // Fills in the whole balance; setText fires the text watcher, which recomputes the
                // net amount.
                edit_username.setText(fly_currencyStr);
                break;
        }
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops an input that is a single space or a newline; null keeps the
            // input unchanged.
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };
}
