/*
 * Edits the user's personal signature. onCreate fills the edit box from the "qianming" intent
 * extra, shows a length counter, and attaches a watcher that caps the text at MAX_NUM characters.
 * Confirming sends the user id and the trimmed text through a UsersThread_01165A runnable on a new
 * thread. The handler reads the reply as a JSON string under what 100 or 101. When success is "1",
 * it returns the trimmed text as the "qianming" extra with result code 2 and finishes, so callers
 * have to check for result code 2.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateQianming extends Activity {

    @BindView(R.id.et_bianjikuang)
    EditText etBianjikuang;
    @BindView(R.id.tv_zishu)
    TextView tvZishu;
    @BindView(R.id.linear_fanhui)
    LinearLayout linearFanhui;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.but_queding)
    Button butQueding;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updateqianming);
        ButterKnife.bind(this);
        String qianming = getIntent().getStringExtra("qianming");

        // The watcher is attached after this setText, so the initial text does not pass through
        // the cap. The counter below is set directly from the extra's length.
        etBianjikuang.setText(qianming);
        tvZishu.setText(qianming.length() + "/" + MAX_NUM);

        etBianjikuang.requestFocus();
        etBianjikuang.setSelection(etBianjikuang.getText().length());//设置鼠标指针在文字末尾
        etBianjikuang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //设置输入个数

                Log.i("afterTextChanged", s.toString());
                int maxLen = MAX_NUM - s.length();
                // Deleting from s inside afterTextChanged makes the watcher run again, and that
                // second pass sees exactly MAX_NUM characters and stops. For example, pasting up
                // to 230 characters deletes the range 200 to 230 and leaves the counter at
                // 200/200.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM, s.length());
                }

                tvZishu.setText(s.length() + "/" + MAX_NUM);
            }
        });
    }

    @OnClick({R.id.linear_fanhui, R.id.but_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_fanhui:
                //点击返回
                finish();
                break;
            case R.id.but_queding:
                // A signature made only of spaces is refused here, and the trimmed text, not the
                // raw box content, is what gets sent.
                if (etBianjikuang.getText().toString().trim().equals("")) {
                    Toast.makeText(UpdateQianming.this, "请填写内容！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //修改签名
                String mode = "user_personalized_mod";
                String[] params = new String[]{Util.userid, etBianjikuang.getText().toString().trim()};
                UsersThread_01165A usersThread = new UsersThread_01165A(mode,
                        params, handler);
                Thread thread = new Thread(usersThread.runnable);
                thread.start();
                break;
        }
    }

    /**
     * One limit drives both the counter text and the truncation in the watcher.
     */
    private static final int MAX_NUM = 200;
    /**
     * Returning false from this callback lets the Handler's own handleMessage run afterwards as
     * well.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    //1.上传个人签名的结果
                    try {
                        JSONObject jobj = new JSONObject(
                                (String) msg.obj);
                        // Case 100 checks for the key first, so a reply without success gets the
                        // failure toast without throwing.
                        if (jobj.has("success")){
                            String success = jobj.getString("success");//1代表成功
                            if (success.equals("1")){//结果是成功
                                Toast.makeText(UpdateQianming.this, "修改成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The text is read again from the box when the reply arrives, so
                                // the value returned is whatever the box holds at that moment.
                                String trim = etBianjikuang.getText().toString().trim();
                                intent.putExtra("qianming",trim);
                                setResult(2, intent);
                                finish();
                            }else{
                                Toast.makeText(UpdateQianming.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(UpdateQianming.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(UpdateQianming.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 101: {
                    //2.上传个人签名的结果

                    String json = (String) msg.obj;
                    try {
                        JSONObject root = new JSONObject(json);

                        // Unlike case 100, a missing success key throws JSONException here and
                        // goes to the catch, which shows the same failure toast.
                        String success = root.getString("success");//1代表成功
                        if (success.equals("1")) {
                            Toast.makeText(UpdateQianming.this, "修改成功！", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            String trim = etBianjikuang.getText().toString().trim();
                            intent.putExtra("qianming", trim);
                            // Uses the same result code and extra as case 100, so the caller sees
                            // the same outcome whichever code the reply arrives under.
                            setResult(2, intent);
                            finish();
                        } else {
                            Toast.makeText(UpdateQianming.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(UpdateQianming.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }break;
            }
            return false;
        }
    });
}
