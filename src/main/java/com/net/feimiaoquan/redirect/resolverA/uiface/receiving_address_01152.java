/*
 * Lists addresses fetched for Util.userid and lets the user open a screen to add one. Both
 * onCreate and onResume start UsersThread_01152 on a new thread with mode "search_add_ress", so
 * the list loads again whenever the screen comes back into view, such as after the add screen
 * closes. Replies arrive at requestHandler on the main thread. A message with what 230 carries the
 * address list for the ListView. A message with what 200 carries a JSON string whose success flag
 * decides whether this screen closes.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_addressAdapter_01152;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class receiving_address_01152 extends Activity implements View.OnClickListener {

    private ListView lv1;
    private LinearLayout return_linear;
    private TextView add_address;
    private Intent intent;
    private List<Member_01152> articles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "进入布局文件开始");
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.receiving_01152);

        lv1 = (ListView) findViewById(R.id.lv1);
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        add_address = (TextView) findViewById(R.id.add_address);
        add_address.setOnClickListener(this);
        //访问收货地址
        String mode = "search_add_ress"; //访问方法
        String[] param = {Util.userid}; //参数数组
        //初始化类
        UsersThread_01152 usersThread = new UsersThread_01152(mode, param, requestHandler);
        //打开线程
        final Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate on first start. It runs again when the add
        // screen opened from onClick finishes, which is what refreshes the list with a new
        // address.
        super.onResume();
        //访问收货地址
        String mode = "search_add_ress"; //访问方法
        String[] param = {Util.userid}; //参数数组
        //初始化类
        UsersThread_01152 usersThread = new UsersThread_01152(mode, param, requestHandler);
        //打开线程
        final Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private Context context;
    /**
     * Built during field initialisation on the main thread, so its messages are handled on the UI
     * thread. It is also passed to the adapter, so any message that adapter sends through it lands
     * in this same switch.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //这里是回调数据
            switch (msg.what) {
                // The payload must be a JSON string. A parse error or a missing "success" key
                // throws JSONException, which is only printed, so the user sees no toast.
                case 200:
                    String string = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_shopDetails_01152：a", string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);

                        // Only the exact string "1" counts as success, and then the screen closes.
                        // Any other value shows a failure toast and the screen stays open.
                        if (jsonObject.getString("success").equals("1")) {
                            Toast.makeText(receiving_address_01152.this, "修改完成", Toast.LENGTH_SHORT).show();
                            finish();

                        } else {
                            Toast.makeText(receiving_address_01152.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 230:
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", "返回数据");
                    // The cast is unchecked. The same list object is stored in articles and handed
                    // to the adapter, so both refer to one list.
                    List<Member_01152> list = (ArrayList<Member_01152>) msg.obj;
                    articles = list;
                    LogDetect.send(LogDetect.DataType.specialType, "feimiao_address_01152", list);
                    // A fresh adapter is built for every 230 reply, so each reload replaces the
                    // previous rows rather than adding to them.
                    adapter = new feimiao_addressAdapter_01152(receiving_address_01152.this, lv1, list, requestHandler);
                    lv1.setAdapter(adapter);
                    // The listener body is empty, so tapping a row does nothing here.
                    lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            //监听
                        }
                    });
                    break;
            }

        }
    };
    /**
     * Holds the adapter from the latest 230 reply and stays null until the first list arrives.
     */
    feimiao_addressAdapter_01152 adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.add_address:
                // The add screen is started without asking for a result; the list is refreshed by
                // onResume when this screen returns to the foreground.
                Intent intent = new Intent(receiving_address_01152.this, feimiao_tianjia_address_01152.class);
                startActivity(intent);
                break;
        }

    }
}
