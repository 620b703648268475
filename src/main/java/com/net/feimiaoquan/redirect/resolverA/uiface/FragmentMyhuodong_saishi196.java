/*
 * Shows the user's competition entries as a current list and a history list, filled by two
 * background queries that differ only in query name and a state argument of "1" or "2".
 * onCreateView starts both queries together, so their replies can reach the handler in either
 * order. The 1960 and 1961 branches are written so that the empty-state view ends up correct in
 * either order. The bt1 and bt2 bars show and hide the history list, and tapping the empty-state
 * view leaves for the home page.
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
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_saishi;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyAdapter_saishi196;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyAdapter_saishilishi196;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyhuodong_saishi196 extends Fragment {
    private List<Bean_Wodehuodong_saishi> list;
    private RelativeLayout bg;
    private ListView lv_wodehuodong, lv_wodehuodong_lishi;
    private LinearLayout bt1, bt2;
    private ScrollView sv;
    private MyAdapter_saishilishi196 adapter;
    /**
     * Both lists start empty rather than null, so the 1960 branch can test list2 before the
     * history reply has arrived.
     */
    private List<Member_01152> list1 = new ArrayList<Member_01152>();
    private List<Member_01152> list2 = new ArrayList<Member_01152>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myrunteam196_1, null);
        sv = (ScrollView) view.findViewById(R.id.sv);
        bg = (RelativeLayout) view.findViewById(R.id.bg);
        // bg is the empty-state screen; tapping it closes this activity and opens the home
        // activities page.
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toHomeActivity();
            }
        });
        lv_wodehuodong = (ListView) view.findViewById(R.id.lv_wodehuodong);
        lv_wodehuodong_lishi = (ListView) view.findViewById(R.id.lv_wodehuodong_lishi);
        bt1 = (LinearLayout) view.findViewById(R.id.bt1);
        bt2 = (LinearLayout) view.findViewById(R.id.bt2);
        // The two queries run on separate threads, and no order between their replies is assumed.
        getData();
        getData1();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

    }

    private void getData() {
        String name = "myActivityCompetions";
        String md = Util.userid;
        String state = "1";
        String[] m1 = {md, state};
        UsersThread_01152 b = new UsersThread_01152(name, m1, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }
    private void getData1() {
        String name = "myActivityCompetions_lishi";
        String md = Util.userid;
        String state = "2";
        String[] m1 = {md, state};
        UsersThread_01152 b = new UsersThread_01152(name, m1, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    private void initView() {
        list = new ArrayList<Bean_Wodehuodong_saishi>();
    }

    /**
     * The Callback returns false, so the Handler's own handleMessage also runs afterwards; because
     * the handler is built during field initialization, it runs on the constructing thread's
     * looper, normally the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // A 200 message replaces list and puts a different adapter on the current list
                // without resizing it; initView only sets list to an empty list when the activity
                // is created.
                case 200:
                    list = (List<Bean_Wodehuodong_saishi>) msg.obj;
                    lv_wodehuodong.setAdapter(new com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_saishi
                            (getActivity(), list));
                    break;
                case 1960:
                    list1 = (ArrayList<Member_01152>) msg.obj;
                    // The empty state is shown only when both lists are empty. Example: if 1961
                    // arrives first with 2 past rows, an empty 1960 reply changes nothing; if an
                    // empty 1960 reply comes first, bg is shown, and a later non-empty 1961 reply
                    // hides it again.
                    if (list1 != null && list1.size() != 0) {
                        lv_wodehuodong.setAdapter(new MyAdapter_saishi196(null, getContext(), false, list1));
                        setListViewHeight(lv_wodehuodong);
                    } else if (list2 == null || list2.size() == 0) {
                        sv.setVisibility(View.GONE);
                        bg.setVisibility(View.VISIBLE);
                    }

                    break;
                case 1961:
                    list2 = (ArrayList<Member_01152>) msg.obj;
                    // With history rows the scroll area is made visible whatever the current list
                    // holds, and both bars get listeners that toggle the history list and
                    // re-measure it.
                    if (list2 != null && list2.size() != 0) {
                        sv.setVisibility(View.VISIBLE);
                        bg.setVisibility(View.GONE);
                        adapter = new MyAdapter_saishilishi196(null, getContext(), false, list2);
                        lv_wodehuodong_lishi.setAdapter(adapter);
                        setListViewHeight(lv_wodehuodong_lishi);
                        bt1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lv_wodehuodong_lishi.setVisibility(View.VISIBLE);
                                bt1.setVisibility(View.GONE);
                                bt2.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                setListViewHeight(lv_wodehuodong_lishi);
                            }
                        });
                        bt2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lv_wodehuodong_lishi.setVisibility(View.GONE);
                                bt1.setVisibility(View.VISIBLE);
                                bt2.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                                setListViewHeight(lv_wodehuodong_lishi);
                            }
                        });
                    } else {
                        // Without history only the expand bar is hidden; whether to show the empty
                        // state is decided in the 1960 branch.
                        bt1.setVisibility(View.GONE);
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Builds each row through getView, measures it with spec 1 (mode UNSPECIFIED), sums the
     * heights, and adds one divider per gap plus top and bottom padding. Example: 2 rows of 120
     * px, a 1 px divider and no padding give 241 px.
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
     * Finishes the host activity first, then passes this fragment and the tab label to
     * HomeActivity01206; the fragment must still be attached because getActivity is used directly.
     */
    public void toHomeActivity() {
        getActivity().finish();
        HomeActivity01206.toHomeActivitiesPage(FragmentMyhuodong_saishi196.this, "赛事");
    }
}
