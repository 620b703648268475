/*
 * Checks favourites end to end: an article screen, opened through feimiao_collect_01152.toDetial,
 * adds itself to favourites through its menu popup. Adding the same article again is refused, and
 * 我的收藏 lists the two saved articles with the newest first. A row's delete button removes that
 * article; after the request thread has finished, a reopened list shows one row.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_collect_item_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** 收藏: an article page adds itself once, 我的收藏 lists the favourites and removes one. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    /**
     * Opens the article, asserts its class, opens the menu, picks 收藏 and waits up to 8 s for
     * answer as the latest toast.
     */
    private static void collect(Activity home, String articleId, String name, String answer) {
        feimiao_collect_01152.toDetial(home, articleId, name);
        Activity article = Phone.next(feimiao_collect_01152.class);
        // The reset ties the awaited toast to this add; otherwise a repeated 已加入收藏 would match the
        // previous call at once.
        ShadowToast.reset();
        Phone.click(article, R.id.dianji);
        Phone.popup().findViewById(R.id.shoucang).performClick();
        assertEquals(answer, Phone.toast(answer));
}

    @Test
    public void articlesAreCollectedOnceListedAndRemoved() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("收藏者")[1]);
        collect(home, "1", "新手如何开始跑步", "已加入收藏");
        // The same article id a second time is answered with 加入失败.
        collect(home, "1", "新手如何开始跑步", "加入失败");
        collect(home, "2", "跑前热身的五个动作", "已加入收藏");

        Activity mine = Phone.open(new Intent(RuntimeEnvironment.getApplication(), feimiao_collect_item_01152.class));
        ListView list = (ListView) mine.findViewById(R.id.lv1);
        Phone.waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 holds the article added last, so the list runs newest first.
        assertEquals("跑前热身的五个动作", Phone.text(Phone.row(list, 0), R.id.title));
        assertEquals("新手如何开始跑步", Phone.text(Phone.row(list, 1), R.id.title));

        // This deletes the first row, the article added last.
        Phone.row(list, 0).findViewById(R.id.del).performClick();
        // The adapter drops the row as soon as the button is clicked, before the server has
        // answered.
        assertEquals(1, list.getAdapter().getCount());
        Phone.answered(UsersThread_01152.class);   // the delete's reply shows nothing; the list is opened again once it is in
        mine = Phone.open(new Intent(RuntimeEnvironment.getApplication(), feimiao_collect_item_01152.class));
        ListView again = (ListView) mine.findViewById(R.id.lv1);
        Phone.waitForRows(again, 1);
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("新手如何开始跑步", Phone.text(Phone.row(again, 0), R.id.title));
}
}
