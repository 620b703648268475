/*
 * Lets the user convert flying coins into cash. The coin count arrives as the "fly_currency"
 * intent extra and is cut down to whole hundreds; the number typed into edit_username is then
 * checked against that figure before a "feibiToMoney" request goes out on a worker thread. Replies
 * from worker threads come back through handler, which branches on msg.what to report the
 * conversion, show the withdrawal account, show the balance and fee, or close the screen with a
 * result. Several handler branches and the text watcher write to views and fields that only
 * initView and inidata assign.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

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
import android.view.Gravity;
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
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_mywallet_01201B;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 飞币转现
 */

public class Activity_zhuanxian196 extends Activity implements View.OnClickListener{

    private Context context;
    LinearLayout.LayoutParams mgl;
    private TextView tianjiahaoyoutext; // 添加账号的提示文字
    private TextView shijiwithdraw; // 即将提现的钱数
    private TextView alltext; // 全部
    private TextView withdraw_yue; // 可提现 的余额显示
    private LinearLayout return_linear; // 返回
    private LinearLayout tianjiahaoyou; // 添加提现账号好友
    private TextView qdtx; // 确定提现
    private ImageView zhanghaoimg; // 账号的分类图片
    private TextView shouxufeitext;
    private EditText edit_username; // 提现所填的钱数

    /**
     * Account and balance strings filled by the 1112 and 1113 replies; the fee, lower-limit and
     * currency strings are parsed as doubles wherever they are used.
     */
    String  withdraw_num = "";
    String tixianjine = "";
    String shijitixianjine = "";
    String  withdraw_id = "";
    String pay_fly_currencyStr = "";
    String fly_currencyStr = "";
    String cash_lowerStr = "";
    String cash_feeStr = "";

    String fly_currency_yue = "";

    int input_fly = 0;

    /**
     *  接收传过来的 飞币 数量
     *  处理后把不足 100 的部分去掉
     */
    TextView fly_num;
    String all_flycurrency;
    Intent intent;
    Bundle bundle;
    /**
     * fly_currency is the truncated coin count. fly_money is that count rounded down to a multiple
     * of 100, or 0 when the count is under 100. fly_money is both the ceiling checked on confirm
     * and the value "全部" fills in.
     */
    int fly_currency;
    int fly_money;
    double tofly_money;
    String inputfb;

    DecimalFormat df;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_zhuanxian196);

        context = this;

        return_linear = (LinearLayout) findViewById(R.id.return_linear); // 返回
        return_linear.setOnClickListener(this);
        alltext = (TextView) findViewById(R.id.alltext); // 全部  全部点击事件
        alltext.setOnClickListener(this);
        qdtx = (TextView) findViewById(R.id.qdtx); // 确定提现  确定提现
        qdtx.setOnClickListener(this);
        fly_num = (TextView) findViewById(R.id.fly_num); //获得传过来的 飞币 数量
        // The extra must be present and numeric: a missing extra fails at toString and a
        // non-numeric one fails at parseDouble.
        all_flycurrency = getIntent().getStringExtra("fly_currency").toString();
        tofly_money = Double.parseDouble(all_flycurrency);
        // The cast truncates toward zero, so "1250.7" becomes 1250.
        fly_currency = (int) tofly_money;
        // 处理 如果小于 100 的部分 去掉
        if(fly_currency >= 100){
            // For 1250 this gives 1250 - 50 = 1200. Below 100 the branch is skipped, fly_money
            // keeps its default of 0 and fly_num keeps its layout text.
            fly_money = fly_currency - fly_currency % 100;
            fly_num.setText(fly_money+"飞币");
        }
        
        
        edit_username = (EditText) findViewById(R.id.edit_username); // 输入提现多少钱


    }



    /**
     * Binds the account, balance, fee and actual-amount views that the 1112 and 1113 branches
     * write to, and it is the only place textWatcher is attached.
     */
    private void initView(){

        return_linear = (LinearLayout) findViewById(R.id.return_linear); // 返回
        return_linear.setOnClickListener(this);
        tianjiahaoyou = (LinearLayout) findViewById(R.id.tianjiahaoyou); // 添加提现好友的按钮
        tianjiahaoyou.setOnClickListener(this);
        qdtx = (TextView) findViewById(R.id.qdtx); // 确定提现  确定提现
        qdtx.setOnClickListener(this);
        edit_username = (EditText) findViewById(R.id.edit_username); // 输入提现多少钱
        // The watcher reads cash_feeStr on every keystroke; a keystroke before the fee reply
        // arrives leaves the actual amount blank.
        edit_username.addTextChangedListener(textWatcher);
        withdraw_yue = (TextView) findViewById(R.id.withdraw_yue); // 可提现 余额的显示
        tianjiahaoyoutext = (TextView) findViewById(R.id.tianjiahaoyoutext); // 添加账号的提示文字
        shouxufeitext = (TextView) findViewById(R.id.shouxufeitext);
        shijiwithdraw = (TextView) findViewById(R.id.shijiwithdraw); // 实际要提现的钱数
        alltext = (TextView) findViewById(R.id.alltext); // 全部  全部点击事件
        alltext.setOnClickListener(this);
        zhanghaoimg = (ImageView) findViewById(R.id.zhanghaoimg); // 账号的分类图片
        zhanghaoimg.setVisibility(View.GONE);

    }

    /**
     * Asks the server for the current withdrawal account ("withdrawnum_current") for Util.userid;
     * the reply arrives through handler.
     */
    private void init1(){

        String mode = "withdrawnum_current";
        String[] p = {Util.userid};
        UsersThread_feimiaoquan_01178 user = new UsersThread_feimiaoquan_01178(mode, p, handler);
        Thread thread = new Thread(user.runnable);
        thread.start();

    }

    /**
     * Creates the intent and bundle the 1114 branch returns as the result, the 15 pixel left
     * margin applied to the account number, and a two-decimal formatter.
     */
    public void inidata(){
        intent = new Intent();
        bundle = new Bundle();
        mgl = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mgl.setMargins(15, 0, 0, 0);
        df = new DecimalFormat("0.00");
    }

    /**
     * Requests the balance and fee settings ("withdrawyue") for Util.userid on a worker thread,
     * with the reply going to handler.
     */
    private void init(){
        String mode = "withdrawyue";
        String[] p = {Util.userid};
        UsersThread_feimiaoquan_01178 user = new UsersThread_feimiaoquan_01178(mode, p, handler);
        Thread thread = new Thread(user.runnable);
        thread.start();
    }

    /**
     * onReceive is empty, so broadcasts delivered to this receiver have no effect.
     */
    private class reciever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }

    }

    /**
     * 注册广播
     */
    private void Reciever(){
        reciever reviever = new reciever();
        IntentFilter intentFilter = new IntentFilter();// 创建对象
        // Only broadcasts whose action is exactly "2" match this filter.
        intentFilter.addAction("2");    // 添加广播接收的条件
        registerReceiver(reviever,intentFilter);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0){
                // The actual amount is the input minus the input times the fee rate. For 200 and a
                // fee of "0.01" this gives 198.0. When either value does not parse, it stays blank.
                try {
                    shijitixianjine = ""+ (Double.parseDouble(edit_username.getText().toString()) - (Double.parseDouble(edit_username.getText().toString()) * Double.parseDouble(cash_feeStr)));
                    shijiwithdraw.setText(""+shijitixianjine+"元");
                } catch (NumberFormatException e) {
                    shijitixianjine = "";
                    shijiwithdraw.setText("");
                }
            }else {
                // Clearing the input also blanks the shown actual amount.
                shijiwithdraw.setText("");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Returning "" drops an inserted chunk that is exactly a space or a newline. Returning null
     * accepts the source unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    // 处理事件
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what picks the reply kind. 1960 is the conversion result, 1112 the withdrawal
            // account list, 1113 the balance and fee settings, and 1114 the withdrawal order
            // status. Each branch casts msg.obj to the type it expects.
            switch (msg.what) {
                case 1960:
                    String json = (String) msg.obj;
                    // An empty reply only shows a toast. A reply that is not JSON or lacks "msg"
                    // is caught and only printed.
                    if (json.equals("")) {
                        Toast.makeText(Activity_zhuanxian196.this, "返回的json为空", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String jsonsuccess = jsonObject.getString("msg");
                            // Success needs the exact text "操作成功"; any other message counts as
                            // failure.
                            if (jsonsuccess.equals("操作成功")) {
                                // 吐司操作成功
                                Toast toast = Toast.makeText(getApplicationContext(), "-操作成功-", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                intent = new Intent();
                                intent.setClass(Activity_zhuanxian196.this, Activity_mywallet_01201B.class);
                                // Opens the wallet screen and leaves this screen on the back
                                // stack.
                                startActivity(intent);

                            }else {
                                Toast toast = Toast.makeText(getApplicationContext(), "转现失败", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 1112:
                    final ArrayList<Member_feimiaoquan_01178> list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", list);
                    if (list.isEmpty()) {
                        tianjiahaoyoutext.setText("添加提现账号");
                        zhanghaoimg.setVisibility(View.GONE);
                    } else {

                        // Only the first account in the list is shown and remembered.
                        withdraw_num = list.get(0).getNumtext();
                        withdraw_id = list.get(0).getId();

                        tianjiahaoyoutext.setText(withdraw_num);
                        tianjiahaoyoutext.setLayoutParams(mgl);
                        zhanghaoimg.setVisibility(View.VISIBLE);
                        // A type other than the two listed leaves whatever image the view already
                        // had.
                        if ("支付宝".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_alipay);
                        } else if ("微信".equals(list.get(0).getArticle_type())) {
                            zhanghaoimg.setImageResource(R.mipmap.ico_wallet_withdraw_wechat);
                        }
                    }
                    break;

                case 1113:
                    final ArrayList<Member_feimiaoquan_01178> listyue = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "Tixian_activity_01206:", listyue);
                    // An empty list leaves the four strings and the texts as they were.
                    if (listyue.isEmpty()) {

                    } else {
                        pay_fly_currencyStr = listyue.get(0).getPay_fly_currency();
                        fly_currencyStr = listyue.get(0).getFly_currency();
                        cash_lowerStr = listyue.get(0).getCash_lower();
                        cash_feeStr = listyue.get(0).getCash_fee();

                        LogDetect.send(LogDetect.DataType.specialType, "pay_fly_currencyStr:", pay_fly_currencyStr);
                        LogDetect.send(LogDetect.DataType.specialType, "fly_currencyStr:", fly_currencyStr);
                        LogDetect.send(LogDetect.DataType.specialType, "cash_lowerStr:", cash_lowerStr);
                        LogDetect.send(LogDetect.DataType.specialType, "cash_feeStr:", cash_feeStr);
                        shouxufeitext.setText("扣除"+cash_feeStr+"手续费");

                        // The balance is shown only when paid plus earned currency exceeds the
                        // lower limit; being equal counts as below. For example, pay 50, fly 80,
                        // lower 100 and fee 0.02 give 130 > 100, so tixianjine = 80 - 1.6 = 78.4
                        // and the text shows 80. Otherwise 0.00 is shown.
                        if((Double.parseDouble(pay_fly_currencyStr) + Double.parseDouble(fly_currencyStr)) > Double.parseDouble(cash_lowerStr)){
                            tixianjine = "" + (Double.parseDouble(fly_currencyStr) - (Double.parseDouble(fly_currencyStr) * Double.parseDouble(cash_feeStr)));
                            withdraw_yue.setText("可提现余额"+fly_currencyStr+"元");
                        }else {
                            tixianjine = "0";
                            withdraw_yue.setText("可提现余额0.00元");
                        }
                    }
                    break;

                case 1114:
                    String jsonstatus0 = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus0);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(jsonstatus0);
                        // If parsing fails, jsonstatus0 keeps the raw reply and that raw text is
                        // compared with "1" instead.
                        jsonstatus0 = jsonObject.getString("orderInfo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:jsonstatus:", jsonstatus0);
                    if ("1".equals(jsonstatus0)) {
                        Toast.makeText(Activity_zhuanxian196.this, "您的提现金额已提交，等待审核中", Toast.LENGTH_LONG).show();
                        // The result code 110 together with the "fly_currency" entry tells the
                        // calling screen that a withdrawal was submitted before this screen
                        // finishes.
                        bundle.putString("fly_currency",fly_currency_yue);
                        intent.putExtras(bundle);
                        setResult(110, intent);
                        LogDetect.send(LogDetect.DataType.specialType, "ActivityChongzhi196:resultCode:", "ActivityChongzhi196:resultCode");
                        finish();
                    } else {
                        Toast.makeText(Activity_zhuanxian196.this, "提现失败", Toast.LENGTH_LONG).show();
                    }

                    break;
                default:
                    break;
            }
        }

    };



    @Override
    public void onClick(View v) {
        // These locals hide the intent and bundle fields, so a click never changes what the 1114
        // branch returns.
        Intent intent = null;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
			case R.id.tianjiahaoyou:
                intent = new Intent(Activity_zhuanxian196.this, Zhanghaoguanli_Activity.class);
                startActivity(intent);
				break;
            case R.id.alltext:
                // Fills in the whole convertible amount, for example "1200"; when the coin count
                // was under 100 it fills in "0".
                edit_username.setText(""+fly_money);
                break;

            case R.id.qdtx:
                // The ceiling is taken from fly_money, which onCreate set from the intent extra.
                int yu_e = fly_money;
                inputfb = edit_username.getText().toString();
                // An empty field maps to 0 so that the checks below can run; the first check then
                // stops it with its own message.
                if (inputfb.equals("")) {
                    input_fly = 0;
                } else {
                    input_fly = Integer.parseInt(inputfb);
                }
                // Checks run in order: empty, under 100, not a multiple of 100, above the ceiling.
                // With a ceiling of 1200, input 250 fails the multiple check and 1300 fails the
                // ceiling check, while 300 passes.
                if(edit_username.getText().toString().equals("")){
                    Toast.makeText(Activity_zhuanxian196.this, "请输入转现数量", Toast.LENGTH_LONG).show();
                    return;
                }else if(input_fly<100){
                    Toast.makeText(Activity_zhuanxian196.this, "提现飞币最低为100", Toast.LENGTH_LONG).show();
                    return;
                }else if(edit_username.getText().toString().equals("")){
                    Toast.makeText(Activity_zhuanxian196.this, "请输入飞币金额", Toast.LENGTH_LONG).show();
                    return;
                }else if(input_fly % 100 != 0){
                    Toast.makeText(Activity_zhuanxian196.this, "请输入100的倍数", Toast.LENGTH_LONG).show();
                    return;
                }else if(input_fly > yu_e){
                    Toast.makeText(Activity_zhuanxian196.this, "提现飞币金额不能大于总飞币余额", Toast.LENGTH_LONG).show();
                    return;
                }else {
                    String mode = "feibiToMoney";
                    // The request carries the user id and the validated coin count as a string;
                    // the reply goes to handler.
                    String[] p1 = { Util.userid, input_fly+"" };

                    UsersThread_01196A user = new UsersThread_01196A(mode, p1, handler);
                    Thread thread = new Thread(user.runnable);
                    thread.start();

                }

                break;
            default:
                break;
        }
    }

}
