/*
 * Loads two lists of the current user's challenge records and shows them stacked inside a
 * ScrollView. getData starts the first request on a background thread, and its reply is handled as
 * message 1960. Handling 1960 fills the upper list and only then starts the second request, whose
 * reply is handled as 1961. So the 1961 branch can rely on list1 already holding the first result
 * when it picks one of four layouts from the two list sizes. setListViewHeight gives each ListView
 * its full content height so it displays inside the scroll view, and tapping the empty-state
 * background leaves for the home page.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.TiaoZhan_my_Adapter196;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyhuodong_tiaozhan196 extends  Fragment {

    private List<Bean_Wodehuodong_tiaozhan> list;
    private ListView  listView_Wodehuodong_tiaozhan;
    private Adapter_Wodehuodong_tiaozhan adapter_wodehuodong_tiaozhan;

    /**
     * Both start empty and are replaced wholesale by the lists carried in handler messages, list1
     * by message 1960 and list2 by message 1961.
     */
    private List<Member_01152> list1 = new ArrayList<>();
    private List<Member_01152> list2 = new ArrayList<>();

    private ListView lv_wodehuodong;
    private ListView lv_wodehuodong_lishi;
    private Context mContext;

    private LinearLayout bt1;
    private LinearLayout bt2;

    private RelativeLayout bg;
    private ScrollView sv;
    private TiaoZhan_my_Adapter196 adapter196;
    private TiaoZhan_my_Adapter196 adapter;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so the adapters built later inside the handler have a Context.
        mContext=getActivity();
        View view = inflater.inflate(R.layout.fragment1_01196,null);
        sv = (ScrollView) view.findViewById(R.id.sv) ;
        bg = (RelativeLayout) view.findViewById(R.id.bg);
        // bg is the empty-state view, so tapping it while no records are shown finishes this
        // screen and opens home.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toHomeActivity();
            }
        });
        lv_wodehuodong = (ListView) view.findViewById(R.id.lv_wodehuodong);
        lv_wodehuodong_lishi = (ListView) view.findViewById(R.id.lv_wodehuodong_lishi);
        bt1 = (LinearLayout) view.findViewById(R.id.bt1);
        bt2 = (LinearLayout) view.findViewById(R.id.bt2);
        // Starts the request chain; the second request is issued from the handler, not here, so
        // the two replies are handled strictly in order.
        getData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    private void getData() {
        String mode = "myActivityChallenge";
        // The same user id is sent with "1" here and "2" in getData1; the two calls differ only in
        // mode and this flag.
        String[] params = {Util.userid,"1"};
        UsersThread_01152 usersThread = new UsersThread_01152(mode,params,handler);
        // A new thread is started per call, and the handler passed in is how the result comes back
        // to the handler's thread for the view updates.
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    private void getData1() {
        String mode = "myActivityChallenge_lishi";
        String[] params = {Util.userid,"2"};
        UsersThread_01152 usersThread = new UsersThread_01152(mode,params,handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    /**
     * Built with the no-argument constructor, so messages are handled on the thread that
     * constructed this fragment, where the view changes below are made.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
          case 1960:
              list1 = (ArrayList<Member_01152>) msg.obj;
              // On a null or empty result only bg is shown, and sv keeps whatever visibility the
              // layout gave it.
              if(list1!=null&&list1.size()!=0){
                  sv.setVisibility(View.VISIBLE);
                  bg.setVisibility(View.GONE);
                  adapter196 = new TiaoZhan_my_Adapter196(mContext,list1);
                  lv_wodehuodong.setAdapter(adapter196);
                  setListViewHeight(lv_wodehuodong);
              }else{
                  bg.setVisibility(View.VISIBLE);
              }
              // Issued on both branches, so the history request always follows, and list1 is
              // already assigned when 1961 arrives.
              getData1();
              break;
          case 1961:
                  list2= (ArrayList<Member_01152>) msg.obj;
              // Four cases. Both lists non-empty: history is hidden behind bt1. Only list1: bt1 is
              // hidden, so there is no toggle. Only list2: the upper list is hidden and history is
              // shown open with bt2. Both empty: only bg is shown.
              if(list1.size()!=0){
                  if( list2.size()==0){
                      sv.setVisibility(View.VISIBLE);
                      bg.setVisibility(View.GONE);
                      bt1.setVisibility(View.GONE);
                  }else{
                      sv.setVisibility(View.VISIBLE);
                      bg.setVisibility(View.GONE);
                      bt1.setVisibility(View.VISIBLE);
                      bt2.setVisibility(View.GONE);
                      lv_wodehuodong.setVisibility(View.VISIBLE);
                      lv_wodehuodong_lishi.setVisibility(View.GONE);
                      adapter = new TiaoZhan_my_Adapter196(mContext,list2);
                      lv_wodehuodong_lishi.setAdapter(adapter);
                      // Sized while still GONE so that it already has its full height when bt1
                      // reveals it.
                      setListViewHeight(lv_wodehuodong_lishi);

                      // bt1 expands the history list and swaps itself for bt2, and bt2 collapses
                      // it again. Both read the adapter field at click time, so they use the
                      // latest adapter.
                      bt1.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              bt1.setVisibility(View.GONE);
                              bt2.setVisibility(View.VISIBLE);
                              lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                              adapter.notifyDataSetChanged();
                              // Re-measured after notifyDataSetChanged so the fixed height matches
                              // the current rows.
                              setListViewHeight(lv_wodehuodong_lishi);
                          }
                      });
                      bt2.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              bt1.setVisibility(View.VISIBLE);
                              bt2.setVisibility(View.GONE);
                              lv_wodehuodong_lishi.setVisibility(View.GONE);
                              adapter.notifyDataSetChanged();
                              setListViewHeight(lv_wodehuodong_lishi);
                          }
                      });
                  }
              }else if(list1.size()==0){
                  if(list2.size()!=0){
                      sv.setVisibility(View.VISIBLE);
                      bg.setVisibility(View.GONE);
                      bt1.setVisibility(View.GONE);
                      bt2.setVisibility(View.VISIBLE);
                      lv_wodehuodong.setVisibility(View.GONE);
                      lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                      // Here the history list is the only content, so it is shown at once, and bt2
                      // is visible to collapse it.
                      adapter = new TiaoZhan_my_Adapter196(mContext,list2);
                      lv_wodehuodong_lishi.setAdapter(adapter);
                      setListViewHeight(lv_wodehuodong_lishi);

                      bt1.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              bt1.setVisibility(View.GONE);
                              bt2.setVisibility(View.VISIBLE);
                              lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                              adapter.notifyDataSetChanged();
                              setListViewHeight(lv_wodehuodong_lishi);
                          }
                      });
                      bt2.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              bt1.setVisibility(View.VISIBLE);
                              bt2.setVisibility(View.GONE);
                              lv_wodehuodong_lishi.setVisibility(View.GONE);
                              adapter.notifyDataSetChanged();
                              setListViewHeight(lv_wodehuodong_lishi);
                          }
                      });
                  }else{
                      // Both lists empty: the scroll view is hidden and only the empty-state
                      // background remains.
                      sv.setVisibility(View.GONE);
                      bg.setVisibility(View.VISIBLE);
                  }
              }
              break;

        }
        }
    };
    //主要实现ScrollView里嵌套ListView
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the existing layout height is left untouched.
        if (listAdapter == null) {
            return;
        }

        int totalHeight =0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh view for every row on each call,
            // so the cost grows with the row count.
            View listItem = listAdapter.getView(i, null, listView);
            // A spec value of 1 has zero mode bits, which is MeasureSpec.UNSPECIFIED, so each row
            // reports its natural height whatever the list width.
            listItem.measure(1, 1); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For example, 3 rows of 100px with a 2px divider and 10px top and bottom padding give 300
        // + 2*2 + 20 = 324. With zero rows the divider term is 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))+listView.getPaddingTop() + listView.getPaddingBottom();
        // Applying the new params requests a relayout with the fixed height.
        listView.setLayoutParams(params);
    }
   /**
    * Finishes the host activity first, then asks HomeActivity01206 to open its activities page
    * with the "挑战" label, passing this fragment.
    */
   public void toHomeActivity(){
       getActivity().finish();
        HomeActivity01206.toHomeActivitiesPage(this,"挑战");
   }
}
