/*
 * A test activity that, when created, shows a toast and starts two background requests, with modes
 * tuijian_runteam and tuijian_runteam2, passing Util.userid as the only parameter. Both requests
 * report to one handler, which only logs. For message code 200 it sends the received list to
 * LogDetect and writes a log line that depends on whether the list is empty. The two requests run
 * in parallel, so their replies can arrive in either order.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

public class MyActivity extends Activity {

    @BindView(R.id.img_fragment_ceshi)
    ImageView imgFragmentCeshi;
    @BindView(R.id.but_fragment_ceshi)
    Button butFragmentCeshi;
    @BindView(R.id.tv_fragment_ceshi)
    TextView tvFragmentCeshi;
    @BindView(R.id.et_fragment_ceshi)
    EditText etFragmentCeshi;
    Unbinder unbinder;
    private View mBaseView;

    /**
     * Created on the main thread, so messages sent to it are handled there; any message code other
     * than 200 is ignored.
     */
    private Handler handlar=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==200){
                // For code 200 the cast assumes obj holds an ArrayList of Bill_01165, and any
                // other type throws ClassCastException here.
                ArrayList<Bill_01165> list=(ArrayList<Bill_01165>)msg.obj;
                LogDetect.send(LogDetect.DataType.specialType,"抢单信息： ",list.toString());
                if (list.size()!=0) {
                    Log.e("ceshi", "过了");
                }else {
                    Log.e("ceshi", "error");
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myactivity);
        Toast.makeText(this,"到了",Toast.LENGTH_LONG).show();
        String mode = "tuijian_runteam";
        String[] params=new String[]{Util.userid};
        UsersThread_01206_1 thread_01206=new UsersThread_01206_1(mode,params,handlar);
        Thread thread = new Thread(thread_01206.runnable);
        thread.start();

        mode = "tuijian_runteam2";
        // A separate runner object is built for the second mode, and it shares the params array
        // and the handler with the first.
        thread_01206=new UsersThread_01206_1(mode,params,handlar);
        thread = new Thread(thread_01206.runnable);
        thread.start();

        getIntent();

    }

}
