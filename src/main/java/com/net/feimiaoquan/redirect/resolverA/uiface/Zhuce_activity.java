/*
 * Registers and binds an account by phone number. The user requests an SMS verification code, then
 * enters it with a password and an invite code, and the form is sent together with the login
 * details passed in through the intent. Both requests run on background threads through
 * UsersThread_01206_1 and report back to the shared handler. On the code reply, the handler starts
 * the 60-second countdown that keeps the code button disabled and stores the value the form is
 * later compared against. A successful registration reply closes the screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_login;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

public class Zhuce_activity extends Activity {

    @BindView(R.id.fanhui)
    LinearLayout fanhui;
    @BindView(R.id.edit_register_phone)
    EditText editRegisterPhone;
    @BindView(R.id.edit_register_yanzhengma)
    EditText editRegisterYanzhengma;
    @BindView(R.id.but_getVerificationCode)
    Button butGetVerificationCode;
    @BindView(R.id.edit_register_password)
    EditText editRegisterPassword;
    @BindView(R.id.edit_register_yaoqingma)
    EditText editRegisterYaoqingma;
    @BindView(R.id.but_bangdingdenglu)
    TextView butBangdingdenglu;
    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;
    @BindView(R.id.linear_top)
    LinearLayout linearTop;

    //验证码
    String yanzhengma_code = "";

    //传递过来的登录信息
    String type = "";
    String openId = "";
    String nikeName = "";
    String userPhone = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuce_activity);
        ButterKnife.bind(this);

        // Each extra is null when the launching intent did not supply it; these four values are
        // only forwarded, as the last four conditions of the registration request.
        type = getIntent().getStringExtra("type");
        openId = getIntent().getStringExtra("openId");
        nikeName = getIntent().getStringExtra("nikeName");
        userPhone = getIntent().getStringExtra("userPhone");

        tvFanhui.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // The timer is created with the activity, so cancelling it here works even if it was never
        // started, and it stops onTick from touching the button after the screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.fanhui, R.id.but_getVerificationCode, R.id.but_bangdingdenglu, R.id.tv_fanhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.but_getVerificationCode:
                // Only the length is checked here: exactly 11 characters after trimming. For
                // example, a ten-character entry gets the error toast and no request is sent.
                if (editRegisterPhone.getText().toString().trim().length() != Integer.parseInt("11")) {
                    Toast.makeText(Zhuce_activity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                } else {
                    Yanzhengma(editRegisterPhone.getText().toString().trim());
                }
                break;
            case R.id.but_bangdingdenglu:
                //验证码,电话号码，密码，邀请码
                String yanzhengma = editRegisterYanzhengma.getText().toString();
                String phoneNum = editRegisterPhone.getText().toString();
                String password = editRegisterPassword.getText().toString();
                String yaoqingma = editRegisterYaoqingma.getText().toString();

                // Checks run in the order code, phone length, password length, and only the first
                // failing one is reported; the phone is read without trimming here, so its raw
                // length must be 11.
                if (!yanzhengma_code.isEmpty() && yanzhengma.equals(yanzhengma_code)) {
                    if (phoneNum.length() == 11) {
                        // Six characters or more pass; for example, a 5-character password gets
                        // the length toast.
                        if (password.length() >= 6) {
                            Zhuce(phoneNum, password, yaoqingma);
                        } else {
                            Toast.makeText(this, "密码长度必须大于等于6位", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "手机号格式不正确，请检查", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_fanhui:
                finish();
                break;


        }
    }

    /**
     * 注册的接口
     */
    private void Zhuce(String phone, String password, String yaoqingma) {
        String method = "bangdingzhuce_runtearm";
        Log.e("denglu", "type" + type + "----openId" +openId);
        // The seven conditions are positional: phone, password and invite code, then type, openId,
        // nikeName and userPhone in that order.
        String[] conditions = new String[]{phone, password, yaoqingma, type, openId, nikeName,userPhone};

        // The request runs on a new thread and its reply goes to handler, which runs on the thread
        // that created the activity, so the toasts and finish happen on the UI thread.
        UsersThread_01206_1 userThread = new UsersThread_01206_1(method, conditions, handler);
        Thread td = new Thread(userThread.runnable);
        td.start();
    }

    /**
     * 获取绑定的验证码接口
     */
    private void Yanzhengma(String phone) {
        String method = "register_yanzhengma_runtearm";
        // The first condition is left empty and the second carries the trimmed phone number.
        String[] conditions = new String[]{"", phone};

        UsersThread_01206_1 userThread = new UsersThread_01206_1(method, conditions, handler);
        Thread td = new Thread(userThread.runnable);
        td.start();
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what selects the branch and other codes are ignored; returning false also lets
            // the Handler's own handleMessage run, which adds nothing here.
            switch (msg.what) {
                //设置注册的回调
                case 201:
                    // Any non-empty list counts as success and closes the screen without its
                    // contents being read; an empty list is shown as a connection failure.
                    ArrayList<Bean_login> list = (ArrayList<Bean_login>) msg.obj;
                    if (list.size() == 0 || list == null) {
                        Toast.makeText(Zhuce_activity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Zhuce_activity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    break;
                //获取验证码的回调
                case 2008:
                    ArrayList<Register_yanzhengma_Bean> yanzhengma_list = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    if (yanzhengma_list.size() == 0 || yanzhengma_list == null) {
                        Toast.makeText(Zhuce_activity.this, "连接服务器失败", Toast.LENGTH_SHORT).show();
                    } else {
                        // A success value of "0" shows linearTop and leaves the button usable; any
                        // other value hides linearTop, starts the countdown and is stored as the
                        // code the form must match.
                        boolean SuccessCode = yanzhengma_list.get(0).getSuccess().equals("0");
                        if (SuccessCode) {
                            linearTop.setVisibility(View.VISIBLE);
                        } else {
                            linearTop.setVisibility(View.INVISIBLE);
                            //开始倒计时
                            countDownTimer.start();
                            yanzhengma_code = yanzhengma_list.get(0).getSuccess();
                        }
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * 验证码倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        // Runs about once a second; for example, 42500 ms left gives 42500 / 1000 = 42 and the
        // label "42s", and the button stays disabled until onFinish.
        public void onTick(long millisUntilFinished) {
            String str = String.valueOf((int) (millisUntilFinished / 1000) + "s");
            butGetVerificationCode.setText(str);
            butGetVerificationCode.setEnabled(false);
        }

        // After 60 seconds the label is restored and a new code can be requested; the stored code
        // is not cleared.
        public void onFinish() {
            butGetVerificationCode.setText("获取验证码");
            //设置可点击
            butGetVerificationCode.setEnabled(true);
        }
    };


}
