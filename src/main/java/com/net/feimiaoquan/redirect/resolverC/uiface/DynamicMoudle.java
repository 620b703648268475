/*
 * Turns a ListView, with an optional pull-to-refresh, into a paged feed of dynamic posts. show()
 * sets up the header, the adapter and the scroll and refresh listeners once. Every page request
 * then goes through request(), which records the wanted page and asks the listener to fetch it.
 * The listener posts the reply to the main-thread handler, where onPageArrived() replaces or
 * appends rows and rebuilds the footer. The same handler also receives the adapter's comment-click
 * and delete messages, and the hosting screen must forward its onActivityResult() here so counts
 * are patched when a detail page returns.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.ListViewAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Running_friend_dynamic_details_01198;

import java.util.ArrayList;

/**
 * 动态列表模块：把给定的 ListView + 下拉刷新做成分页的动态列表（ListViewAdapter_01196 显示）。
 * <ul>
 * <li>show() / reload() / 下拉刷新请求第 1 页（替换），滑到底且还有下一页时请求下一页（追加）；
 * 监听者把 resolverA Page 以 getRequestCode() 发回。</li>
 * <li>点评论区打开动态详情（请求码 REQUEST_DETAIL），页面的 onActivityResult 交给本模块后，
 * 按返回的 id 更新那条动态的赞数、是否赞过和评论数。</li>
 * <li>删除成功（适配器发 CODE_DYNAMIC_DELETED）后从列表移除该条。</li>
 * <li>底部视图（同 DataListMoudle）：空列表 FOOTER_EMPTY(0)，还有下一页 FOOTER_LOADING(1)，已到最后一页 FOOTER_END(2)。</li>
 * </ul>
 */
public class DynamicMoudle {

    /**
     * Same value as the adapter's comment-click code, so the detail page opened from that click
     * reports back under the code onActivityResult() checks.
     */
    public static final int REQUEST_DETAIL = ListViewAdapter_01196.CODE_PINGLUN_CLICK;

    private final Context context;
    private final ListView listView;
    private final SwipeRefreshLayout refreshLayout;
    private final DynamicDataListener listener;

    /**
     * Owned here and handed to the adapter, which reads it directly; every change below is
     * followed by notifyDataSetChanged().
     */
    private final ArrayList<ShouyeFaxian_Lvdate_01206> list = new ArrayList<>();
    private ListViewAdapter_01196 adapter;
    private View footerView;
    private boolean showDelete = false;
    private boolean shown = false;

    /**
     * pageNo is the last page shown, totalPage the count the server reported, and requestingPage
     * the page in flight; loading blocks further scroll-triggered requests until a reply arrives.
     */
    private int pageNo = 0;
    private int totalPage = 0;
    private int requestingPage = 0;
    private boolean loading = false;

    /**
     * Bound to the main looper so replies posted from a worker thread still change the list and
     * views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Checked first, so if the listener's request code ever equalled one of the adapter
            // codes, the page branch would win.
            if (msg.what == listener.getRequestCode()) {
                onPageArrived(msg.obj);
            } else if (msg.what == ListViewAdapter_01196.CODE_PINGLUN_CLICK) {
                int pos = (Integer) msg.obj;
                if (pos >= 0 && pos < list.size()) {
                    Running_friend_dynamic_details_01198.toDetial(context, list.get(pos), REQUEST_DETAIL);
                }
            } else if (msg.what == ListViewAdapter_01196.CODE_DYNAMIC_DELETED) {
                // The delete message carries an Object[] whose first element is the post id; only
                // the first row with that id is removed, and an unknown id leaves the rows as they
                // are but still refreshes the adapter and footer.
                String id = String.valueOf(((Object[]) msg.obj)[0]);
                for (int i = 0; i < list.size(); i++) {
                    if (id.equals(list.get(i).getId())) {
                        list.remove(i);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
                updateFooter();
            }
        }
    };

    public DynamicMoudle(Context context, ListView listView, SwipeRefreshLayout refreshLayout, DynamicDataListener listener) {
        this.context = context;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.listener = listener;
    }

    /**
     * May be called before show(); the flag is kept and applied when the adapter is created.
     */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        if (adapter != null) {
            adapter.setShowDelete(showDelete);
            adapter.notifyDataSetChanged();
        }
    }

    /** 装好列表（只第一次）并请求第 1 页。 */
    public void show() {
        // Guards against adding the header twice or replacing the adapter; later calls only reload
        // page 1.
        if (!shown) {
            shown = true;
            View header = listener.getHeaderView();
            if (header != null) {
                listView.addHeaderView(header);
            }
            adapter = new ListViewAdapter_01196(context, list, handler);
            adapter.setShowDelete(showDelete);
            listView.setAdapter(adapter);
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        reload();
                    }
                });
            }
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    // Fires when the last visible row reaches the total, which counts header and
                    // footer rows too. For example, first 5 and visible 6 with total 11, pageNo 2
                    // and totalPage 4 requests page 3 only once, because loading stays true until
                    // the reply.
                    if (!loading && total > 0 && first + visible >= total && pageNo < totalPage) {
                        request(pageNo + 1);
                    }
                }
            });
        }
        reload();
    }

    /**
     * Also the refresh action; the list is not cleared here, so old rows stay visible until page 1
     * arrives.
     */
    public void reload() {
        request(1);
    }

    private void request(int page) {
        // Set before the listener is called so the reply is checked against this page.
        loading = true;
        requestingPage = page;
        listener.onRequestData(page, handler);
    }

    private void onPageArrived(Object obj) {
        // Drops a reply for a page other than the one now wanted. If page 3 is in flight when a
        // refresh asks for page 1, the late page 3 (3 ≠ 1) is ignored. A Page with no page number,
        // or any non-Page object, is always accepted.
        if (obj instanceof Page && ((Page) obj).getPageNo() > 0 && ((Page) obj).getPageNo() != requestingPage) {
            return;
        }
        loading = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Page 1 replaces the rows; later pages append.
        if (requestingPage <= 1) {
            list.clear();
        }
        pageNo = requestingPage;
        if (obj instanceof Page) {
            Page page = (Page) obj;
            if (page.getList() != null) {
                list.addAll(page.getList());
            }
            // The server's page number, when given, overrides the requested one.
            if (page.getPageNo() > 0) {
                pageNo = page.getPageNo();
            }
            totalPage = page.getTotlePage();
        } else {
            // Anything that isn't a Page, such as null, is treated as the last page, so scrolling
            // requests nothing more.
            totalPage = pageNo;
        }
        adapter.notifyDataSetChanged();
        updateFooter();
    }

    private void updateFooter() {
        // The footer is removed and re-added each time because the listener may return a different
        // view per state. For example, rows present with pageNo 2 of totalPage 2 gives FOOTER_END.
        if (footerView != null) {
            listView.removeFooterView(footerView);
        }
        int type = list.isEmpty() ? DataListMoudle.FOOTER_EMPTY
                : (pageNo < totalPage ? DataListMoudle.FOOTER_LOADING : DataListMoudle.FOOTER_END);
        footerView = listener.getFooterView(type);
        if (footerView != null) {
            // Added as not selectable, so taps on it are not item clicks.
            listView.addFooterView(footerView, null, false);
        }
    }

    /** 详情页返回：按 id 更新那条动态的赞和评论数。 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the detail request with data updates a row; an extra missing from
        // the intent sets that field to null.
        if (requestCode != REQUEST_DETAIL || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String id = data.getStringExtra("id");
        for (ShouyeFaxian_Lvdate_01206 item : list) {
            if (item.getId() != null && item.getId().equals(id)) {
                item.setLikeNumber(data.getStringExtra("likenum"));
                item.setIsLike(data.getStringExtra("islike"));
                item.setCommentsNumber(data.getStringExtra("commentsNum"));
                break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The host supplies the what-code its replies use, starts fetching the given page and posts a
     * Message with that what and a Page to the handler, and provides the header and per-state
     * footer views, any of which may be null.
     */
    public interface DynamicDataListener {
        int getRequestCode();

        void onRequestData(int page, Handler handler);

        View getHeaderView();

        View getFooterView(int type);
    }
}
