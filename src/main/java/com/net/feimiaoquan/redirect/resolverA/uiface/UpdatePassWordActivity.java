/*
 * Lets the user change a password. The three trimmed fields are checked on the main thread, then a
 * UsersThread_01206_1 runnable is started on a new thread with the user id, the old password and
 * the new password. The handler reports the reply. A reply counts as success only when the first
 * Editdata_updateNickname in a what-200 message has success "1", and only then does the activity
 * close. The five views are bound by ButterKnife.bind in onCreate, so those fields are null until
 * that call.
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

public class UpdatePassWordActivity extends Activity {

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

    /**
     * The back row and the confirm button both route here, and the view id picks the branch.
     */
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
                // A length under 6 also catches empty fields. For example, trimming "  12345 "
                // leaves 5 characters, which stops here with one prompt covering all three fields.
                if (old_s.length() < 6 || new_s1.length() < 6 || new_s2.length() < 6) {
                    Toast.makeText(UpdatePassWordActivity.this, "请填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first new entry is sent. The second exists just for this equality
                // check, so "abcdef" against "abcdeg" never reaches the server.
                if (new_s1.equals(new_s2)) {
                    //修改密码
                    String mode = "updatePassword_runtearm";
                    // Parameter order is user id, old password, new password, and it is tied to
                    // the "updatePassword_runtearm" mode.
                    String[] params = new String[]{Util.userid, old_s, new_s1};
                    UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                            params, handler);
                    Thread thread = new Thread(usersThread.runnable);
                    thread.start();
                } else {

                    Toast.makeText(UpdatePassWordActivity.this, "请检查新密码是否相同", Toast.LENGTH_SHORT).show();
                }


                break;
        }
    }

    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 200://头部 成功失败码
                    // A null obj, an empty list, a different object type or a null success value
                    // each throws inside this block and ends at the server-error toast.
                    try {
                        ArrayList<Editdata_updateNickname> listData200 = (ArrayList<Editdata_updateNickname>) msg.obj;
                        if (listData200.get(0).getSuccess().equals("1")) {
                            Toast.makeText(UpdatePassWordActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(UpdatePassWordActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(UpdatePassWordActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


}
