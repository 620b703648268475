/*
 * Requests the user's challenge activity list on a background thread and shows the reply, handled
 * as message 200, in a ListView that belongs to the host activity's view tree. The list view is
 * looked up before the request starts, so it exists when the reply is handled.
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
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverC.core.MyDialog_01206;

import java.util.List;

public class FragmentWodehuodong_tiaozhan_01206 extends Fragment {

    private List<com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan> list;
    private ListView listView_Wodehuodong_tiaozhan;
    private Adapter_Wodehuodong_tiaozhan adapter_wodehuodong_tiaozhan;
    private MyDialog_01206 myDialog_01206;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiaozhan,null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity rather than the inflated view, which only works once the
        // fragment's view is attached, hence onActivityCreated rather than onCreateView.
        listView_Wodehuodong_tiaozhan = (ListView) getActivity().findViewById(R.id.listView_Wodehuodong_tiaozhan);
        initData();
    }

    private void getData() {
        String mode = "wodehuodong_tiaozhan_runtearm";
        // Sends the current user id with the flag "0".
        String[] params = {Util.userid,"0"};
        UsersThread_01206_1 usersThread = new UsersThread_01206_1(mode,params,handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }

    private void initData() {
        getData();
    }
    /**
     * Returning false from the Callback lets Handler.handleMessage run as well, and the base
     * Handler's version does nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                case 200:
                    // Every message 200 builds a fresh adapter over the delivered list, replacing
                    // any earlier one.
                    list = (List<Bean_Wodehuodong_tiaozhan>) msg.obj;
                    adapter_wodehuodong_tiaozhan = new Adapter_Wodehuodong_tiaozhan(getActivity(),list);
                    listView_Wodehuodong_tiaozhan.setAdapter(adapter_wodehuodong_tiaozhan);
                    break;
            }
            return false;
        }
    });
}
