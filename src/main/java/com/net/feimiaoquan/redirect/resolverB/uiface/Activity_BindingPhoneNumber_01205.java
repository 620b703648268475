/*
 * Rebinds the account to a phone number passed in by the previous screen, behind an image code and
 * an SMS code. The number arrives in the bundle and is shown read-only. A TextureCheckCode image
 * is drawn 500 ms after initData, and tapping it redraws, throttled. The SMS button starts a
 * UsersThread_01206_1 on a background thread and a 60-second countdown. The reply comes back to
 * EventListener as message 2008 and fills msgCheckCode. The bind button checks both codes locally
 * before calling RebindPhoneModel_01205. EventListener is both the reply Handler and the filter
 * that keeps only letters and digits in the two code fields.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.RebindPhoneModel_01205;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.getset.Register_yanzhengma_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverB.util.TextureCheckCode;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;

public class Activity_BindingPhoneNumber_01205 extends BaseActivity{

    private EditText edit_phone,edit_picture_check_code,edit_msg_check_code;
    private ImageView picture_check_code;
    private Button btn_get_check_code,btn_bind;
    private TextView back_text;
    private TextureCheckCode textureCheckCode;

    /**
     * Time of the last accepted image redraw, used for the 500 ms throttle in createPictureCode.
     */
    private long lastClickTime = 0;
    /**
     * msgCheckCode starts empty and is set only by a successful SMS reply; an empty entry is
     * rejected before comparison, so binding cannot pass before that reply.
     */
    private String  inputedPhone,msgCheckCode="";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone_01205;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch this activity's button after
        // destruction.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void beforeSetContentView() {
        Util.setFullScreen(this);
        // The number comes from the launching screen under the key "intputed_phone" and is what
        // gets bound.
        inputedPhone = bundle.getString("intputed_phone");
    }

    @Override
    protected void initUI() {
        edit_phone = (EditText) findViewById(R.id.edit_phone);
        edit_picture_check_code = (EditText) findViewById(R.id.edit_picture_check_code);
        edit_msg_check_code = (EditText) findViewById(R.id.edit_msg_check_code);
        picture_check_code = (ImageView) findViewById(R.id.picture_check_code);
        btn_get_check_code = (Button) findViewById(R.id.btn_get_check_code);
        btn_bind = (Button) findViewById(R.id.btn_bind);
        back_text = (TextView) findViewById(R.id.back_text);
    }

    @Override
    protected void initData() {
        edit_phone.setText(inputedPhone);
        // The first image is drawn after a 500 ms delay on a Handler of the current thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createPictureCode();
            }
        },500);

    }



    //请求发送短信验证码，并开始倒计时
    private void requestCheckCode()
    {
        String controlC = "register_yanzhengma_runtearm";
        // The request carries an empty first parameter and the phone number second.
        String[] params = new String[]{"",inputedPhone};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(controlC, params, eventListener);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
        // The countdown starts at once, whatever the reply, so the button is locked for about a
        // minute after each request.
        countDownTimer.start();
    }



    /**
     * Created with the activity on the main thread, so its messages are handled there and
     * onHandleMessage can show toasts directly.
     */
    private EventListener eventListener = new EventListener();

    private class EventListener extends Handler implements TextWatcher {


        @Override
        public void handleMessage(Message msg) {
            onHandleMessage(msg);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Rebuilds the text from ASCII letters and digits only. Example: "a1-b" becomes "a1b".
            // The replace fires this callback again, but that pass finds nothing to strip, so b
            // stays false and it stops.
            StringBuilder stringBuilder = new StringBuilder();
            char ch;
            String outstring;
            boolean b = false;
            if(editable==null){
                outstring = "";
            }else{
                outstring = editable.toString();
            }
            for (int i = 0; i < outstring.length(); i++){
                ch = outstring.charAt(i);
                if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')){
                    stringBuilder.append(ch);//如果输入的是数字或字母才让输入
                }else{
                    b = true;
                }
            }
            if(b){
                if (editable != null) {
                    editable.replace(0, editable.length(), stringBuilder);
                }
            }
        }
    }



    @Override
    protected void initListener() {
        picture_check_code.setOnClickListener(this);
        btn_get_check_code.setOnClickListener(this);
        btn_bind.setOnClickListener(this);
        // A null KeyListener keeps the prefilled number from being edited by typing.
        edit_phone.setKeyListener(null);

        // The same listener filters both code fields; the phone field is not filtered.
        edit_msg_check_code.addTextChangedListener(eventListener);
        edit_picture_check_code.addTextChangedListener(eventListener);

        back_text.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.back_text:
                onBackPressed();
                break;
            case R.id.btn_get_check_code:

                requestCheckCode();
                break;
            case R.id.btn_bind:
                final String img_code,msg_code;
                img_code = edit_picture_check_code.getText().toString().trim();
                msg_code = edit_msg_check_code.getText().toString().trim();
                // Checks run in a fixed order and return on the first failure: image code present,
                // image code matches, SMS code present, SMS code equals the stored one.
                if(img_code==null||img_code.equals("")){
                    showLong("请输入图片上的验证码！");
                    return;
                }else if(!textureCheckCode.match(img_code,true)){
                    showLong("图片验证码输入有误！");
                    return;
                }else if(msg_code==null||msg_code.equals("")){
                    showLong("请输入短信验证码！");
                    return;
                }else if(!msg_code.equals(msgCheckCode)){
                    showLong("短信验证码输入有误！");
                    return;
                }

                // Only the phone number is sent; the codes were checked locally above.
                RebindPhoneModel_01205.getData(presenter, inputedPhone, new ICallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The callbacks may arrive off the main thread, so each one posts its UI
                        // work with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success requires res_code "1" in the returned JSONObject; the
                                // result then tells the caller RESULT_OK before closing.
                                if(((JSONObject) data).getString("res_code").equals("1")){
                                    showShort("绑定成功！");
                                    setResult(RESULT_OK);
                                    finish();
                                }else{
                                    showLong("绑定失败！");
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

                break;
            case R.id.picture_check_code:
                createPictureCode();
                break;
        }
    }


    /**
     * Taps within 500 ms of the last accepted draw are ignored, e.g. taps at 1000 ms and 1300 ms
     * draw once. Each accepted draw makes a new image from the same TextureCheckCode, which the
     * bind check matches against.
     */
    private void createPictureCode(){
        final long curTime = System.currentTimeMillis();
        if(curTime - lastClickTime < 500){
            return;
        }
        lastClickTime = curTime;
        if(textureCheckCode == null){
            textureCheckCode = new TextureCheckCode();
        }
        Bitmap bmp = textureCheckCode.createBitmap();
        picture_check_code.setImageBitmap(bmp);
    }

    private void onHandleMessage(Message msg){
        switch (msg.what){


            // The first bean's success field is either "0", meaning the number is not registered,
            // or the SMS code itself.
            case 2008://短信验证码请求的返回
                try {
                    ArrayList<Register_yanzhengma_Bean> listData200 = (ArrayList<Register_yanzhengma_Bean>) msg.obj;
                    if(listData200.get(0).getSuccess().toString().trim().equals("0")){
                        Toast.makeText(Activity_BindingPhoneNumber_01205.this, "该手机号尚未注册！", Toast.LENGTH_LONG).show();
                        return;
                    }else{
                        // That value is stored as the code the user must enter to bind.
                        msgCheckCode = listData200.get(0).getSuccess().trim();
                        return;
                    }
                }catch (Exception e){
                    Toast.makeText(Activity_BindingPhoneNumber_01205.this, "服务器异常", Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }


    /**
     * Sixty seconds with one-second ticks; each tick shows the whole seconds left, e.g. 59990 ms
     * shows "59s", and disables the button.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            int seconds_left = (int) (millisUntilFinished / 1000);
            btn_get_check_code.setText(String.valueOf(seconds_left + "s"));
            btn_get_check_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // On expiry the button regains its label and can request a new code.
            btn_get_check_code.setText("验证码");
            btn_get_check_code.setEnabled(true);
        }
    };

}
