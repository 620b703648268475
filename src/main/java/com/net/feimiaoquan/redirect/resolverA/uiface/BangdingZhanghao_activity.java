/*
 * Shows a form for binding a payment account to the logged-in user, gated by an SMS-style code
 * sent to the user's bound phone. On creation it reads the stored phone and the account type from
 * the intent, labels the screen, and starts a background query for the bound phone. Each server
 * call runs a worker's runnable on a new thread and hands it the shared `handler`, which switches
 * on `msg.what` to update the views. The code received in a reply is kept in `s_yanzhengma`, and a
 * bind click sends the request only if the typed code equals it. Returning from the phone-binding
 * screen with request code 9600 repeats the phone query.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_updatezhanghao;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_QueryPhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BangdingZhanghao_activity extends Activity {

    @BindView(R.id.return_linear)
    LinearLayout returnLinear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.but_yanzhengma)
    Button butYanzhengma;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.but_bangdingzhanghao)
    Button butBangdingzhanghao;
    @BindView(R.id.toBind)
    Button toBind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bangdingzhanghao_activity);
        ButterKnife.bind(this);

        SharedPreferences msp = getSharedPreferences("Login", MODE_PRIVATE);
        phone = msp.getString("phone", "");
        // Must be present: `initViewOpter` calls `equals` on it, so a missing extra throws there.
        leixing = getIntent().getStringExtra("leixing");

        // Runs after `ButterKnife.bind`, because it writes to the bound title and label views.
        initViewOpter();

        queryBindedPhone();
    }

    String phone;
    String leixing;

    private void initViewOpter() {
        // Only the first type string selects the first pair of labels; any other value, including
        // unexpected ones, gets the second pair.
        if (leixing.equals("支付宝")) {
            tvTitle.setText("绑定支付宝账号");
            tvZhanghao.setText("支付宝账号");
        } else {
            tvTitle.setText("绑定微信账号");
            tvZhanghao.setText("微信账号");
        }
        // One watcher on all three inputs, so an edit in any of them re-checks every field. It is
        // not attached to `etPhone`, so a phone change alone does not re-check the button.
        etName.addTextChangedListener(watcher);
        etZhanghao.addTextChangedListener(watcher);
        etYanzhengma.addTextChangedListener(watcher);
    }

    /*查询绑定的手机号码*/
    private void queryBindedPhone() {
        String funName = "account_binding";
        // The only parameter is the global `Util.userid`, so that value must be set before this
        // screen opens.
        String[] para = {Util.userid};
        UsersThread_01198B userThread01198B = new UsersThread_01198B(funName, para, handler);
        Thread thread = new Thread(userThread01198B.runnable);
        thread.start();
    }

    private void getData(String name, String zh, String phone) {

        String funName = "addPhone_runtearm";
        // The order is user id, type, account, phone, name; the worker receives it positionally.
        String para[] = {Util.userid, leixing, zh, phone, name};
        UsersThread_01206_1 usersThread1 = new UsersThread_01206_1(funName, para, handler);
        Thread thread = new Thread(usersThread1.runnable);
        thread.start();
    }

    private void Yanzhengma() {
        String funName = "request_check_code";
        // The first slot is left empty and the second carries the displayed phone, which the click
        // handler has already checked with `isMobileNO`.
        String para[] = {"", etPhone.getText().toString()};
        UsersThread_01206_1 usersThread1 = new UsersThread_01206_1(funName, para, handler);
        Thread thread = new Thread(usersThread1.runnable);
        thread.start();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String text_name = etName.getText().toString().trim();
            String text_yanzhengma = etYanzhengma.getText().toString().trim();
            String text_zhanghao = etZhanghao.getText().toString().trim();
            String text_phone = etPhone.getText().toString();

            // The bind button is enabled and restyled only when all four values are non-empty. The
            // three inputs are trimmed, so text that is only spaces counts as empty, but the phone
            // text is not trimmed.
            if (text_name.equals("") || text_yanzhengma.equals("") || text_zhanghao.equals("") || text_phone.equals("")) {
                butBangdingzhanghao.setBackgroundResource(R.drawable.shape_bangdingzhanghao);
                butBangdingzhanghao.setEnabled(false);
            } else {
                butBangdingzhanghao.setBackgroundResource(R.drawable.selector_shezhinicheng_but);
                butBangdingzhanghao.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Runs 60 s in 1 s ticks and keeps the code button disabled until `onFinish` restores its
     * label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59 987 ms left shows "59s".
            String msg_down = String.valueOf(millisUntilFinished / 1000 + "s");
            butYanzhengma.setText(msg_down);
            butYanzhengma.setEnabled(false);
        }

        @Override
        public void onFinish() {
            butYanzhengma.setText("验证码");
            butYanzhengma.setEnabled(true);
        }
    };

    /**
     * Stays empty until a reply sets it. The bind click refuses while it is empty, so the button
     * cannot pass before any code has arrived.
     */
    String s_yanzhengma = "";

    /**
     * Built while the activity is constructed on the main thread, so its callbacks run there and
     * may touch views directly. Returning false lets the handler's own `handleMessage` run as
     * well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 202:

                    List<Bean_updatezhanghao> data01 = (ArrayList<Bean_updatezhanghao>) msg.obj;
                    // An empty result list is reported as a server connection failure.
                    if (data01.size() == 0 || data01 == null) {
                        Toast.makeText(BangdingZhanghao_activity.this, "链接服务器失败", Toast.LENGTH_SHORT).show();
                    } else {

                        String str = data01.get(0).getOrderinfo();
                        // Only the exact string "1" counts as success; it also closes the screen.
                        // Any other value leaves the form open for another try.
                        if (str.equals("1")) {
                            Toast.makeText(BangdingZhanghao_activity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(BangdingZhanghao_activity.this, "添加失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;

                case 200:
                    List<Register_yanzhengma_Bean> data02 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    if (data02.size() == 0 || data02 == null) {
                        Toast.makeText(BangdingZhanghao_activity.this, "链接服务器失败", Toast.LENGTH_SHORT).show();
                    } else {

                        // The reply's success field becomes the code that the bind click compares
                        // against.
                        s_yanzhengma = data02.get(0).getSuccess();
                    }

                    break;
                // Handled exactly like 200: the result again replaces the stored code.
                case 2009:

                    List<Register_yanzhengma_Bean> data =
                            (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    if (data.size() == 0 || data == null) {
                        Toast.makeText(BangdingZhanghao_activity.this, "链接服务器失败", Toast.LENGTH_SHORT).show();
                    } else {

                        s_yanzhengma = data.get(0).getSuccess();
                    }

                    break;
                case 180:
                    ArrayList<Runner_01198B> list = (ArrayList<Runner_01198B>) msg.obj;

                    LogDetect.send(LogDetect.DataType.specialType,"Account_binding_Handler:",list);

                    // A local variable that hides the `phone` field, so this case never changes
                    // the stored login phone.
                    String phone = "";
                    if (list.size() != 0 && list != null) {
                        phone = list.get(0).getPhone();
                    }

                    // Null, empty, "0" and "null" all mean no bound phone. A placeholder label is
                    // then shown and the bind-phone button is revealed.
                    if (phone == null || phone.equals("") || phone.equals("0") || phone.equals("null")) {
                        phone = "未绑定";
                        toBind.setVisibility(View.VISIBLE);
                    } else {
                        toBind.setVisibility(View.GONE);
                    }
                    // This text feeds `isMobileNO` before a code request and is also sent with the
                    // bind request. The placeholder fails the pattern, so no code can be requested
                    // until a phone is bound.
                    etPhone.setText(phone);
                    break;
            }
            return false;
        }
    });

    /**
     * Accepts exactly 11 digits that start with 1 followed by 3–9. For example, "13812345678"
     * matches, while "12812345678" fails at the second digit.
     */
    public static boolean isMobileNO(String mobiles) {
        Pattern p = Pattern
                .compile("^1[3-9][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The value 9600 matches the request code used for the bind-phone screen. The query is
        // repeated whatever the result code is, so the shown phone is always refreshed.
        if (requestCode == 9600) {
            queryBindedPhone();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so that pending ticks do not write to the button after the
        // activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.but_yanzhengma, R.id.but_bangdingzhanghao, R.id.return_linear,R.id.toBind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.toBind:
                Activity_QueryPhoneNumber.openForResult(this, 9600);
                break;

            case R.id.but_yanzhengma:
                if (!isMobileNO(etPhone.getText().toString())) {
                    Toast toast = Toast.makeText(this, "请输入正确手机号!",
                            Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    Yanzhengma();
                    // The countdown starts as soon as the request thread is launched, whether or
                    // not a reply arrives.
                    countDownTimer.start();
                }
                break;
            case R.id.but_bangdingzhanghao:

                // The typed code is trimmed but the stored code is compared as received, so a
                // reply with surrounding spaces would never match.
                if (!s_yanzhengma.isEmpty() && etYanzhengma.getText().toString().trim().equals(s_yanzhengma)) {
                    // The name is trimmed but the account and phone are sent as shown.
                    getData(etName.getText().toString().trim(), etZhanghao.getText().toString(), etPhone.getText().toString());
                } else {
                    Toast.makeText(BangdingZhanghao_activity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }
}
