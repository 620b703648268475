/*
 * Shows the "活动勋章" badges of a user chosen by the caller, reusing the f2 layout and its list under
 * R.id.l2. The caller passes the user id through setId. onCreateView then sends that id and the
 * category, with mode "hisxunzhang", to a UsersThread_feimiaoquan_01178 on a new thread. The reply
 * reaches requestHandler, which acts only on what 118. On that path it builds an
 * f2_list_Adapter_01178, expands every group and keeps the groups open. The id is read once, in
 * onCreateView, so setId has to run before the view is created.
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
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.f2_list_Adapter_01178;

import java.util.ArrayList;

public class fragment4 extends Fragment{
    private Context context;
    private ExpandableListView l1;
    f2_list_Adapter_01178 adapter1;
    Thread thread;
    String mode="";
    /**
     * Holds the user whose badges are fetched. It is sent as given, with no check.
     */
    private String id="";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment4----初始化-----",
                "fragment4");
        View view = inflater.inflate(R.layout.f2, container, false);
        // Kept so the handler can build the adapter once the reply arrives.
        context=getContext();
        l1= (ExpandableListView) view.findViewById(R.id.l2);
        mode="hisxunzhang";
        // The mode is the same as the one used with "成就勋章". Only this category label differs.
        String[]params1 ={id,"活动勋章"};
        LogDetect.send(LogDetect.DataType.specialType, "活动勋章params1:::",
                params1);
        UsersThread_feimiaoquan_01178 b1=new UsersThread_feimiaoquan_01178(mode,params1,requestHandler);
        thread =new Thread(b1.runnable);
        // The request runs off the calling thread. The reply comes back only through
        // requestHandler.
        thread.start();
        return view;
    }
    /**
     * Bound to the Looper of the thread that creates the fragment, so handleMessage runs there and
     * may touch l1.
     */
    private Handler requestHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            ArrayList<Member_feimiaoquan_01178> list;
            switch (msg.what) {
                // Only what 118 is handled here. Any other value is dropped.
                case 118:
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    // With an empty list nothing is bound, and the view stays as inflated.
                    if (list.isEmpty()) {
                        // 无数据

                    } else {
                        LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178","返回数据");
                        list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                        LogDetect.send(LogDetect.DataType.specialType,"feimiao_columnlist_01178",list);

                        adapter1 =new f2_list_Adapter_01178(context,list);
                        l1.setAdapter(adapter1);
                        // Opens each group in index order. For example, 3 groups means groups 0, 1
                        // and 2 are expanded.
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
    /**
     * Has an effect only if called before onCreateView, because the request reads id only there.
     */
    public void setId(String id){
        this.id=id;
    }
}
