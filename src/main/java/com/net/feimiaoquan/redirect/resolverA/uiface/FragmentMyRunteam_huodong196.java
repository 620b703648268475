/*
 * Shows the signed-in user's run-team activities as a current list above a history list, filled by
 * two background queries keyed by Util.userid. onCreateView starts only the first query. The
 * handler's 1961 branch stores the current rows and then starts the history query, and its 196
 * branch stores the history rows. Because of that chaining, list1 is already set when the 196
 * branch compares both list sizes to pick one of four layouts. The bt1 and bt2 bars change how the
 * history list is shown, and setListViewHeight resizes a list to its full content after its data
 * changes.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.interface3.Run_group_activities_Adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.Run_group_activities_Adapter_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyRunteam_huodong196 extends Fragment{
    private ScrollView sv;
    private RelativeLayout bg;
    private LinearLayout bt1, bt2;
    private View headview, footView;
    private List<Bean_wodepaotuan_yuedingpao> list;
    private Adapter_Wodehuodong_yuedingpao adapter_wodehuodong_yuedingpao;
    private ImageView ivDown;
    private ListView lv_wodehuodong, lv_wodehuodong_lishi;
    private Run_group_activities_Adapter_01196 adapter1;
    private Run_group_activities_Adapter_01198 adapter;
    /**
     * Starts as an empty list, so the size checks in the 196 branch never see null even before any
     * 1961 message; the 1961 branch also replaces a null reply with an empty list.
     */
    private ArrayList<User_01198> list1 = new ArrayList<User_01198>();
    private ArrayList<User_01198> list2 = new ArrayList<User_01198>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myrunteam196,null);
        sv = (ScrollView) view.findViewById(R.id.sv);
        bg = (RelativeLayout)view.findViewById(R.id.bg);
        lv_wodehuodong = (ListView) view.findViewById(R.id.lv_wodehuodong);
        lv_wodehuodong_lishi = (ListView) view.findViewById(R.id.lv_wodehuodong_lishi);
        bt1 = (LinearLayout)view.findViewById(R.id.bt1);
        bt2 = (LinearLayout)view.findViewById(R.id.bt2);
        // Only the first query starts here; the history query is started from the handler, so the
        // two replies are handled in a fixed order.
        getData();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    private void initData() {
        list = new ArrayList<Bean_wodepaotuan_yuedingpao>();
    }

    /**
     * Sends the query name with the user id as its only argument and runs the worker's runnable on
     * a new thread, which reports back through handler; getData1 does the same with the history
     * query name.
     */
    private void getData() {
        String name = "myActivityRunTeam";
        String md = Util.userid;
        String[] m1 = {md};
        UsersThread_01198A b = new UsersThread_01198A(name, m1, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }
    private void getData1() {
        String name = "myActivityRunTeamHistory";
        String md = Util.userid;
        String[] m1 = {md};
        UsersThread_01198A b = new UsersThread_01198A(name, m1, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }
    /**
     * Built with the no-argument constructor during field initialization, so it runs on the looper
     * of the thread that constructs the fragment, normally the main thread, which lets
     * handleMessage update views; the same handler is also given to both adapters.
     */
    private Handler handler = new Handler() {
        @SuppressWarnings("null")
        @Override
        public void handleMessage(Message msg) {
            // Picks a layout from whether list1 and list2 are empty; e.g. 3 current rows and 0
            // past rows take the first branch, where bt1 is hidden because there is no history to
            // expand.
            if (msg.what == 196) {
                list2 = (ArrayList<User_01198>) msg.obj;
                if (list1.size() != 0 && list2.size() == 0) {
                    sv.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.GONE);
                    bt1.setVisibility(View.GONE);
                } else if (list1.size() == 0 && list2.size() != 0) {
                    // Only history: the current list is hidden and the history list is shown at
                    // once with bt2 visible; in this branch bt1 passes list1.size(), which is 0,
                    // to addItemNum.
                    sv.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.GONE);
                    bt1.setVisibility(View.GONE);
                    bt2.setVisibility(View.VISIBLE);
                    lv_wodehuodong.setVisibility(View.GONE);
                    lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                    adapter = new Run_group_activities_Adapter_01198(getActivity(), list2, handler);
                    lv_wodehuodong_lishi.setAdapter(adapter);
                    bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.addItemNum(list1.size());
                            bt1.setVisibility(View.GONE);
                            bt2.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            setListViewHeight(lv_wodehuodong_lishi);
                        }
                    });
                    bt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.addItemNum(0);
                            bt1.setVisibility(View.VISIBLE);
                            bt2.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            setListViewHeight(lv_wodehuodong_lishi);
                        }
                    });
                }else if(list1.size() != 0 && list2.size() != 0){
                    // Both present: the current list is shown and the history list is hidden
                    // behind bt1, whose click reveals it and passes the current count to
                    // addItemNum (4 current rows give 4); bt2 passes 0, swaps the bars back and
                    // re-measures, but does not change the history list's visibility.
                    sv.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.GONE);
                    bt1.setVisibility(View.VISIBLE);
                    bt2.setVisibility(View.GONE);
                    lv_wodehuodong.setVisibility(View.VISIBLE);
                    lv_wodehuodong_lishi.setVisibility(View.GONE);
                    adapter = new Run_group_activities_Adapter_01198(getActivity(), list2, handler);
                    lv_wodehuodong_lishi.setAdapter(adapter);
                    bt1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                            adapter.addItemNum(list1.size());
                            bt1.setVisibility(View.GONE);
                            bt2.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            setListViewHeight(lv_wodehuodong_lishi);
                        }
                    });
                    bt2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapter.addItemNum(0);
                            bt1.setVisibility(View.VISIBLE);
                            bt2.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            setListViewHeight(lv_wodehuodong_lishi);
                        }
                    });
                }else {
                    // Neither list has rows, so the scroll area is hidden and the bg empty-state
                    // view is shown.
                    sv.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                }
            }else if(msg.what == 1961){
                list1 = (ArrayList<User_01198>) msg.obj;
                if (list1 == null) {
                    list1 = new ArrayList<User_01198>();
                }
                if(list1 != null && list1.size() != 0){
                    sv.setVisibility(View.VISIBLE);
                    bg.setVisibility(View.GONE);
                    // The adapter receives the list view and the handler as well as the rows, and
                    // the height is fixed right after so every row is laid out at once.
                    adapter1 = new Run_group_activities_Adapter_01196(getContext(),lv_wodehuodong, getActivity(), list1, handler);
                    lv_wodehuodong.setAdapter(adapter1);
                    setListViewHeight(lv_wodehuodong);
                }else {
                    sv.setVisibility(View.GONE);
                    bg.setVisibility(View.VISIBLE);
                }
                // Starts the history query only after the current rows are stored, whether or not
                // any came back.
                getData1();
            }


        }
    };

    /**
     * Sets the list's height to the sum of every row's measured height, plus one divider per gap
     * between rows and the top and bottom padding, so the list lays out all rows instead of
     * scrolling on its own. Example: 3 rows of 100 px, a 2 px divider and 8 px padding on each
     * side give 300 + 2*2 + 16 = 320 px.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) { // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 1 has mode UNSPECIFIED, so each freshly built row takes its
            // natural height with no limit from the list.
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With no items the divider term is 0, so no divider height is subtracted.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))
                + listView.getPaddingTop() + listView.getPaddingBottom();

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }
    /**
     * Same computation as setListViewHeight.
     */
    public void setListViewHeight1(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) { // pre-condition
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1);
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))
                + listView.getPaddingTop() + listView.getPaddingBottom();

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Finishes the host activity first, then hands this fragment and the tab label to
     * HomeActivity01206; getActivity is used directly, so the fragment must still be attached.
     */
    public void toHomeActivity() {
        getActivity().finish();
        HomeActivity01206.toHomeActivitiesPage(FragmentMyRunteam_huodong196.this, "赛事");
    }
}
