/*
 * Drives the 百公里月跑挑战 challenge end to end. First a sign-up is refused with no feibi. After
 * uploaded runs earn enough, a sign-up succeeds and the deposit is taken. Then the finishers list,
 * the winners list and my challenges are checked. Balances are read from the server's run info
 * JSON, and the deposit popup is confirmed through confirmSignUp.
 */
package com.net.feimiaoquan.competitions;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01196A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_tiaozhan_detalis196;
import com.net.feimiaoquan.redirect.resolverA.uiface.All_finish_challenge196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_winners_list196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fragment_Mytiaozhan_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.VFragment_tiaozhan_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Challenge events: the lists, the detail, sign-up paid with the deposit in feibi (refused while the balance is too
 * low), and the lists of who finished and who won.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeEventsTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    /**
     * run_info_search returns JSON array text. The balance is the first object's fly_currency,
     * kept as a string.
     */
    private static String feibi(String userId) throws Exception {
        return new JSONArray(new UsersManage_Run_01205().run_info_search(new String[]{userId, ""}))
                .getJSONObject(0).getString("fly_currency");
    }

    @Test
    public void signUpPaysTheDepositInFeibiAndListsWhoFinished() throws Exception {
        // Another runner runs 3 × 8 km and signs up first, so the finisher and winner lists
        // already hold someone before me.
        String other = CompetitionsTest.user("先完赛者");
        for (int i = 0; i < 3; i++) {
            Runners.uploadRun(other, 8, 1800);
        }
        new UsersManage_01196A().sign_up(new String[]{other, "1", "1"});
        String me = CompetitionsTest.user("押金跑者");

        RecyclerView list = (RecyclerView) Phone.host(new VFragment_tiaozhan_01152()).findViewById(R.id.theme_grre);
        // At most 4 items are taken: three challenges and the list's end line.
        List<View> items = Screens.items(list, 4);
        assertEquals("three challenges and the end line", 4, items.size());
        assertTrue(Phone.allTexts(items.get(0)).toString(), Phone.allTexts(items.get(0)).contains("百公里月跑挑战"));
        items.get(0).findViewById(R.id.LL).performClick();
        Intent open = Phone.nextStarted();
        assertEquals(Activity_tiaozhan_detalis196.class.getName(), open.getComponent().getClassName());
        // The deposit passed to the detail is 20, the same as the popup text and the balance drop
        // below.
        assertEquals("20", open.getStringExtra("yajin"));

        Activity detail = Phone.open(open);
        Phone.waitForText(detail, R.id.challenge_name, "百公里月跑挑战");
        assertEquals("[您还未报名,赶紧参与吧！", Phone.text(detail, R.id.baomingzhuangtai));
        // The participant count is read as "N人" and parsed to N, so later counts are relative to
        // it.
        int before = Integer.parseInt(Phone.text(detail, R.id.praise_number).replace("人", ""));
        assertTrue("the runner who finished before", before >= 1);
        confirmSignUp(detail);
        assertEquals("too few feibi", "报名失败", Phone.toastAfter(5000));
        // A refused sign-up leaves the balance at 0.
        assertEquals("0", feibi(me));

        for (int i = 0; i < 3; i++) {           // 24 feibi for the runs, two of them enough for the challenge
            Runners.uploadRun(me, 8, 1800);
        }
        confirmSignUp(detail);
        assertEquals("报名成功", Phone.toastAfter(5000));
        Phone.waitForText(detail, R.id.baomingzhuangtai, "[您已报名,请做好挑战准备");
        // 24 feibi from the runs minus the 20 deposit leaves 4.
        assertEquals("4", feibi(me));
        Phone.waitForText(detail, R.id.praise_number, (before + 1) + "人");
        assertEquals("100%", Phone.text(detail, R.id.jindu_num));
        assertEquals("the not-signed-up panel goes", View.GONE, detail.findViewById(R.id.weibaoming).getVisibility());
        Phone.advance(3000);                    // the bar climbs one step a 20 ms up to the reported 100
        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.progressBar)).getProgress());

        Phone.click(detail, R.id.praises);
        Activity finished = Phone.next(All_finish_challenge196.class);
        // At most before + 1 rows are read, one per finisher.
        String names = Screens.rows((ListView) finished.findViewById(R.id.listView), before + 1).toString();
        assertTrue(names, names.contains("先完赛者") && names.contains("押金跑者"));

        Phone.click(detail, R.id.winners_list);
        Activity winners = Phone.next(Activity_winners_list196.class);
        List<List<String>> rows = Screens.rows((ListView) winners.findViewById(R.id.winners_list), before + 1);
        assertEquals(before + 1, rows.size());
        assertTrue(rows.toString(), rows.get(before - 1).contains("先完赛者"));
        assertTrue(rows.toString(), rows.get(before).contains("押金跑者") && rows.get(before).contains(String.valueOf(before + 1))
                && rows.get(before).contains("70飞币"));

        // My challenges list, hosted on its own, shows the joined challenge as its first item.
        RecyclerView mine = (RecyclerView) Phone.host(new Fragment_Mytiaozhan_01196()).findViewById(R.id.theme_grre);
        assertTrue(Phone.allTexts(Screens.items(mine, 4).get(0)).toString().contains("百公里月跑挑战"));
    }

    /** 报名 on the detail, then 确定 on the deposit popup. */
    private static void confirmSignUp(Activity detail) {
        Phone.click(detail, R.id.submit);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's yajin text must read "20飞币," before 确定 is pressed.
        assertEquals("20飞币,", ((android.widget.TextView) pop.getContentView().findViewById(R.id.yajin)).getText().toString());
        // Toasts are cleared before 确定 so the next toast read answers this sign-up and not an
        // earlier one.
        ShadowToast.reset();
        pop.getContentView().findViewById(R.id.queding).performClick();
    }
}
