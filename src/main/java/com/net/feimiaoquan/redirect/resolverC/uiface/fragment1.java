/*
 * Shows the badges in the "成就勋章" category for the user in Util.userid. onCreateView inflates the
 * f1 layout, finds the expandable list and the grid, and starts a new thread that runs a
 * UsersThread_feimiaoquan_01178 request with mode "myxunzhang". The reply comes back as a Message
 * to requestHandler. A what of 200 fills the expandable list, with every group opened and held
 * open. A what of 201 fills the grid instead. Both views are looked up before the thread starts,
 * so they are set by the time any reply is handled.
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
import android.widget.GridView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.chengjiu_GridViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverC.interface4.f1_list_Adapter_01178;

import java.util.ArrayList;

public class fragment1 extends Fragment{
    private Context context;
    private ExpandableListView l1;
    private GridView gridview;
    /**
     * Each matching reply replaces the adapter with a new one; it does not add to the old one.
     */
    f1_list_Adapter_01178 adapter1;
    Thread thread;
    String mode="";
    private chengjiu_GridViewAdapter_01196 adapter_01196;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment1----初始化-----",
                "fragment1");
        View view = inflater.inflate(R.layout.f1, container, false);
        // Captured once so the handler can build adapters later, after onCreateView has returned.
        context=getContext();
        l1= (ExpandableListView) view.findViewById(R.id.l1);
        gridview= (GridView) view.findViewById(R.id.gridview);
        String mode="myxunzhang";
        // The parameters are ordered: user id first, then the category label.
        String str_params[] = {Util.userid, "成就勋章"};
        UsersThread_feimiaoquan_01178 b1 = new UsersThread_feimiaoquan_01178(mode, str_params, requestHandler);
        // The Thread is not stored anywhere, so nothing here can join or interrupt it later.
        Thread t = new Thread(b1.runnable);
        t.start();
        return view;
    }
    /**
     * A Handler built with no arguments binds to the Looper of the thread that constructs the
     * fragment. handleMessage runs on that thread, which is what lets it set adapters on views.
     */
    private Handler requestHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<Member_feimiaoquan_01178> list;
            // Only 200 and 201 are acted on. Any other what value falls through the switch and is
            // ignored.
            switch (msg.what) {
                case 200:
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    // An empty result leaves both views as the layout declared them.
                    if (list.isEmpty()) {
                        // 无数据

                    } else {
                        LogDetect.send(LogDetect.DataType.specialType,
                                "feimiao_columnlist_01178", "返回数据");
                        list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                        LogDetect.send(LogDetect.DataType.specialType,
                                "feimiao_columnlist_01178", list);

                        adapter1 = new f1_list_Adapter_01178(context, list);
                        // The list is made visible only once there is data to show.
                        l1.setVisibility(View.VISIBLE);
                        l1.setAdapter(adapter1);
                        // Every group is opened in turn. For example, with 3 groups, groups 0, 1
                        // and 2 are expanded.
                        for (int i = 0; i < adapter1.getGroupCount(); i++) {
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
                case 201:
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    if (list.isEmpty()) {
                        // 无数据

                    } else {
                        list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;

                        // The 201 path builds a grid adapter from the same
                        // Member_feimiaoquan_01178 list type. It leaves the expandable list
                        // untouched.
                        adapter_01196 = new chengjiu_GridViewAdapter_01196(context, list);
                        gridview.setVisibility(View.VISIBLE);
                        gridview.setAdapter(adapter_01196);
                    }
                    break;

            }
        }
    };
}
