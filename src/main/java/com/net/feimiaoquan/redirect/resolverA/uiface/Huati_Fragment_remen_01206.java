/*
 * Shows the hot posts for a topic whose name arrives in the "remen" argument. onActivityCreated
 * finds the views through the activity and then starts a request on a new thread. The request
 * carries a query name, the user id, the topic name and page "1". The handler treats a 200 reply
 * as a list of ShouyeFaxian_Lvdate_01206. A non-empty list is shown through ListViewAdapter_01196;
 * otherwise the remenbg view is made visible.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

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
import android.widget.RelativeLayout;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;

import java.util.ArrayList;

/**
 * 话题热门
 */

public class Huati_Fragment_remen_01206 extends Fragment{
    private RecyclerView recy_remen;
    /**
     * This stays "1", so only the first page is ever requested.
     */
    private String page = "1";
    private ArrayList<ShouyeFaxian_Lvdate_01206> arrayList;
    private ListView listView_huati_remen;
    private RelativeLayout remenbg;
    private String name = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanState){
        View view = inflater.inflate(R.layout.huati_fragment_remen,null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();

    }

    private void initData() {
        getData1();
    }

    private void getData1() {

        // Requires arguments containing "remen"; without an argument bundle, getArguments()
        // returns null and this line throws.
        name = (String) getArguments().get("remen");
        String url = "huati_remen_runtearm";
        // Parameter order: query name, user id, topic name, page.
        String[] parms = {"topic_say_art_remen_search",Util.userid,name,page};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(url, parms,handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void initView() {
        remenbg = (RelativeLayout) getActivity().findViewById(R.id.remenbg);
        recy_remen = (RecyclerView) getActivity().findViewById(R.id.recy_remen);
        arrayList = new ArrayList<>();
        listView_huati_remen = (ListView) getActivity().findViewById(R.id.listView_huati_remen);

    }

    /**
     * The callback returns false, so the Handler's own handleMessage also runs after it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
       @Override
       public boolean handleMessage(Message msg) {
           switch (msg.what){
               case 200:
                   try {
                        // Any exception in this block, such as a failed cast, is caught and
                        // ignored, leaving the screen unchanged.
                        arrayList = (ArrayList<ShouyeFaxian_Lvdate_01206>) msg.obj;
                       if (arrayList!=null && arrayList.size()!=0){
                           listView_huati_remen.setAdapter(new ListViewAdapter_01196(getActivity(), arrayList));
                       }else {
                           // A null or empty list shows remenbg in place of the list.
                           remenbg.setVisibility(View.VISIBLE);
                       }
                   }catch (Exception e){

                   }
                   break;
           }
           return false;
       }
    });
}
