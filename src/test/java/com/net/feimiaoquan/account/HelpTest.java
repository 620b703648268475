/*
 * Drives the help screens end to end against the stub server, with each test starting logged out.
 * One test opens the customer service center from a new user's my tab. It waits for the category
 * grid to fill, taps the first category and checks the question list that opens. The other test
 * opens the assistant screen directly and checks the shown hour and that exactly one greeting clip
 * was played.
 */
package com.net.feimiaoquan.account;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Kefuzhongxin_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Wenti_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Xiaozhushou_activity;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The help screens: 客服中心 with its question categories and questions, and the 小助手 greeting. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

    /**
     * Runs before each test, so the stub server is up and no login carries over from an earlier
     * test.
     */
    @Before
    public void setUp() {
        StubServer.start();
        Phone.loggedOut();
    }

    @Test
    public void serviceCenterListsCategoriesAndTheirQuestions() throws Exception {
        // Index 1 of what Runners.newUser returns is what Phone.myTab takes, the same element
        // ChatTest passes to Phone.login.
        Activity home = Phone.myTab(Runners.newUser("求助者")[1]);
        Phone.click(home, R.id.customer_service_center);
        Activity center = Phone.next(Kefuzhongxin_activity.class);
        final GridView grid = (GridView) center.findViewById(R.id.grid_wenti);
        // The grid fills asynchronously from the server, so its count is polled for up to 5000 ms;
        // 3 is the number of categories this test expects.
        assertTrue(Phone.waitFor(() -> grid.getAdapter().getCount() == 3, 5000));
        // Letting 100 ms pass gives the grid a laid-out row, so getChildAt(0) has a view to read
        // the category name from.
        Phone.advance(100);
        assertEquals("账号问题", ((TextView) grid.getChildAt(0).findViewById(R.id.classify_name)).getText().toString());

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Activity questions = Phone.next(Wenti_activity.class);
        assertEquals("账号问题", Phone.text(questions, R.id.tv_title));
        final ListView list = (ListView) questions.findViewById(R.id.listView_redian_1);
        // The adapter is checked for null first because the list may have none until the answer
        // arrives.
        assertTrue(Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 5000));
        Phone.advance(100);
        assertEquals("忘记密码怎么办？", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void assistantShowsTheHourAndPlaysItsGreeting() throws Exception {
        Activity assistant = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Xiaozhushou_activity.class));
        // 1300 ms pass before checking, so the hour text and the greeting are in place.
        Phone.advance(1300);
        // Compares with the JVM clock's hour as two digits, e.g. "07" at 7:05; a run that crosses
        // the hour between launch and this line would differ.
        assertEquals(new SimpleDateFormat("HH").format(new Date()), Phone.text(assistant, R.id.tv_time));
        // soundPool is private and is read by reflection, so Robolectric's SoundPool shadow can
        // report which raw resources it played.
        Field field = Xiaozhushou_activity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(assistant);
        int played = 0;
        // Counting over all five clips and requiring exactly one keeps the test independent of
        // which clip the screen chose.
        for (int raw : new int[]{R.raw.zaochenhao, R.raw.shangwuhao, R.raw.zhongwuhao, R.raw.xiawuaho, R.raw.wanshanghao}) {
            played += shadowOf(pool).wasResourcePlayed(raw) ? 1 : 0;
        }
        assertEquals(1, played);
    }
}
