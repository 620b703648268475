/*
 * Form screen for adding a running shoe with a name and a note. Tapping the back view or the
 * return row closes the screen. Tapping wancheng checks that the name is not empty, then sends
 * mode "tianjiapaoxie" with Util.userid, the name and the note on a background thread through
 * UsersThread_feimiaoquan_01182, which is given requestHandler. requestHandler handles what 213
 * replies: it parses the JSON text, shows its "success" value and closes the screen, and on a
 * parse failure it asks the user to retry.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;

import org.json.JSONException;
import org.json.JSONObject;

public class tianjiapaoxie_01182 extends Activity implements View.OnClickListener {
    private LinearLayout return_linear;
    private ImageView back;
    private TextView wancheng;
    private EditText name;
    private EditText beizhu;
    private ListView lv1;
    String mode = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tianjiapaoxie_01182);
        return_linear  = (LinearLayout)findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        wancheng = (TextView)findViewById(R.id.wancheng);
        wancheng.setOnClickListener(this);
        name = (EditText)findViewById(R.id.name);
        name.setOnClickListener(this);
        beizhu = (EditText)findViewById(R.id.beizhu);
        beizhu.setOnClickListener(this);
        lv1 = (ListView)findViewById(R.id.listview);
        LogDetect.send(LogDetect.DataType.specialType,"---添加跑鞋-01182页面初始化控件-----","返回数据");

    }
    @Override
    public void onClick(View v) {
        // Only wancheng falls through to the submit code below; back and return close the screen,
        // and every other view returns without doing anything.
        switch(v.getId()) {
            case R.id.back:
            case R.id.return_linear:
                finish();
                return;
            case R.id.wancheng:
                break;
            default:
                return;
        }
        String user_id = getIntent().getStringExtra("user_id");
        String name1 = name.getText().toString();
        String beizhu1 = beizhu.getText().toString();
        // Echoes the entered values before validation, so this toast shows even when the name
        // turns out to be empty.
        Toast.makeText(this,"跑鞋名:"+name1+",备注："+beizhu1,Toast.LENGTH_LONG).show();
        // Only an empty string is rejected; a name made only of spaces has length above zero and
        // is sent.
        if( name1.length() == 0 || name1.equals("") ){
            Toast.makeText(this,"跑鞋名不能为空",Toast.LENGTH_LONG).show();
        }else {
            String mode = "tianjiapaoxie";
            String[] params = new String[3];
            params[0] = Util.userid;
            params[1] = name1;
            params[2] = beizhu1;
            LogDetect.send(LogDetect.DataType.basicType,"01182", params);
            UsersThread_feimiaoquan_01182 Users_01080 = new UsersThread_feimiaoquan_01182(mode, params,
                    requestHandler);
            // The runnable is fetched through get() and run on a new thread, so the request does
            // not block the UI thread.
            Thread run2 = new Thread(Users_01080.runnable.get());
            run2.start();
            // Disabled after sending so repeated taps do not submit the same shoe twice. The
            // screen closes when a valid reply arrives; an unreadable reply enables it again.
            wancheng.setClickable(false);
        }

    }
    public Handler requestHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Only what 213 is handled; other messages leave the button in its current state.
            if (msg.what == 213) {
                String report = (String) msg.obj;
                JSONObject root = null;
                try {
                    root = new JSONObject(report);
                    JSONObject root_new = root;
                    LogDetect.send(LogDetect.DataType.specialType,"-01076==：",root_new);
                    // getString throws JSONException when "success" is missing, so a reply without
                    // that key takes the retry path instead of closing the screen.
                    String success = root_new.getString("success");
                    Toast.makeText(tianjiapaoxie_01182.this,success+"!",Toast.LENGTH_LONG).show();
                    LogDetect.send(LogDetect.DataType.basicType,"01182","添加成功");
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(tianjiapaoxie_01182.this,"提交失败，请重试",Toast.LENGTH_LONG).show();
                    wancheng.setClickable(true);
                }
            }
        }
    };
}
