/*
 * Lists a shoe's use records for the current user. onCreate sets the layout and wires the back
 * button, then starts one background request with mode "shoes_use" and the arguments shoes_id and
 * Util.userid. requestHandler receives replies on the main thread; for message code 209 it binds
 * the returned Member_01168 list to lv1 through a new Shoes_Adapter_01168.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.Shoes_Adapter_01168;

import java.util.ArrayList;
import java.util.List;

/**
 * 鞋子使用记录
 */

public class Shoes_use_record_01168 extends Activity implements View.OnClickListener {

    private Context context;
    private Shoes_Adapter_01168 adapter;
    private List<Member_01168> articles;
    private ListView lv1;
    private ImageView back;
    private Intent intent;
    private TextView lv_team_record;
    /**
     * Stays "0" throughout this class and is sent as the first request argument.
     */
    private String shoes_id = "0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_apply_01152", "进入布局文件开始");
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.shoes_use_record);

        Intent intent = getIntent();
        intent.getExtras();

        lv1 = (ListView) findViewById(R.id.lv1);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        //查询鞋子使用记录
        String mode_info = "shoes_use";
        String[] args_info = new String[] { shoes_id , Util.userid};
        // Logs both request arguments, so an empty id or user id shows up in the log before the
        // request starts.
        LogDetect.send(LogDetect.DataType.specialType,"查看是否有空值", "shore_id:"+shoes_id+"user_id"+Util.userid);
        UsersThread_feimiaoquan_01178 userthread1 = new UsersThread_feimiaoquan_01178(mode_info, args_info, requestHandler);
        // The request runs off the main thread, and lv1 stays empty until a reply with code 209
        // reaches requestHandler.
        Thread thread = new Thread(userthread1.runnable);
        thread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Shoes_use_record_01168.this.finish();
                break;
        }
    }


    /**
     * Only code 209 is handled and any other message is ignored. Each 209 reply replaces both
     * articles and the adapter with the new list.
     */
    @SuppressWarnings("unchecked")
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 209:
                ArrayList<Member_01168> list = (ArrayList<Member_01168>) msg.obj;
                articles = list;
                LogDetect.send(LogDetect.DataType.specialType, "apply_Adapter_01152", list);
                adapter = new Shoes_Adapter_01168(Shoes_use_record_01168.this, lv1, list);
                lv1.setAdapter(adapter);
                    break;

            }
        }
    };
}
