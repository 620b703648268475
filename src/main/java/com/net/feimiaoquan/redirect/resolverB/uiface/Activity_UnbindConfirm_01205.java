/*
 * Lets the user confirm unbinding a phone number by entering an SMS verification code. Tapping
 * do_unbind shows the code panel, starts a background code request and starts a 60-second resend
 * countdown. The worker thread's reply reaches onHandleMessage through the handler, which stores
 * the expected code while the panel is visible. Tapping check_view compares the typed code with
 * that stored code and, on a match, calls unbind(). On success the screen returns RESULT_OK to its
 * caller and finishes.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.RebindPhoneModel_01205;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;

public class Activity_UnbindConfirm_01205 extends BaseActivity {

    private TextView back_text;
    private TextView notice_text, submit,cancel;
    private RelativeLayout check_view;
    private EditText edit_msg_check_code;
    private Button btn_get_check_code,do_unbind;
    private String inputPhone,check_code;
    /**
     * Counts down 60 seconds in 1-second ticks, keeping the resend button disabled and showing the
     * seconds left. Integer division truncates, so 42,300 ms left shows 42s. onFinish re-enables
     * the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String time = "重新获取" + (int) (millisUntilFinished / 1000) + "s";
            btn_get_check_code.setText(time);
            btn_get_check_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btn_get_check_code.setText("重新获取");
            btn_get_check_code.setEnabled(true);
        }
    };
    /**
     * The handler is built during construction on the main thread, so replies posted by the
     * request thread are handled there and can safely touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbind_confirm_0105;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from updating the button after the activity is
        // destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void beforeSetContentView() {
        YhApplication.activityList.add(Activity_UnbindConfirm_01205.this);
        Util.setFullScreen(this);
    }

    @Override
    protected void initUI() {
        back_text = (TextView) findViewById(R.id.back_text);
        notice_text = (TextView) findViewById(R.id.notice_text);
        submit = (TextView) findViewById(R.id.submit);
        cancel = (TextView) findViewById(R.id.cancel);
        check_view = (RelativeLayout) findViewById(R.id.check_view);
        edit_msg_check_code = (EditText) findViewById(R.id.edit_msg_check_code);
        btn_get_check_code = (Button) findViewById(R.id.btn_get_check_code);
        do_unbind = (Button) findViewById(R.id.do_unbind);
    }

    @Override
    protected void initData() {
        // The caller must pass the phone under the key "inputphone". It fills the unbind_confirm
        // format string.
        inputPhone = bundle.getString("inputphone");
        notice_text.setText(getString(R.string.unbind_confirm, inputPhone));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.do_unbind:
                // The panel must be visible before the reply arrives, because onHandleMessage
                // stores the code only while check_view is visible.
                check_view.setVisibility(View.VISIBLE);
                requestMsgCode();
                countDownTimer.start();
                break;
            case R.id.check_view:
                // The trimmed input must equal check_code exactly. While check_code is empty or
                // unset (after cancel, or before any reply), every non-empty input is rejected as
                // wrong.
                String inputCode = edit_msg_check_code.getText().toString().trim();
                if (inputCode == null || inputCode.equals("")) {
                    showLong("验证码不能为空！");
                } else if (!inputCode.equals(check_code)) {
                    showLong("验证码输入有误！");
                } else {
                    unbind();
                }
                break;
            case R.id.cancel:
                // Resets the panel completely, so a reply that arrives after this is ignored and
                // the next attempt starts clean.
                countDownTimer.cancel();
                btn_get_check_code.setEnabled(true);
                check_view.setVisibility(View.GONE);
                check_code = "";
                edit_msg_check_code.setText("");
                break;
            case R.id.btn_get_check_code:
                requestMsgCode();
                countDownTimer.start();
                break;
        }
    }

    private void unbind() {
        // Unbinds inputPhone through the model. Each callback switches to the UI thread with
        // runOnUiThread. A res_code of "1" returns RESULT_OK and finishes. Any other res_code
        // shows a failure message and clicks cancel to reset the panel. The -1 and -2 suffixes
        // tell onFailure apart from onError.
        RebindPhoneModel_01205.getData(presenter, inputPhone, new ICallback() {
            @Override
            public void onSuccess(final Object data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (((JSONObject) data).getString("res_code").equals("1")) {
                            showShort("绑定、解绑成功！");
                            setResult(RESULT_OK);
                            Activity_UnbindConfirm_01205.this.finish();
                        } else {
                            showLong("绑定、解绑失败！");
                            cancel.performClick();
                        }
                    }
                });

            }

            @Override
            public void onFailure(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLong("网络请求失败！ -1");
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLong("网络请求失败！ -2");
                    }
                });
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void initListener() {
        back_text.setOnClickListener(this);
        submit.setOnClickListener(this);
        cancel.setOnClickListener(this);
        check_view.setOnClickListener(this);
        btn_get_check_code.setOnClickListener(this);
        do_unbind.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // RESULT_CANCELED keeps the caller open, because the caller finishes only on RESULT_OK.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    private void requestMsgCode() {
        String mode = "register_yanzhengma_runtearm";
        // Sends "login" plus the phone. UsersThread_01206_1's runnable runs on a new thread and
        // posts its result to handler.
        String[] params = {"login", inputPhone};

        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    public void onHandleMessage(Message msg) {
        switch (msg.what) {
            // The reply carries a list of Register_yanzhengma_Bean, and only the first element is
            // read. A success value of "0" means the number is not registered; any other value
            // becomes the expected code. An empty list or an unexpected obj type throws, which
            // lands in the server-error message.
            case 2008: //短信验证码
                try {
                    ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    if (listData200.get(0).getSuccess().trim().equals("0")) {
                        showLong("该手机号尚未注册！");
                    } else {
                        if(check_view.getVisibility()==View.VISIBLE)
                        check_code = listData200.get(0).getSuccess().trim();
                    }
                } catch (Exception e) {
                    showLong("服务器异常");
                }
                break;
            default:
                break;
        }
    }
}
