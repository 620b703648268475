/*
 * Lets the user send a written reason for joining the group named by the group_id extra. A text
 * watcher keeps a label showing how many of 50 characters are left. Submit sends the current user
 * id, group id and reason through UsersThread_01198B on a new thread, and requestHandler reads the
 * JSON reply, closing the screen when its success field is "1".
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
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;

import org.json.JSONException;
import org.json.JSONObject;

public class application_join_group_01198 extends Activity implements View.OnClickListener {

    // 退出
    private LinearLayout return_linear;
    private EditText contents;

    // 提交
    private Button submit;

    private Intent intent;

    // 字数
    private TextView enter_num;

    /**
     * Set from the intent in onCreate, and null if the extra was absent; it is sent as the second
     * request condition.
     */
    private String group_id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.join_group_01198);

        group_id = getIntent().getStringExtra("group_id");

        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);

        submit = (Button) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        contents = (EditText) findViewById(R.id.contents);
        enter_num = (TextView) findViewById(R.id.enter_num);

        // 监听内容改变
        contents.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole text again instead of using the callback's arguments; for
                // example, 45 characters give 50 - 45 = 5 left.
                String contentt = contents.getText().toString();

                //将剩余字数赋值
                int number = 50 - contentt.length();
                // Past 50 characters only a toast is shown, and the label keeps the last count it
                // displayed.
                if (number < 0) {
                    Toast.makeText(application_join_group_01198.this, "已超出字数范围",
                            Toast.LENGTH_SHORT).show();

                } else {
                    enter_num.setText("您还可以输入" + number + "字");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 退出
            case R.id.return_linear:
                finish();
                break;
            case R.id.submit:

                // Only an exactly empty field is refused; any other text, whitespace included, is
                // sent as the reason.
                if (contents.getText().toString().equals("")) {

                    Toast.makeText(application_join_group_01198.this, "请填写申请理由",
                            Toast.LENGTH_SHORT).show();

                } else {

                    String method = "join_group_by_reason";
                    // The conditions are positional: user id from Util.userid, then group id, then
                    // the reason.
                    String[] conditions = new String[]{
                            Util.userid,
                            group_id,
                            contents.getText().toString()
                    };

                    UsersThread_01198B userThread = new UsersThread_01198B(
                            method, conditions, requestHandler);
                    Thread td = new Thread(userThread.runnable);
                    td.start();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Bound to the thread that created the activity, so the toasts and finish run on the UI
     * thread; only reply code 390 is handled.
     */
    private Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 390:

                    String beans = (String) msg.obj;
                    // An empty reply string is reported as an empty request and leaves the screen
                    // open.
                    if (beans.equals("")) {
                        Toast.makeText(application_join_group_01198.this, "请求为空",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            JSONObject object = new JSONObject(beans);
                            // getString throws JSONException when success is missing, which
                            // reaches the catch and shows the same failure toast as any value
                            // other than "1".
                            String success = object.getString("success");

                            if (success.equals("1")) {
                                Toast.makeText(application_join_group_01198.this, "提交成功",
                                        Toast.LENGTH_SHORT).show();
                                finish();

                            } else {
                                Toast.makeText(application_join_group_01198.this, "提交失败",
                                        Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(application_join_group_01198.this, "提交失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;

            }

        }

        ;
    };
}
