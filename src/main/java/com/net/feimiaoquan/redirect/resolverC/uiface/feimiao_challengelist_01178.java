/*
 * Shows the challenge list for the user whose id comes in the launching Intent. onCreate sends a
 * "challengelist" request on a background thread, and requestHandler fills the list view when the
 * reply arrives under code 117. The back icon and the return row both close the screen.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.fmq_challenge_Adapter_01178;

import java.util.ArrayList;

public class feimiao_challengelist_01178 extends Activity implements View.OnClickListener{
    private ImageView back;
    private LinearLayout  lreturn;
    private ListView listview;
    private Context context;
    fmq_challenge_Adapter_01178 adapter1;
    String mode="";

    ArrayList<Member_feimiaoquan_01178>list;
    String user_id="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.challenge_list_01178);
        lreturn = (LinearLayout) findViewById(R.id.return_linear);
        lreturn.setOnClickListener(this);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        listview=(ListView)findViewById(R.id.listview);
        Intent intent = getIntent();
        // The launching Intent must carry extras holding "user_id", since getExtras() returns null
        // when none were put.
        user_id=intent.getExtras().getString("user_id");
        mode="challengelist";
        String [] parem = new String[]{user_id};
        // The user id is the only parameter, and the worker posts the reply to requestHandler.
        UsersThread_feimiaoquan_01178 r_getData = new UsersThread_feimiaoquan_01178(mode,  parem, requestHandler);
        Thread thread = new Thread( r_getData.runnable);
        thread.start();


    }
    @Override
    public void onClick(View view) {
        // Both ids lead to finish(), so tapping either the icon or its row leaves the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.return_linear:
                finish();
                break;
            default:
                break;
        }
    }
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The whole list arrives in one reply with no paging, and each such reply replaces
                // list and the adapter.
                case 117://返回数据
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178","返回数据");
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178",list);
                    adapter1 = new fmq_challenge_Adapter_01178(list, feimiao_challengelist_01178.this);
                    listview.setAdapter(adapter1);


                    break;

            }
        }
    };

}
