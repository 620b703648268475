/*
 * Drives the app's records, best results, calendar, medals, leaderboards, shoes and heart-rate
 * device screens end to end under Robolectric, with StubServer started before each test. Each test
 * creates new users with Runners and seeds them through the app's own requests: run uploads,
 * Records.track and Records.place, shoe and friend requests. It then opens the screens the way the
 * app opens them, using Phone, and reads back the rendered text. Answers arrive asynchronously, so
 * each read first waits through Phone.waitFor, waitForRows or waitForText, or through the Callable
 * builders at the end of the class. Dates are built from the current year or month so the runs
 * fall in the periods the screens show first.
 */
package com.net.feimiaoquan.records;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_BluetoothDeviceSimple_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_OtherRunDetials_01205;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Jilvxiangqing_Activity_01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Shoes_details_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runshoes_delete_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runfriend_comment_01196A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Mybestgrade_01196A;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.Activity_RunFriendPaihang_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_haoyouban_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_samecityrun_01178;
import com.net.feimiaoquan.redirect.resolverB.interface2.BatteryView;
import com.net.feimiaoquan.redirect.resolverB.interface4.BleUtils;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.Shoes_use_record_01168;
import com.net.feimiaoquan.redirect.resolverC.uiface.his_xunzhang_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.tianjiapaoxie_01182;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.model.LatLng;
import com.net.feimiaoquan.start.Runners;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run records of the 我 tab, computed from runs uploaded through the app's run upload: records by month with
 * their totals, the statistics chart, one run's detail and its deletion; the best results by sport.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * Current calendar year as text. Run dates are built from it so they land in the year the
     * records and best screens open on.
     */
    private final String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    @Before
    public void setUp() {
        // Started before any seeding, so the helpers' uploads and the app's requests both go to
        // this server. Each test also works only on users it creates itself.
        StubServer.start();
    }

    @Test
    public void recordsListRunsByMonthWithTotalsAndADeletedRunLeavesThem() throws Exception {
        // Index 0 is the new user's id, used for uploads and requests. Index 1 is what Phone.myTab
        // and Phone.login sign in with.
        String[] me = Runners.newUser("小跑");
        // Arguments as used throughout: user id, sport type, km, seconds, start time and track id
        // (0 for none). The count line below shows type 2 is counted as 户外跑 and type 1 as 健走户外.
        Runners.uploadRun(me[0], 2, 5.2, 1800, year + "-01-05 07:00:00", 0);
        Runners.uploadRun(me[0], 1, 3.1, 2400, year + "-01-20 07:00:00", 0);
        Runners.uploadRun(me[0], 2, 4, 1200, year + "-02-06 07:00:00", 0);
        Activity home = Phone.myTab(me[1]);

        final Activity records = Phone.openBy(home, R.id.but_zhoupaojilv_click);
        final ListView months = (ListView) records.findViewById(R.id.record_month);
        Phone.waitForRows(months, 1);
        // 12.3 = 5.2 + 3.1 + 4, so the total spans both sports and both months.
        Phone.waitForText(records, R.id.totalKM, "12.3公里");   // the totals come in their own answer
        assertEquals("户外跑2次    健走户外1次", Phone.text(records, R.id.count_detial));
        // Two month rows with February first: the newest month heads the list.
        assertEquals(2, months.getAdapter().getCount());
        assertEquals(year + "-02", Phone.text(Phone.row(months, 0), R.id.tv_date_time));
        // The February row reads 3 though February has one run, so this count is the year's, not
        // the month's.
        assertEquals("共有3条记录", Phone.text(Phone.row(months, 0), R.id.tvYearCount));

        // Row 1 is January. runsOf opens its popup and waits for the runs.
        ListView january = runsOf(months, 1);
        assertEquals(3, january.getAdapter().getCount()); // two runs and the end of the list
        // Newest first: the Jan 20 walk comes before the Jan 5 run. The date and the sport label
        // are separated by two spaces.
        assertEquals(year + "-01-20  健走户外", Phone.text(Phone.row(january, 0), R.id.tv_paobushijian));
        assertEquals("5.20", Phone.text(Phone.row(january, 1), R.id.tv_licheng));

        Activity statistics = Phone.openBy(records, R.id.tongji);
        // 9.2 = 5.2 + 4, the two type-2 runs. The 3.1 km walk is left out of this chart.
        Phone.waitForText(statistics, R.id.curDistance, "9.2公里");
        Phone.waitForText(statistics, R.id.totalKM, "9.2公里"); // 跑步, all runs, in its own answer
        assertEquals("9.2公里", Phone.text(statistics, R.id.curDistance)); // the 总 chart

        // the detail opens from the best results, as the app opens it, and deletes the run
        Activity bests = Phone.openBy(home, R.id.personal_best_results);
        // Row 0 of the running bests is 最远距离, which on this data is the 5.2 km run. The detail
        // opened from it therefore belongs to that run.
        final ListView running = (ListView) bests.findViewById(R.id.listView_paobu);
        Phone.waitForRows(running, 1);
        Jilvxiangqing_Activity_01206 detail = (Jilvxiangqing_Activity_01206) Phone.openBy(
                Phone.row(running, 0), R.id.best_rela);
        Phone.waitForText(detail, R.id.tv_jilvxiangqing_zonglicheng, "5.20KM");
        // 1800 s shown as hours, minutes and seconds.
        assertEquals("00:30:00", Phone.text(detail, R.id.tv_jilvxiangqing_zongshijian));
        detail.findViewById(R.id.xiangqing_deletel).performClick();
        // The delete button only opens a confirmation popup; the run is deleted through its submit
        // button.
        Phone.popup().findViewById(R.id.delete_run_submit).performClick();
        // Waits up to 5000 ms, since the delete is answered asynchronously.
        assertEquals("删除成功", Phone.toastAfter(5000));
        // A successful delete also closes the detail screen.
        assertTrue(detail.isFinishing());

        Activity again = Phone.openBy(home, R.id.but_zhoupaojilv_click);
        // 12.3 − 5.2 = 7.1. The screen is opened anew, so the figure comes from the stored runs,
        // not from the earlier screen's state.
        Phone.waitForText(again, R.id.totalKM, "7.1公里");
        assertEquals("户外跑1次    健走户外1次", Phone.text(again, R.id.count_detial));

        // the chat's run-record list: the runs that are left, newest first
        Activity chat = Phone.open(new Intent(home, ChatActivity_KF.class)
                .putExtra("id", me[0]).putExtra("nickname", "跑友").putExtra("headpic", ""));
        // The chat screen is opened for the user's own id (extra "id"), and its run_record button
        // lists that user's runs.
        Activity list = Phone.openBy(chat, R.id.run_record);
        ListView runs = (ListView) list.findViewById(R.id.listView_paobujilv);
        Phone.waitForRows(runs, 1);
        assertEquals(2, runs.getAdapter().getCount());
        // Row 0 is the Feb 6 run, shown as "4" without decimals here, unlike "5.20" in the records
        // list. Row 1's 00:40:00 is the 2400 s walk, so walks are listed too.
        assertEquals("4", Phone.text(Phone.row(runs, 0), R.id.tv_licheng));
        assertEquals("00:40:00", Phone.text(Phone.row(runs, 1), R.id.tv_yongshi));
    }

    @Test
    public void bestResultsAreTheBestRunsOfEachSportAndYear() throws Exception {
        String[] me = Runners.newUser("小最");
        // Last year's 12 km run is farther than any run this year. It must stay out of this year's
        // bests and appear only after last1 is clicked.
        int last = Integer.parseInt(year) - 1;
        Runners.uploadRun(me[0], 2, 5.2, 1800, year + "-01-05 07:00:00", 0);
        Runners.uploadRun(me[0], 2, 10.5, 3600, year + "-01-06 07:00:00", 0);
        // Type 3 is listed under 骑行 (listView_qixing) below, not under running.
        Runners.uploadRun(me[0], 3, 20, 3600, year + "-01-07 07:00:00", 0);
        Runners.uploadRun(me[0], 2, 12, 4800, last + "-06-01 07:00:00", 0);
        Activity home = Phone.myTab(me[1]);

        Activity bests = Phone.openBy(home, R.id.personal_best_results);
        ListView running = (ListView) bests.findViewById(R.id.listView_paobu);
        Phone.waitForRows(running, 1);
        // Seven fixed categories. A category without a qualifying run still has a row, as row 5's
        // toast shows.
        assertEquals(7, running.getAdapter().getCount());
        assertEquals("最远距离", Phone.text(Phone.row(running, 0), R.id.type));
        // The 10.5 km run. The farther 12 km run is last year's.
        assertEquals("10.50", Phone.text(Phone.row(running, 0), R.id.best));
        // 3600 s / 10.5 km = 342.86 s per km = 5'42.86'', shown as 05'43''. The 5.2 km run's 1800
        // / 5.2 = 346.15 s per km is slower.
        assertEquals("05'43''", Phone.text(Phone.row(running, 2), R.id.best)); // 最快配速
        // 5 × 342.86 = 1714.3 s = 28 min 34.3 s.
        assertEquals("00:28:34", Phone.text(Phone.row(running, 3), R.id.best)); // 5公里 at the 10.5 km run's pace
        // 10 × 342.86 = 3428.6 s = 57 min 8.6 s, shown as 00:57:09, so both times are to the
        // nearest second.
        assertEquals("00:57:09", Phone.text(Phone.row(running, 4), R.id.best)); // 10公里
        Phone.row(running, 5).findViewById(R.id.best_rela).performClick();
        // No run reaches half-marathon distance, so clicking this row shows a toast instead of
        // opening a detail.
        assertEquals("暂无半程马拉松相关记录", ShadowToast.getTextOfLatestToast());

        bests.findViewById(R.id.tv_qixing).performClick();
        // Lets the tab click's posted work run before the riding list is looked up.
        Phone.idle();
        ListView riding = (ListView) bests.findViewById(R.id.listView_qixing);
        Phone.waitForRows(riding, 1);
        assertEquals("最快速度", Phone.text(Phone.row(riding, 2), R.id.type));
        // 20 km in 3600 s is 20 km/h.
        assertEquals("20", Phone.text(Phone.row(riding, 2), R.id.best));

        bests.findViewById(R.id.tv_paobu).performClick();
        bests.findViewById(R.id.last1).performClick();
        // After last1 the list rebinds once the older year's answer arrives, so this polls rather
        // than asserting at once. That year holds only the 12 km run.
        Phone.waitFor(textIs(running, 0, R.id.best, "12"), 5000);
        assertEquals(String.valueOf(last), Phone.text(bests, R.id.year));
        assertEquals("12", Phone.text(Phone.row(running, 0), R.id.best));

        // a runner's bests as their home page opens them: every year
        Activity his = Phone.open(new Intent(home, Mybestgrade_01196A.class).putExtra("userid", me[0])
                .putExtra("user_id", me[0]));
        ListView all = (ListView) his.findViewById(R.id.listview_best);
        Phone.waitForRows(all, 1);
        assertEquals("最远距离 公里", Phone.text(Phone.row(all, 0), R.id.best_type));
        // 12 km, the farthest run over every year, ahead of this year's 10.5 km.
        assertEquals("12", Phone.text(Phone.row(all, 0), R.id.best_number));
    }

    @Test
    public void replayDrawsTheStoredTrackOfOwnAndAFriendsRun() throws Exception {
        String[] me = Runners.newUser("小轨");
        String[] friend = Runners.newUser("小友");
        // Uploads 11 points and returns the track id. Passing it to uploadRun ties the run to that
        // track, which the replay screen draws.
        long mine = Records.track(me[0], 11);
        Runners.uploadRun(me[0], 2, 1.0, 600, year + "-03-01 07:00:00", mine);
        long his = Records.track(friend[0], 6);
        // uploadRun returns the new run's id, used below to open the friend's run directly.
        String hisRun = Runners.uploadRun(friend[0], 2, 0.5, 300, year + "-03-02 07:00:00", his);
        Activity home = Phone.myTab(me[1]);

        Activity records = Phone.openBy(home, R.id.but_zhoupaojilv_click);
        ListView months = (ListView) records.findViewById(R.id.record_month);
        Phone.waitForRows(months, 1);
        ListView runs = runsOf(months, 0);
        // Month row 0 is March, the newest month, and its only run is this user's.
        final Activity replay = Phone.openBy(Phone.row(runs, 0), R.id.linear_click);
        // Polls until the map holds a polyline with points, because the track is loaded
        // asynchronously.
        assertTrue(Phone.waitFor(drawn(replay), 5000));
        List<LatLng> line = Records.drawnTrack(replay);
        assertEquals(11, line.size());
        assertEquals(31.2, line.get(0).latitude, 1e-6);
        // The last point is at 31.2 + 10 × 0.0009 = 31.209, so the points are drawn in upload
        // order.
        assertEquals(31.209, line.get(10).latitude, 1e-6);
        assertEquals("1.00 KM", Phone.text(replay, R.id.run_distance));
        // Altitudes are 10 + 2i. Point 1 is at 12 m and point 10 at 30 m, and point 0's 10 m does
        // not enter the figure.
        assertEquals("18.00", Phone.text(replay, R.id.papo)); // the climb of the points a minute apart: 12 m to 30 m

        // Arguments: the run id, the friend's id, nickname and an empty head picture. Phone.next
        // returns the activity this started.
        Activity_OtherRunDetials_01205.startThisActivity(home, hisRun, friend[0], "小友", "");
        Activity other = Phone.next();
        assertTrue(Phone.waitFor(drawn(other), 5000));
        // The friend's 6 points, not this user's 11, so the screen draws the track of the run's
        // owner.
        assertEquals(6, Records.drawnTrack(other).size());
        assertEquals("0.50 KM", Phone.text(other, R.id.run_distance));
    }

    @Test
    public void replayDrawsATrackOfMoreThanOnePage() throws Exception {
        String[] me = Runners.newUser("小长");
        // 901 points a minute apart: 901 × 60 s = 54060 s, and 900 steps of 100 m = 90 km.
        Runners.uploadRun(me[0], 2, 90.0, 54060, year + "-03-01 07:00:00", Records.track(me[0], 901));
        Activity records = Phone.openBy(Phone.myTab(me[1]), R.id.but_zhoupaojilv_click);
        ListView months = (ListView) records.findViewById(R.id.record_month);
        Phone.waitForRows(months, 1);
        Activity replay = Phone.openBy(Phone.row(runsOf(months, 0), 0), R.id.linear_click);
        // With this many points, the polyline appears only once every page has come back.
        assertTrue(Phone.waitFor(drawn(replay), 5000));
        assertEquals("the track's 900 points a page, and the one more", 901, Records.drawnTrack(replay).size());
    }

    @Test
    public void calendarMarksTheDaysWithRunsAndADayOpensItsRuns() throws Exception {
        String[] me = Runners.newUser("小历");
        Calendar now = Calendar.getInstance();
        // The < flag reuses the same argument, giving year and two-digit month from one Calendar.
        String month = String.format("%tY-%<tm", now);
        // Calendar carries the year back when the current month is January.
        now.add(Calendar.MONTH, -1);
        String before = String.format("%tY-%<tm", now);
        Runners.uploadRun(me[0], 2, 5, 1800, month + "-01 07:00:00", 0);
        // 18:00 start + 1200 s = 18:20, the time the day detail shows for this run.
        Runners.uploadRun(me[0], 2, 3, 1200, month + "-01 18:00:00", 0);
        Runners.uploadRun(me[0], 1, 2.5, 1800, month + "-02 07:00:00", 0);
        // Last month's run must stay out of this month's totals and show only after last_month.
        Runners.uploadRun(me[0], 2, 8, 2400, before + "-10 07:00:00", 0);
        Activity home = Phone.myTab(me[1]);

        final Activity calendar = Phone.openBy(home, R.id.feimiao_calendar);
        // 2天 counts days 1 and 2. The two runs on day 1 count as one day.
        Phone.waitForText(calendar, R.id.run_days, "2天");
        // 10.50 = 5 + 3 + 2.5, so the calendar total includes the walk.
        assertEquals("10.50KM", Phone.text(calendar, R.id.total_mileage));
        GridView grid = (GridView) calendar.findViewById(R.id.calendar_grid);
        int first = 0;
        // Grid items before the month's first day are the Integer 0. The loop stops at day 1's
        // index.
        while (grid.getAdapter().getItem(first).equals(0)) {
            first++;
        }
        // Day number, a newline, then the day's km: 5 + 3 = 8.00.
        assertEquals("1\n8.00", ((TextView) Phone.row(grid, first)).getText().toString());
        grid.performItemClick(null, first, 0);
        String[] lines = Phone.text(calendar, R.id.day_detail).split("\n");
        // +1 because Calendar.MONTH counts from 0.
        assertEquals((Calendar.getInstance().get(Calendar.MONTH) + 1) + "月1日 跑步2次", lines[0]);
        // The first run line is the 18:00 run, so the day lists its latest run first, timed at its
        // end.
        assertEquals(month + "-01 18:20:00  3.00KM", lines[1]);
        // first + 2 is day 3, which has no run.
        grid.performItemClick(null, first + 2, 0);
        assertTrue(Phone.text(calendar, R.id.day_detail).endsWith("3日 没有跑步记录"));

        calendar.findViewById(R.id.last_month).performClick();
        // The previous month holds only the 8 km run, on one day.
        Phone.waitForText(calendar, R.id.total_mileage, "8.00KM");
        assertEquals("1天", Phone.text(calendar, R.id.run_days));
    }

    @Test
    public void medalsHeldAreTheCatalogueMedalsWhoseRuleTheRunsMeet() throws Exception {
        String[] me = Runners.newUser("小章");
        Runners.uploadRun(me[0], 2, 5.2, 1800, year + "-01-05 07:00:00", 0);
        Runners.uploadRun(me[0], 2, 10.5, 3600, year + "-01-06 07:00:00", 0);
        // A fixed date, not this year, inside the window 2024年5月1日至5月5日 that the medal's rule
        // states below.
        Runners.uploadRun(me[0], 2, 6, 2000, "2024-05-03 07:00:00", 0); // in the 五一 activity
        Activity home = Phone.myTab(me[1]);

        Activity medals = Phone.openBy(home, R.id.my_medals);
        final GridView achieved = (GridView) medals.findViewById(R.id.gridview);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return achieved.getAdapter() != null;
            }
        }, 5000));
        // The 5.2, 10.5 and 6 km runs all pass 5 km, yet the 5 km medal is listed once.
        assertEquals(2, achieved.getAdapter().getCount()); // 5 km and 10 km in one run
        assertEquals("medal_5k.png", medal(achieved, 0).getPicture());
        assertEquals("medal_10k.png", medal(achieved, 1).getPicture());

        medals.findViewById(R.id.xsmls).performClick();
        // Lets the tab switch's posted work run before the activity list is read.
        Phone.idle();
        ExpandableListView activities = (ExpandableListView) medals.findViewById(R.id.l2);
        assertTrue(Phone.waitFor(groupsShown(activities), 5000));
        // Three activity groups; group 1 is 2024五一.
        assertEquals(3, activities.getExpandableListAdapter().getGroupCount());
        assertEquals("2024五一", activities.getExpandableListAdapter().getGroup(1));
        // getXunzhuanguishu is "my" for a medal held and empty for one that is not.
        assertEquals("", medal(grid(activities, 0), 0).getXunzhuanguishu()); // 新春: no run then
        GridView may = grid(activities, 1);
        assertEquals("my", medal(may, 0).getXunzhuanguishu());
        may.performItemClick(null, 0, 0);
        // Clicking a medal opens its detail, which Phone.next returns.
        final Activity detail = Phone.next();
        Phone.waitForText(detail, R.id.xunzhangname, "五一劳动跑");
        assertEquals("获得了五一劳动跑", Phone.text(detail, R.id.xunzhangname1));
        assertEquals("2024年5月1日至5月5日完成一次5公里以上的跑步", Phone.text(detail, R.id.xunzhangrequire));
        Phone.click(detail, R.id.back);
        assertTrue(detail.isFinishing());
        Phone.click(medals, R.id.returnima);
        assertTrue(medals.isFinishing());

        // as a runner's home page shows them to another user
        Activity his = Phone.open(new Intent(home, his_xunzhang_01178.class).putExtra("userid", me[0]));
        ExpandableListView hisAchieved = (ExpandableListView) his.findViewById(R.id.l1);
        assertTrue(Phone.waitFor(groupsShown(hisAchieved), 5000));
        assertEquals("单次距离", hisAchieved.getExpandableListAdapter().getGroup(0));
        GridView distance = grid(hisAchieved, 0);
        // All four medals of the group, held or not, so this view shows the catalogue with the
        // held ones marked.
        assertEquals(4, distance.getAdapter().getCount());
        assertEquals("my", medal(distance, 1).getXunzhuanguishu());
        assertEquals("", medal(distance, 2).getXunzhuanguishu()); // no half marathon
    }

    @Test
    public void leaderboardsRankFriendsAndSameCityRunnersByTheirKm() throws Exception {
        String[] me = Runners.newUser("小王");
        String[] zhang = Runners.newUser("小张");
        String[] li = Runners.newUser("小李");
        String[] stranger = Runners.newUser("小陌");
        // 小张 is befriended from this user's side.
        Runners.befriend(me[0], zhang[0]);
        // 小李 is befriended from the other side, and he still appears on this user's boards.
        Runners.befriend(li[0], me[0]);
        Calendar c = Calendar.getInstance();
        // %tF is yyyy-MM-dd. 00:00:01 puts the runs inside today.
        String today = String.format("%tF 00:00:01", c);
        // 40 days back is before the first of this month on any date, since no month is longer
        // than 31 days.
        c.add(Calendar.DAY_OF_MONTH, -40);
        Runners.uploadRun(me[0], 2, 5, 1800, today, 0);
        Runners.uploadRun(zhang[0], 2, 8, 2700, today, 0);
        Runners.uploadRun(li[0], 2, 12, 4000, String.format("%tF 07:00:00", c), 0); // before this month
        Runners.uploadRun(li[0], 2, 2, 700, today, 0);
        // The farthest runner, but not a friend: left off the friend boards yet first on the
        // same-city board.
        Runners.uploadRun(stranger[0], 2, 20, 7200, today, 0);
        Records.place(me[0], "小王", "上海市", 121.50, 31.20);
        Records.place(stranger[0], "小陌", "上海市", 121.50, 31.29);
        // 北京市 keeps 小李 off the 上海市 board even though he has runs.
        Records.place(li[0], "小李", "北京市", 116.40, 39.90);
        // These boards are opened from the logged-in home, not the 我 tab.
        Activity home = Phone.login(me[1]);

        // as the 好友 tab's 好友榜 opens it
        Activity board = Phone.open(new Intent(home, Activity_RunFriendPaihang_01205.class));
        // The today page is the ListView inside the pager.
        ListView todayList = Phone.find(board.findViewById(R.id.viewPager), ListView.class);
        Phone.waitForRows(todayList, 1);
        assertEquals("小张", Phone.text(Phone.row(todayList, 0), R.id.nickname));
        assertEquals("8.0KM", Phone.text(Phone.row(todayList, 0), R.id.distance));
        assertEquals("小王", Phone.text(Phone.row(todayList, 1), R.id.nickname));
        assertEquals("2.0KM", Phone.text(Phone.row(todayList, 2), R.id.distance)); // 小李's older run left out
        assertEquals(4, todayList.getAdapter().getCount()); // three runners and the end of the list

        // the 好友榜 pages: this month's page names the user's own place
        FragmentActivity host = Phone.host(new feimiao_haoyouban_01178());
        final ViewPager pages = (ViewPager) host.findViewById(R.id.viewpager);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Page 2 is this month's page. Its mynum text stays empty until its answer
                // arrives.
                return ((TextView) pages.getChildAt(2).findViewById(R.id.mynum)).getText().length() > 0;
            }
        }, 5000));
        ListView month = (ListView) pages.getChildAt(2).findViewById(R.id.l1);
        assertEquals(3, month.getAdapter().getCount());
        // This month: 小张 8 km, this user 5 km, 小李 2 km, which puts this user second.
        assertEquals("#你本月排名第: 2#", ((TextView) pages.getChildAt(2).findViewById(R.id.mynum)).getText().toString());
        // on a phone set to German, whose decimals take a comma, the rows still show their km
        Locale language = Locale.getDefault();
        // The old default is restored in finally, so a failing assert cannot leave German in force
        // for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            // "8.0KM" with a dot, where German formatting would give "8,0".
            assertEquals("8.0KM", Phone.text(Phone.row(month, 0), R.id.mileage));
        } finally {
            Locale.setDefault(language);
        }
        host.findViewById(R.id.back).performClick();   // the back arrow closes the board
        assertTrue(host.isFinishing());

        // the same-city board: the runners of the user's city, most km first, with their distance
        final Activity city = Phone.open(new Intent(home, feimiao_samecityrun_01178.class));
        final ListView runners = (ListView) city.findViewById(R.id.listview);
        Phone.waitForRows(runners, 1);
        assertEquals("上海市", Phone.text(city, R.id.city));
        assertEquals(2, runners.getAdapter().getCount());
        assertEquals("小陌", Phone.text(Phone.row(runners, 0), R.id.nickname));
        // 31.29 − 31.20 = 0.09° of latitude ≈ 0.09 × 111.19 km = 10.007 km, shown to two places.
        assertEquals("距离大约为：10.01KM", Phone.text(Phone.row(runners, 0), R.id.juli));
        // This user's 5 km, shown without decimals.
        assertEquals("5", Phone.text(Phone.row(runners, 1), R.id.mileage));
        Phone.click(city, R.id.back);
        assertTrue(city.isFinishing());
    }

    @Test
    public void shoesComeFromTheCatalogueOrByNameAndModelsTakeReviews() throws Exception {
        String[] me = Runners.newUser("小鞋");
        Activity home = Phone.myTab(me[1]);

        final Activity mine = Phone.openBy(home, R.id.my_shoes);
        final ListView shoes = (ListView) mine.findViewById(R.id.listview);
        // A new user owns no shoes, so the empty view shows.
        assertTrue(Phone.waitFor(() -> mine.findViewById(R.id.no_shoes).getVisibility() == View.VISIBLE, 5000));

        // the catalogue: a brand, then a model of it
        Activity search = Phone.openBy(mine, R.id.add_shoes);
        GridView brands = (GridView) search.findViewById(R.id.grid_shoes_label);
        Phone.waitForRows(brands, 1);
        assertEquals(3, brands.getAdapter().getCount());
        assertEquals("疾风", Phone.text(Phone.row(brands, 0), R.id.sousuopaoxie_label));
        Activity brand = Phone.openBy(Phone.row(brands, 0), R.id.sousuopaoxie_label);
        ListView models = (ListView) brand.findViewById(R.id.listView);
        Phone.waitForRows(models, 1);
        assertEquals(2, models.getAdapter().getCount());
        assertEquals("疾风 竞速一代", Phone.text(Phone.row(models, 0), R.id.shone_name));
        assertEquals("暂无评论", Phone.text(Phone.row(models, 0), R.id.zanwupinglun));
        // The brand screen stays open behind it, so its model rows are still used below.
        search.findViewById(R.id.return_linear_shoes).performClick(); // 返回 closes the search, opening nothing
        assertTrue(search.isFinishing());
        // Nothing new was started by the close.
        assertEquals(null, Phone.nextStarted());

        final Activity model = Phone.openBy(Phone.row(models, 0), R.id.xiangqing);
        Phone.waitForText(model, R.id.shone_name, "疾风 竞速一代");
        assertEquals("在售", Phone.text(model, R.id.shoe_state));
        // Shown because the model is not yet among this user's shoes; compare the GONE check after
        // the review.
        assertTrue(model.findViewById(R.id.add_shoes).isShown());
        model.findViewById(R.id.add_shoes).performClick();
        assertEquals("添加成功！", Phone.toastAfter(5000));

        // a review: stars are required, then it shows under the model
        Activity star = Phone.openBy(model, R.id.fapinglun);
        // clickForToast clicks and returns the toast. Without a rating the review is refused
        // before it is sent.
        assertEquals("请输入星级", Phone.clickForToast(star.findViewById(R.id.comments)));
        ((RatingBar) star.findViewById(R.id.ratingbar)).setRating(4);
        // The review text field is found through the title id of uCrop's R class.
        Phone.type(star, com.yalantis.ucrop.R.id.title, "轻快，适合比赛");
        assertEquals("评论完成!", Phone.clickForToast(star.findViewById(R.id.comments)));
        // Opens the reviews of shoe id "1" directly.
        Activity again = Phone.open(new Intent(home, Runfriend_comment_01196A.class).putExtra("shoe_id", "1"));
        ListView comments = (ListView) again.findViewById(R.id.listview);
        Phone.waitForRows(comments, 1);
        Phone.waitForText(again, R.id.comment_number, "1条评论");   // the header comes in its own answer
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.star1)).getRating(), 0.01);
        assertEquals(View.GONE, again.findViewById(R.id.add_shoes).getVisibility()); // already among my shoes
        // A thumbs-up is accepted once. The count update arrives afterwards, hence the wait below.
        assertEquals("评论成功！", Phone.clickForToast(Phone.row(comments, 0).findViewById(R.id.good_rela)));
        Phone.waitFor(textIs(comments, 0, R.id.goods_number, "1"), 5000);
        Phone.row(comments, 0).findViewById(R.id.bad_rela).performClick();
        // After one vote on a review, the other vote on it is refused.
        assertEquals("您已对该评论做出了评价！", ShadowToast.getTextOfLatestToast());

        // a shoe of no catalogue model, by its name
        Activity byName = Phone.open(new Intent(home, tianjiapaoxie_01182.class));
        // An empty name is refused.
        assertEquals("跑鞋名不能为空", Phone.clickForToast(byName.findViewById(R.id.wancheng)));
        Phone.type(byName, R.id.name, "旧训练鞋");
        Phone.click(byName.findViewById(R.id.wancheng));
        // Waits for this toast text, since the add is answered asynchronously.
        assertEquals("添加成功!", Phone.toast("添加成功!"));

        Activity list = Phone.openBy(home, R.id.my_shoes);
        final ListView mineNow = (ListView) list.findViewById(R.id.listview);
        Phone.waitForRows(mineNow, 1);
        assertEquals(2, mineNow.getAdapter().getCount());
        assertEquals("疾风 竞速一代", Phone.text(Phone.row(mineNow, 0), R.id.shone_name));
        // The catalogue shoe is listed before the shoe added by name.
        assertEquals("旧训练鞋", Phone.text(Phone.row(mineNow, 1), R.id.shone_name));
    }

    @Test
    public void aRunWornWithAShoeAddsToItsKmAndTheShoeKeepsItsDetails() throws Exception {
        String[] me = Runners.newUser("小穿");
        // Adds catalogue shoe 2, which appears below as 疾风 缓震三代. The next line adds a shoe by name
        // only.
        new UsersManage_01165A().add_my_running_shoes(new String[]{me[0], "2"});
        new UsersManage_feimiaoquan_01182().tianjiapaoxie(new String[]{me[0], "旧训练鞋", ""});
        Runners.uploadRun(me[0], 2, 5.2, 1800, year + "-01-05 07:00:00", 0);
        // Its id lets the shoe be set by request instead of through the run page.
        String second = Runners.uploadRun(me[0], 2, 3, 1000, year + "-01-09 07:00:00", 0);
        Activity home = Phone.myTab(me[1]);

        // the run's page: the shoe it was worn on
        Activity records = Phone.openBy(home, R.id.but_zhoupaojilv_click);
        ListView months = (ListView) records.findViewById(R.id.record_month);
        Phone.waitForRows(months, 1);
        ListView runs = runsOf(months, 0);
        // Newest first, so row 1 is the Jan 5 run.
        final Activity run = Phone.openBy(Phone.row(runs, 1), R.id.linear_click); // the 5.2 km run
        final android.widget.AdapterView<?> worn = (android.widget.AdapterView<?>) run.findViewById(R.id.id_viewpager);
        Phone.waitForRows(worn, 1);
        // Item 0 chooses the first of this user's shoes for this run.
        worn.performItemClick(null, 0, 0);
        Phone.waitForText(run, R.id.run_shoe, "您选中了 ‘疾风 缓震三代'");
        // Sets the Jan 9 run on the same shoe through the app's request.
        new UsersManage_Run_01205().mod_run_shones(new String[]{me[0], second, myShoe(me[0], 0)});

        Activity mine = Phone.openBy(home, R.id.my_shoes);
        ListView shoes = (ListView) mine.findViewById(R.id.listview);
        Phone.waitForRows(shoes, 1);
        // 5.2 + 3 = 8.20 on the worn shoe. The shoe added by name has none.
        assertEquals("8.20", Phone.text(Phone.row(shoes, 0), R.id.length));
        assertEquals("0", Phone.text(Phone.row(shoes, 1), R.id.length));

        final Activity details = Phone.openBy(Phone.row(shoes, 0), R.id.my_shoes_lin);
        Phone.waitForText(details, R.id.shone_name, "疾风 缓震三代");
        assertEquals("8.20%", Phone.text(details, R.id.tv_baifenbi));

        Activity km = Phone.openBy(details, R.id.update_mileage);
        Phone.type(km, R.id.length, "一百");
        // Non-numeric km are refused.
        assertEquals("修改失败!", Phone.clickForToast(km.findViewById(R.id.finish)));
        Phone.type(km, R.id.length, "100");
        assertEquals("修改完成!", Phone.clickForToast(km.findViewById(R.id.finish)));
        // This Feb 1 run gets no shoe, so its 4 km do not count for the shoe.
        Runners.uploadRun(me[0], 2, 4, 1300, year + "-02-01 07:00:00", 0);
        String third = Runners.uploadRun(me[0], 2, 4, 1300, year + "-02-02 07:00:00", 0);
        // Only this Feb 2 run is set on the shoe after the km were set to 100.
        new UsersManage_Run_01205().mod_run_shones(new String[]{me[0], third, myShoe(me[0], 0)});

        Activity notes = Phone.openBy(details, R.id.runshoes_notes);
        Phone.type(notes, R.id.runshoes_notes, "周末长距离");
        assertEquals("备注完成!", Phone.clickForToast(notes.findViewById(R.id.comment)));

        details.findViewById(R.id.size_choes).performClick();
        View sizes = Phone.popup();
        DisplayMetrics phone = sizes.getResources().getDisplayMetrics();
        // The popup's content is not laid out here by itself, so it is measured at the screen
        // width, with the height at most the screen's, then laid out, to check its parts get real
        // heights.
        sizes.measure(View.MeasureSpec.makeMeasureSpec(phone.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(phone.heightPixels, View.MeasureSpec.AT_MOST));
        sizes.layout(0, 0, sizes.getMeasuredWidth(), sizes.getMeasuredHeight());
        for (int shown : new int[]{R.id.minute_pvl, R.id.minute_pvl1, R.id.tv_cancel1, R.id.tv_sure1}) {
            assertTrue("each wheel and button has a height", sizes.findViewById(shown).getHeight() > 0);
        }
        // Selects by index on each wheel.
        Phone.pick((PickView) sizes.findViewById(R.id.minute_pvl), 1); // 欧码
        Phone.pick((PickView) sizes.findViewById(R.id.minute_pvl1), 3); // 37
        assertEquals("修改成功！", Phone.clickForToast(sizes.findViewById(R.id.tv_sure1)));

        Activity again = Phone.open(new Intent(home, Shoes_details_01196A.class).putExtra("shoe_id", myShoe(me[0], 0)));
        Phone.waitForText(again, R.id.notes, "周末长距离");
        assertEquals("104%", Phone.text(again, R.id.tv_baifenbi)); // 100 km set, then a 4 km run
        assertEquals("欧码 37", Phone.text(again, R.id.tv_shoe_size));
        again.findViewById(R.id.click_retire).performClick();
        // Retiring needs confirmation in a popup.
        assertEquals("修改成功!", Phone.clickForToast(Phone.popup().findViewById(R.id.queding)));

        // the use history: the runs worn with a shoe, by month
        Activity history = Phone.open(new Intent(home, Shoes_use_record_01168.class));
        ListView used = (ListView) history.findViewById(R.id.lv1);
        Phone.waitForRows(used, 1);
        assertEquals(3, used.getAdapter().getCount());
        // Month rows, newest first: row 0 is February, which holds the Feb 2 run.
        assertEquals("02", Phone.text(Phone.row(used, 0), R.id.yue));
        // January's two runs worn with the shoe.
        assertEquals("8.20", Phone.text(Phone.row(used, 1), R.id.licheng)); // January: 5.2 + 3 km
        assertEquals("2条记录", Phone.text(Phone.row(used, 1), R.id.jilu));

        final Activity last = Phone.open(new Intent(home, Shoes_details_01196A.class).putExtra("shoe_id", myShoe(me[0], 0)));
        // The retired flag is stored, so a newly opened detail shows it.
        Phone.waitForText(last, R.id.retire, "此跑鞋已被标注为退役");
        last.findViewById(R.id.delete).performClick();
        assertEquals("删除完成!", Phone.clickForToast(Phone.popup().findViewById(R.id.shanchu)));
        Activity left = Phone.openBy(home, R.id.my_shoes);
        ListView one = (ListView) left.findViewById(R.id.listview);
        Phone.waitForRows(one, 1);
        // Only the shoe added by name remains.
        assertEquals(1, one.getAdapter().getCount());

        // the shoe delete screen deletes the shoe it is opened for, and no other
        String kept = myShoe(me[0], 0);
        new UsersManage_feimiaoquan_01182().tianjiapaoxie(new String[]{me[0], "新训练鞋", ""});
        // Index 1 is the shoe just added.
        Activity delete = Phone.open(new Intent(home, Runshoes_delete_01196A.class).putExtra("shoe_id", myShoe(me[0], 1)));
        delete.findViewById(R.id.shanchu).performClick();
        // Waits for the delete thread's answer, as no toast is checked here.
        Phone.answered(UsersThread_01196A.class);
        assertEquals(1, new UsersManage_Run_01205().my_shoes(new String[]{me[0]}).size());
        assertEquals(kept, myShoe(me[0], 0));
    }

    @Test
    public void theHeartRateStrapIsFoundShowsBeatsAndBatteryAndTakesTheReminder() throws Exception {
        String[] me = Runners.newUser("小心");
        // Granted so the device screens may use Bluetooth.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        // As the checks below show, 85 comes back as battery level 0.85 and 120 as the reminder
        // value.
        final Strap strap = new Strap("FM0000001", "00:11:22:33:44:55", 85, 120);
        Activity home = Phone.myTab(me[1]);

        Activity devices = Phone.openBy(home, R.id.my_device);
        ListView kinds = (ListView) devices.findViewById(R.id.listview);
        Phone.waitForRows(kinds, 1);
        assertEquals("心率带", Phone.text(Phone.row(kinds, 0), R.id.shebeiname));
        kinds.performItemClick(null, 0, 0);
        // Clicking the 心率带 row opens the device's home screen.
        Activity deviceHome = Phone.next();

        // the reminder value can't be read while no strap is connected
        ShadowToast.reset();
        Activity offline = Phone.openBy(deviceHome, R.id.setting);
        assertEquals("获取提醒值失败！请检查设备链接与工作情况！", ShadowToast.getTextOfLatestToast());
        offline.finish();

        Activity searching = Phone.openBy(deviceHome, R.id.tosearch);
        // Announces the strap to the scan screen, which lists what it finds.
        strap.advertise(searching);
        Phone.idle();
        ListView found = (ListView) searching.findViewById(R.id.listView);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("FM0000001", Phone.text(Phone.row(found, 0), R.id.device_name));
        found.performItemClick(null, 0, 0);
        // Lets the connection started by the click complete.
        strap.accept();
        final Activity working = Phone.next();

        strap.beat(72);
        Phone.idle();
        assertEquals("72", Phone.text(working, R.id.tvHeartRate));
        // Moves the clock past the battery poll interval.
        Phone.advance(2000); // the strap is asked for its battery every two seconds
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // Each poll sends another beat, then reads the battery view's power field.
                strap.beat(75);
                return battery(working) == 0.85f;
            }
        }, 5000));
        assertEquals("75", Phone.text(working, R.id.tvHeartRate));

        // the settings read the strap's reminder value and write a new one to it
        final Activity settings = Phone.openBy(working, R.id.setting);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                strap.beat(76);
                // Replies to the screen's request for the reminder value.
                strap.answer();
                return "120".equals(Phone.text(settings, R.id.notice_show));
            }
        }, 5000));
        settings.findViewById(R.id.notice_click).performClick();
        View input = Phone.popup();
        ((EditText) input.findViewById(R.id.content)).setText("150");
        input.findViewById(R.id.submit).performClick();
        settings.findViewById(R.id.btn_save).performClick();
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                strap.beat(78);
                strap.answer();
                // The completion text is accepted either on the screen or in the latest popup.
                return Phone.texts(settings).contains("数据提交完成！") || popupShows("数据提交完成！");
            }
        }, 5000));
        assertEquals(150, strap.reminder);
        // The strap received the threshold frame BleUtils builds for 150.
        assertArrayEquals(BleUtils.buildThresholdSetting(150), strap.lastWritten());
        // Drops the connection so the strap's link does not remain open after the test.
        shadowOf(strap.device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_DISCONNECTED);
    }

    @Test
    public void theDeviceScanScreenLetsGoOfBluetoothWhenItGoesWithoutBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN);
        // The adapter is enabled so the scan screen registers its receiver.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent found = new Intent(BluetoothDevice.ACTION_FOUND);
        ActivityController<Activity_BluetoothDeviceSimple_01205> scan =
                Robolectric.buildActivity(Activity_BluetoothDeviceSimple_01205.class).setup();
        // One receiver for ACTION_FOUND after setup.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(found).size());
        scan.recreate();     // the phone is turned
        // Still exactly one after recreation, neither doubled nor lost.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(found).size());
        scan.get().finish();
        scan.pause().stop().destroy();
        // Leaving through finish and destroy, without back, also unregisters the receiver.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(found).size());
    }

    /** The runs of a month of the records list, as the popup its row opens lists them. */
    static ListView runsOf(ListView months, int month) {
        // A month row opens its runs in a popup. Idling lets that popup show before it is looked
        // up.
        Phone.row(months, month).findViewById(R.id.llBGClick).performClick();
        Phone.idle();
        // The popup's listData holds the ListView of the month's runs.
        ListView runs = Phone.find(Phone.popup().findViewById(R.id.listData), ListView.class);
        Phone.waitForRows(runs, 1);
        return runs;
    }

    /**
     * Reads BatteryView's private power field by reflection. The test compares it with 0.85, the
     * level set as 85 on the strap.
     */
    static float battery(Activity working) throws Exception {
        java.lang.reflect.Field power = BatteryView.class.getDeclaredField("power");
        power.setAccessible(true);
        return power.getFloat(working.findViewById(R.id.batteryLevel));
    }

    static boolean popupShows(String text) {
        // Looks only at the latest popup window, and only while it is showing.
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && Phone.allTexts(p.getContentView()).contains(text);
    }

    /** The id of the user's n-th shoe, from the app's own shoe list request. */
    static String myShoe(String userId, int n) {
        // Index n follows the order of the app's shoe list answer.
        return new UsersManage_Run_01205().my_shoes(new String[]{userId}).get(n).getMy_id();
    }

    static Member_feimiaoquan_01178 medal(GridView grid, int position) {
        // Items of the medal grids are Member_feimiaoquan_01178 beans.
        return (Member_feimiaoquan_01178) grid.getAdapter().getItem(position);
    }

    /** The grid of a medal group as the list binds it. */
    static GridView grid(ExpandableListView list, int group) {
        // With a null convertView, each call builds the group's grid anew from the adapter.
        return (GridView) list.getExpandableListAdapter().getChildView(group, 0, true, null, list);
    }

    static Callable<Boolean> groupsShown(final ExpandableListView list) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // True only once the adapter is set and holds a group, since both are filled by an
                // asynchronous answer.
                return list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0;
            }
        };
    }

    static Callable<Boolean> drawn(final Activity screen) {
        return new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // True once the map holds a polyline with points; drawnTrack returns an empty list
                // before then.
                return !Records.drawnTrack(screen).isEmpty();
            }
        };
    }

    static Callable<Boolean> textIs(final android.widget.AdapterView<?> list, final int position, final int id, final String expected) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Checks the adapter and the row count first, so polling before the list binds
                // returns false instead of failing.
                return list.getAdapter() != null && list.getAdapter().getCount() > position
                        && expected.equals(Phone.text(Phone.row(list, position), id));
            }
        };
    }
}
