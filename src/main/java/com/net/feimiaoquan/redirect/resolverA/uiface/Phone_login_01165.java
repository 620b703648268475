/*
 * Logs a user in by phone number and SMS verification code. Pressing the code button checks for an
 * 11-digit number, starts a 60-second countdown that disables the button, and asks a worker thread
 * for a code; the handler's 2008 branch stores the returned code. Pressing login compares the
 * typed code and number with the stored ones. If both match, a second worker request starts, and
 * its 2038 reply is parsed as JSON. A reply with an id saves id, nickname and photo to the "Login"
 * preferences, sets the global user id, starts the IM login and opens the home screen.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintHelper;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Phone_login_01165 extends Activity implements View.OnClickListener {
    private TextView phone_login;
    private TextView password_login;
    private EditText edit_phone;
    private EditText edit_phone_yanzhengma;
    private Button get_message;
    /**
     * Code returned by the server for the last request. It is empty while no code has arrived, and
     * login is blocked in that state.
     */
    private String yanzhengma_str="";
    /**
     * Number the last code was requested for; login passes only if the number field still equals
     * it.
     */
    private String yanzhengma_phone="";

    /**
     * Created on the main thread, so worker replies are handled there and may show toasts and
     * start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2008:
                    try {
                        ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                        // A success value of "0" means the number is not registered. Any other
                        // value is itself kept as the expected code, so a reply of "4821" means
                        // the user must type 4821.
                        if (listData200.get(0).getSuccess().toString().trim().equals("0")) {
                            Toast.makeText(Phone_login_01165.this, "该手机号尚未注册！", Toast.LENGTH_LONG).show();
                        } else {
                            yanzhengma_str=(listData200.get(0).getSuccess().toString().trim());

                        }
                    }catch (Exception e){
                        // Covers a failed cast and a null or empty list; the stored code then
                        // stays empty.
                        Toast.makeText(Phone_login_01165.this, "服务器异常", Toast.LENGTH_LONG).show();
                    }

                    break;
                case 2038:
                    String register_result = (String) msg.obj;
                    // Any reply text without "id" is treated as wrong credentials.
                    if (register_result.contains("id")) {
                        try {
                            JSONArray jsonArray = new JSONArray(register_result);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String id = jsonObject.getString("id");
                            String nickname = jsonObject.getString("nickname");
                            String headpic = jsonObject.getString("user_photo");
                            LogDetect.send(LogDetect.DataType.specialType, "login_nickname_01156:", jsonObject.getString("nickname"));
                            // An empty nickname stops the flow here, before the home screen opens.
                            if (jsonObject.getString("nickname").equals("")) {
                                Toast.makeText(Phone_login_01165.this, "当前帐户有问题", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // With an empty id nothing is saved, but the code below still opens
                            // the home screen.
                            if (!jsonObject.getString("id").equals("")) {
                                SharedPreferences share = getSharedPreferences("Login", MODE_PRIVATE);
                                // Each put runs in its own edit and commit, so the three values
                                // are written one after another.
                                share.edit().putString("id", id).commit();
                                share.edit().putString("nickname", nickname).commit();
                                share.edit().putString("headpic", headpic).commit();
                                // Set before the IM login, which is passed this global id.
                                Util.userid=id;
                                LogDetect.send(LogDetect.DataType.specialType, "用户id(Util.shenfen):", Util.userid);
                                OpenfireHelper.getInstance().login(Util.userid);//登录IM通讯连接
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Also reached after a JSONException, because the catch only prints the
                        // trace.
                        Intent intent = new Intent();
                        intent.setClass(Phone_login_01165.this, HomeActivity01206.class);
                        startActivity(intent);
                        Phone_login_01165.this.finish();
                    } else {
                        Toast.makeText(Phone_login_01165.this, "用户名或者密码错误", Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login_01165);
        edit_phone = findViewById(R.id.edit_phone);
        edit_phone_yanzhengma = findViewById(R.id.edit_phone_yanzhengma);
        password_login = findViewById(R.id.password_login);
        phone_login = findViewById(R.id.phone_login);
        get_message = findViewById(R.id.get_message);
        get_message.setOnClickListener(this);
        password_login.setOnClickListener(this);
        phone_login.setOnClickListener(this);

    }

    AnalogClock analog;
    private ConstraintHelper dsedcsde;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_login:
                finish();
                break;
            case R.id.get_message://获取验证码
                String phone = (edit_phone.getText().toString()).trim();
                // Only exactly 11 characters are accepted; a 10-digit number such as "1380013800"
                // is rejected.
                if (!phone.equals("") && phone != null) {
                    if (phone.length() == 11) {
                        countDownTimer.start();//倒计时启动
                        // Clearing the stored code first means an earlier code cannot be used
                        // while the new request is pending.
                        yanzhengma_str="";
                        yanzhengma_phone=phone;
                        String mode="register_yanzhengma_runtearm";
                        String[] params={"login",phone};
                        UsersThread_01206_1 usersThread_01206_1 = new UsersThread_01206_1(mode,params, handler);
                        //创建一个子线程对象
                        Thread thread = new Thread(usersThread_01206_1.runnable);
                        thread.start();//启动线程

                    } else {
                        Toast.makeText(Phone_login_01165.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Phone_login_01165.this, "手机号不可为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.phone_login:
                //点击登录,判断验证码是否正确，正确登录，不正确，Toast验证码错误


                String yanzhegma=edit_phone_yanzhengma.getText().toString();
                // Suppose a code is requested for 13800138000 and the reply is "4821". Typing 4821
                // with the same number passes. Changing the number, or pressing login before the
                // reply arrives, fails with the wrong-code toast.
                String phone1=edit_phone.getText().toString();
                // 尚未收到验证码时，空输入不能通过校验
                if(!yanzhengma_str.equals("") && yanzhengma_str.equals(yanzhegma) && phone1.equals(yanzhengma_phone)){
                    //进入跳转，注册登录帐号

                    if(phone1.length()==11){
                        try{
                            String mode="register_runtearm";
                            // Only the number is sent; the other two slots are empty strings.
                            String[] params={phone1,"",""};
                            UsersThread_01165A usersThread = new UsersThread_01165A(mode,params, handler);
                            //创建一个子线程对象
                            Thread thread = new Thread(usersThread.runnable);
                            thread.start();//启动线程


                        }catch (Exception e){

                            Toast.makeText(this, "未知异常，请检查网络 ", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_LONG).show();
                }

                break;

        }
    }

    /**
     * Counts down 60 seconds in 1-second ticks.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // l is the milliseconds left, so 59400 gives "59s". The button stays disabled until
            // onFinish restores its label.
            String time = (int) (l / 1000) + "s";
            get_message.setText(time);
            get_message.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_message.setText("获取验证码");
            get_message.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps its ticks from updating the button after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

}
