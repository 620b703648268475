/*
 * Lists the user's orders for a second status, loading them on a background thread when the
 * fragment's activity is created and again on each resume. The handler reacts only to code 200,
 * replacing the list's adapter with one built from the List<Bean_Wodedingdan> in msg.obj. No
 * empty-state view is toggled here.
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

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.List;

public class MyDingdan_yiquxiao_fragment extends Fragment {
    ListView listView_mydingdan_yiquxiao;
    private MyOrderAdpter_196 adapter;
    /**
     * Any code other than 200 is ignored. Returning false also lets Handler's default
     * handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    List<Bean_Wodedingdan> arrayList=(List<Bean_Wodedingdan>)msg.obj;
                    // The adapter is rebuilt on each reply and given this same handler, so each
                    // load replaces the previous rows.
                    adapter = new MyOrderAdpter_196(getActivity(),arrayList,handler);
                    listView_mydingdan_yiquxiao.setAdapter(adapter);
                    break;
            }
            return false;
        }
    });
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mydingdan_yiquxiao, null);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Found through the activity, so this depends on the fragment's view already being
        // attached to the activity's hierarchy.
        listView_mydingdan_yiquxiao = (ListView) getActivity().findViewById(R.id.listView_mydingdan_yiquxiao);
        String mode="wodedingdan_runtearm";
        // Values go in the order user id, then status literal. The status literal is what differs
        // from the other order tab.
        String[] vlues={Util.userid,"已取消"};
        UsersThread_01206_1 usersThread=new UsersThread_01206_1(mode,vlues,handler);
        Thread thread=new Thread(usersThread.runnable);
        thread.start();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first display, where it adds to the
        // onActivityCreated request, so two loads start.
        super.onResume();
        String mode="wodedingdan_runtearm";
        String[] vlues={Util.userid,"已取消"};
        UsersThread_01206_1 usersThread=new UsersThread_01206_1(mode,vlues,handler);
        Thread thread=new Thread(usersThread.runnable);
        thread.start();
    }
}
