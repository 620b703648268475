/*
 * Shows a topic's latest posts in a ListView. Once the host activity exists, the fragment reads
 * the topic name from its arguments, finds its views through the activity and starts a background
 * request. The reply comes back as a message to the handler, which either shows the empty-state
 * layout or attaches a list adapter.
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

public class Huati_Fragment_zuixin_01206 extends Fragment{

    private ArrayList<ShouyeFaxian_Lvdate_01206> arrayList;
    private ListView listView_huati_zuixin;
    private RecyclerView recy_zuixin;
    private RelativeLayout zuixinbg;
    private String page="1";
    private String name="";

    /**
     * Created with the fragment, so it delivers on the looper of the thread that builds the
     * fragment. Only what == 200 is handled, and obj is cast to the list of posts.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==200){

                arrayList=(ArrayList<ShouyeFaxian_Lvdate_01206>) msg.obj;


                // A null or empty result shows zuixinbg and leaves the list without an adapter.
                if (arrayList==null||arrayList.size()==0){

                    zuixinbg.setVisibility(View.VISIBLE);

                }else{
                    ListViewAdapter_01196 listViewAdapter=new ListViewAdapter_01196(getActivity(),arrayList);

                    listView_huati_zuixin.setAdapter(listViewAdapter);

                }
            }
            return false;
        }
    });







    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanState)
    {
        return inflater.inflate(R.layout.huati_fragment_zuixin, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first, because it sets name from the "zuixin" argument and getData1
        // sends name in its request parameters.
        initView();
        getData1();
    }

    private void initData()
    {
        getData1();
    }

    private void getData1() {
        String mode="huati_zuixin_runtearm";
        // page stays "1" here, so only the first page is asked for.
        String [] params={"topic_say_art_time_search",Util.userid,name,page};
        UsersThread_01206_1 b=new UsersThread_01206_1(mode, params, handler);
        Thread thread=new Thread(b.runnable);
        thread.start();
    }



    private void initView() {
        // The fragment must be created with arguments, because getArguments() is dereferenced with
        // no null check.
        name=(String ) getArguments().get("zuixin");
        arrayList=new ArrayList<>();
        listView_huati_zuixin=(ListView) getActivity().findViewById(R.id.listView_huati_zuixin);
        recy_zuixin=(RecyclerView) getActivity().findViewById(R.id.recy_zuixin);
        zuixinbg=(RelativeLayout)  getActivity().findViewById((R.id.zuixinbg));
    }


}
