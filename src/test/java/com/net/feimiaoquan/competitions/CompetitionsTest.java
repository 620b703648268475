/*
 * Walks the 赛事 page against the stub server and checks each screen it leads to. The first test
 * reads the competition list and opens the intro page of the open competition. It taps the sign-up
 * bar, picks the paid package with an engraved medal until the payment fails, then picks the free
 * package and signs up. It then sees the sign-up count and the item's target change, and opens the
 * ended competition, which shows the other bar. The second test signs users up with runs of
 * different lengths and checks that the sign-up details list only the finishers. The helpers check
 * a shown bar, tap it as a finger would and open a package's details for a result.
 */
package com.net.feimiaoquan.competitions;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_mysaishi_sign_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_baoming196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_finish_sign_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_web_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Saishibaoming_Activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.VFragment_saishi_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Competitions, from the 活动 tab's 赛事 page: the intro page, the packages, the medal choice, a paid package that the
 * payment leaves unpaid, a free package that signs up at once, and the user's sign-up with who finished the race.
 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionsTest {

    @Before
    public void setUp() {
        // Started before each test, since the users, sign-ups and runs below are written through
        // it.
        StubServer.start();
    }

    /** A new user, logged in as far as the screens are concerned. */
    static String user(String nickname) throws Exception {
        String id = Phone.registeredUser(Phone.newPhone(), nickname);
        // The screens read the current user from these static fields. Each call overwrites them,
        // so after several calls the last user is the current one.
        Util.userid = id;
        Util.nickname = nickname;
        Util.headpic = "head.png";
        return id;
    }

    @Test
    public void paidPackageStaysUnpaidAndFreePackageSignsUp() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "报名跑者");
        FragmentActivity home = (FragmentActivity) Phone.login(phone);
        Phone.click(home, R.id.linear_home_huodongBut);
        Phone.click(home, R.id.tv_saishi);
        VFragment_saishi_01152 competitions = Screens.fragment(home, VFragment_saishi_01152.class);
        final RecyclerView list = (RecyclerView) competitions.getView().findViewById(R.id.theme_grre);
        // Screens.items binds every item the adapter has, not only those on screen, so the list's
        // end item is counted as the sixth.
        List<View> items = Screens.items(list, 6);
        assertEquals("five competitions and the list's end", 6, items.size());
        assertTrue(Phone.allTexts(items.get(0)).contains("春季城市半程马拉松"));
        View online = items.get(1);
        assertTrue(Phone.allTexts(online).toString(), Phone.allTexts(online).contains("全民健身线上跑"));
        // Nobody has signed up yet; after the free sign-up the same item must read 1人报名.
        assertTrue(Phone.allTexts(online).contains("0人报名"));
        assertTrue(Phone.allTexts(online).toString(), Phone.allTexts(online).containsAll(Arrays.asList("2025.01.01", "2030.12.31")));
        // LL is the item's clickable area; for an open competition it starts the intro web page.
        online.findViewById(R.id.LL).performClick();
        Intent intro = Phone.nextStarted();
        assertEquals(Activity_web_01152.class.getName(), intro.getComponent().getClassName());
        // The sign-up state travels as an extra; the ended competition below carries 已结束 and shows
        // the other bar.
        assertEquals("报名中", intro.getStringExtra("baomingzhuangtai"));

        Activity web = Phone.open(intro);
        final WebView view = (WebView) web.findViewById(R.id.activity_photo);
        // Waits up to 5 s for the page to be given a URL.
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(view).getLastLoadedUrl() != null;
            }
        }, 5000));
        String url = shadowOf(view).getLastLoadedUrl();
        // p2 is 2, the same saishi_id the details screens below open for this competition.
        assertTrue(url, url.endsWith("p1=competition_intro_search&p2=2"));
        // The page body is downloaded directly, because the shadow WebView only records the URL
        // and renders nothing.
        assertTrue(new String(Phone.download(url), "UTF-8").contains("任何地点完成五公里即可完赛"));
        // An open competition hides yincang and shows xianshi, the reverse of the ended one below.
        assertEquals(View.GONE, web.findViewById(R.id.yincang).getVisibility());
        // The tap goes through the window rather than through performClick, so the bar must really
        // be laid out under the touch point.
        tap(web, shownBar(web, R.id.xianshi));
        Activity signUp = Phone.next(Activity_saishi_baoming196.class);
        ListView packages = (ListView) signUp.findViewById(R.id.lv_taocan);
        // Row 0 holds the free package and row 1 the package priced 49.0.
        List<List<String>> rows = Screens.rows(packages, 2);
        assertEquals(2, rows.size());
        assertTrue(rows.get(1).toString(), rows.get(1).contains("49.0"));

        // the paid package: medal with engraving, then Alipay, which leaves it unpaid
        ShadowActivity.IntentForResult paid = choose(signUp, packages, 1);
        // Row 1 is built fresh now that it is chosen, and the constant state of its bg background
        // records the mark for the comparison below.
        View paidRow = packages.getAdapter().getView(1, null, packages);
        Object marked = paidRow.findViewById(R.id.bg).getBackground().getConstantState();
        Activity details = Phone.open(paid.intent);
        // Waits until the details have loaded their title, so the clicks hit a filled screen.
        Phone.waitForText(details, R.id.title1, "完赛奖牌");
        Phone.click(details, R.id.lke);
        // With the lke option picked, confirming with no text asks for the engraving.
        Phone.click(details, R.id.duihuan);
        assertEquals("请输入刻字内容", ShadowToast.getTextOfLatestToast());
        Phone.type(details, R.id.kezi, "李四 全程");
        // Reset so that the toast read next can only come from this click.
        ShadowToast.reset();
        Phone.click(details, R.id.duihuan);
        assertTrue(details.isFinishing());
        // Result code 11 carries the medal choice back, and the same code is handed to the sign-up
        // screen below.
        assertEquals(11, shadowOf(details).getResultCode());
        assertEquals("奖牌提交成功", Phone.toastAfter(5000));
        ShadowToast.reset();
        // Robolectric does not pass results between activities by itself, so the details' result
        // intent is delivered to the sign-up screen by hand.
        shadowOf(signUp).receiveResult(paid.intent, 11, shadowOf(details).getResultIntent());
        // The paid package leads to Alipay, whose failure is shown while the sign-up screen stays
        // open for another choice.
        assertEquals("支付失败_支付宝", Phone.toastAfter(8000));
        assertFalse(signUp.isFinishing());

        // the free package signs up at once
        ShadowActivity.IntentForResult free = choose(signUp, packages, 0);
        // Rebinding row 1 into its old view checks that the mark is cleared from a reused view,
        // not just absent from a new one.
        packages.getAdapter().getView(1, paidRow, packages);   // its row reused, as the list does
        android.graphics.drawable.Drawable now = paidRow.findViewById(R.id.bg).getBackground();
        // A row with no background, or with a different one, counts as unmarked.
        assertTrue("only the chosen package is marked", now == null || now.getConstantState() != marked);
        final Activity freeDetails = Phone.open(free.intent);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return freeDetails.findViewById(R.id.type1).getVisibility() == View.GONE;
            }
        }, 5000));
        ShadowToast.reset();
        Phone.click(freeDetails, R.id.duihuan);
        assertEquals("奖牌提交成功", Phone.toastAfter(5000));
        ShadowToast.reset();
        // The same code 11 for the free package signs up without payment, and the sign-up screen
        // finishes.
        shadowOf(signUp).receiveResult(free.intent, 11, shadowOf(freeDetails).getResultIntent());
        assertEquals("报名成功", Phone.toastAfter(5000));
        assertTrue(signUp.isFinishing());

        // Calls the refresh listener directly in place of a pull gesture.
        competitions.onRefresh();   // the list pulled down
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The items are bound again on each poll, so the count reflects the reloaded data.
                return Phone.allTexts(Screens.items(list, 6).get(1)).contains("1人报名");
            }
        }, 5000));
        Screens.items(list, 6).get(1).findViewById(R.id.LL).performClick();
        // Once the user has signed up, the same item opens the sign-up details instead of the
        // intro page.
        assertEquals("signed up: the sign-up details", Activity_saishi_finish_sign_details196.class.getName(),
                Phone.nextStarted().getComponent().getClassName());

        Screens.items(list, 6).get(0).findViewById(R.id.LL).performClick();   // ended: the other bar
        Intent ended = Phone.nextStarted();
        assertEquals("已结束", ended.getStringExtra("baomingzhuangtai"));
        Activity endedWeb = Phone.open(ended);
        // An ended competition hides xianshi and shows yincang instead, also labelled 报名.
        assertEquals(View.GONE, endedWeb.findViewById(R.id.xianshi).getVisibility());
        shownBar(endedWeb, R.id.yincang);
    }

    @Test
    public void signUpDetailsShowTheCompetitionAndWhoFinished() throws Exception {
        // Each call resets Util, so after these three calls 完赛丙 is the current user.
        String[] runners = {user("完赛甲"), user("未完赛乙"), user("完赛丙")};
        // Metres, uploaded as kilometres: 5.2 and 10 reach the five kilometres of the intro, while
        // 3.0 does not, so only 完赛甲 and 完赛丙 should be listed.
        int[] metres = {5200, 3000, 10000};
        for (int i = 0; i < runners.length; i++) {
            new UsersManage_01152().sign_up_user_add(new String[]{runners[i], "21", "", "", "", ""});
            Runners.uploadRun(runners[i], metres[i] / 1000.0, 1800);
        }
        Activity details = Phone.open(new Intent(RuntimeEnvironment.getApplication(),
                Activity_saishi_finish_sign_details196.class).putExtra("saishi_id", "2"));
        // Waits for the two finishers' rows before reading them.
        List<List<String>> finished = Screens.rows((ListView) details.findViewById(R.id.listView), 2);
        Phone.waitForText(details, R.id.tv_challenge_name, "全民健身线上跑");
        // The details show the start date with dashes, unlike the dots in the list.
        assertTrue(Phone.text(details, R.id.tv_start_time).equals("2025-01-01"));
        String names = finished.toString();
        assertTrue(names, names.contains("完赛甲") && names.contains("完赛丙"));
        assertFalse(names, names.contains("未完赛乙"));
        ListView list = (ListView) details.findViewById(R.id.listView);
        for (int i = 0; i < finished.size(); i++) {
            if (finished.get(i).contains("完赛甲")) {
                // rows() skips header views, so the header count is added back to reach the
                // adapter position.
                list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list).findViewById(R.id.user_photo).performClick();
            }
        }
        // Only 完赛甲's photo was clicked, so the next started activity is that runner's profile.
        Intent runner = Phone.nextStarted();
        assertEquals(Other_details196.class.getName(), runner.getComponent().getClassName());
        assertEquals(runners[0], runner.getStringExtra("friends_id"));

        // The user's own sign-up details for the same competition must load the same name.
        Activity mine = Phone.open(new Intent(RuntimeEnvironment.getApplication(),
                Activity_mysaishi_sign_details196.class).putExtra("saishi_id", "2"));
        Phone.waitForText(mine, R.id.tv_challenge_name, "全民健身线上跑");

        Activity all = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Saishibaoming_Activity.class));
        List<View> races = Screens.items((RecyclerView) all.findViewById(R.id.recy_huodongtiaozhan), 5);
        assertEquals(5, races.size());
        String race = Phone.allTexts(races.get(0)).toString();
        // Only the first race's texts are checked for the time label and the count.
        assertTrue("the time and the sign-up count: " + race, race.contains("活动时间：") && race.contains("人报名"));
    }

    /** The bar of the id, shown with a height and the word 报名 on the page laid out at the phone's size. */
    private static View shownBar(Activity web, int id) {
        View bar = web.findViewById(id);
        // isShown needs every ancestor to be visible, and a positive height proves the layout ran
        // at the phone's size.
        assertTrue("shown with a height", bar.isShown() && bar.getHeight() > 0);
        assertEquals(Collections.singletonList("报名"), Phone.allTexts(bar));
        return bar;
    }

    /** A finger's tap where the view is drawn in the activity's window. */
    private static void tap(Activity activity, View bar) {
        int[] at = new int[2];
        // Window coordinates are used because the events are dispatched to the decor view, which
        // is the window's root.
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getWidth() / 2f, y = at[1] + bar.getHeight() / 2f;
        // A centre below the display height would be a touch that no finger could make.
        assertTrue("on the phone's screen", y < bar.getResources().getDisplayMetrics().heightPixels);
        // Both events share one down time, with the up coming 50 ms later, as in a quick tap.
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the click that the view posts on the up run before the caller looks for the started
        // activity.
        Phone.idle();
    }

    /** Opens a package's details from the sign-up list, as its 详情 does. */
    private static ShadowActivity.IntentForResult choose(Activity signUp, ListView packages, int row) {
        // The row is built fresh because the click handler sits on the view the adapter returns.
        packages.getAdapter().getView(row, null, packages).findViewById(R.id.xiangqing).performClick();
        Phone.idle();
        // The details screen's intent and request code, since it is started for a result.
        return shadowOf(signUp).getNextStartedActivityForResult();
    }
}
