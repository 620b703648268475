/*
 * Shows the signed-in user's orders for one status in a list, fetching them on a background thread
 * and switching between the list and an empty-state layout when the results arrive.
 * onActivityCreated looks up the views and starts a request, and onResume starts another, so both
 * run on first display. Order lists and confirmation replies come back through one handler: code
 * 200 carries the order list, and code 300 carries a raw JSON reply whose "success" field decides
 * which toast appears.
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
import android.widget.Toast;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodedingdan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyOrderAdpter_196;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDingdan_yifahuo_fragment extends Fragment {
    private ListView listView_mydingdan_yifahuo;
    private RelativeLayout yifahuobg;
    private MyOrderAdpter_196 adapter;
    /**
     * Built when the fragment is constructed, so it posts to the looper of the thread that creates
     * the fragment. Returning false lets Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A reply can arrive after the fragment is detached. With no activity there is no
            // context for the adapter or the toasts, so the message is dropped.
            if (getActivity() == null) {
                return false;
            }
            switch (msg.what) {
                case 200:
                    // Code 200 expects a List<Bean_Wodedingdan> in msg.obj. An empty list hides
                    // the list and shows the yifahuobg layout instead.
                    List<Bean_Wodedingdan> arrayList = (List<Bean_Wodedingdan>) msg.obj;
                    if (arrayList.size()==0||arrayList.isEmpty()){
                        listView_mydingdan_yifahuo.setVisibility(View.GONE);
                        yifahuobg.setVisibility(View.VISIBLE);
                         }else {
                        // A fresh adapter is built for each reply and handed this same handler, so
                        // a reload replaces the shown rows rather than adding to them.
                        adapter = new MyOrderAdpter_196(getActivity(), arrayList, handler);
                        listView_mydingdan_yifahuo.setAdapter(adapter);
                        listView_mydingdan_yifahuo.setVisibility(View.VISIBLE);
                        yifahuobg.setVisibility(View.GONE);
                    }
                   break;
                case 300:
                    // Code 300 expects a String in msg.obj. An empty string shows a toast without
                    // any JSON parsing.
                    String i=(String)msg.obj;
                    if (i.equals("")){
                        Toast.makeText(getActivity(),"请求为空", Toast.LENGTH_SHORT).show();
                    }else {
                        try {
                            JSONObject object=new JSONObject(i);
                            // Only the exact string "1" counts as success. A missing "success" key
                            // throws JSONException, which is only printed, so no toast appears.
                            if (object.getString("success").equals("1")){
                                Toast.makeText(getActivity(),"已确认", Toast.LENGTH_SHORT).show();
                             }else {
                                Toast.makeText(getActivity(),"确认失败", Toast.LENGTH_SHORT).show();
                             }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                     }
                    break;
            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mydingdan_yifahuo, null);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity, not the inflated view, so this needs the
        // fragment's view to be in the activity's hierarchy already.
        listView_mydingdan_yifahuo = (ListView) getActivity().findViewById(R.id.listView_mydingdan_yifahuo);
        yifahuobg = (RelativeLayout) getActivity().findViewById(R.id.yifahuobg);
        String mode="wodedingdan_runtearm";
        // Values are passed in order: user id first, then the status literal that selects which
        // orders this tab shows.
        String[] values={Util.userid,"已发货"};
        UsersThread_01206_1 usersThread=new UsersThread_01206_1(mode,values,handler);
        Thread thread=new Thread(usersThread.runnable);
        thread.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the screen reloads the list. On first
        // display it adds to the request already started in onActivityCreated.
        String mode="wodedingdan_runtearm";
        String[] values={Util.userid,"已发货"};
        UsersThread_01206_1 usersThread=new UsersThread_01206_1(mode,values,handler);
        Thread thread=new Thread(usersThread.runnable);
        thread.start();
    }
}
