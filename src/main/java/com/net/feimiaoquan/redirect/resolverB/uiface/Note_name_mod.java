/*
 * Edits a running friend's note name. The current note prefills the text box with the cursor at
 * its end. Submit sends the user id, the friend id and the trimmed text on a background thread.
 * The reply arrives on handler as code 200 and either closes the page on success or shows a
 * message and re-enables submit.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01165B;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑友设置---修改备注名：extra "note" 是当前备注，"friends_id" 是跑友 id；
 * 提交 "note_name_mod"（参数：用户 id、跑友 id、新备注），应答 {"success":"1"} 为成功。
 */
public class Note_name_mod extends Activity implements View.OnClickListener {
    private LinearLayout back;
    private EditText note_name;
    private TextView submit;
    private String friends_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note_name_mod);
        back = findViewById(R.id.back);
        note_name = findViewById(R.id.note_name);
        submit = findViewById(R.id.submit);
        back.setOnClickListener(this);
        submit.setOnClickListener(this);

        // May be null if the caller omits the extra; it is sent as is.
        friends_id = getIntent().getStringExtra("friends_id");
        String note = getIntent().getStringExtra("note");
        if (note != null) {
            note_name.setText(note);
            // Places the cursor after the last character, so typing appends to the existing note.
            note_name.setSelection(note.length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                String note = note_name.getText().toString().trim();
                // Input that is empty or only spaces after trim is refused before any request is
                // sent.
                if (note.equals("")) {
                    Toast.makeText(this, "备注名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                String[] strValues = new String[]{Util.userid, friends_id, note};
                UsersThread_01165B thread = new UsersThread_01165B("note_name_mod", strValues, handler);
                new Thread(thread.runnable).start();
                // Stays unclickable until a reply other than success arrives; on success the
                // activity finishes, so the button is never re-enabled.
                submit.setClickable(false); //防止多次提交
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    String result = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "修改备注名_____： ", result);
                    try {
                        // {"success":"1"} → finish; {"success":"0"} → failure toast; a missing
                        // "success" key or text that does not parse → JSONException → retry toast.
                        if (new JSONObject(result).getString("success").equals("1")) {
                            Toast.makeText(Note_name_mod.this, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        Toast.makeText(Note_name_mod.this, "修改失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        Toast.makeText(Note_name_mod.this, "网络延迟，请重试", Toast.LENGTH_SHORT).show();
                    }
                    // Reached on both failure paths, so the user can submit again.
                    submit.setClickable(true);
                    break;
            }
        }
    };
}
