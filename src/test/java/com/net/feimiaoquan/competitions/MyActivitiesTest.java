/*
 * Seeds the stub server for one user with runs, two challenge-event sign-ups, two competition
 * sign-ups and two own challenges, one of them marked as run, then opens 我的活动 from the 我 tab. Its
 * challenge-event tab lists both events and opens the second one's detail with its id, and its
 * competition tab lists both competitions and opens one sign-up detail. WodehuodongActivity, a
 * second screen over the same data, lists the own challenges with the one added last first, each
 * with its state. It opens the target challenge with its distance, and its competition tab shows
 * two rows.
 */
package com.net.feimiaoquan.competitions;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_saishi_finish_sign_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_tiaozhan_detalis196;
import com.net.feimiaoquan.redirect.resolverA.uiface.FragmentMyhuodong_saishi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.FragmentMyhuodong_tiaozhan196;
import com.net.feimiaoquan.redirect.resolverA.uiface.WodehuodongActivity;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Target_challenge_01201B;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的活动: the user's challenge events, competitions and own challenges, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyActivitiesTest {

    @Before
    public void setUp() {
        // Started before the seeding below, which writes through the managers.
        StubServer.start();
    }

    @Test
    public void myActivitiesListTheUsersChallengesAndCompetitions() throws Exception {
        String phone = Phone.newPhone();
        String me = Phone.registeredUser(phone, "活动达人");
        // Four 8 km runs of 1800 s each, 32 km in all, recorded before any sign-up.
        for (int i = 0; i < 4; i++) {
            Runners.uploadRun(me, 8, 1800);
        }
        // Signs up for events 1 and 2; the second row later opens change_id 2.
        new UsersManage_01196A().sign_up(new String[]{me, "1", "1"});
        new UsersManage_01196A().sign_up(new String[]{me, "2", "1"});
        new UsersManage_01152().sign_up_user_add(new String[]{me, "21", "", "", "", ""});
        new UsersManage_01152().sign_up_user_add(new String[]{me, "51", "", "", "", ""});
        // A task challenge with 1 and 0.5, which the xl_tiaozhan call below marks as run.
        new UsersManage_01201B().my_challenge(new String[]{me, "任务挑战", "1", "0.5"});
        // At this point the user has only the task challenge, so the first id returned is its own.
        String first = new UsersManage_01168().add_tiaozhan_time(new String[]{me}).get(0).getId();
        new UsersManage_01168().xl_tiaozhan(new String[]{me, "任务挑战", first});
        // The target challenge is added last; its fourth element, 5, comes back as the mileage
        // extra when its row opens.
        new UsersManage_01201B().my_challenge(new String[]{me, "目标挑战", "3", "5"});

        FragmentActivity mine = Screens.myActivities(phone);

        Phone.click(mine, R.id.tv_tiaozhan);
        ListView events = (ListView) Screens.fragment(mine, FragmentMyhuodong_tiaozhan196.class).getView()
                .findViewById(R.id.lv_wodehuodong);
        // Exactly two rows are expected, one for each event signed up.
        List<List<String>> rows = Screens.rows(events, 2);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("百公里月跑挑战") && rows.toString().contains("夏日晨跑打卡"));
        events.getAdapter().getView(1, null, events).findViewById(R.id.LL).performClick();
        Intent detail = Phone.nextStarted();
        assertEquals(Activity_tiaozhan_detalis196.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("change_id"));

        Phone.click(mine, R.id.tv_saishi);
        ListView races = (ListView) Screens.fragment(mine, FragmentMyhuodong_saishi196.class).getView()
                .findViewById(R.id.lv_wodehuodong);
        rows = Screens.rows(races, 2);
        assertTrue(rows.toString(), rows.toString().contains("全民健身线上跑") && rows.toString().contains("社区五公里"));
        // The end date of 社区五公里 is shown with dots.
        assertTrue("社区五公里 ends 2031.06.30: " + rows, rows.toString().contains("2031.06.30"));
        // The second row is expected to open saishi_id 5.
        races.getAdapter().getView(1, null, races).findViewById(R.id.LL).performClick();
        Intent signUp = Phone.nextStarted();
        assertEquals(Activity_saishi_finish_sign_details196.class.getName(), signUp.getComponent().getClassName());
        assertEquals("5", signUp.getStringExtra("saishi_id"));

        // The older screen is opened directly by its class, not from the 我 tab.
        FragmentActivity older = (FragmentActivity) Phone.open(new Intent(RuntimeEnvironment.getApplication(),
                WodehuodongActivity.class));
        ListView own = (ListView) older.findViewById(R.id.listView_Wodehuodong_tiaozhan);
        rows = Screens.rows(own, 2);
        // Row 0 is the target challenge added last and still 进行中; row 1 is the task challenge, 已完成
        // after the xl_tiaozhan call.
        assertTrue(rows.toString(), rows.get(0).contains("目标挑战") && rows.get(0).contains("进行中"));
        assertTrue(rows.toString(), rows.get(1).contains("任务挑战") && rows.get(1).contains("已完成"));
        // relati_click is the row's clickable area; on a target row it starts
        // Target_challenge_01201B.
        own.getAdapter().getView(0, null, own).findViewById(R.id.relati_click).performClick();
        Intent target = Phone.nextStarted();
        assertEquals(Target_challenge_01201B.class.getName(), target.getComponent().getClassName());
        assertEquals("5", target.getStringExtra("mileage"));
        Phone.click(older, R.id.tv_saishi);
        // Gives the tab's list a short wait to load before its rows are read.
        Phone.settle(300);
        // Two competitions were signed up, so two rows are expected.
        assertEquals(2, Screens.rows((ListView) older.findViewById(R.id.listView_Wodehuodong_saishi), 2).size());
    }
}
