/*
 * Shows a list of running teams, either the recommended ones or all of them, chosen by the "zhi"
 * intent extra. onCreate picks a request mode and parameters from that extra and sets the title.
 * It then starts the matching UsersThread runnable on a new background thread, passing this
 * activity's handler. The handler turns a what-200 message into an Adapter_Shouye_yuedingpao_2
 * over Bill_01165_2 rows, and a what-201 message into an Adapter_Shouye_yuedingpao over Bill_01165
 * rows, and sets either one on the same ListView. The back row only finishes the activity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Shouye_yuedingpao_2;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.List;

public class Tuijianpaotuan_Activity extends Activity implements View.OnClickListener {
    private String zhi = "";//判断是推荐跑团 还是 全部跑团  tuijian 意味推荐跑团  quanbu 意味着全部跑团
    private LinearLayout return_linear;
    private TextView tv_title;
    private GridLayoutManager mLayoutManager;
    private ListView list_quanbupaotuan;
    /**
     * Created while the activity is constructed on the main thread, so its callback runs on the
     * main looper and never overlaps onCreate. Each 200 or 201 message replaces the list's adapter
     * rather than adding to it.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 201: {
                    List<Bill_01165> list;
                    list = (List<Bill_01165>) msg.obj;
                    list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao(Tuijianpaotuan_Activity.this, list));
                    break;
                }
                case 200: {
                    List<Bill_01165_2> list_tuijian;
                    list_tuijian = (List<Bill_01165_2>) msg.obj;
                    list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao_2(Tuijianpaotuan_Activity.this, list_tuijian));
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijianpaotuan_activity);
        zhi=getIntent().getStringExtra("zhi");

        tv_title=(TextView)findViewById(R.id.tv_title);
        // Any value other than the two handled here starts no request, so the title stays as the
        // layout defines it and the list stays empty.
        if (zhi.equals("tuijian")){
            String mode = "tuijian_runteam_2";
            // The recommended list is requested per user, so the current user id is the only
            // parameter; the all-teams branch below sends an empty array instead.
            String[] params = new String[] { Util.userid };
            tv_title.setText("推荐运动团");//设置标题。
            UsersThread_01165A usersThread = new UsersThread_01165A(mode,
                    params, handler);
            Thread thread = new Thread(usersThread.runnable);
            LogDetect.send(LogDetect.DataType.specialType,"推荐运动团线程: ", mode);
            thread.start();
        }else if (zhi.equals("quanbu")){
            String mode = "huodong_yuedingpao_runtearm";
            String[] params = new String[0];
            tv_title.setText("全部运动团");//设置标题。
            UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,
                    params, handler);
            Thread thread = new Thread(usersThread.runnable);
            thread.start();
        }



        return_linear=(LinearLayout)findViewById(R.id.return_linear);//返回
        // Looked up after the request thread has started. This still works because the reply goes
        // through the main looper and cannot be handled until onCreate returns.
        list_quanbupaotuan=(ListView)findViewById(R.id.list_quanbupaotuan);//跑团

        return_linear.setOnClickListener(this);//返回
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_linear://返回
                finish();
                break;
        }
    }
}
