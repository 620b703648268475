/*
 * Fetches a run-team activity list on a background thread and shows it in a ListView that belongs
 * to the host activity's view tree. onActivityCreated first finds the list and builds a footer
 * holding an arrow icon, then prepares an empty list, then starts the request. A reply handled as
 * message 196 with rows adds the footer and an adapter that is also given the handler. In that
 * case the arrow toggles the adapter between showing every row and showing none, while an empty
 * reply only shows a toast. A reply handled as message 200 swaps in a different adapter over
 * another bean type.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_Wodehuodong_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动约定跑
 */
public class FragmentWodehuodong_yuedingpao01206 extends  Fragment {

    private List<Bean_wodepaotuan_yuedingpao> list;
    private ListView lv_wodehuodong_yuedingpao;
    private Adapter_Wodehuodong_yuedingpao adapter_wodehuodong_yuedingpao;

    private com.net.feimiaoquan.redirect.resolverA.interface3.Run_group_activities_Adapter_01198 adapter;
    private ArrayList< User_01198> list1 = new ArrayList<>();
    private View footView;
    private ImageView ivDown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myrunteam196,null);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because the handler uses footView and ivDown, and initData
        // leaves list non-null before any reply arrives.
        initView();
        initData();
        getData();

    }

    private void initData() {
        list = new ArrayList<>();
    }
    void getData() {
        String mode = "myActivityRunTeam";
        // Only the flag "1" is sent, with no user id.
        String[] params = {"1"};
        UsersThread_01198A usersThread = new UsersThread_01198A(mode,params,handler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();
    }
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 196:
                    list1 = (ArrayList< User_01198>) msg.obj;
                    if(list1!=null&&list1.size()!=0){
                        // The footer is added before setAdapter; older ListView versions reject
                        // addFooterView after an adapter is set.
                        lv_wodehuodong_yuedingpao.addFooterView(footView);
                        // The adapter also gets this handler, so it can post messages back to this
                        // fragment.
                        adapter = new  com.net.feimiaoquan.redirect.resolverA.interface3.Run_group_activities_Adapter_01198(getActivity(),list1,handler);
                        lv_wodehuodong_yuedingpao.setAdapter(adapter);

                        ivDown.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A count of zero is treated as collapsed. Tapping then passes the
                                // full row count to addItemNum and switches the arrow icon.
                                // Otherwise it passes 0 and sets the other icon. Either way
                                // notifyDataSetChanged redraws the rows.
                                if(adapter.getCount()==0) {
                                    adapter.addItemNum(list1.size());
                                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.aa_sanjiao_01165));
                                    adapter.notifyDataSetChanged();
                                }else{
                                    adapter.addItemNum(0);
                                    ivDown.setImageDrawable(getResources().getDrawable(R.mipmap.daosanjiao));
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        });
                    }else{
                        // A null or empty reply leaves the list without an adapter and only shows
                        // a short toast.
                        Toast.makeText(getContext(), "没有历史赛事数据", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 200:
                    list = (List<Bean_wodepaotuan_yuedingpao>) msg.obj;
                    // This replaces whatever adapter the 196 branch set, and any footer added
                    // there stays on the list.
                    adapter_wodehuodong_yuedingpao = new Adapter_Wodehuodong_yuedingpao(getActivity(),list);
                    lv_wodehuodong_yuedingpao.setAdapter(adapter_wodehuodong_yuedingpao);
                    break;
            }
            return false;
        }
    });
    /**
     * Sums each row's natural height, the dividers between rows and the vertical padding, and
     * fixes the list to that height. If the list has no adapter, nothing changes.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight =0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(1, 1); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0))+listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }
    private void initView() {
        lv_wodehuodong_yuedingpao = (ListView) getActivity().findViewById(R.id.lv_wodehuodong_yuedingpao);
        // Inflated without a parent, so it has no layout params until the ListView adopts it as a
        // footer.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.footview_01196, null);
        ivDown = (ImageView) footView.findViewById(R.id.iv_down);
    }
}
