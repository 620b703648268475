/*
 * Runs a paged list screen. The constructor builds a SwipeRefreshLayout holding a ListView, and
 * show() attaches it to root and asks for page 1. Every request goes through request(), which
 * marks a load in flight and hands the listener a fresh Handler. The reply reaches onPageArrived,
 * which replaces or appends data, sets pageNo and totalPage, creates or refreshes the adapter and
 * rebuilds the footer. Scrolling to the end calls loadNextPage, which requests the next page while
 * hasNextPage holds; replies from superseded requests are dropped.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.redirect.resolverA.getset.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页列表模块：在 root 里放一个下拉刷新 + ListView，数据、适配器和底部视图都向 IMoudleDataListener 要。
 * <ul>
 * <li>show() / reload() / 下拉刷新 请求第 1 页，结果替换列表；滑到底且还有下一页时请求 pageNo+1 页，结果追加。</li>
 * <li>监听者在 onRequestData 里把结果（resolverA Page 或 List）用 getRequestCode() 发回给传入的 handler；
 * 其它 what 的消息交给 onHandleOtherMessage（适配器也用这个 handler 发自己的消息）。</li>
 * <li>底部视图：列表为空 FOOTER_EMPTY(0)，还有下一页 FOOTER_LOADING(1)，没有下一页 FOOTER_END(2)。</li>
 * </ul>
 * 同一时间只有一个请求在途；在途时不再发分页请求。
 */
public class DataListMoudle {

    public static final int FOOTER_EMPTY = 0;
    public static final int FOOTER_LOADING = 1;
    public static final int FOOTER_END = 2;

    private final Context context;
    private final ViewGroup root;
    private final IMoudleDataListener listener;

    private final SwipeRefreshLayout refreshLayout;
    private final ListView listView;
    private View footerView;

    private final List data = new ArrayList();
    private IStandardBaseAdapter adapter;

    /**
     * pageNo and totalPage come from the last reply and drive hasNextPage; requestingPage is the
     * page most recently asked for and decides whether a reply replaces or appends.
     */
    private int pageNo = 0;
    private int totalPage = 0;
    private int requestingPage = 0;
    private boolean loading = false;
    private boolean loadNewPageEnable = true;
    private boolean shown = false;
    /** 当前在途请求用的 handler；旧请求的数据消息不再处理 */
    private Handler requestHandler;
    /** reload 之后要恢复的位置，数据回来后再设置；-1 表示没有 */
    private int pendingSelection = -1;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == listener.getRequestCode()) {
                onPageArrived(msg.obj);
            } else {
                listener.onHandleOtherMessage(msg);
            }
        }
    };

    public DataListMoudle(Context context, ViewGroup root, IMoudleDataListener listener) {
        this.context = context;
        this.root = root;
        this.listener = listener;

        listView = new ListView(context);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(listView);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes header and footer rows, so this fires once the last row
                // of any kind is visible; loadNextPage ignores repeats while a load is in flight.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
    }

    /** 把列表放进 root 并请求第 1 页；只第一次调用时放入。 */
    public void show() {
        // The header is added only here, before onPageArrived has set any adapter.
        if (!shown) {
            shown = true;
            View header = listener.getHeaderView();
            if (header != null) {
                listView.addHeaderView(header);
            }
            root.addView(refreshLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Called on every show(), so showing again always requests page 1.
        reload();
    }

    /** 重新请求第 1 页，结果替换现有数据。 */
    public void reload() {
        request(1);
    }

    public void setLoadNewPageEnable(boolean enable) {
        this.loadNewPageEnable = enable;
        // The footer state depends on loadNewPageEnable, so it is rebuilt right away.
        updateFooter();
    }

    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public int getFirstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }

    /** 把第 position 项放到列表顶部；有请求在途时等数据回来后再放。 */
    public void setSelectionFromTop(int position) {
        // While loading, the row count can change when the reply lands, so the position is applied
        // after the data is set.
        if (loading) {
            pendingSelection = position;
        } else {
            listView.setSelectionFromTop(position, 0);
        }
    }

    boolean hasNextPage() {
        // Example: pageNo 2 and totalPage 5 give true; a List reply sets both to the requested
        // page, so it is never followed by another page.
        return loadNewPageEnable && pageNo < totalPage;
    }

    void loadNextPage() {
        // The loading guard keeps scroll callbacks from issuing a second request before the first
        // reply arrives.
        if (!loading && hasNextPage()) {
            request(pageNo + 1);
        }
    }

    private void request(int page) {
        loading = true;
        requestingPage = page;
        // Each request gets its own handler, and a data message is passed on only if it came
        // through the newest one, so after a reload a late reply for an older page is ignored.
        // Non-data messages pass through any handler.
        requestHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != listener.getRequestCode() || this == requestHandler) {
                    handler.handleMessage(msg);
                }
            }
        };
        // loading stays true until a data message arrives on this handler, so a listener that
        // never replies blocks further paging.
        listener.onRequestData(page, requestHandler);
    }

    /** obj 为 Page（带页码/总页数）或一页的 List；null 当作空页。 */
    void onPageArrived(Object obj) {
        // Clearing loading here re-enables paging and lets setSelectionFromTop act at once again;
        // the pull-to-refresh spinner is stopped for every reply.
        loading = false;
        refreshLayout.setRefreshing(false);

        List list = null;
        int no = requestingPage;
        // The page number falls back from pageNo to current to the requested page; e.g. a request
        // for 3 with pageNo 0 and current 3 gives no = 3. total defaults to the requested page, so
        // a bare List ends paging.
        int total = requestingPage;
        if (obj instanceof Page) {
            Page page = (Page) obj;
            list = page.getList();
            if (page.getPageNo() > 0) {
                no = page.getPageNo();
            } else if (page.getCurrent() > 0) {
                no = page.getCurrent();
            }
            total = page.getTotlePage();
        } else if (obj instanceof List) {
            list = (List) obj;
        }
        // Page 1 replaces the data only now, so the old rows stay visible until the new first page
        // arrives.
        if (requestingPage <= 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        pageNo = no;
        totalPage = total;

        if (adapter == null) {
            // The adapter gets data itself, not a copy, so later appends show after
            // notifyDataSetChanged.
            adapter = listener.createAdapter(context, data, handler);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateFooter();

        if (pendingSelection >= 0) {
            listView.setSelectionFromTop(pendingSelection, 0);
            pendingSelection = -1;
        }
    }

    private void updateFooter() {
        // There is no footer before the first reply, because the adapter is created there.
        if (adapter == null) {
            return;
        }
        if (footerView != null) {
            // The old footer is removed before the new one is added, so at most one footer is
            // attached.
            listView.removeFooterView(footerView);
            footerView = null;
        }
        int state = data.isEmpty() ? FOOTER_EMPTY : (hasNextPage() ? FOOTER_LOADING : FOOTER_END);
        footerView = listener.getFooterView(state);
        if (footerView != null) {
            // The footer is added as non-selectable, so it is not treated as a list item.
            listView.addFooterView(footerView, null, false);
        }
    }

    /**
     * 使用 DataListMoudle 的页面实现的回调。
     */
    public interface IMoudleDataListener {
        /** 数据消息的 what */
        int getRequestCode();

        /** 请求第 page 页（从 1 开始），结果以 getRequestCode() 发给 handler */
        void onRequestData(int page, Handler handler);

        /** 列表头，可为 null */
        View getHeaderView();

        /** 底部视图：FOOTER_EMPTY / FOOTER_LOADING / FOOTER_END，可为 null */
        View getFooterView(int state);

        /** 第一页数据回来时创建适配器；list 即模块持有的数据列表，后续页追加到它里面 */
        IStandardBaseAdapter createAdapter(Context context, List list, Handler handler);

        /** 非数据消息（适配器等发来的） */
        void onHandleOtherMessage(Message msg);
    }

    /**
     * DataListMoudle 使用的适配器基类：持有数据列表、Context 和模块的 Handler。
     */
    public abstract static class IStandardBaseAdapter<T> extends BaseAdapter {
        private final Context context;
        private final List<T> list;
        private final Handler handler;

        public IStandardBaseAdapter(Context context, List<T> list, Handler handler) {
            this.context = context;
            this.list = list;
            this.handler = handler;
        }

        public Context getContext() {
            return context;
        }

        public List<T> getList() {
            return list;
        }

        public Handler getHandler() {
            return handler;
        }

        public T getBean(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return getBean(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
