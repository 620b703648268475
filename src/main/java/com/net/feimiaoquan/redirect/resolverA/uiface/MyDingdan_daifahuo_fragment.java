/*
 * Lists the current user's orders for one fixed status string, fetched with mode
 * wodedingdan_runtearm on a background thread. onActivityCreated finds the list and the
 * placeholder in the activity's view tree and starts a fetch, and onResume starts another. Every
 * reply reaches the same handler. For an empty list it shows the placeholder; otherwise it builds
 * a new adapter with the list. The handler is also passed to the adapter, so the adapter can send
 * messages through the same path.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.List;

public class MyDingdan_daifahuo_fragment extends Fragment {

    private ListView listView_mydingdan_daifahuo;
    private MyOrderAdpter_196 adapter;
    private RelativeLayout daihuahuo_bg;
    /**
     * Bound to the thread that creates the fragment. Returning false lets Handler's own
     * handleMessage run after this callback.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what==200){
                List<Bean_Wodedingdan> list=(List<Bean_Wodedingdan>)msg.obj;
                // An empty result hides the list and shows the placeholder background; a later
                // non-empty result shows the list again and swaps the adapter.
                if(list.size()==0||list.isEmpty()){
                    listView_mydingdan_daifahuo.setVisibility(View.GONE);
                    daihuahuo_bg.setVisibility(View.VISIBLE);
                }else{
                    listView_mydingdan_daifahuo.setVisibility(View.VISIBLE);
                    daihuahuo_bg.setVisibility(View.GONE);
                    // A fresh adapter replaces the old one on every non-empty reply, instead of
                    // updating the old one in place.
                    adapter=new MyOrderAdpter_196(getActivity(),list,handler);
                    listView_mydingdan_daifahuo.setAdapter(adapter);
                }
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root gets no parent layout params from this
        // call.
        return inflater.inflate(R.layout.mydingdan_daifahuo,null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up through the activity, which works only once this fragment's layout
        // is in the activity's view hierarchy.
        listView_mydingdan_daifahuo=(ListView) getActivity().findViewById(R.id.listView_mydingdan_daifahuo);
        daihuahuo_bg=(RelativeLayout) getActivity().findViewById(R.id.daihuahuo_bg);
        String mode="wodedingdan_runtearm";
        String[] params=new String[]{Util.userid,"待发货"};
        UsersThread_01206_1 thread_01206=new UsersThread_01206_1(mode,params,handler);
        Thread thread=new Thread(thread_01206.runnable);
        thread.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display this runs right after the fetch started in onActivityCreated, so two
        // requests are in flight and the list may be rebuilt twice.
        String mode="wodedingdan_runtearm";
        String[] params=new String[]{Util.userid,"待发货"};
        UsersThread_01206_1 thread_01206=new UsersThread_01206_1(mode,params,handler);
        Thread thread=new Thread(thread_01206.runnable);
        thread.start();
    }
}
