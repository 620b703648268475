/*
 * Runs the discovery feed: a list of posts under a header holding a banner, shortcut entries, a
 * search row and a post button. Each server request runs on its own Thread through
 * UsersThread_01206_1. Replies come back as messages to the shared handler, whose codes select the
 * action: replace the list, replace it after a refresh, append a page, or fill the banner. The
 * fields page, totalPage, isJiazai and yesorJiazaizhong are shared between those replies and the
 * scroll listener, and they decide when the next page is requested. The single footer view mView
 * swaps between a loading layout and an end layout. initUI must run before initData, because the
 * header and the animator need listView and linear_top already found.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.model.AddFeibiModel_01196;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseFragment;
import com.net.feimiaoquan.redirect.resolverA.core.AutoScrollViewPager;
import com.net.feimiaoquan.redirect.resolverA.core.BaseViewPagerAdapter;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.saypicts;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_columnlist_01178;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FaxianFragment01206 extends BaseFragment implements View.OnClickListener {
    /**
     * True while the top bar sits in its hidden position (translated up by 200); onScroll1 and
     * onScrollReset flip it so each animation runs once per direction.
     */
    private boolean ismove = true;
    private SwipeRefreshLayout srl_frag_faxian;
    private ListView listView;
    private ArrayList<ShouyeFaxian_Lvdate_01206> mList = new ArrayList<>();
    /**
     * Updated from every Page reply; getData2 asks for page + 1.
     */
    private int page = 1;
    /**
     * Total page count from the last reply; no further page is requested once page reaches it.
     */
    private int totalPage;
    private ImageView goto_top;
    private LinearLayout ll_title1, ll_title2, ll_title3;
    private ListViewAdapter_01196 mAdapter1;
    private LinearLayout linear_top;
    /**
     * The footer currently attached to the list; every handler case removes it before adding a new
     * one, so at most one footer is shown.
     */
    private View mView;
    private HomeActivity01206 main_01168;
    /**
     * Cleared when a next-page request starts and set back on replies 202 and 203, so only one
     * page request is in flight at a time.
     */
    private boolean isJiazai = true;
    /**
     * One-shot latch cleared on the first bottom-reached scroll event, so repeated scroll
     * callbacks at the bottom do not retrigger; only replies 202 and 203 reopen it.
     */
    private boolean yesorJiazaizhong = true;
    private boolean scrollFlag = false;
    AutoScrollViewPager auto;
    private ViewPropertyAnimator animatetop;
    private ArrayList<Lunbo_Bean> list_lunbo;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private LinearLayout sousuo;
    private EditText content_search;
    private ImageView search;
    /**
     * Set when the publish screen returns OK, so the next 201 reply scrolls the list back to the
     * top and then clears it.
     */
    private boolean isFaBu = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faxian_01206;
    }

    @Override
    protected void initUI(View view) {
        listView = (ListView) view.findViewById(R.id.list_shouyefaxian_dongtai);
        goto_top = (ImageView) view.findViewById(R.id.goto_top);
        srl_frag_faxian = (SwipeRefreshLayout) view.findViewById(R.id.srl_fragmentfaxian);
        linear_top = (LinearLayout) view.findViewById(R.id.linear_top);
        initView();
    }

    @Override
    protected void initData() {
        // linear_top must already be found by initUI; setListener uses this animator straight
        // away.
        animatetop = linear_top.animate();
        loadDynamic();
        setListener();
    }

    /**
     * Requests the first page ("1") in mode "faxian_runtearm" for the current user; the reply
     * arrives later on handler.
     */
    void loadDynamic() {
        String mode = "faxian_runtearm";
        String[] params = {Util.userid, "1"};
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    @Override
    protected void initListener(View view) {
        goto_top.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The "isFaBuSuc" flag in the "data" preferences causes one reload when the fragment is
        // shown; hiding clears it with a synchronous commit, so the same flag does not reload
        // again.
        SharedPreferences sp = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);
        boolean isFaBuSuc = sp.getBoolean("isFaBuSuc", false);
        if (!hidden) {
            if (isFaBuSuc) {
                loadDynamic();
            }
        } else {
            sp.edit().putBoolean("isFaBuSuc", false).commit();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onFirstUserVisible() {
        // The list request and the banner request run on separate threads, so their replies can
        // arrive in either order.
        getData();
        getData_lunbotu();
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onFirstUserInvisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    // 点赞 + 返回的评论数
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogDetect.send("01205, onActivityResult ", requestCode);
        // 1220 is the request code toDetial passes to the detail screen, which returns the updated
        // counts for one post identified by id.
        if (requestCode == 1220) {
            if (data == null) {
                return;
            }
            String likeNum = data.getStringExtra("likenum");
            String isLike = data.getStringExtra("islike");
            String commentsNum = data.getStringExtra("commentsNum");
            String id = data.getStringExtra("id");
            LogDetect.send("01205", likeNum + " " + isLike + " " + commentsNum + " " + id);
            // Only the first entry with a matching id is updated; if none matches, the list is
            // left as it was but the adapter is still notified.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getId().equals(id)) {
                    mList.get(i).setLikeNumber(likeNum);
                    mList.get(i).setIsLike(isLike);
                    mList.get(i).setCommentsNumber(commentsNum);
                    break;
                }
            }
            mAdapter1.notifyDataSetChanged();
        } else if (requestCode == 1221) {
            if (resultCode == Activity.RESULT_OK) {
                isFaBu = true;
                loadDynamic();
            }
        }
    }

    private void toDetial(int idx) {
        LogDetect.send("01205, 点击后post回Activity ： toDetial", "");
        // idx is an index into mList as sent by the adapter's 1220 message.
        Running_friend_dynamic_details_01198.toDetial(this, mList.get(idx), 1220);
    }

    /**
     * Built on the thread that creates the fragment, so handleMessage runs there and the worker
     * threads never touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that comes after the fragment has left its activity has no screen to fill.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 1220://item长按 点击
                    // The adapter sends the tapped position as an Integer in msg.obj.
                    toDetial((Integer) msg.obj);
                    break;
                case 201:
                    try {
                        // Replaces the whole list with the returned page. The adapter is created
                        // only on the first reply and merely notified after that. Any exception is
                        // shown as a toast instead of being thrown.
                        Page pageObj = (Page) msg.obj;
                        page = pageObj.getPageNo();
                        mList.clear();
                        mList.addAll(pageObj.getList());
                        totalPage = pageObj.getTotlePage();
                        if (mAdapter1 == null) {
                            mAdapter1 = new ListViewAdapter_01196(getActivity(), mList, handler);
                            listView.setAdapter(mAdapter1);
                        } else {
                            mAdapter1.notifyDataSetChanged();
                        }
                        // The old footer must come off before the new loading footer is added, or
                        // the list would gather one footer per reply.
                        if (mView != null) {
                            listView.removeFooterView(mView);
                        }
                        mView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_jiazaizhong, null);
                        listView.addFooterView(mView);

                        if (isFaBu) {
                            listView.smoothScrollToPosition(0);
                            isFaBu = false;
                        }
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "" + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 202:
                    // Like 201 it replaces the list, but it always builds a fresh adapter, reopens
                    // both loading latches and stops the swipe-refresh spinner.
                    listView.removeFooterView(mView);
                    mView = LayoutInflater.from(getContext())
                            .inflate(R.layout.item_jiazaizhong, null);
                    yesorJiazaizhong = true;
                    isJiazai = true;
                    Page pageObj = (Page) msg.obj;
                    page = pageObj.getPageNo();
                    mList.clear();
                    mList.addAll(pageObj.getList());
                    totalPage = pageObj.getTotlePage();
                    mAdapter1 = new ListViewAdapter_01196(getActivity(), mList, handler);
                    listView.setAdapter(mAdapter1);
                    listView.addFooterView(mView);
                    srl_frag_faxian.setRefreshing(false);
                    break;
                case 203:
                    Page pageObj2 = (Page) msg.obj;
                    page = pageObj2.getPageNo();
                    // The jump-to-top button appears once page 2 or later has been appended and
                    // hides otherwise.
                    if (page >= 2) {
                        goto_top.setVisibility(View.VISIBLE);
                    } else {
                        goto_top.setVisibility(View.GONE);
                    }
                    ArrayList<ShouyeFaxian_Lvdate_01206> list = (ArrayList<ShouyeFaxian_Lvdate_01206>) pageObj2.getList();
                    totalPage = pageObj2.getTotlePage();
                    LogDetect.send("首页发现 ： page/totalPage:", page + "/" + totalPage);
                    // For example, page 3 of 3, or an empty page, switches the footer to the end
                    // layout; page 2 of 3 keeps the loading layout.
                    if (page >= totalPage || list.size() <= 0) {
                        isJiazai = false;
                        listView.removeFooterView(mView);
                        mView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_end, null);
                        listView.addFooterView(mView);
                    } else {
                        listView.removeFooterView(mView);
                        mView = LayoutInflater.from(getContext())
                                .inflate(R.layout.item_jiazaizhong, null);
                        listView.addFooterView(mView);
                    }
                    // Appends to the existing entries, unlike 201 and 202 which replace them.
                    mList.addAll(list);
                    mAdapter1.notifyDataSetChanged();
                    yesorJiazaizhong = true;
                    isJiazai = true;
                    break;
                case 204:
                    // list_lunbo must be stored before any click, because the banner click
                    // listener reads it by position; a new adapter is built on every 204 reply.
                    list_lunbo = (ArrayList<Lunbo_Bean>) msg.obj;
                    mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(getActivity(), listener) {
                        @Override
                        public void loadImage(ImageView view,int position, String s) {
                            Picasso.with(getActivity()).load(s).into(view);
                        }

                        @Override
                        public void setSubTitle(TextView textView,int position, String s) {
                        }
                    };

                    auto.setAdapter(mBaseViewPagerAdapter);
                    // The banner receives only the photo URLs, in the same order as list_lunbo, so
                    // click positions map back to beans.
                    mBaseViewPagerAdapter.add(initData(list_lunbo));
                    break;
            }
        }
    };

    private void getData() {
        String mode = "faxian_runtearm1";
        String[] params = {Util.userid, "1"};
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    private void getData2() {
        String mode = "faxian_runtearm2";
        // Asks for the page after the last one received; with page 2 this sends "3".
        String[] params = {Util.userid, "" + (page + 1)};
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    private void getData_lunbotu() {
        String mode = "faxian_lunbotu";
        String[] params = {Util.userid, "3"};
        UsersThread_01206_1 b = new UsersThread_01206_1(mode, params, handler);
        Thread thread = new Thread(b.runnable);
        thread.start();
    }

    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    private ImageView to_fabudontai;
    private LinearLayout togengduo;
    TextView test;
    private void initView() {
        // Inflated with no parent and added as a list header; listView must already be set by
        // initUI.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shouyefaxian_head_01196, null);
        ll_title1 = (LinearLayout) view.findViewById(R.id.ll_title1);
        ll_title1.setOnClickListener(this);
        ll_title2 = (LinearLayout) view.findViewById(R.id.ll_title2);
        ll_title2.setOnClickListener(this);
        ll_title3 = (LinearLayout) view.findViewById(R.id.ll_title3);
        ll_title3.setOnClickListener(this);
        auto = (AutoScrollViewPager) view.findViewById(R.id.banner_shouyefaxian_banner);
        to_fabudontai=(ImageView)view.findViewById(R.id.to_fabudontai);
        to_fabudontai.setOnClickListener(this);
        togengduo=(LinearLayout) view.findViewById(R.id.togengduo);
        togengduo.setOnClickListener(this);
        test=(TextView)view.findViewById(R.id.test);
        test.setOnClickListener(this);
        sousuo=(LinearLayout)view.findViewById(R.id.sousuo);
        sousuo.setOnClickListener(this);
        // The header is added before any adapter is set on the list.
        listView.addHeaderView(view);
        // The cast throws ClassCastException if the hosting activity is not a HomeActivity01206.
        main_01168 = (HomeActivity01206) getActivity();
        srl_frag_faxian.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh re-requests the first page and the banner; the spinner stops only when a
        // 202 reply arrives.
        srl_frag_faxian.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                getData_lunbotu();
            }
        });
    }

    /**
     * Collects each banner bean's photo URL in list order; a null list gives an empty result.
     */
    private List<String> initData(ArrayList<Lunbo_Bean> list_lunbo) {
        List<String> data = new ArrayList<>();
        int iMax = 0;
        if (list_lunbo == null) {
            iMax = 0;
        } else {
            iMax = list_lunbo.size();
        }
        for (int i = 0; i < iMax; i++) {
            data.add(list_lunbo.get(i).getPhoto());
        }
        return data;
    }

    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener listener = new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<String>() {
        @Override
        public void onItemClick(int position, String s) {
            // The position indexes list_lunbo directly; the web screen opens only when the bean's
            // photo item is not an empty string.
            Lunbo_Bean bean = list_lunbo.get(position);
                    if (!bean.getPhotoItem().equals("") ) {
                        Intent intent = new Intent();
                        intent.putExtra("lunbotu_id", bean.getId());
                        intent.putExtra("action", bean.getAction());
                        intent.putExtra("photo_item", bean.getPhotoItem());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("link_item", bean.getLink_item());
                        intent.setClass(getActivity(), Activity_lunbotu_web196.class);
                        startActivity(intent);
                }
            }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void destroyViewAndThing() {
    }

    private void setListener() {
        // Starts the top bar hidden by moving linear_top up 200 over 100 ms, matching ismove's
        // initial true.
        animatetop.setDuration(100).translationY(-200);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    // 正在滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 手指拖动着ListView滚动,停下后仍为TOUCH_SCROLL
                        scrollFlag = true;
                        break;
                }
            }

            @Override//firstVisibleItem:第一个可见item visibleItemCount：可见的Item总数量
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list has reached its bottom when the visible range ends at the last item and
                // the last child's bottom touches the list's bottom edge; for example, first 5,
                // visible 6 and total 11 passes the first test. The totals include the header and
                // footer.
                if (((firstVisibleItem + visibleItemCount) == totalItemCount)
                        ) {
                    View lastVisibleItemView = listView.getChildAt(listView.getChildCount() - 1);
                    if (lastVisibleItemView != null && lastVisibleItemView.getBottom() == listView.getHeight()) {
                        // The latch and the page check are read and cleared together inside this
                        // block, so one bottom arrival starts at most one getData2.
                        synchronized (FaxianFragment01206.this) {
                            if (yesorJiazaizhong) {
                                yesorJiazaizhong = false;
                                if (isJiazai) {
                                    // No request is sent once the last page is loaded; the latch
                                    // then stays closed until a 202 or 203 reply.
                                    if (page < totalPage) {
                                        isJiazai = false;
                                        Log.e("ca", "getData2-----------");
                                        getData2();
                                    }
                                }
                            }
                        }
                    }
                }

                // suo1 and suo2 alternate, so onScroll1 fires once when the header scrolls out of
                // view and onScrollReset fires once when the first item returns.
                if (firstVisibleItem > 0 && suo1) {
                    onScroll1();
                    suo1 = false;
                    suo2 = true;
                }
                if (firstVisibleItem < 1 && suo2) {
                    onScrollReset();
                    suo2 = false;
                    suo1 = true;
                }
            }
        });
    }

    /**
     * True when the next header transition should slide the top bar into view.
     */
    private boolean suo1 = true;
    private boolean suo2 = false;

    /**
     * Slides the top bar down to its resting position in 100 ms, only if it is currently hidden.
     */
    public void onScroll1() {
        if (ismove) {
            animatetop.setDuration(100).translationY(0);
            ismove = false;
        }
    }

    /**
     * Slides the top bar back up by 200, only if it is currently shown.
     */
    public void onScrollReset() {
        if (!ismove) {
            animatetop.setDuration(100).translationY(-200);
            ismove = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goto_top:
                // Hides the button, scrolls to the first row and re-requests the first page.
                goto_top.setVisibility(View.GONE);
                listView.smoothScrollToPosition(0);
                getData();
                break;
            case R.id.ll_title1:
                startActivity(new Intent(getActivity(), feimiao_columnlist_01178.class));
                break;
            case R.id.ll_title2:
                startActivity(new Intent(getActivity(), feimiao_columnlist_01178.class));
                break;
            case R.id.to_fabudontai:
                Intent intent=new Intent(getContext(), Fabudongtai_01196.class);
                // The result of this screen comes back to onActivityResult under code 1221.
                startActivityForResult(intent,1221);
                break;
            case R.id.togengduo:
                Intent intent2=new Intent(getContext(), jingxuanhuatiliebiao_01196.class);
                startActivity(intent2);
                break;
            case R.id.sousuo:
                Intent intent3=new Intent(getActivity(), FaxiansousuoActity196_1.class);
                startActivity(intent3);
                break;
            case R.id.test:
                // Sends the user id and "10" to AddFeibiModel_01196 through the base fragment's
                // presenter; addfbcallback handles the reply.
                presenter.getData(AddFeibiModel_01196.class,new String[]{Util.userid,"10"},addfbcallback);
                break;
        }
    }
    /**
     * On success this only shows a toast; the list is not reloaded.
     */
    ICallback addfbcallback=new NetCallback() {
        @Override
        public void onSuccess(Object data) {
            Toast.makeText(getActivity(),"+10飞币", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErr() {
    }
}
