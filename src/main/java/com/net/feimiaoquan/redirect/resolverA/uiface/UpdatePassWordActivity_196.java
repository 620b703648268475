/*
 * Handles the password-change screen with stricter checks. Each field is checked for emptiness in
 * the order old, new, confirm, so the prompt names the first blank field before the six-character
 * minimum and the equality check apply. When every check passes, a UsersThread_01206_1 runnable is
 * started on a new thread with the user id, old password and new password. Its what-200 reply is
 * read from the first Editdata_updateNickname's success value. "1" closes the screen, "-1" keeps
 * it open with a separate old-password prompt, and any other value shows a generic failure.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Editdata_updateNickname;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

/**修改密码的活动
 */

public class UpdatePassWordActivity_196 extends Activity {

    @BindView(R.id.linear_updatePassWord)
    LinearLayout linearUpdatePassWord;//返回按钮
    @BindView(R.id.but_updatePassWord)
    Button butUpdatePassWord;//确认
    @BindView(R.id.et_updatePassWord_old)
    EditText etUpdatePassWordOld;//旧的密码
    @BindView(R.id.et_updatePassWord_new1)
    EditText etUpdatePassWordNew1;
    @BindView(R.id.et_updatePassWord_new2)
    EditText etUpdatePassWordNew2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatepassword_01206);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.linear_updatePassWord, R.id.but_updatePassWord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_updatePassWord:
                //返回
                finish();
                break;
            case R.id.but_updatePassWord:
                final String old_s = etUpdatePassWordOld.getText().toString().trim();
                final String new_s1 = etUpdatePassWordNew1.getText().toString().trim();
                final String new_s2 = etUpdatePassWordNew2.getText().toString().trim();

                //修改密码时 密码不能为空 为空进行提示
                if ("".equals(old_s)) {
                    Toast.makeText(UpdatePassWordActivity_196.this, "请输入旧密码", Toast.LENGTH_SHORT).show();
                    return;
                }if ("".equals(new_s1)) {
                    Toast.makeText(UpdatePassWordActivity_196.this, "请输6~20位新密码", Toast.LENGTH_SHORT).show();
                    return;
                }if ("".equals(new_s2)) {
                    Toast.makeText(UpdatePassWordActivity_196.this, "请再次确认新密码", Toast.LENGTH_SHORT).show();
                    return;
                }if (old_s.length() < 6 || new_s1.length() < 6 || new_s2.length() < 6) {//密码至少6位。
                    Toast.makeText(UpdatePassWordActivity_196.this, "请输入6位以上密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // new_s2 is used only for this comparison; the request carries new_s1.
                if (new_s1.equals(new_s2)) {
                    //修改密码
                    String mode = "updatePassword_runtearm";
                    String[] params = new String[]{Util.userid, old_s, new_s1};
                    UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                            params, handler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();
                } else {
                    Toast.makeText(UpdatePassWordActivity_196.this, "请检查新密码是否相同", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 200://头部 成功失败码
                    try {
                        ArrayList<Editdata_updateNickname> listData200 = (ArrayList<Editdata_updateNickname>) msg.obj;
                        // Read once so the three-way branch below compares the same value. A null
                        // success throws here and lands in the catch.
                        String s = listData200.get(0).getSuccess();

                        if (s.equals("1")) {
                            Toast.makeText(UpdatePassWordActivity_196.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }else if (s.equals("-1")){
                            Toast.makeText(UpdatePassWordActivity_196.this, "旧密码输入有误,请重新输入", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(UpdatePassWordActivity_196.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(UpdatePassWordActivity_196.this, "服务器异常", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


}
