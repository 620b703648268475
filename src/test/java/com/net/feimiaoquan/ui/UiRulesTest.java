/*
 * Tests the list module's paging, the letter index bar's touch reports and the contact comparator,
 * under Robolectric. PagedSource plays the data side of DataListMoudle: it records every page
 * number asked for and every footer state, answers each request at once by sending a Page of three
 * rows to the module's handler, and builds a TextView adapter that the tests then read. showIn
 * hosts a module in a fresh FrameLayout and idles the main looper, so the sent pages are handled
 * before any assertion.
 */
package com.net.feimiaoquan.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverC.interface4.LetterView_01182C;
import com.net.feimiaoquan.redirect.resolverC.uiface.ContactComparator_01182C;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 列表模块分页、字母索引选择、联系人排序
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiRulesTest {

    /** 每页 3 条，共 totalPages 页；记录请求的页码和要过的底部状态 */
    static class PagedSource implements DataListMoudle.IMoudleDataListener {
        /**
         * A value of 0 makes an empty source: each page then has no rows and a total of 0.
         */
        final int totalPages;
        final List<Integer> requested = new ArrayList<>();
        final List<Integer> footers = new ArrayList<>();
        DataListMoudle.IStandardBaseAdapter adapter;

        PagedSource(int totalPages) {
            this.totalPages = totalPages;
        }

        @Override
        public int getRequestCode() {
            return 4242;
        }

        @Override
        public void onRequestData(int page, Handler handler) {
            requested.add(page);
            Page p = new Page();
            List<String> rows = new ArrayList<>();
            // Three rows per page, named p<page>-<index>, so row 0 of page 2 is "p2-0". Rows are
            // made for any page number, even past totalPages, so only the module can stop the
            // paging.
            for (int i = 0; i < (totalPages == 0 ? 0 : 3); i++) {
                rows.add("p" + page + "-" + i);
            }
            p.setList(rows);
            p.setPageNo(page);
            // The total goes out with every page; the tests expect no request after the page whose
            // number reaches it.
            p.setTotlePage(totalPages);
            // what is the request code (4242) and obj is the Page. The message is only queued, so
            // nothing is shown until the main looper runs.
            handler.sendMessage(handler.obtainMessage(getRequestCode(), p));
        }

        @Override
        public View getHeaderView() {
            return null;
        }

        @Override
        public View getFooterView(int state) {
            // Every footer state the module asks for is kept, in order, so lastFooter sees the
            // state after loading has finished.
            footers.add(state);
            return null;
        }

        @Override
        public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List list, Handler handler) {
            // The adapter is kept so the tests can read its count and rows after the module fills
            // it.
            adapter = new DataListMoudle.IStandardBaseAdapter<String>(context, list, handler) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView tv = new TextView(getContext());
                    tv.setText(getBean(position));
                    return tv;
                }
            };
            return adapter;
        }

        @Override
        public void onHandleOtherMessage(Message msg) {
        }

        int lastFooter() {
            // Throws IndexOutOfBoundsException if the module has not asked for a footer yet.
            return footers.get(footers.size() - 1);
        }
    }

    private DataListMoudle showIn(Activity activity, PagedSource source, boolean paging) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        DataListMoudle moudle = new DataListMoudle(activity, root, source);
        // Set before show, so the first load already follows this setting.
        moudle.setLoadNewPageEnable(paging);
        moudle.show();
        // idle runs queued messages until the queue is empty, including those queued while it
        // runs, such as page 2's request made after page 1 is handled.
        shadowOf(Looper.getMainLooper()).idle();
        return moudle;
    }

    @Test
    public void listLoadsFollowingPagesUntilTheLastAndReloadStartsOver() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedSource source = new PagedSource(2);
        DataListMoudle moudle = showIn(activity, source, true);

        // 第 1 页显示完就到了列表底部，于是接着请求第 2 页并追加；第 2 页是最后一页，不再请求
        assertEquals(Arrays.asList(1, 2), source.requested);
        // 3 rows × 2 pages; index 3 is the first row of page 2, which shows that page 2 was
        // appended after page 1.
        assertEquals(6, source.adapter.getCount());
        assertEquals("p2-0", source.adapter.getItem(3));
        assertEquals(DataListMoudle.FOOTER_END, source.lastFooter());

        // 重新加载：只请求第 1 页，数据被替换而不是追加
        source.requested.clear();
        // Paging is turned off first, so that showing the reloaded page 1 does not ask for page 2
        // and requested stays at [1].
        moudle.setLoadNewPageEnable(false);
        moudle.reload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(1), source.requested);
        // 3 and not 9: the reload replaces the six rows instead of adding to them.
        assertEquals(3, source.adapter.getCount());
        assertEquals("p1-0", source.adapter.getItem(0));
    }

    @Test
    public void pagingOffStopsAtFirstPageAndEmptyListShowsEmptyFooter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagedSource source = new PagedSource(5);
        showIn(activity, source, false);
        // Only page 1 is asked for although 5 exist, and the footer still ends as FOOTER_END.
        assertEquals(Collections.singletonList(1), source.requested);
        assertEquals(DataListMoudle.FOOTER_END, source.lastFooter());

        PagedSource empty = new PagedSource(0);
        // Same activity: setContentView swaps in the new root for the second module.
        showIn(activity, empty, true);
        // With totalPages 0 the page has no rows, so the footer is expected to be FOOTER_EMPTY,
        // not FOOTER_END.
        assertEquals(0, empty.adapter.getCount());
        assertEquals(DataListMoudle.FOOTER_EMPTY, empty.lastFooter());
    }

    @Test
    public void letterBarReportsTheCellUnderTheFingerOncePerCell() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        LetterView_01182C bar = new LetterView_01182C(app);
        // 28 格（↑、A-Z、#），每格 10px
        bar.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY));
        // The bar is laid out at 280 px high, so each of the 28 cells is 10 px tall.
        bar.layout(0, 0, 30, 280);
        final List<String> picked = new ArrayList<>();
        bar.setCharacterListener(new LetterView_01182C.CharacterClickListener() {
            @Override
            public void clickCharacter(String character) {
                picked.add(character);
            }

            @Override
            public void clickArrow() {
                picked.add("top");
            }
        });
        // y 5 falls in cell 0 (↑), which is reported through clickArrow as "top".
        touch(bar, MotionEvent.ACTION_DOWN, 5);
        // y 15 is in cell 1, A.
        touch(bar, MotionEvent.ACTION_MOVE, 15);
        touch(bar, MotionEvent.ACTION_MOVE, 18);   // 仍在 A 格
        // y 275 is in cell 27, #.
        touch(bar, MotionEvent.ACTION_MOVE, 275);
        // Lifting the finger in the same cell adds no report.
        touch(bar, MotionEvent.ACTION_UP, 275);
        touch(bar, MotionEvent.ACTION_DOWN, 275);  // 抬起后再按同一格会再报
        // Four reports for six events: the move inside A and the lift add none.
        assertEquals(Arrays.asList("top", "A", "#", "#"), picked);
    }

    private static void touch(View v, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x 10 lies inside the 30 px width; the meta state is 0.
        MotionEvent e = MotionEvent.obtain(now, now, action, 10, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool once it has been dispatched; nothing keeps it after
        // that.
        e.recycle();
    }

    @Test
    public void contactsSortLettersFirstThenOthers() {
        List<String> names = new ArrayList<>(Arrays.asList("zhangsan", "#xiao", "lisi", "Anna", "1hao", "bob"));
        Collections.sort(names, new ContactComparator_01182C());
        // Names that start with a letter come first, ordered without regard to case (Anna before
        // bob); then come the two that don't, with "#xiao" ahead of "1hao".
        assertEquals(Arrays.asList("Anna", "bob", "lisi", "zhangsan", "#xiao", "1hao"), names);
    }
}
