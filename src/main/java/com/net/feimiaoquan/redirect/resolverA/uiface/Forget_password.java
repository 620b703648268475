/*
 * Runs the reset-password screen. The user asks for a code for an 11-digit phone; a background
 * thread fetches it and posts the reply to handler, which keeps it in yanzhengma_str. On submit,
 * register() compares the typed code with that stored value on the device, checks the phone
 * against phonetotle and checks the password length, then sends a resetpassword request whose
 * reply also goes to handler. A success reply starts doLogin, whose result reaches loginHandler,
 * which saves the user in the Login preferences and in Util, logs into chat and opens
 * HomeActivity01206. A code must be requested before submitting, because phonetotle is only set
 * then.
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01182;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forget_password extends Activity {

    /**
     * ButterKnife fills the annotated fields during onCreate's bind call; linearRegisterBack and
     * butGetVerificationCode refer to the same views that initView looks up again by id as
     * linear_register_back and but_getVerificationCode.
     */
    @BindView(R.id.linear_register_back)
    LinearLayout linearRegisterBack;
    @BindView(R.id.edit_register_phone)
    EditText editRegisterPhone;
    @BindView(R.id.edit_register_yanzhengma)
    EditText editRegisterYanzhengma;
    @BindView(R.id.but_getVerificationCode)
    Button butGetVerificationCode;
    @BindView(R.id.edit_register_yaoqingma)
    EditText editRegisterYaoqingma;
    @BindView(R.id.but_register_registerbut)
    Button butRegisterRegisterbut;
    /**
     * Not annotated, so onCreate finds it by id itself, before bind runs and before
     * jinzhi_chinease attaches its watcher.
     */
    EditText editRegisterPassword;
    private LinearLayout linear_register_back;
    private Button but_getVerificationCode;
    private MyDialog_01206 myDialog_01206;
    /**
     * sendedPhone and sendedPwd keep what register() sent, so the auto-login after a successful
     * reset can reuse them; phonetotle is the phone last typed when a code was requested, and it
     * stays empty until then, so register() fails its phone check if no code was ever requested.
     */
    private String sendedPhone, sendedPwd, phonetotle = "";

    //初始化倒计时器
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {
        // Runs for 60 s in 1 s ticks; each tick shows the whole seconds left, e.g. 59400 ms
        // remaining becomes 59 and the label "59s", and keeps the button disabled so no second
        // request can start while counting.
        @Override
        public void onTick(long millisUntilFinished) {
            String str = String.valueOf((int) (millisUntilFinished / 1000) + "s");
            butGetVerificationCode.setText(str);
            but_getVerificationCode.setEnabled(false);
        }

        // When the minute is up, the original label returns and the button can be pressed again.
        @Override
        public void onFinish() {
            butGetVerificationCode.setText("获取验证码");
            but_getVerificationCode.setEnabled(true);
        }
    };

    /**
     * The loading dialog is created hidden and shown only while a request runs. Order matters
     * here: bind() must come before initView(), whose click listener on the code button then
     * replaces the one the binding set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pwssword_01182);
        myDialog_01206 = new MyDialog_01206(this);
        myDialog_01206.hide();
        editRegisterPassword = (EditText) findViewById(R.id.edit_register_password);
        editRegisterPassword.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ButterKnife.bind(this);
        jinzhi_chinease();
        initView();
    }

    /**
     * Cancels the countdown so its ticks stop touching this activity's buttons once it is gone.
     */
    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
    }
    //禁止输入中文
    private void jinzhi_chinease() {
        //密码
        editRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // After each edit, characters in U+4E00..U+9FFF (the CJK Unified Ideographs block) are
            // deleted; deleting from the Editable fires this watcher again, so the text is
            // rescanned after each removal.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the back area and the code button by id and sets their listeners; the code-button
     * listener set here is the one that runs, since it is set after ButterKnife's.
     */
    private void initView() {
        linear_register_back = (LinearLayout) findViewById(R.id.linear_register_back);
        but_getVerificationCode = (Button) findViewById(R.id.but_getVerificationCode);
        but_getVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed phone is saved in phonetotle before it is checked, even when it is
                // then rejected, so register() compares against whatever was last typed here; only
                // exactly 11 characters starts a request.
                String phone = editRegisterPhone.getText().toString().trim();
                phonetotle = phone;

                if (!phone.equals("") && phone != null) {
                    if (phone.length() == 11) {
                        // The countdown starts before the thread, so the button is disabled at
                        // once; the request uses mode register_yanzhengma_runtearm with the
                        // arguments login and the phone, and its reply arrives on handler.
                        countDownTimer.start();
                        String mode01 = "register_yanzhengma_runtearm";
                        String[] args01 = new String[]{"login", phone};
                        UsersThread_01206_1 b01 = new UsersThread_01206_1(mode01, args01, handler);
                        Thread thread01 = new Thread(b01.runnable);
                        thread01.start();
                    } else {
                        Toast.makeText(Forget_password.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Forget_password.this, "手机号不可为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        linear_register_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Submit-button clicks reach register() through this binding; clicks on the code button are
     * handled by the listener set in initView.
     */
    @OnClick({R.id.but_getVerificationCode, R.id.but_register_registerbut})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_getVerificationCode:
                break;
            case R.id.but_register_registerbut:
                register();
                break;
        }
    }

    //获取验证码
    private void getcode() {
        String phone = editRegisterPhone.getText().toString().trim();
        phonetotle = phone;
        if (!phone.equals("") && phone != null) {
            if (phone.length() == 11) {
                countDownTimer.start();
                String mode01 = "register_yanzhengma_runtearm";
                String[] args01 = new String[]{"login", phone};
                UsersThread_01206_1 b01 = new UsersThread_01206_1(mode01, args01, handler);
                Thread thread01 = new Thread(b01.runnable);
                thread01.start();
            } else {
                Toast.makeText(Forget_password.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Forget_password.this, "手机号不可为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the code from the latest handler reply; register() accepts only a typed code equal to
     * it, and it keeps this initial value until a reply replaces it.
     */
    String yanzhengma_str = "*&#……@";

    /**
     * The checks run in a fixed order and stop at the first failure: the code must match, then the
     * phone must be 11 characters and equal to phonetotle, then the password must be at least 6
     * characters. For example, if a code is requested for one number and the field is then edited
     * to another, the second check fails.
     */
    private void register() {
        sendedPhone = editRegisterPhone.getText().toString().trim();
        sendedPwd = editRegisterPassword.getText().toString().trim();
        String yanzhengma = editRegisterYanzhengma.getText().toString().trim();
        if (yanzhengma_str.equals(yanzhengma)) {
            if (sendedPhone.length() == 11 && phonetotle.equals(sendedPhone)) {
                if (editRegisterPassword.getText().toString().trim().length() >= 6) {
                    //发送请求
                    try {
                        //点击登录进入加载界面
                        myDialog_01206.show();
                        // The dialog stays up until handler gets the reply; the arguments go as
                        // password first, then phone.
                        String mode01 = "resetpassword";
                        String[] args01 = new String[]{sendedPwd, sendedPhone};
                        UsersThread_01182 b01 = new UsersThread_01182(mode01, args01, handler);
                        Thread thread01 = new Thread(b01.runnable);
                        thread01.start();
                    } catch (Exception e) {
                        // Only an exception thrown while starting the thread lands here; results
                        // of the request itself come back through handler.
                        myDialog_01206.dismiss();
                        Toast.makeText(Forget_password.this, "未知异常，请检查网络 ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Forget_password.this, "密码必须大于6位数", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(Forget_password.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
            }
        } else {
            // An empty code field gets its own prompt; any other mismatch is reported as a wrong
            // code.
            if (yanzhengma.equals("")) {
                Toast.makeText(Forget_password.this, "请输入验证码", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(Forget_password.this, "验证码错误", Toast.LENGTH_LONG).show();
            }
        }
    }

    //重置密码后，自动登录
    private void doLogin(String userId, String password, Handler handler) {
        // Uses the phone as the user id and starts a login request whose reply goes to the handler
        // passed in, which here is loginHandler.
        String mode01 = "user_login";
        String[] args01 = new String[]{userId, password};
        LogDetect.send(LogDetect.DataType.specialType, "Login_01165:", args01[0] + ',' + args01[1]);
        UsersThread_01206_2 b01 = new UsersThread_01206_2(mode01, args01, handler);
        Thread thread01 = new Thread(b01.runnable);
        thread01.start();
    }


    /**
     * Handles the auto-login reply. The dialog is dismissed for any message, but only what 200 is
     * read; the body must contain id and is parsed as a JSON array whose first object holds id,
     * nickname, user_photo and ids, and any missing key ends in the account-problem toast.
     */
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog_01206.dismiss();
            if (msg.what == 200) {
                String json = (String) msg.obj;
                if (json.contains("id")) {
                    //解析返回的JSON
                    try {
                        JSONArray jsonArray = new JSONArray(json);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String id = jsonObject.getString("id");
                        String nickname = jsonObject.getString("nickname");
                        String user_photo = jsonObject.getString("user_photo");
                        String ids = jsonObject.getString("ids");
                        LogDetect.send(LogDetect.DataType.specialType, "login_nickname_01156:", jsonObject.getString("nickname"));
                        // A nickname of 0 means the login was refused, and an empty nickname is
                        // treated as an account problem; an empty id with a nickname does nothing.
                        if (nickname.equals("0")) {
                            Toast.makeText(Forget_password.this, "请重新输入手机号或密码", Toast.LENGTH_SHORT).show();
                        } else if (!jsonObject.getString("nickname").equals("")) {
                            if (!jsonObject.getString("id").equals("")) {
                                //把信息存到sharepreference
                                SharedPreferences share = Forget_password.this.getSharedPreferences("Login", Activity.MODE_PRIVATE);
                                // Each value is written in its own edit and committed
                                // synchronously, with logintype set to 1.
                                share.edit().putString("id", id).commit();
                                share.edit().putString("nickname", nickname).commit();
                                share.edit().putString("headpic", user_photo).commit();
                                share.edit().putString("ids", ids).commit();
                                share.edit().putInt("logintype", 1).commit();

                                //填充进入的数据
                                Util.userid = id;
                                // Util's static fields get the same values, except ids, which is
                                // only stored in the preferences.
                                Util.nickname = nickname;
                                Util.headpic = user_photo;
                                Util.loginType = 1;
                                LogDetect.send(LogDetect.DataType.specialType, "用户id(Util.shenfen):", Util.userid);

                                //登录聊天
                                OpenfireHelper.getInstance().login(Util.userid);

                                //跳转主界面
                                Intent intent = new Intent();
                                // The chat login happens before the home screen opens, and
                                // finish() removes this screen from the back stack.
                                intent.setClass(Forget_password.this, HomeActivity01206.class);
                                startActivity(intent);
                                finish();
                                myDialog_01206.dismiss();
                            }
                        } else {
                            Toast.makeText(Forget_password.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Forget_password.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Forget_password.this, "用户名或者密码错误", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    //    动态获取验证码
    Handler handler = new Handler() {
        // Receives the replies from the code and reset threads, keyed by msg.what; because it is
        // created while the activity is constructed on the main thread, these branches run on that
        // thread and can touch views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Code reply: a success value of 0 means the phone has no account, and anything
                // else is the code itself, kept for register(). A wrong list type, an empty list
                // or a null value ends in the server-error toast.
                case 2008:
                    try {
                        ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                        if (listData200.get(0).getSuccess().toString().trim().equals("0")) {
                            Toast.makeText(Forget_password.this, "该手机号尚未注册！", Toast.LENGTH_LONG).show();
                        } else {
                            yanzhengma_str = listData200.get(0).getSuccess().toString().trim();
                            LogDetect.send("01205, 找回密码，验证码 ：" + " ", "***");
                        }
                    } catch (Exception e) {
                        Toast.makeText(Forget_password.this, "服务器异常", Toast.LENGTH_LONG).show();
                    }
                    break;

                // Same as 2008 but without the not-registered check, so whatever value arrives
                // becomes the code.
                case 200:
                    try {
                        ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                        yanzhengma_str = listData200.get(0).getSuccess().toString().trim();
                    } catch (Exception e) {
                        Toast.makeText(Forget_password.this, "服务器异常", Toast.LENGTH_LONG).show();
                    }
                    break;

                // Reset reply: a value of 1 starts the auto-login with the phone and password that
                // register() saved, and the dialog stays up until loginHandler dismisses it; any
                // other value dismisses it and shows a failure toast.
                case 201:
                    //注册，成功1  失败0
                    try {
                        ArrayList<RegisterBean> listData201 = (ArrayList<RegisterBean>) msg.obj;
                        Log.e("ceshi", listData201.get(0).getSuccess() + "---zhuce");
                        if (listData201.get(0).getSuccess().equals("1")) {
                            //成功后自动登录
                            doLogin(sendedPhone, sendedPwd, loginHandler);
                        } else {
                            myDialog_01206.dismiss();
                            Toast.makeText(Forget_password.this, "注册失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        myDialog_01206.dismiss();
                        Toast.makeText(Forget_password.this, "未知异常", Toast.LENGTH_SHORT).show();
                    }
                    break;

                // A reply as a single JSON object: success 0 shows a retry toast; otherwise
                // userid, nickname and headpick are stored under id, nickname and headpic and the
                // home screen opens, without the Util and chat steps that loginHandler performs.
                case 9091:
                    myDialog_01206.dismiss();
                    String res_getpwd = (String) msg.obj;
                    JSONObject jsobj = null;
                    try {
                        jsobj = new JSONObject(res_getpwd);
                        if (jsobj.getString("success").equals("0")) {
                            Toast.makeText(Forget_password.this, "输入错误，请重新输入", Toast.LENGTH_LONG).show();
                        } else {
                            //取出登陆返回的信息
                            String userid = jsobj.getString("userid");
                            String nickName = jsobj.getString("nickname");
                            String headPic = jsobj.getString("headpick");
                            //把信息存到sharepreference
                            SharedPreferences share = Forget_password.this.getSharedPreferences("Login", Activity.MODE_PRIVATE);
                            share.edit().putString("id", userid).commit();
                            share.edit().putString("nickname", nickName).commit();
                            share.edit().putString("headpic", headPic).commit();
                            Intent intent = new Intent();
                            intent.setClass(Forget_password.this, HomeActivity01206.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Forget_password.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
}
