/*
 * Shows the badges in the "活动勋章" category for the user in Util.userid, as an expandable list.
 * onCreateView inflates the f2 layout, finds the list under R.id.l2, sets mode to "myxunzhang1",
 * and starts a background thread that runs UsersThread_feimiaoquan_01178 with the user id and the
 * category. The reply arrives as a Message on requestHandler, and only what 200 is acted on. On
 * that path the adapter is replaced, every group is opened, and group clicks are consumed so the
 * groups stay open.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.f2_list_Adapter_01178;

import java.util.ArrayList;

public class fragment2 extends Fragment{
    private Context context;
    private ExpandableListView l1;
    f2_list_Adapter_01178 adapter1;
    Thread thread;
    String mode="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment2----初始化-----",
                "fragment1");
        View view = inflater.inflate(R.layout.f2, container, false);
        // Kept so the handler can build the adapter after onCreateView returns.
        context=getContext();
        l1= (ExpandableListView) view.findViewById(R.id.l2);
        mode="myxunzhang1";
        // The parameters are ordered: user id first, then the category label.
        String[]params1 ={Util.userid,"活动勋章"};
        LogDetect.send(LogDetect.DataType.specialType, "活动勋章",
              "user_id:"+Util.userid);
        UsersThread_feimiaoquan_01178 b1=new UsersThread_feimiaoquan_01178(mode,params1,requestHandler);
        // The started thread is kept in the thread field. Nothing shown here uses that field
        // again.
        thread =new Thread(b1.runnable);
        thread.start();
        return view;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. Because
     * of this, handleMessage may update l1 directly.
     */
    private Handler requestHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<Member_feimiaoquan_01178> list;
            // Any what other than 200 is ignored.
            switch (msg.what) {
                case 200:
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    // An empty result changes nothing, so the list keeps whatever the layout gave
                    // it.
                    if (list.isEmpty()) {
                        // 无数据

                    } else {
                        LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178","返回数据");
                        list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                        LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178",list);

                        adapter1 =new f2_list_Adapter_01178(context,list);
                        // Visibility is not changed on this path, so the list shows only if the f2
                        // layout already makes it visible.
                        l1.setAdapter(adapter1);
                        // The loop opens groups 0 through getGroupCount() minus 1. For example, 2
                        // groups means groups 0 and 1 are expanded.
                        for(int i=0;i<adapter1.getGroupCount();i++){
                            l1.expandGroup(i);//默认展开
                        }
                        l1.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            public boolean onGroupClick(ExpandableListView parent,
                                                        View v, int groupPosition,long id) {
                                //没这个 不能实现点击不展开功能
                                return true;
                            }
                        });
                    }
                    break;
            }
        }
    };
}
