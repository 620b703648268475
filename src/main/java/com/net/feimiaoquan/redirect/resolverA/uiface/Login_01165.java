/*
 * A login screen with two modes, account plus password and phone plus SMS code, and WeChat, QQ and
 * Weibo sign-in through ShareHelp. Each click is routed through onClick, which checks the input
 * and starts a background UsersThread_* with this activity's handler. Replies come back to
 * handleMessage and are told apart by msg.what. Fields such as is_sel, hidePwd, the stored code
 * and phone, and the third-party profile carry state from one click or reply to the next. A
 * successful reply writes the user to the "Login" SharedPreferences and the static Util fields,
 * opens HomeActivity01206 and finishes this activity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.core.YhApplication;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.AddFeibiModel_01196;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.ResolverD.interface4.ShareHelp;
import com.net.feimiaoquan.redirect.resolverA.core.MyDialog_01206;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.Utils_chenjinshi;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the BaseActivity hooks (layout, view binding, data set-up, listeners) and acts as the
 * single click listener for the ten views registered in initListener.
 */
public class Login_01165 extends BaseActivity implements View.OnClickListener {

    Intent intent;
    /**
     * Third-party profile values filled in handler case 20000 and passed on to Bangding_activity
     * when the reply code is "2". userPhone actually receives the map's "headimgurl" value.
     */
    private String userPhone;
    private String nikeName;
    private String openId;
    TextView text_enroll;
    /**
     * true means account/password mode and false means phone/code mode. init_sel reads it to lay
     * out the form, and the login click reads it to pick a request.
     */
    boolean is_sel = true;
    boolean is_unsel = false;
    ImageView wx_login, qq_login, sina_login;
    // 第三方登录图标
    @SuppressWarnings("unused")
    private boolean hidePwd = false;
    // 密码默认不可见
    TextView phone_login;
    TextView text_forgetpwd;
    TextView register;
    String user_number;
    String user_password;
    /**
     * Overwritten in handler case 200 with the id from the server reply.
     */
    String id = "";
    Button get_message;
    // 获取验证码的按钮
    LinearLayout lin_sendCode;
    // 发送验证码输入框
    Button login;
    TextView send_code;
    Tablayout_01182A tab_layout;
    RelativeLayout click_account, click_pwd;
    TextView click_account_er, click_pwd_er, lin_account_er, lin_pwd_er;
    GradientTextView click_account_yi, click_pwd_yi;
    TextView lin_account_yi, lin_pwd_yi;
    ImageView is_visvible;
    private TextView text_user, text_pwd;
    EditText edit_username, edit_password;
    /**
     * The code kept from handler case 2008 and the phone number it was requested for. A code login
     * goes ahead only when both still match the typed values.
     */
    private String yanzhengma_str = "";
    private String yanzhengma_phone = "";
    private MyDialog_01206 myDialog_01206;
    /**
     * Set in case 20000 from login_type: 2 for "wxLogin", 3 for "qqLogin", 4 for "wbLogin". It
     * stays at its previous value for any other string, and case 205007 saves it as "logintype".
     */
    private int thirdpartLoginType = 0;
    ArrayList<String> tabList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.login1;
    }
    @Override
    protected void beforeSetContentView() {
    }
    @Override
    protected void initUI() {
        // Makes the status bar fully transparent and adds this activity to the application-wide
        // YhApplication.bangdingList.
        Utils_chenjinshi utils_chenjinshi = new Utils_chenjinshi(this);
        utils_chenjinshi.setStatusBarFullTransparent();
        YhApplication.bangdingList.add(this);
        LogDetect.send(LogDetect.DataType.specialType, "Login_01165:", "初始化页面");
        click_account = (RelativeLayout) findViewById(R.id.click_account);
        click_pwd = (RelativeLayout) findViewById(R.id.click_pwd);
        click_account_yi = (GradientTextView) findViewById(R.id.click_account_yi);
        click_account_er = (TextView) findViewById(R.id.click_account_er);
        click_pwd_yi = (GradientTextView) findViewById(R.id.click_pwd_yi);
        click_pwd_er = (TextView) findViewById(R.id.click_pwd_er);
        lin_account_yi = (TextView) findViewById(R.id.lin_account_yi);
        lin_account_er = (TextView) findViewById(R.id.lin_account_er);
        lin_pwd_yi = (TextView) findViewById(R.id.lin_pwd_yi);
        lin_pwd_er = (TextView) findViewById(R.id.lin_pwd_er);
        text_forgetpwd = (TextView) findViewById(R.id.text_forgetpwd);
        text_enroll = (TextView) findViewById(R.id.text_enroll);
        get_message = (Button) findViewById(R.id.get_message);
        text_user = (TextView) findViewById(R.id.text_user);
        text_pwd = (TextView) findViewById(R.id.text_pwd);
        edit_username = (EditText) findViewById(R.id.edit_username);
        edit_password = (EditText) findViewById(R.id.edit_password);
        login = (Button) findViewById(R.id.login);
        wx_login = (ImageView) findViewById(R.id.wx_login);
        qq_login = (ImageView) findViewById(R.id.qq_login);
        sina_login = (ImageView) findViewById(R.id.sina_login);
        is_visvible = (ImageView) findViewById(R.id.is_visvible);
        tab_layout = (Tablayout_01182A) findViewById(R.id.tab_layout2);
    }

    @Override
    protected void initData() {
        // Order matters here. init_sel lays out account mode and sets a visible-password input
        // type. checkPwdShow then flips hidePwd from false to true, which masks the password. The
        // watcher is attached last, so the clearing done by init_sel does not pass through it.
        init_sel();
        checkPwdShow();
        jinzhi_chinease();
    }

    @Override
    protected void initListener() {
        sina_login.setOnClickListener(this);
        get_message.setOnClickListener(this);
        click_account.setOnClickListener(this);
        click_pwd.setOnClickListener(this);
        login.setOnClickListener(this);
        wx_login.setOnClickListener(this);
        qq_login.setOnClickListener(this);
        is_visvible.setOnClickListener(this);
        text_forgetpwd.setOnClickListener(this);
        text_enroll.setOnClickListener(this);
    }

    /**
     * Attaches a watcher that removes each character in the CJK Unified Ideographs block (U+4E00
     * to U+9FFF) from the password box after an edit. For example, "ab中c" has index 2 deleted and
     * becomes "abc".
     */
    private void jinzhi_chinease(){
        //判断是否有汉字，若有汉字删除
        edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0){
                    for (int i = 0; i < s.length(); i++) {
                        char c = s.charAt(i);
                        if (c >= 0x4e00 && c <= 0x9fff) {
                            s.delete(i,i+1);
                        }
                    }
                }

            }
        });
    }
    /**
     * Lays out the form for the current is_sel. Both branches clear both text fields, so switching
     * mode throws away what was typed. Each yi/er pair of tab views is flipped so that only one
     * view of each pair is visible. Account mode shows the visibility toggle and hides the code
     * button. Code mode does the reverse and switches the second field to numeric input.
     */
    private void init_sel() {
        if (is_sel) {
            text_user.setText("账号");
            text_pwd.setText("密码");
            edit_username.setHint("请输入手机号");
            edit_username.setText("");
            edit_password.setHint("请输入6-20位密码！");
            edit_password.setText("");
            // This type ignores hidePwd, which is why the click_account branch in onClick calls
            // updatePwdShow afterwards.
            edit_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            is_visvible.setVisibility(View.VISIBLE);
            get_message.setVisibility(View.GONE);
            click_account_yi.setVisibility(View.VISIBLE);
            click_account_er.setVisibility(View.GONE);
            click_pwd_yi.setVisibility(View.GONE);
            click_pwd_er.setVisibility(View.VISIBLE);
            lin_account_yi.setVisibility(View.VISIBLE);
            lin_account_er.setVisibility(View.GONE);
            lin_pwd_yi.setVisibility(View.GONE);
            lin_pwd_er.setVisibility(View.VISIBLE);
        } else {
            text_user.setText("手机号");
            text_pwd.setText("验证码");
            edit_username.setHint("请输入手机号");
            edit_username.setText("");
            edit_password.setHint("请输入验证码");
            edit_password.setText("");
            edit_password.setInputType(InputType.TYPE_CLASS_NUMBER);
            is_visvible.setVisibility(View.GONE);
            get_message.setVisibility(View.VISIBLE);
            click_account_yi.setVisibility(View.GONE);
            click_account_er.setVisibility(View.VISIBLE);
            click_pwd_yi.setVisibility(View.VISIBLE);
            click_pwd_er.setVisibility(View.GONE);
            lin_account_yi.setVisibility(View.GONE);
            lin_account_er.setVisibility(View.VISIBLE);
            lin_pwd_yi.setVisibility(View.VISIBLE);
            lin_pwd_er.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles hidePwd and applies it. updatePwdShow applies the current value without toggling,
     * for use when only the input type needs restoring.
     */
    private void checkPwdShow() {
        hidePwd = !hidePwd;
        updatePwdShow();
    }

    private void updatePwdShow() {
        // When hidePwd is true the field is masked and shows the icon_settings_qrcode image.
        // Otherwise the text is shown plainly with the other icon.
        if (hidePwd) {
            is_visvible.setImageResource(R.mipmap.icon_settings_qrcode);
            edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            is_visvible.setImageResource(R.mipmap.icon_settings_qrcod2e);
            edit_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * 正则表达式，用来验证手机号的正确性，手机号是否合法，true
     */
    public static boolean isMobileNO(String mobiles) {
        // The whole string must be a listed 3-digit prefix followed by exactly 8 digits, 11
        // characters in all. For example, "13812345678" matches through 13[0-9] and then
        // "12345678", while "12012345678" fails because 120 is not a listed prefix.
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])|(18[0-9])|(19[8,9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(mobiles);

        return m.matches();
    }

    @Override
    public void onBackPressed() {
        // Ends the whole process instead of only finishing this activity.
        System.exit(0);
        // 退出程序
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String json = "";
            // 后台返回的值
            switch (msg.what) {
                case 20000:
                    // Third-party profile map. openid, nickname and headimgurl are kept in fields
                    // for a possible later bind step. The login_type string itself becomes the
                    // request type sent to UsersThread_01206_2.
                    Map<Object, Object> maps = (Map<Object, Object>) msg.obj;
                    LogDetect.send("第三方登录返回的值maps ", maps);
                    openId = (String) maps.get("openid");
                    nikeName = (String) maps.get("nickname");
                    userPhone = (String) maps.get("headimgurl");
                    String sex = (String) maps.get("sex");
                    String login_type = (String) maps.get("login_type");
                    switch (login_type) {
                        case "qqLogin":
                            thirdpartLoginType = 3;
                            break;
                        case "wbLogin":
                            thirdpartLoginType = 4;
                            break;
                        case "wxLogin":
                            thirdpartLoginType = 2;
                            break;
                    }
                    // The first slot is left empty. The rest are openid, nickname, the headimgurl
                    // value and sex, in that order.
                    String[] str = new String[]{"", openId, nikeName, userPhone, sex};
                    new Thread(new UsersThread_01206_2(login_type, str, handler).runnable).start();
                    Log.e("openid", openId);
                    break;
                case 20001:
                    Map<Object, Object> map_qq = (Map<Object, Object>) msg.obj;
                    // Case 20001 only shows the raw map. Case 20002 shows the string carried in
                    // msg.obj.
                    Toast.makeText(Login_01165.this, "QQmaps:" + map_qq.toString(), Toast.LENGTH_LONG).show();
                    break;
                case 20002:
                    String mag = (String) msg.obj;
                    Toast.makeText(Login_01165.this, mag, Toast.LENGTH_SHORT).show();
                    break;
                case 200:
                    // 登陆成功后传递的用户信息
                    // 传递的信息
                    json = (String) msg.obj;
                    LogDetect.send("01205", "");
                    // contains("id") is a plain substring test on the raw reply, used as a cheap
                    // gate before parsing. Only the first array element is read, for example
                    // [{"id":"5","nickname":"a","user_photo":"p","ids":"7"}].
                    if (json.contains("id")) {
                        try {
                            JSONArray array = new JSONArray(json);
                            org.json.JSONObject obj = array.getJSONObject(0);
                            // 把用户的id保存起来
                            id = obj.getString("id");
                            String username = obj.getString("nickname");
                            String headpic = obj.getString("user_photo");
                            String ids = obj.getString("ids");
                            LogDetect.send(LogDetect.DataType.specialType, "login_nickname_01156:", obj.getString("nickname"));
                            // A nickname of "0" is how this reply signals a wrong account or
                            // password. An empty nickname or id is treated as a broken account
                            // instead.
                            if (username.equals("0")) {
                                Toast.makeText(Login_01165.this, "账号密码不匹配！", Toast.LENGTH_SHORT).show();
                            } else {
                                // 当前服务器存在该用户 ，而且可以成功登陆
                                if (!obj.getString("nickname").equals("")) {
                                    // 将用户ID保存到本地和静态常量
                                    if (!obj.getString("id").equals("")) {
                                        // Each value is committed on its own. logintype 1 marks a
                                        // phone login, as opposed to the 2, 3 or 4 used for
                                        // third-party logins in case 205007.
                                        SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
                                        sp.edit().putString("id", id).commit();
                                        sp.edit().putString("nickname", username).commit();
                                        sp.edit().putString("headpic", headpic).commit();
                                        sp.edit().putString("ids", ids).commit();
                                        sp.edit().putInt("logintype", 1).commit();
                                        Util.userid = id;
                                        Util.nickname = username;
                                        Util.headpic = headpic;
                                        Util.loginType = 1;
                                        LogDetect.send(LogDetect.DataType.specialType, "用户id(Util.shenfen):", Util.userid);
                                        intent = new Intent();
                                        intent.setClass(Login_01165.this, HomeActivity01206.class);
                                        Login_01165.this.startActivity(intent);
                                        // Asks the presenter to add 10 to this user's balance. The
                                        // callback only shows a toast on success, and the request
                                        // is sent before finish().
                                        presenter.getData(AddFeibiModel_01196.class, new String[]{Util.userid, "10"}, loginaddfbcallback);
                                        finish();
                                    }
                                } else {
                                    Toast.makeText(Login_01165.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Login_01165.this, "服务器异常", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(Login_01165.this, "用户名或者密码错误", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Same parsing as case 200, but "ids" is not stored, a "0" nickname gets no
                // special check, and no reward is requested. The local id shadows the field. Each
                // failure path returns early, so navigation to HomeActivity01206 happens only
                // after the preferences and Util have been written.
                case 2038:
                    String json_2038 = (String) msg.obj;
                    if (json_2038.contains("id")) {
                        try {
                            JSONArray array = new JSONArray(json_2038);
                            org.json.JSONObject obj = array.getJSONObject(0);
                            // 把用户的id保存起来
                            String id = obj.getString("id");
                            String username = obj.getString("nickname");
                            String headpic = obj.getString("user_photo");
                            LogDetect.send(LogDetect.DataType.specialType, "login_nickname_01156:", obj.getString("nickname"));
                            if (obj.getString("nickname").equals("")) {
                                Toast.makeText(Login_01165.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // 当前服务器存在该用户 ，而且可以成功登陆
                                if (!obj.getString("id").equals("")) {
                                    SharedPreferences sp = getSharedPreferences("Login", Context.MODE_PRIVATE);
                                    sp.edit().putString("id", id).commit();
                                    sp.edit().putString("nickname", username).commit();
                                    sp.edit().putString("headpic", headpic).commit();
                                    sp.edit().putInt("logintype", 1).commit();
                                    Util.userid = id;
                                    Util.nickname = username;
                                    Util.headpic = headpic;
                                    Util.loginType = 1;
                                    LogDetect.send(LogDetect.DataType.specialType, "用户id(Util.shenfen):", Util.userid);
                                } else {
                                    Toast.makeText(Login_01165.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Login_01165.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(Login_01165.this, HomeActivity01206.class);
                        Login_01165.this.startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(Login_01165.this, "用户名或者密码错误", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 205007:
                    // Reply to the third-party request, parsed with fastjson. res_code "1" is a
                    // success, "2" means the third-party account has no linked account yet, and
                    // anything else is reported as a banned account.
                    JSONObject js = JSONObject.parseObject((String) msg.obj);
                    if (js.getString("res_code").equals("1")) {//登陆成功
                        JSONObject jj = js.getJSONArray("list").getJSONObject(0);
                        // id and ids are read as ints and turned into strings. For example, 42
                        // becomes "42", and a missing key gives "0" because getIntValue returns 0
                        // for absent values.
                        String id = jj.getIntValue("id") + "";
                        String nickname = jj.getString("nickname");
                        String user_photo = jj.getString("user_photo");
                        String ids = jj.getIntValue("ids") + "";
                        SharedPreferences sp = Login_01165.this.getSharedPreferences("Login", Context.MODE_PRIVATE);
                        sp.edit().putString("id", id).commit();
                        sp.edit().putString("ids", ids).commit();
                        sp.edit().putString("nickname", nickname).commit();
                        sp.edit().putString("headpic", user_photo).commit();
                        sp.edit().putInt("logintype", thirdpartLoginType).commit();
                        Util.userid = id;
                        Util.nickname = nickname;
                        Util.headpic = user_photo;
                        Util.loginType = thirdpartLoginType;
                        intent = new Intent();
                        intent.setClass(Login_01165.this, HomeActivity01206.class);
                        Login_01165.this.startActivity(intent);
                        finish();
                    } else if (js.getString("res_code").equals("2")) {//尚未绑定飞秒账号：去绑定
                        // Passes the type number and the saved profile to the binding screen. This
                        // activity is not finished, so the user can come back to it.
                        intent = new Intent(Login_01165.this, Bangding_activity.class);
                        intent.putExtra("type", String.valueOf(thirdpartLoginType));
                        intent.putExtra("openId", openId);
                        intent.putExtra("nikeName", nikeName);
                        intent.putExtra("userPhone", userPhone);
                        Login_01165.this.startActivity(intent);
                    } else {//登陆失败
                        Toast.makeText(Login_01165.this, "该账号已经被封禁！", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 2008:
                    try {
                        // The first bean's success value decides the outcome. "0" means the phone
                        // is not registered. Any other value is kept as the expected code for the
                        // code-login check. An empty list or wrong object type lands in the catch.
                        ArrayList<Register_yanzhengma_Bean> list = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                        if (list.get(0).getSuccess().toString().trim().equals("0")) {
                            Toast.makeText(Login_01165.this, "该手机号尚未注册！", Toast.LENGTH_LONG).show();
                        } else {
                            yanzhengma_str = list.get(0).getSuccess().toString().trim();
                        }
                    } catch (Exception e) {
                        Toast.makeText(Login_01165.this, "服务器异常", Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    ICallback loginaddfbcallback = new NetCallback() {
        @Override
        public void onSuccess(Object data) {
            Toast.makeText(Login_01165.this, "登录+10飞币", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * A 60-second countdown with 1-second ticks. It is started by the get_message click and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        /**
         * 大概 每隔一秒就会调用 该方法， 好用来倒数计数
         */

        public void onTick(long millisUntilFinished) {
            StringBuilder sb = new StringBuilder();
            // Whole seconds left, rounded down. For example, 59000 ms gives "59s", shown on the
            // button while it stays disabled until onFinish restores the label.
            long been = millisUntilFinished / 1000;
            sb.append(String.valueOf(been + "s"));
            get_message.setText(sb);
            get_message.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_message.setText("获取验证码");
            get_message.setEnabled(true);
        }
    };

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, including clicks that do not need them, such as the
        // tab or forgot-password views.
        user_number = edit_username.getText().toString();
        // 用户名
        user_password = edit_password.getText().toString();
        // 密码
        LogDetect.send(LogDetect.DataType.specialType, "Login_01165:", user_number);
        switch (v.getId()) {
            /**
             * 账号密码登录页面
             */
            case R.id.click_account:
                // Returning to account mode runs init_sel, which resets the input type, so
                // updatePwdShow reapplies the current hidePwd state without toggling it.
                is_sel = true;
                init_sel();
                updatePwdShow();
                break;
            case R.id.click_pwd:
                is_sel = false;
                init_sel();
                break;
            case R.id.get_message:
                /**
                 * 点击获取验证码
                 */
                String phone_number = edit_username.getText().toString().trim();
                // Only length is checked here: any 11 trimmed characters pass, and the stricter
                // isMobileNO test waits until login. The countdown starts before the request is
                // sent.
                if (!phone_number.equals("") && phone_number != null) {
                    if (phone_number.length() == 11) {
                        countDownTimer.start();
                        // Clearing the old code means a code from an earlier request cannot be
                        // reused. The requested phone is recorded so the later login can check it
                        // was not changed. The request arguments are {"login", phone}.
                        yanzhengma_str = "";
                        yanzhengma_phone = phone_number;
                        String usertype_1 = "register_yanzhengma_runtearm";
                        String username_1 = "login";
                        String userpassword_1 = phone_number;
                        String[] userNames = new String[2];
                        userNames[0] = username_1;
                        userNames[1] = userpassword_1;
                        UsersThread_01206_1 usersThread_1 = new UsersThread_01206_1(usertype_1, userNames, handler);
                        Thread thread_1 = new Thread(usersThread_1.runnable);
                        thread_1.start();
                    } else {
                        Toast.makeText(Login_01165.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Login_01165.this, "手机号不可为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.is_visvible:
                checkPwdShow();
                break;
            case R.id.login:
                // Account mode checks the number with isMobileNO, then checks for a non-empty
                // password, and then sends a "user_login" request with {number, password}.
                if (is_sel) {
                    if (!isMobileNO(user_number)) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (user_password.equals("")) {
                        Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        String usertype_1 = "user_login";
                        String username_1 = user_number;
                        String userpassword_1 = user_password;
                        String[] userNames = new String[2];
                        userNames[0] = username_1;
                        userNames[1] = userpassword_1;
                        LogDetect.send(LogDetect.DataType.specialType, "Login_01165:", userNames[0]);
                        UsersThread_01206_2 usersThread_1 = new UsersThread_01206_2(usertype_1, userNames, handler);
                        Thread thread_1 = new Thread(usersThread_1.runnable);
                        thread_1.start();
                    }
                } else {
                    // 验证码页面
                    String yanzhengma = edit_password.getText().toString();
                    String phone_1 = edit_username.getText().toString();// 手机号
                    // Three conditions must all hold: a code has been received from case 2008, the
                    // typed code equals it exactly, and the trimmed phone equals the one the code
                    // was requested for. Only after that is the untrimmed phone checked with
                    // isMobileNO.
                    if (!yanzhengma_str.equals("") && yanzhengma_str.equals(yanzhengma) && yanzhengma_phone.equals(phone_1.trim())) {
                        if (!isMobileNO(phone_1)) {
                            Toast.makeText(Login_01165.this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                String usertype_2 = "register_runtearm";
                                String username_2 = phone_1;// 手机号
                                String userpassword_2 = "";
                                String vip_2 = "";
                                // Sends the phone with two empty strings under the type
                                // "register_runtearm". Any reply comes back through this
                                // activity's handler.
                                UsersThread_01165A thread2 = new UsersThread_01165A(usertype_2, new String[]{username_2, userpassword_2, vip_2}, handler);
                                Thread threads_2 = new Thread(thread2.runnable);
                                threads_2.start();
                            } catch (Exception e) {
                                Toast.makeText(Login_01165.this, "未知异常，请检查网络 ", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(Login_01165.this, "验证码错误", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // Each third-party button gives ShareHelp this activity's handler and the argument
            // "0", so any result it posts arrives in handleMessage.
            case R.id.wx_login:
                ShareHelp wx = new ShareHelp();
                wx.wx_login(handler, "0");
                break;
            case R.id.qq_login:
                ShareHelp qq = new ShareHelp();
                qq.QQ_login(handler, "0");
                break;
            case R.id.sina_login:
                ShareHelp sina = new ShareHelp();
                sina.Sina_login(handler, "0");
                break;
            // Opens the password-reset screen and the registration screen without finishing this
            // one.
            case R.id.text_forgetpwd:
                this.startActivity(new Intent(this, Forget_password.class));
                break;
            case R.id.text_enroll:
                this.startActivity(new Intent(this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating get_message after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
