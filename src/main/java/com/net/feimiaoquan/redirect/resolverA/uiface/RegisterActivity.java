/*
 * Runs a phone-number sign-up screen. The user requests a verification code, enters a password and
 * its confirmation, ticks an agreement box, and is then sent to Edit_data_01182. Network work runs
 * on new threads built from UsersThread_01206_1 or UsersThread_01206_2, which report back through
 * the two Handler fields, keyed by message code: 2008 for the code request, 201 for registration
 * and 200 for login. The code that arrives in handler is kept in yanzhengma_str and compared with
 * the typed code when the register button is pressed. A 60-second countdown locks the code button
 * after each accepted code reply.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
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
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */
public class RegisterActivity extends Activity {

    /**
     * The typed verification code. The register button compares its trimmed text with
     * yanzhengma_str, and register() does the same.
     */
    @BindView(R.id.edit_register_yanzhengma)
    EditText editRegisterYanzhengma;
    // 请求码 - 注册
    public static final int RQC_do_register = 205006;

    @BindView(R.id.linear_register_back)
    LinearLayout linearRegisterBack;
    @BindView(R.id.edit_register_phone)
    EditText editRegisterPhone;
    /**
     * Not bound by ButterKnife. onCreate looks it up with findViewById so that it can set the
     * input type and attach the character filter before ButterKnife.bind runs.
     */
    EditText editRegisterPassword;
    TextView text_pwd;
    @BindView(R.id.edit_register_password_confirm)
    EditText editRegisterPwdConfirm;
    @BindView(R.id.but_register_registerbut)
    Button butRegisterRegisterbut;
    @BindView(R.id.but_getVerificationCode)
    Button butGetVerificationCode;
    /**
     * Found in initView from the same id as butGetVerificationCode. The countdown writes its text
     * through the bound field and toggles enabled state through this one, so initView must run
     * before the timer first ticks.
     */
    private Button but_getVerificationCode;
    private String yanzhengma_strs = "";
    @BindView(R.id.tv_zhucexieyi)
    TextView tvZhucexieyi;
    @BindView(R.id.weixuan)
    ImageView weixuan;
    @BindView(R.id.yixuan)
    ImageView yixuan;
    @BindView(R.id.is_tongyi)
    LinearLayout is_tongyi;
    /**
     * "1" while the agreement box is ticked, "0" otherwise. The is_tongyi click flips it, and the
     * register button proceeds only on "1"; otherwise it shows the popup.
     */
    private String is_check = "0";
    @BindView(R.id.is_visvible)
    ImageView is_visvible;
    @BindView(R.id.is_visvible1)
    ImageView is_visvible1;
    /**
     * Both flags start false, which matches the visible-password input type set in onCreate. The
     * first tap on either eye icon therefore masks that field.
     */
    private boolean hidePwd = false;
    private boolean hidePwd1 = false;

    // 倒计时器
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            String leaveTime = (int) (millisUntilFinished / 1000) + "s";
            butGetVerificationCode.setText(leaveTime);
            but_getVerificationCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            butGetVerificationCode.setText("获取验证码");
            but_getVerificationCode.setEnabled(true);
        }
    };
    /**
     * Created with the no-argument Handler constructor while the activity is built, so its
     * messages run on the main thread and may touch views. Both 201 branches pass this handler to
     * doLogin, so login replies (what 200) come back here.
     */
    Handler loginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2008:
                    try {
                        ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                        // A success value of "0" shows the not-registered toast. Any other value
                        // is trimmed and stored in yanzhengma_strs. An empty list or a failed cast
                        // lands in the catch and shows the server-error toast.
                        if (listData200.get(0).getSuccess().toString().trim().equals("0")) {
                            Toast.makeText(RegisterActivity.this, "该手机号尚未注册！", Toast.LENGTH_LONG).show();
                        } else {
                            yanzhengma_strs = listData200.get(0).getSuccess().toString().trim();
                        }
                    } catch (Exception e) {
                        Toast.makeText(RegisterActivity.this, "服务器异常", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 201:
                    try {
                        ArrayList<RegisterBean> arrayList2_200 = (ArrayList<RegisterBean>) msg.obj;
                        Log.e("ceshi", arrayList2_200.get(0).getSuccess() + "---zhuce");
                        // On "1" the code opens Edit_data_01182 and finishes this activity, then
                        // starts a login with sendedPhone and sendedPwd. Those fields are only set
                        // in register().
                        if (arrayList2_200.get(0).getSuccess().equals("1")) {
                            // 自动注册登录
                            Intent intent = new Intent();
                            intent.setClass(RegisterActivity.this, Edit_data_01182.class);
                            startActivity(intent);
                            RegisterActivity.this.finish();
                            doLogin(sendedPhone, sendedPwd, loginHandler);
                        } else {
                            Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(RegisterActivity.this, "未知异常", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 200:
                    String json = (String) msg.obj;
                    // The reply counts as a login success only if the raw string contains the
                    // substring "id" anywhere. Otherwise the wrong-credentials toast is shown.
                    if (json.contains("id")) {
                        try {
                            String hasvip = "";
                            // hasvip was just set to the empty string, so this test chooses the
                            // branch that opens Edit_data_01182 and finishes the activity.
                            if (hasvip.equals("")) {
                                Intent intent = new Intent();
                                intent.setClass(RegisterActivity.this, Edit_data_01182.class);
                                startActivity(intent);
                                RegisterActivity.this.finish();
                            } else {
                                // Expects a JSON array whose first object has id, nickname,
                                // user_photo and ids. A missing key throws JSONException, which is
                                // only printed.
                                JSONArray jsonArray1 = new JSONArray(json);
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                String id = jsonObject1.getString("id");
                                String nickname = jsonObject1.getString("nickname");
                                String user_photo = jsonObject1.getString("user_photo");
                                String ids = jsonObject1.getString("ids");
                                LogDetect.send(LogDetect.DataType.specialType, "login_nickname_01156:", jsonObject1.getString("nickname"));
                                // A nickname of "0" shows the re-enter prompt and an empty
                                // nickname shows the account-problem toast. An empty id leaves
                                // everything unchanged.
                                if (nickname.equals("0")) {
                                    Toast toast = Toast.makeText(RegisterActivity.this, "请重新输入手机号或密码", Toast.LENGTH_SHORT);
                                    toast.show();
                                } else {
                                    if (jsonObject1.getString("nickname").equals("")) {
                                        Toast toast = Toast.makeText(RegisterActivity.this, "当前帐户有问题", Toast.LENGTH_SHORT);
                                        toast.show();
                                    } else {
                                        if (jsonObject1.getString("id").equals("")) {
                                        } else {
                                            // Saves the four values into the private "Login"
                                            // preferences, each with its own commit. Util.userid
                                            // is set first because the Openfire login takes it as
                                            // its argument. Then the progress dialog shown by
                                            // register() is closed.
                                            SharedPreferences share = getSharedPreferences("Login", MODE_PRIVATE);
                                            share.edit().putString("id", id).commit();
                                            share.edit().putString("nickname", nickname).commit();
                                            share.edit().putString("headpic", user_photo).commit();
                                            share.edit().putString("ids", ids).commit();
                                            Util.userid = id;
                                            LogDetect.send(LogDetect.DataType.specialType, "用户id(Util.shenfen):", Util.userid);
                                            OpenfireHelper.getInstance().login(Util.userid);
                                            myDialog_01206.dismiss();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast toast = Toast.makeText(RegisterActivity.this, "用户名或者密码错误", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    break;
            }
        }
    };
    /**
     * The code that the register button and register() compare against the typed code. Only the
     * 2008 case in handler overwrites it.
     */
    String yanzhengma_str = "*&#……@";
    /**
     * The handler passed to UsersThread_01206_1 for the code request and for register(). Like
     * loginHandler, it runs on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 201:
                    try {
                        ArrayList<RegisterBean> arrayList2_200 = (ArrayList<RegisterBean>) msg.obj;
                        Log.e("ceshi", arrayList2_200.get(0).getSuccess() + "---zhuce");
                        // On "1" the login goes through doLogin with loginHandler, so the 200
                        // reply is handled there, not here.
                        if (arrayList2_200.get(0).getSuccess().equals("1")) {
                            doLogin(sendedPhone, sendedPwd, loginHandler);
                        } else {
                            Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(RegisterActivity.this, "未知异常", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Expects a JSON object with a STATE key. A missing key throws
                // IllegalArgumentException on purpose, and it is caught together with
                // JSONException to show the parse-error toast. A null or empty reply means the
                // request itself failed.
                case RQC_do_register:
                    String jsonDatas = (String) msg.obj;
                    LogDetect.send("01205 注册反馈数据 ： ", jsonDatas);
                    if (jsonDatas != null && !jsonDatas.equals("")) {
                        try {
                            JSONObject jo = new JSONObject(jsonDatas);
                            // 提前预定服务端数据格式的数据，使用使用明确参数key，来确认返回结果的意义，不能够确认key返回报错
                            if (!jo.has("STATE")) {
                                throw new IllegalArgumentException("接收到的服务端反馈数据与预先约定的格式不符！");
                            }
                            String state = jo.getString("STATE");
                            // Handles STATE values "success", "error" and "already_register". Any
                            // other value shows the unknown-reply toast.
                            switch (state) {
                                // 注册成功
                                case "success":
                                    // 获取用户id
                                    jo.getString("userId");
                                    break;
                                // 注册失败
                                case "error":
                                    // 提示注册失败
                                    Toast.makeText(RegisterActivity.this, "注册失败！", Toast.LENGTH_LONG).show();
                                    break;
                                // 这个手机号之前已经被注册过
                                case "already_register":
                                    Toast.makeText(RegisterActivity.this, "这个手机号已经被注册！", Toast.LENGTH_LONG).show();
                                    break;
                                default:
                                    Toast.makeText(RegisterActivity.this, "未知的服务端反馈！", Toast.LENGTH_LONG).show();
                                    break;
                            }
                        } catch (JSONException | IllegalArgumentException e1) {
                            e1.printStackTrace();
                            Toast.makeText(RegisterActivity.this, "解析服务端数据异常！", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "注册请求发送失败！请检查网络后重试！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2008:
                    // 获取验证码
                    ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    // A null or empty list shows the request-failed toast and does not start the
                    // countdown.
                    if (listData200 != null && listData200.size() > 0) {
                        // 获取到了数据
                        Register_yanzhengma_Bean ya = listData200.get(0);
                        // 判断这个手机号是否已经被注册
                        if (ya.getSuccess().equals("1")) {
                            Toast.makeText(RegisterActivity.this, "手机号已经被注册过！", Toast.LENGTH_LONG).show();
                        } else {
                            // 开始倒计时并保存验证码
                            countDownTimer.start();
                            yanzhengma_str = listData200.get(0).getSuccess().toString().trim();
                            LogDetect.send("01205", "手机号 ： " + editRegisterPhone.getText().toString());
                        }
                    } else {
                        Toast.makeText(RegisterActivity.this, "请求发送失败！", Toast.LENGTH_LONG).show();
                    }
                    break;

            }
        }
    };
    /**
     * Rebuilt on every call to showPopupspWindow_tuichu. The cancel and touch listeners read this
     * field, so they act on the most recently shown popup.
     */
    private PopupWindow popupWindow;
    private String phone;
    /**
     * Created and hidden in onCreate. register() shows it, and the saved-login path in
     * loginHandler dismisses it.
     */
    private MyDialog_01206 myDialog_01206;

    /**
     * 发送参数
     */
    private String sendedPhone;
    /**
     * sendedPhone and sendedPwd are set together in register() and read when a 201 reply triggers
     * doLogin.
     */
    private String sendedPwd;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must come before findViewById and ButterKnife.bind, or the lookups find
        // no views. bind must come before initView and before any click can reach the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_01206);
        myDialog_01206 = new MyDialog_01206(this);
        editRegisterPassword = (EditText) findViewById(R.id.edit_register_password);
        // Shows the password unmasked at first, which matches hidePwd being false.
        editRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        jinzhi_chinease();
        myDialog_01206.hide();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks cannot touch views after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * 密码输入框 禁止汉字
     */
    private void jinzhi_chinease() {
        editRegisterPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes characters in the CJK Unified Ideographs block, U+4E00 to U+9FFF, from
                // the Editable in place. For example, "ab中c" has '中' at i = 2, which is deleted to
                // give "abc". Editing the Editable calls the watcher again for the changed text.
                if (s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(i, i + 1);
                        }
                    }
                }
            }
        });
    }

    private void initData() {
    }

    private void initView() {
        but_getVerificationCode = (Button) findViewById(R.id.but_getVerificationCode);
    }

    private void checkPwdShow() {
        // Flips the flag before applying it, so the icon and input type always follow the new
        // state.
        hidePwd = !hidePwd;
        updatePwdShow();
    }

    private void checkPwdShow1() {
        hidePwd1 = !hidePwd1;
        updatePwdShow1();
    }

    private void updatePwdShow() {
        // true masks the field with TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD; false shows it
        // with the visible-password variation. Each state also sets its own icon.
        if (hidePwd) {
            is_visvible.setImageResource(R.mipmap.icon_settings_qrcode);
            editRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            is_visvible.setImageResource(R.mipmap.icon_settings_qrcod2e);
            editRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    private void updatePwdShow1() {
        // Same rule as updatePwdShow, applied to the confirm field and its icon.
        if (hidePwd1) {
            is_visvible1.setImageResource(R.mipmap.icon_settings_qrcode);
            editRegisterPwdConfirm.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            is_visvible1.setImageResource(R.mipmap.icon_settings_qrcod2e);
            editRegisterPwdConfirm.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }


    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R.id.linear_register_back, R.id.is_visvible, R.id.tv_zhucexieyi, R.id.but_getVerificationCode, R.id.but_register_registerbut, R.id.is_visvible1, R.id.is_tongyi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_register_back:
                onBackPressed();
                break;
            case R.id.but_getVerificationCode:
                // The trimmed number is stored in the phone field when the code is requested.
                // Registration later uses this stored value, not the current text.
                phone = editRegisterPhone.getText().toString().trim();
                LogDetect.send("01205 注册手机号:", phone + "   " + editRegisterPhone.getText());
                if (phone.equals("") || phone == null) {
                    Toast.makeText(RegisterActivity.this, "手机号不可为空", Toast.LENGTH_SHORT).show();
                } else if (phone.length() == 11) {
                    String mode = "register_yanzhengma_runtearm";
                    String[] params = {"", phone};
                    UsersThread_01206_1 ut = new UsersThread_01206_1(mode, params, handler);
                    Thread thread = new Thread(ut.runnable);
                    thread.start();
                } else {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.but_register_registerbut:
                if (is_check.equals("1")) {
                    // The register path requires, in order, a ticked box, a typed code equal to
                    // yanzhengma_str, and matching passwords. It then opens the next screen with
                    // the stored phone, the password and an empty yqm.
                    if (yanzhengma_str.equals(editRegisterYanzhengma.getText().toString().trim())) {
                        String pwd = editRegisterPassword.getText().toString().trim();
                        String pwdConfirm = editRegisterPwdConfirm.getText().toString().trim();
                        // 判断输入的两次密码是否一致
                        if (!pwd.equals(pwdConfirm)) {
                            Toast.makeText(RegisterActivity.this, "两次输入的密码不一致！", Toast.LENGTH_LONG).show();
                        } else {
                            // 跳转到完善资料界面
                            toEditDataActivity(phone, editRegisterPassword.getText().toString().trim(),"");
                        }
                    } else {
                        // When the code is wrong, this tells apart a number edited since the code
                        // was requested (the untrimmed current text differs from the stored phone)
                        // from a simply wrong code.
                        if (!editRegisterPhone.getText().toString().equals(phone)) {
                            Toast.makeText(RegisterActivity.this, "手机号与获取验证码的手机号不一致！", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "验证码输入有误！", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    showPopupspWindow_tuichu(view);
                }
                break;
            case R.id.tv_zhucexieyi:
                Intent intent1 = new Intent();
                intent1.setClass(RegisterActivity.this, Activity_lunbotu_web196_2.class);
                // Passes "0" under dizhileiixng and "注册协议" under lunbotu_id to
                // Activity_lunbotu_web196_2.
                intent1.putExtra("dizhileiixng", "0");
                intent1.putExtra("lunbotu_id", "注册协议");
                startActivity(intent1);
                break;
            case R.id.is_tongyi:
                // Flips is_check between "0" and "1" and swaps which of the two images is visible,
                // so exactly one of them shows.
                if (is_check.equals("0")) {
                    is_check = "1";
                    weixuan.setVisibility(View.GONE);
                    yixuan.setVisibility(View.VISIBLE);
                } else {
                    is_check = "0";
                    weixuan.setVisibility(View.VISIBLE);
                    yixuan.setVisibility(View.GONE);
                }
                break;
            case R.id.is_visvible:
                checkPwdShow();
                break;
            case R.id.is_visvible1:
                checkPwdShow1();
                break;
        }
    }

    /**
     * 免责条款弹出框
     *
     * @param anchor
     */
    private void showPopupspWindow_tuichu(View anchor) {
        LogDetect.send(LogDetect.DataType.specialType, "免责条款01196:", "弹出框======");
        // popupWindows填充视图
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent each time; cancel dismisses the popup through the popupWindow
        // field.
        View convertView = inflater.inflate(R.layout.activity_mianze_zhuce196, null);
        TextView cancel = (TextView) convertView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        // PopupWindow窗口
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The width and height both become MATCH_PARENT, replacing the WRAP_CONTENT height given
        // to the constructor, so the popup fills the screen.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        // Shown at the bottom centre of the anchor's window. The background and outside-touch
        // settings are applied after showing.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置背景透明
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击PopupWindow外面屏幕时，使得PopupWindow取消掉
        popupWindow.setOutsideTouchable(true);


        // Any touch on the popup's content dismisses it. Returning false leaves the event
        // unconsumed, so child views can still handle it.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {

                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                return false;
            }
        });
    }

    /**
     * 注册手机号
     */
    private void register() {
        String phone;
        // The trimmed phone goes into both a local and sendedPhone, and the trimmed password into
        // sendedPwd, so a later 201 reply can log in with the same values.
        sendedPhone = phone = editRegisterPhone.getText().toString().trim();
        sendedPwd = editRegisterPassword.getText().toString().trim();
        // The confirm-password field's text is sent as yaoqingma, the third request parameter.
        String yaoqingma = editRegisterPwdConfirm.getText().toString().trim();
        String yanzhengma = editRegisterYanzhengma.getText().toString().trim();
        // Checks run in order: password at least 6 characters, typed code equal to yanzhengma_str,
        // then phone exactly 11 characters. Only when all pass is the dialog shown and the
        // register_runtearm request started, with the reply going to handler.
        if (editRegisterPassword.getText().toString().trim().length() >= 6) {
            if (yanzhengma_str.equals(yanzhengma)) {
                if (phone.length() == 11) {
                    try {
                        myDialog_01206.show();
                        String mode = "register_runtearm";
                        String[] params = {phone, sendedPwd, yaoqingma};
                        UsersThread_01206_1 ut = new UsersThread_01206_1(mode, params, handler);
                        Thread thread = new Thread(ut.runnable);
                        thread.start();
                    } catch (Exception e) {
                        Toast.makeText(RegisterActivity.this, "未知异常，请检查网络 ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "密码必须大于6位数", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(RegisterActivity.this, "验证码错误", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 开始登录
     *
     * @param phone
     * @param pwd
     */
    private void doLogin(String phone, String pwd, Handler handler) {
        // Sends mode user_login with {phone, pwd} on a new thread. The reply is delivered to the
        // handler passed in, which is loginHandler in both callers shown.
        String mode = "user_login";
        String[] params = {phone, pwd};
        LogDetect.send(LogDetect.DataType.specialType, "Login_01165:", params[0] + "," + params[1]);
        UsersThread_01206_2 ut = new UsersThread_01206_2(mode, params, handler);
        Thread thread = new Thread(ut.runnable);
        thread.start();
    }

    /**
     * 开始注册
     *
     * @param phone
     * @param pwd
     * @param yqm
     * @param handler
     */
    private void doRegister(String phone, String pwd, String yqm, Handler handler) {
        // Sends mode do_register with {phone, pwd, yqm} on a new thread through
        // UsersThread_01206_2. The log line includes the phone and yqm but not the password.
        String mode = "do_register";
        String[] params = {phone, pwd, yqm};
        LogDetect.send("RegisterActivity:", String.format("注册 手机:%s 邀请码:%s",
                phone, yqm
        ));
        UsersThread_01206_2 ut = new UsersThread_01206_2(mode, params, handler);
        Thread thread = new Thread(ut.runnable);
        thread.start();
    }

    /**
     * 跳转到完善资料界面
     *
     * @param phone
     * @param pwd
     * @param yqm
     */
    private void toEditDataActivity(String phone, String pwd, String yqm) {
        // Passes phone, pwd and yqm as string extras. This activity is not finished here, so
        // pressing back returns to the sign-up screen.
        Intent intent = new Intent(this, Edit_data_01182.class);
        intent.putExtra("phone", phone);
        intent.putExtra("pwd", pwd);
        intent.putExtra("yqm", yqm);
        startActivity(intent);
    }
}
