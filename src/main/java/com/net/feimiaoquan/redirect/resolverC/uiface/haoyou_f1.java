/*
 * Shows today's friend ranking for the user in Util.userid, along with that user's own place in
 * it. onCreateView fills the header texts, then starts a UsersThread_feimiaoquan_01178 with mode
 * "friendrank" and the params user id and "今天" on a new thread. requestHandler takes the what 205
 * reply and stores it in the list field. It then scans the list for the user's id to get a 1-based
 * rank, sets mynum and xianend, and binds the list with a click listener. A click opens
 * Shoes_use_record_01168 and passes the clicked row's id under the key "shore_id".
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.interface4.haoyouban_Adapter_01178;

import java.util.ArrayList;

public class haoyou_f1 extends Fragment {
    private Context context;
    private ListView l1;
    haoyouban_Adapter_01178 adapter1;
    /**
     * The handler writes this field and the click listener reads it. A click therefore indexes
     * into the most recently received list.
     */
    ArrayList<Member_feimiaoquan_01178> list;
    Thread thread;
    String mode="";
    /**
     * Holds the 1-based rank. It stays -1 when the user's id is not found.
     */
    int  mingci=-1;
    /**
     * A single Intent is reused for every click instead of a new one per click.
     */
    Intent intent;
    /**
     * Set to true once the user's id is found in the list.
     */
    boolean mymc=false;
    private TextView mynum,shujutext,shijiantext,xianend;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"fragment1----初始化-----",
                "fragment1");
        View view = inflater.inflate(R.layout.haoyou_f1, container, false);
        context=getContext();
        l1= (ListView) view.findViewById(R.id.l1);
        mynum=(TextView) view.findViewById(R.id.mynum);
        shujutext= (TextView) view.findViewById(R.id.shujutext);
        shijiantext= (TextView) view.findViewById(R.id.shijiantext);
        xianend= (TextView) view.findViewById(R.id.xianend);
        // The header labels are fixed text describing the time window of the data.
        shujutext.setText("今日榜单数据记录时间为");
        shijiantext.setText("当日0点到当日24点");
        intent=new Intent();
        mode="friendrank";
        String str_params[]={Util.userid,"今天"};
        UsersThread_feimiaoquan_01178 b=new UsersThread_feimiaoquan_01178(mode,str_params,requestHandler);
        Thread t=new Thread(b.runnable);
        t.start();
        return view;
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment, so it
     * may update the views directly.
     */
    private Handler requestHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 205:

                    LogDetect.send(LogDetect.DataType.specialType,"columnlist_f196_1","返回数据");
                    list = (ArrayList<Member_feimiaoquan_01178>) msg.obj;
                    // An empty reply shows the same "no rank" text as a list that lacks the user,
                    // and hides xianend.
                    if (list.isEmpty()) {
                        mynum.setText("#你今日无排名#");
                        xianend.setVisibility(View.GONE);
                    } else{
                        // Both fields are reset because they live on the fragment. Without the
                        // reset, a later reply could show a rank left over from an earlier one.
                        mingci=-1;
                        mymc=false;
                        // The scan does not stop at a match, so if the id appears more than once,
                        // the last match wins. For example, matches at indexes 1 and 4 give mingci
                        // 5.
                        for(int i=0;i<list.size();i++){
                            if(Util.userid.equals(list.get(i).getId())){
                                // Positions are 0-based and ranks are 1-based. For example, index
                                // 2 becomes rank 3.
                                mingci=i+1;
                                LogDetect.send(LogDetect.DataType.specialType,"___mingci____",mingci);
                                mymc=true;
                            }
                        }
                        if(mymc==false){
                            mynum.setText("#你今日无排名#");
                            xianend.setVisibility(View.GONE);
                        }else{
                            LogDetect.send(LogDetect.DataType.specialType,"___mymc____",mymc);
                            // For example, mingci 3 shows "#你今日排名第: 3#".
                            mynum.setText("#你今日排名第: "+mingci+"#");
                            xianend.setVisibility(View.VISIBLE);
                        }
                        LogDetect.send(LogDetect.DataType.specialType,"columnlist_f196_1",list);
                        adapter1 = new haoyouban_Adapter_01178(list,context);
                        l1.setAdapter(adapter1);
                        l1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // setClass is repeated on each click because the same Intent field
                                // is reused.
                                intent.setClass(context,Shoes_use_record_01168.class);
                                Bundle b=new Bundle();
                                // The row id comes from the list field at the moment of the click,
                                // using the clicked position.
                                b.putString("shore_id",list.get(position).getId());
                                LogDetect.send(LogDetect.DataType.specialType,"shore_id: ",list.get(position).getId());
                                // putExtras merges into the reused Intent, so "shore_id" is
                                // overwritten with the newest id on each click.
                                intent.putExtras(b);
                                context.startActivity(intent);

                            }
                        });
                    }

                    }
            }
    };

}
