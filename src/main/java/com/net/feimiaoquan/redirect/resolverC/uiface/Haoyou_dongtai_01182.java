/*
 * Shows the friends' dynamics feed in a fragment by handing its all-dynamics list view and
 * swipe-refresh layout to a DynamicMoudle and answering that module's callbacks. When the module
 * asks for data, onRequestData starts a UsersThread_01182 request on a new thread that posts to
 * the handler the module supplies. getHeaderView builds the header with the user's photo,
 * background and tab texts, and getFooterView picks a footer layout by type. Separately,
 * onRequestSelfInfo fetches the user's own record on a worker thread that reports to
 * requestHandler, whose what-99 branch stores a user record and paints the header background. The
 * header and that reply can arrive in either order, so each path draws the background once the
 * other half exists.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.User_01198;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01182;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01198A;
import com.net.feimiaoquan.redirect.resolverA.interface4.CircleImage_biankuang;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fabudongtai_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface4.haoyoudynamic_Adapter_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友圈中的消息列表项容器
 *
 */
public class Haoyou_dongtai_01182 extends Fragment implements View.OnClickListener, DynamicMoudle.DynamicDataListener, HomeActivity01206.IOnUnreadMsgCountChanged {
    /**
     * Built fresh when a first page reaches requestHandler and reused to append later pages.
     */
    private haoyoudynamic_Adapter_01182 adapter;
    TextView dynamic , all_dynamic;
    RelativeLayout qiehuan;
    ImageView paizhao , background;
    Context context;
    ArrayList<Member_feimiaoquan_01182> list_my;
    /**
     * Rows of the all-dynamics list: replaced by page 1 and grown in place by each later page, so
     * it must be non-null before a later page is appended.
     */
    ArrayList<Member_feimiaoquan_01182> list_all;
    ListView listview_my , listview_all;
    SwipeRefreshLayout refreshLayout;
    private Page page ;
    private String mode = "";
    /**
     * Passed to is_xianshi when the header is built; true selects the all-dynamics list.
     */
    boolean is_xianshi = true;
    /**
     * pageno, totlepage, totle and lastcount are overwritten from every Page received; the scroll
     * listener compares pageno with totlepage to decide whether another page may follow.
     */
    private int pageno = 1;// 页数
    private int totlepage = 0;// 总页数
    private int totle = 1;// 总条数
    private int lastcount = 1;// 当前页条数
    private int current = 0;
    private int lastVisibleItem =0;
    private DisplayImageOptions options;//加载图片的参数
    //上拉
    private boolean canPull = true;// 是否可以上拉
    CircleImage_biankuang user_photo;
    RelativeLayout lin_top;

    private DynamicMoudle dynamicMoudle;
    /**
     * Own user record from the what-99 reply; null until that reply arrives, which getHeaderView
     * checks before painting the background.
     */
    User_01198 selftInfo;

    /**
     * Created with no Looper argument on the thread that builds the fragment, so handleMessage
     * runs there and may touch views even though replies are posted from worker threads.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 215:
                    // what 215 carries a Page; its paging counters are copied first so the list
                    // logic below sees the current totals.
                    page = (Page) msg.obj;

                        pageno = page.getCurrent();
                        totlepage = page.getTotlePage();
                        totle = page.getTotle();
                        lastcount = page.getCurrentEnd();

                        LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---list.getList(): ", page.getList());

                        // Page 1 replaces the data and the adapter; any later page is appended to
                        // list_all.
                        if (pageno == 1) {

                            list_all = (ArrayList<Member_feimiaoquan_01182>) page.getList();
                            LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---list——this: ", list_all);

                            adapter = new haoyoudynamic_Adapter_01182(list_all, context);
                            listview_all.setAdapter(adapter);

                            // The scroll listener is attached anew with each first page and shares
                            // lastVisibleItem, pageno and canPull with the rest of the fragment.
                            listview_all.setOnScrollListener(new AbsListView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(AbsListView view, int scrollState) {
                                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                        // Bottom test: with 10 rows the last visible position is
                                        // 9, and 9 + 1 == 10.
                                        if (lastVisibleItem + 1 == adapter.getCount()) {
                                            // canPull blocks a second step until a later page has
                                            // been appended, and pageno stops growing once it
                                            // equals totlepage.
                                            if (pageno != totlepage && canPull) {
                                                canPull = false;
                                                pageno++;
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                    lastVisibleItem = view.getLastVisiblePosition();
                                }
                            });

                        } else {
                            ArrayList<Member_feimiaoquan_01182> s = new ArrayList<>();
                            List<Member_feimiaoquan_01182> r = page.getList();
                            LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", r);
                            LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", r == null ? 0 : r.size());
                            // A null or empty later page appends nothing and leaves canPull false.
                            if (r == null || r.size() == 0) {

                            } else {
                                for (int i = 0; i < r.size(); i++) {
                                    list_all.add(r.get(i));
                                }
                                LogDetect.send(LogDetect.DataType.specialType, "品牌跑鞋---s二次加载r——this: ", list_all.size());
                                adapter.notifyDataSetChanged();
                                // Paging reopens only after rows were actually added.
                                canPull = true;
                            }
                        }

                        // Set again after every page; clicking an item does nothing.
                        listview_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            }
                        });
                        break;
                    case 99:{
                        // what 99 carries a list of user records; only the first entry is used,
                        // and a null or empty list leaves selftInfo unchanged.
                        ArrayList<User_01198>  list = (ArrayList<User_01198>) msg.obj;
                        if(list!=null && list.size() != 0){
                            selftInfo = list.get(0);
                            // background exists only after getHeaderView has run; otherwise
                            // getHeaderView paints it later from selftInfo.
                            if(background!=null){
                                displayBG(background,selftInfo.getBgImage());
                            }
                        }
                        }break;

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType, "fragment1----初始化-----", "fragment1");
        // Inflated without attaching, so the fragment manager can add the root view itself.
        View view =  inflater.inflate(R.layout.haoyou_dongtai_01182, container, false);
        context = getContext();
        listview_my = (ListView) view.findViewById(R.id.listview_my);
        listview_all = (ListView) view.findViewById(R.id.listview_all);//所有动态
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout);
        // The fragment passes itself as the DynamicDataListener, so the module's requests, header
        // and footers come from the methods below.
        dynamicMoudle = new DynamicMoudle(getContext(), listview_all, refreshLayout, this);
        dynamicMoudle.show();
        // Runs alongside the module's own loading, with its reply handled by requestHandler.
        onRequestSelfInfo();

        return view;
    }

    public void onRequestSelfInfo(){
        // This local mode shadows the field, so the mode field keeps whatever mode_yi last set.
        String mode = "personal_information";
        // The request's single parameter is the logged-in user id from Util.
        String[] paramMap = {Util.userid};
        UsersThread_01198A activitys_01182B = new UsersThread_01198A(mode, paramMap, requestHandler);
        Thread thread = new Thread(activitys_01182B.runnable);
        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the module, which onCreateView creates.
        dynamicMoudle.onActivityResult(requestCode, resultCode, data);
    }

    private void chushihua() {
        // A headpic containing "http" is used as a full URL, an empty one shows the bundled
        // placeholder, and any other value is a file name under the server's head-picture path;
        // for example "a.jpg" becomes that path plus "a.jpg". Util.headpic must be non-null.
        if (Util.headpic.contains("http")) {
            ImageLoader.getInstance().displayImage(Util.headpic, user_photo, options);
        }else if(Util.headpic.equals("")){
            user_photo.setImageResource(R.mipmap.xiaodianshi);
        }
        else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + Util.headpic, user_photo, options);
        }
    }

    /*
    切换所有动态与我的动态列表的显示
    * */
    private void is_xianshi(boolean is_yincang) {
        // dynamic is hidden in both states; only all_dynamic and the two lists change.
        if (is_yincang) {
//                所有动态
            safeVisibility(dynamic, View.GONE);
            safeVisibility(all_dynamic, View.GONE);
            safeVisibility(listview_all, View.VISIBLE);
            safeVisibility(listview_my, View.GONE);
        } else {
//                我的动态
            safeVisibility(dynamic, View.GONE);
            safeVisibility(all_dynamic, View.VISIBLE);
            safeVisibility(listview_all, View.GONE);
            safeVisibility(listview_my, View.VISIBLE);
        }
    }

    //view的显示和隐藏，view为空时不处理
    private void safeVisibility(View v, int i) {
        if (v != null) {
            v.setVisibility(i);
        }
    }

    //                   获取所有动态
    private void mode_yi(int p , android.os.Handler message) {

        // Parameters are the user id, p as decimal text and an empty third value; the worker posts
        // its result to the handler passed in, not to requestHandler.
        mode = "friends_say_art_search";
        String[] paramMap = {Util.userid, "" + p, ""};
        UsersThread_01182 activitys_01182B = new UsersThread_01182(mode, paramMap,message);
        Thread thread = new Thread(activitys_01182B.runnable);
        thread.start();
    }

    /*
    *
    * 第一个参数是 图像视图，第二个是图片路径
    * */
    private void displayBG(ImageView iv ,String capFileName){
        // Unlike chushihua, this builds its own options, with a failure image and memory caching.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.mipmap.mmexport1544692049070).
                        cacheInMemory(true).
                        build();
        // Same rule as chushihua without the empty case: a name without "http" is appended to the
        // server path, and capFileName must be non-null.
        if (capFileName.contains("http")) {
            ImageLoader.getInstance().displayImage(capFileName, iv, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + capFileName, iv, options);
        }
    }
    /*头部视图的单击事件*/
    @Override
    public void onClick(View v) {
        // qiehuan and user_photo also route here but match no case, and the two tab cases do
        // nothing.
        switch (v.getId()) {//拍照展示动态
            case R.id.paizhao:
                Intent i1=new Intent(getContext(),Fabudongtai_01196.class);
                startActivity(i1);
                break;
            case R.id.dynamic: //子tab点击
                break;
            case R.id.all_dynamic: //子tab点击
                break;

        }
    }

    @Override
    public int getRequestCode() {
        // Fixed value returned through the DynamicDataListener interface.
        return 9093;
    }


    @Override
    public void onRequestData(int p, android.os.Handler handler) {
        // Each module request starts a new worker thread through mode_yi.
        mode_yi(p , handler);
    }

    @Override
    public View getHeaderView() {
        // Inflated with a null root; every call builds a new header and rebinds the header fields
        // to it, so they always point at the newest header.
        View dynamicHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_friend_dynamic_header_01205, null);
        lin_top =(RelativeLayout) dynamicHeaderView.findViewById(R.id.lin_top);
        qiehuan =(RelativeLayout) dynamicHeaderView.findViewById(R.id.qiehuan);
        qiehuan.setOnClickListener(this );

        background = (ImageView) dynamicHeaderView.findViewById(R.id.background);
        // Covers the case where the self-info reply came before the header.
        if( selftInfo != null){
            displayBG(background,selftInfo.getBgImage());
        }

        paizhao =(ImageView) dynamicHeaderView.findViewById(R.id.paizhao);
        paizhao.setOnClickListener(this );
        user_photo =(CircleImage_biankuang)dynamicHeaderView.findViewById(R.id.user_photo);
        user_photo.setOnClickListener(this );

        dynamic = (TextView) dynamicHeaderView.findViewById(R.id.dynamic); //子tab
        all_dynamic = (TextView) dynamicHeaderView.findViewById(R.id.all_dynamic);
        dynamic.setOnClickListener(this);
        all_dynamic.setOnClickListener(this);
        // chushihua reads user_photo, so it must run after that view is bound above.
        chushihua();
        // The is_xianshi field starts true, so the header opens with the all-dynamics list shown.
        is_xianshi(is_xianshi);

        return dynamicHeaderView;

    }

    @Override
    public View getFooterView(int type) {
        View view = null;
        // Types 0, 1 and 2 map to three layouts; any other type returns null.
        switch(type){
            case 0:
                view = LayoutInflater.from(getContext()).inflate(R.layout.view_empty_list_01205, null);
                break;
            case 1:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_jiazaizhong, null);
                break;
            case 2:
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_end, null);
                break;

        }
        return view;
    }

    /**
     * The three unread-count callbacks from HomeActivity01206 are accepted and ignored.
     */
    @Override
    public void onFriendMsgCountChanged(int unreadFriendMsgCount) {

    }

    @Override
    public void onDynamicMsgCountChanged(int unreadDynamicMsgCount) {

    }

    @Override
    public void onChatMsgCountChanged(int unreadChatMsgCount) {

    }
}
