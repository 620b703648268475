/*
 * Fills two ListViews from two background requests and links two text views to a list page.
 * onActivityCreated starts one request with no parameters and one with the current user id, and
 * both post to the same handler. The handler picks the target list by message code: 200 fills
 * list_tuijianpaotuan and 201 fills list_quanbupaotuan. The text views open
 * Tuijianpaotuan_Activity with a zhi extra of quanbu or tuijian.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Describe :约定跑活动页面
 */
public class HuodongYuedingpao_Fragment_01206 extends Fragment implements View.OnClickListener{

    private TextView tv_quanbupaotuan,tv_tuijianpaotuan;
    private RecyclerView recy_huodongtiaozhan;


    /**
     * Both lists get their adapters only from handler messages, never in onActivityCreated.
     */
    private ListView list_tuijianpaotuan, list_quanbupaotuan;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "Fragment： ",
                "03");
        return inflater.inflate(R.layout.fragment_huodongyuedingpao_01206, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The requests start before initView assigns the list fields. The handler runs on the
        // thread that constructed the fragment. When that is the main thread running this method,
        // no message is handled until it returns, so the fields are set by then.
        getData();
        init1();


        initView();
    }

    private void initView(){
        tv_quanbupaotuan=(TextView)getActivity().findViewById(R.id.tv_quanbupaotuan);
        recy_huodongtiaozhan=(RecyclerView)getActivity().findViewById(R.id.recy_huodongtiaozhan);
        tv_tuijianpaotuan=(TextView)getActivity().findViewById(R.id.tv_tuijianpaotuan);

        // The fragment itself handles both clicks, dispatching on view id in onClick.
        tv_quanbupaotuan.setOnClickListener(this);
        tv_tuijianpaotuan.setOnClickListener(this);

        list_tuijianpaotuan=(ListView)getActivity().findViewById(R.id.list_tuijianpaotuan);
        list_quanbupaotuan=(ListView)getActivity().findViewById(R.id.list_quanbupaotuan);
    }


    /**
     * Sends huodong_yuedingpao_runtearm with an empty parameter array on a new thread; results
     * come back through handler, not as a return value.
     */
    public void getData() {
        String GET_NEXT_RUNNING = "huodong_yuedingpao_runtearm";
        String[] paramValue = new String[] {};
        UsersThread_01206_1 usersThreadA = new UsersThread_01206_1(GET_NEXT_RUNNING, paramValue, handler);
        Thread myThread1 = new Thread(usersThreadA.runnable);
        myThread1.start();
    }


    /**
     * Shared by both requests; the message code, not the sender, chooses which ListView is filled,
     * and each message installs a new adapter over any earlier one.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg)  {
            switch (msg.what) {
                case 200:
                    // msg.obj is cast unchecked, so whatever posts code 200 must send a List of
                    // Bill_01165_2, and code 201 a List of Bill_01165.
                    List<Bill_01165_2> list_tuijian = (List<Bill_01165_2>) msg.obj;
                    list_tuijianpaotuan.setAdapter(new Adapter_Shouye_yuedingpao_2(getActivity(),list_tuijian));
                    break;
                case 201:
                    List<Bill_01165> list = (List<Bill_01165>) msg.obj;
                    list_quanbupaotuan.setAdapter(new Adapter_Shouye_yuedingpao(getActivity(),list));
                    break;
            }
                   // Returning false lets the Handler's own handleMessage also run, which does
                   // nothing for a plain Handler.
                   return false;
               }
    });


        //    推荐跑团
        private void init1() {
        // Sends tuijian_runteam_2 with the current user id; its response also reaches handler.
        String GET_TUIJIAN_ALL="tuijian_runteam_2";
        String[] paramValue = new String[] {
                Util.userid};
            UsersThread_01165A usersThread=new UsersThread_01165A(GET_TUIJIAN_ALL, paramValue,handler);
            Thread myThread = new Thread(usersThread.runnable);
            LogDetect.send(LogDetect.DataType.specialType, "推荐运动团线程: ", GET_TUIJIAN_ALL);
                myThread.start();
            }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tv_quanbupaotuan:        //     全部跑团
                    LogDetect.send(LogDetect.DataType.specialType, "全部运动团线程: ", "进去全部运动团页面+++++");
                    // Both cases open the same activity and differ only in the zhi extra; clicks
                    // on other ids fall through the switch and are ignored.
                    Intent intent_tuijianpaotuan= new Intent(getActivity(), Tuijianpaotuan_Activity.class);
                    intent_tuijianpaotuan.putExtra("zhi","quanbu");
                    startActivity(intent_tuijianpaotuan);
                    break;

                case R.id.tv_tuijianpaotuan:        //     推荐跑团
                    LogDetect.send(LogDetect.DataType.specialType, "推荐运动团线程: ", "进去推荐运动团页面+++++");
                    Intent intent_tuijianpaotuan1= new Intent(getActivity(), Tuijianpaotuan_Activity.class);
                    intent_tuijianpaotuan1.putExtra("zhi","tuijian");
                    startActivity(intent_tuijianpaotuan1);
                    break;
            }
        }

}
