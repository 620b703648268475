/*
 * Drives the run-group jobs end to end under Robolectric with native graphics, so views get real
 * sizes. Each test builds its users and groups through the app's own requests (Runners and Groups,
 * or the request classes called directly), sets the phone's current user with Groups.as and then
 * opens screens by intent. The Phone helpers click, type and wait, and the test checks toasts,
 * shown texts, list rows and the intents that screens start. Replies arrive asynchronously, so
 * most checks wait through Groups.until or Groups.shows. Where a test changes the current user, it
 * does so before it opens the screen whose requests should go out as that user.
 */
package com.net.feimiaoquan.groups;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_GroupInoutNotice_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.My_runteam_details_01201A;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.net.feimiaoquan.redirect.resolverA.uiface.Tuijianpaotuan_Activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.application_join_group_01198;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01196A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01198A;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01165B;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01198B;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01201B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_MapAddressDetials_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_SelectMapPoint_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Application_join_group_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Join_group_by_password_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Run_group_application_01198;
import com.net.feimiaoquan.redirect.resolverC.uiface.paotuan_huodong_01182;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;
import com.net.feimiaoquan.start.Xmpp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The run-group jobs through the app's own screens, with a leader who creates and manages a group and runners who
 * apply and join.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupsTest {

    /**
     * Runs before every test: the stub server is started and the toast history is emptied, so
     * toast() cannot match a toast left over from an earlier test.
     */
    @Before
    public void setUp() {
        StubServer.start();
        ShadowToast.reset();
    }

    /** The latest toast once it reads the expected text (other screens' toasts may come first), up to 8 s. */
    private static String toast(String expected) {
        // Phone.toast waits for the expected text to become the latest toast and returns what was
        // shown, so the assertEquals around each call compares real output. The reset afterwards
        // means the next call cannot see this same toast again as the latest one.
        String shown = Phone.toast(expected);
        ShadowToast.reset();
        return shown;
    }

    /**
     * Two leaders each make a group and a separate registered user logs in. That user sees both
     * groups in the recommended tab, in the full list opened with zhi=quanbu, and on one group's
     * detail page.
     */
    @Test
    public void browseListsRecommendedAndAllGroupsAndOpensOne() throws Exception {
        String leaderA = Runners.newUser("甲团长")[0];
        Groups.group(leaderA, "晨跑团" + leaderA);
        String leaderB = Runners.newUser("乙团长")[0];
        Groups.group(leaderB, "夜跑团" + leaderB);
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "路人");

        // Phone.login returns the home screen, and both tab clicks below act on views inside it.
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_huodongBut);
        Phone.click(home, R.id.tv_yuedingpao);
        final ListView recommended = (ListView) home.findViewById(R.id.list_tuijianpaotuan);
        // Both rows are awaited in one condition because the recommended list fills from a reply
        // that may land after the tab is shown.
        assertTrue("recommended", Groups.until(() -> Phone.rowWithText(recommended, "夜跑团" + leaderB) != null
                && Phone.rowWithText(recommended, "晨跑团" + leaderA) != null));

        Phone.click(home, R.id.tv_quanbupaotuan);
        // The intent is only captured here, not opened, so its zhi extra can be checked before
        // Phone.open builds the list screen from it.
        Intent all = Phone.nextStarted();
        assertEquals("quanbu", all.getStringExtra("zhi"));
        Activity list = Phone.open(all);
        assertTrue(list instanceof Tuijianpaotuan_Activity);
        assertTrue(Phone.texts(list).contains("全部运动团"));
        final ListView groups = (ListView) list.findViewById(R.id.list_quanbupaotuan);
        assertTrue(Groups.until(() -> Phone.rowWithText(groups, "晨跑团" + leaderA) != null));
        assertTrue(Phone.rowWithText(groups, "夜跑团" + leaderB) != null);

        // The click goes to the row's inner linear_item_yuedingpao layout, which is the view that
        // starts the details screen, not the ListView row itself.
        Phone.rowWithText(groups, "晨跑团" + leaderA).findViewById(R.id.linear_item_yuedingpao).performClick();
        Activity details = Phone.next(Run_group_details_01198.class);
        assertTrue(Groups.shows(details, "甲团长"));
        // 1人 is expected because the group holds only its leader. It is read without a further
        // wait, right after the leader's name has shown.
        assertTrue(Phone.textsAndRows(details).contains("1人"));
        assertTrue(Groups.shows(details, "申请加入"));
    }

    /**
     * An application without a reason is refused, and one with a reason is accepted, which
     * finishes the form. Reopening the details then shows the pending state, and pressing the
     * button cancels it. After is_bypass_submit, a second runner joins at once and the same button
     * leads to the group's own page.
     */
    @Test
    public void applyWithReasonCancelThenJoinAnOpenGroup() throws Exception {
        String leader = Runners.newUser("丙团长")[0];
        String team = Groups.group(leader, "审核团" + leader);
        String runner = Runners.newUser("跑者小赵")[0];
        Groups.as(runner, "跑者小赵");

        Activity details = Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "no");
        final Button join = (Button) details.findViewById(R.id.join_button);
        // The button's enabled state and its label come from the details reply, so the click must
        // wait until both read as an open application.
        assertTrue(Groups.until(() -> join.isEnabled() && "申请加入".equals(join.getText().toString())));
        join.performClick();
        Activity reason = Phone.next(application_join_group_01198.class);
        // The empty reason field is submitted first to check the refusal before any text is typed.
        Phone.click(reason, R.id.submit);
        assertEquals("请填写申请理由", toast("请填写申请理由"));
        Phone.type(reason, R.id.contents, "想和大家一起晨跑");
        Phone.click(reason, R.id.submit);
        assertEquals("提交成功", toast("提交成功"));
        assertTrue(reason.isFinishing());

        // A fresh details screen is opened so that its state is loaded again and reflects the
        // submitted application.
        details = Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "no");
        assertTrue(Groups.shows(details, "入团申请审核中"));
        Phone.click(details, R.id.join_button);
        assertEquals("已取消申请", toast("已取消申请"));
        assertTrue(Groups.shows(details, "申请加入"));

        // an open group takes the next runner at once
        String other = Runners.newUser("跑者小钱")[0];
        // is_bypass_submit is called directly on the team before the second runner opens the page.
        // Without it, the click would start another application instead of a join.
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        Groups.as(other, "跑者小钱");
        details = Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "no");
        final Button join2 = (Button) details.findViewById(R.id.join_button);
        assertTrue(Groups.until(() -> join2.isEnabled() && "申请加入".equals(join2.getText().toString())));
        join2.performClick();
        assertEquals("加入成功", toast("加入成功"));
        assertTrue(Groups.shows(details, "你已是本团成员"));
        // For a member the same button starts the group's own page; the intent is captured and
        // checked for the target class and the team_id extra.
        Phone.click(details, R.id.join_button);
        Intent mine = Phone.nextStarted();
        assertEquals(My_runteam_details_01201A.class.getName(), mine.getComponent().getClassName());
        assertEquals(team, mine.getStringExtra("team_id"));
    }

    /**
     * The leader fills the application form, which refuses a missing group name. The place comes
     * from the map screen, and the three pictures are each uploaded once. After submitting, the
     * new group is listed among all groups. The leader then dissolves it from the group's page,
     * after which the leader has no team and the list no longer shows it.
     */
    @Test
    public void createAGroupWithItsPlaceOnTheMapThenDissolveIt() throws Exception {
        String leader = Runners.newUser("丁团长")[0];
        Groups.as(leader, "丁团长");
        // nothing in the app opens the form yet; its own opener, called from a screen
        Run_group_application_01198.openByCreate(Groups.open(Tuijianpaotuan_Activity.class, "zhi", "tuijian"));
        Activity form = Phone.next();
        assertTrue(Phone.texts(form).contains("运动团申请"));
        Phone.type(form, R.id.name, "丁一");
        Phone.type(form, R.id.phone, "13912345678");
        Phone.type(form, R.id.email, "ding@run.cn");
        Phone.type(form, R.id.group_state, "周末一起跑");
        Phone.click(form, R.id.submit);
        // The name check answers in the form's own popup, which textsAndRows reads along with the
        // screen texts.
        assertTrue(Phone.textsAndRows(form).contains("请填写完整资料，\n“团队名称”不能为空！"));
        Phone.type(form, R.id.group_name, "丁丁跑团" + leader);

        // The phone's location is set before the address button is pressed, because that press
        // starts the map screen.
        Phone.gpsOn(false);
        Phone.gpsFix(39.91, 116.40);
        Phone.click(form, R.id.group_address);
        // startedForResult keeps the request together with its code, and returnResult later uses
        // it to hand the map's result back to the form.
        ShadowActivity.IntentForResult place = Phone.startedForResult(form);
        Activity map = Phone.open(place.intent);
        assertTrue(map instanceof Activity_SelectMapPoint_01205);
        Phone.advance(2100);   // the address lookup waits 2 s after the fix
        assertTrue(Groups.until(() -> !map.findViewById(R.id.loading).isShown()));   // a tap before its answer is refused (正在查询地址信息...)
        Phone.type(map, R.id.et_xiangxidizhi, "朝阳公园南门");
        Phone.click(map, R.id.but_huodongdidian);
        // The latest toast is the failure message, so a refused tap on the map screen explains
        // itself.
        assertTrue(ShadowToast.getTextOfLatestToast(), map.isFinishing());
        // Passes the finished map screen's result into the form, which then writes the typed
        // address into group_address.
        Phone.returnResult(form, place, map);
        assertEquals("朝阳公园南门", Phone.text(form, R.id.group_address));

        uploadPicture(form, R.id.team_icon);
        uploadPicture(form, R.id.front_photo);
        uploadPicture(form, R.id.backside_photo);
        // Earlier toasts from the uploads are cleared so that toast() waits for the submission's
        // own toast.
        ShadowToast.reset();
        Phone.click(form, R.id.submit);
        assertEquals("提交成功,请耐心等待审核通过", toast("提交成功,请耐心等待审核通过"));
        // The leader is already tied to a team id right after submitting, even though the toast
        // says the application awaits review.
        String team = Groups.teamOf(leader);
        assertFalse(team.isEmpty());

        // A new list screen is opened so its reply includes the group just made.
        Activity all = Groups.open(Tuijianpaotuan_Activity.class, "zhi", "quanbu");
        final ListView groups = (ListView) all.findViewById(R.id.list_quanbupaotuan);
        assertTrue(Groups.until(() -> Phone.rowWithText(groups, "丁丁跑团" + leader) != null));

        // the leader dissolves it from the group's page
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "丁丁跑团" + leader));
        assertTrue(Groups.until(() -> mine.findViewById(R.id.wode).isShown()));   // 更多's menu follows the position that comes with the own row
        Phone.click(mine, R.id.more);
        Phone.popup().findViewById(R.id.jiesanpaotuan).performClick();
        // Phone.next opens the activity that the menu item started, here the dissolve form.
        Activity dissolve = Phone.next();
        assertTrue(Phone.texts(dissolve).contains("运动团解散申请"));
        Phone.type(dissolve, R.id.name, "丁一");
        Phone.type(dissolve, R.id.phone, "13912345678");
        Phone.type(dissolve, R.id.email, "ding@run.cn");
        Phone.type(dissolve, R.id.group_state, "大家都搬家了");
        uploadPicture(dissolve, R.id.front_photo);
        uploadPicture(dissolve, R.id.backside_photo);
        Phone.click(dissolve, R.id.submit);
        // The dissolve form itself shows the confirmation text, and only after that is the
        // leader's team checked.
        assertTrue(Groups.shows(dissolve, "运动团“丁丁跑团" + leader + "”已解散"));
        assertEquals("", Groups.teamOf(leader));
        all = Groups.open(Tuijianpaotuan_Activity.class, "zhi", "quanbu");
        final ListView after = (ListView) all.findViewById(R.id.list_quanbupaotuan);
        // Absence is checked after a fixed settle rather than with until, since a wait for a
        // missing row would succeed at once, before the list had loaded.
        Phone.settle(1000);
        assertTrue(Phone.rowWithText(after, "丁丁跑团" + leader) == null);
    }

    /**
     * With the group open to joins, a member's single run gives the page's weekly figures. The
     * member then leaves through the menu and a confirm popup. The leader afterwards sees one
     * member left and the runner listed in the leave record.
     */
    @Test
    public void myGroupShowsItsWeekAndARunnerLeavesIntoTheLeaveHistory() throws Exception {
        String leader = Runners.newUser("戊团长")[0];
        String team = Groups.group(leader, "戊团" + leader);
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        String runner = Groups.member(team, "跑者小孙");
        // 5 km in 1800 s is 30 minutes, or 6 minutes per km, which is the pace text3 must show.
        Runners.uploadRun(runner, 5, 1800);

        Groups.as(runner, "跑者小孙");
        Activity mine = Groups.page(team);
        // The distance is awaited first, so that the snapshot taken next already holds the page's
        // figures.
        assertTrue(Groups.shows(mine, "5.00 KM"));
        List<String> shown = Phone.textsAndRows(mine);
        assertTrue(shown.toString(), shown.contains("戊团" + leader));
        assertTrue(shown.contains("2位成员"));
        assertEquals("2.50", Phone.text(mine, R.id.text1));   // 5 km, 2 members
        assertEquals("50", Phone.text(mine, R.id.text2));    // 1 of 2 ran today
        assertEquals("6'00'", Phone.text(mine, R.id.text3)); // 30 min for 5 km
        assertTrue(Groups.shows(mine, "第1名"));   // the own row is shown by the page's other reply, which may come after the ranking

        Phone.click(mine, R.id.more);
        // Leaving takes two popups in order: the menu item opens a confirm popup, and its confirm
        // button sends the request.
        Phone.popup().findViewById(R.id.tuichupaotuan).performClick();
        Phone.popup().findViewById(R.id.confirm).performClick();
        assertEquals("退团成功", toast("退团成功"));
        assertEquals("", Groups.teamOf(runner));

        // The page is reopened as the leader, so that the member count is loaded again after the
        // leave.
        Groups.as(leader, "戊团长");
        mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "1位成员"));
        Phone.click(mine, R.id.tongzhi);
        Activity notices = Phone.next();
        Phone.click(notices, R.id.retreat_record);
        Activity left = Phone.next();
        assertTrue(Groups.shows(left, "跑者小孙"));
    }

    /**
     * The members screen lists the leader and both runners with a run's distance, and a long press
     * opens the leader's menu. The leader appoints one runner 副团长, which moves him to the vice
     * list, and removes the other from the group. The test then covers search by user id, the
     * group's info screen, and the invite that carries the team id.
     */
    @Test
    public void membersByRoleAppointRemoveSearchInfoAndInvite() throws Exception {
        String leader = Runners.newUser("己团长")[0];
        String team = Groups.group(leader, "己团" + leader);
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        String zhou = Groups.member(team, "跑者小周");
        String wu = Groups.member(team, "跑者小吴");
        // 3 km in 1080 s, which the members list shows as 3 KM on that runner's row.
        Runners.uploadRun(zhou, 3, 1080);

        Groups.as(leader, "己团长");
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "3位成员"));
        Phone.click(mine, R.id.chengyuan);
        Intent membersIntent = Phone.nextStarted();
        // memcount is 3: the leader plus the two runners who joined.
        assertEquals(3, membersIntent.getIntExtra("memcount", 0));
        Activity members = Phone.open(membersIntent);
        assertTrue(Groups.shows(members, "共3位成员"));
        final ListView vice = (ListView) members.findViewById(R.id.listview1);
        final ListView runners = (ListView) members.findViewById(R.id.listview2);
        assertTrue(Groups.until(() -> Phone.rowWithText(runners, "跑者小周") != null && Phone.rowWithText(runners, "跑者小吴") != null));
        assertTrue(Phone.textsAndRows(members).contains("3 KM"));
        assertTrue(Phone.textsAndRows(members).contains("己团长"));
        assertTrue(Groups.until(() -> vice.getAdapter() != null));
        assertEquals("no 副团长 yet: the empty list takes no room", 0, vice.getLayoutParams().height);

        // a long press (held, then lifted) opens the leader's menu, not the runner's page
        hold(shownRow(runners, "跑者小吴").findViewById(R.id.futuanzhang));
        assertNull(Phone.nextStarted());
        // The menu opened by the hold is cancelled, so the long clicks below each open their own
        // popup.
        Phone.popup().findViewById(R.id.cancle).performClick();

        // the leader appoints 小周 副团长 and takes 小吴 out of the group
        Phone.rowWithText(runners, "跑者小周").findViewById(R.id.futuanzhang).performLongClick();
        Phone.popup().findViewById(R.id.renming).performClick();
        assertEquals("任命成功", toast("任命成功"));
        // An appointment is done only when the runner is found in the vice list and gone from the
        // runners list, which both take the reply.
        assertTrue(Groups.until(() -> Phone.rowWithText(vice, "跑者小周") != null && Phone.rowWithText(runners, "跑者小周") == null));
        Phone.rowWithText(runners, "跑者小吴").findViewById(R.id.futuanzhang).performLongClick();
        Phone.popup().findViewById(R.id.del).performClick();
        assertEquals("删除成功", toast("删除成功"));
        // The removal is checked on the server side: the removed runner no longer belongs to any
        // team.
        assertEquals("", Groups.teamOf(wu));

        // The search field takes the user id, not the nickname, and the result screen must list
        // only that runner.
        Phone.type(members, R.id.edit_number, zhou);
        Phone.click(members, R.id.sousuo);
        Activity search = Phone.next();
        assertTrue(Groups.shows(search, "跑者小周"));
        assertFalse(Phone.textsAndRows(search).contains("跑者小吴"));

        // The group's page is still open under the members screen, so its picture can be clicked
        // to open the info screen. That screen counts 2人, since one of the three members was
        // removed.
        Phone.click(mine, R.id.runteam_image);
        Activity info = Phone.next();
        assertTrue(Groups.shows(info, "己团" + leader));
        assertTrue(Phone.textsAndRows(info).contains("2人"));
        assertTrue(Phone.textsAndRows(info).contains("北京市朝阳区"));

        // The invite screen's button starts the recommend screen with the team id under runner_id
        // and type 运动团.
        Phone.click(mine, R.id.more);
        Phone.popup().findViewById(R.id.yaoqing).performClick();
        Activity invite = Phone.next();
        Phone.click(invite, R.id.invite);
        Intent recommend = Phone.nextStarted();
        assertEquals(team, recommend.getStringExtra("runner_id"));
        assertEquals("运动团", recommend.getStringExtra("type"));
        assertTrue(Phone.texts(Phone.open(recommend)).contains("推荐运动团"));
    }

    /** The row the list shows with the text, once it shows one. */
    private static View shownRow(ListView list, String text) {
        // The one-element array lets the lambda hand the found row out, since captured locals must
        // be effectively final.
        View[] row = new View[1];
        assertTrue(text + " shown", Groups.until(() -> {
            // Only the list's laid-out children are scanned, not its adapter, so a row counts only
            // once it is shown. When several rows match, the last one is kept.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Phone.allTexts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                }
            }
            return row[0] != null;
        }));
        return row[0];
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void hold(View v) {
        // Both events share t as their down time so the lift belongs to the same gesture. The
        // clock is advanced 100 ms past the long-press timeout while the finger is down, so that
        // the long-press fires before the lift, and idle then runs whatever the lift posted.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Phone.advance(ViewConfiguration.getLongPressTimeout() + 100);
        v.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Phone.idle();
    }

    /**
     * The leader first turns on automatic approval, and a runner opening the details with
     * isShenqing=yes is joined at once. The leader then turns approval off and sets the password
     * 1357 on the key pad. The next runner is sent to the application screen and joins by
     * password, after a wrong one is refused.
     */
    @Test
    public void joinRulesSetByTheLeaderDecideTheNextApplication() throws Exception {
        String leader = Runners.newUser("庚团长")[0];
        String team = Groups.group(leader, "庚团" + leader);
        Groups.as(leader, "庚团长");
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "1位成员"));
        assertTrue(Groups.until(() -> mine.findViewById(R.id.wode).isShown()));   // 更多's menu follows the position that comes with the own row
        Phone.click(mine, R.id.more);
        Phone.popup().findViewById(R.id.rutuanshenqingshezhi).performClick();
        Activity rules = Phone.next();
        final Switch auto = (Switch) rules.findViewById(R.id.auto_through);
        final Switch password = (Switch) rules.findViewById(R.id.set_password);
        // The rules screen is loaded once open_password shows and the password switch is
        // unchecked, and only then are the switches read or clicked.
        assertTrue(Groups.until(() -> rules.findViewById(R.id.open_password).isShown() && !password.isChecked()));
        assertFalse(auto.isChecked());

        auto.performClick();   // applications pass at once
        Phone.answered(UsersThread_01201B.class);   // its answer shows nothing on the screen
        String first = Runners.newUser("跑者小郑")[0];
        Groups.as(first, "跑者小郑");
        // No click is made: opening the details with isShenqing=yes is enough here to send the
        // join, and its toast is awaited.
        Activity details = Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "yes");
        assertEquals("加入成功", toast("加入成功"));
        assertEquals(team, Groups.teamOf(first));

        Groups.as(leader, "庚团长");
        // Clicking auto a second time turns automatic approval off again before the password
        // switch is set.
        auto.performClick();   // reviewed again, now with a password
        password.performClick();
        ShadowActivity.IntentForResult set = Phone.startedForResult(rules);
        Activity keys = Phone.open(set.intent);
        // Keys 1, 3, 5 and 7 are pressed in order, which makes the password 1357 that the rules
        // screen then shows.
        for (int key : new int[]{R.id.one, R.id.three, R.id.five, R.id.seven}) {
            Phone.click(keys, key);
        }
        Phone.returnResult(rules, set, keys);
        assertEquals("密码设置成功！", toast("密码设置成功！"));
        assertEquals("1357", Phone.text(rules, R.id.password));
        Phone.answered(UsersThread_01201B.class);   // the toast comes before the switches' requests are answered

        String second = Runners.newUser("跑者小王")[0];
        Groups.as(second, "跑者小王");
        Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "yes");
        // With a password set, the same opening now starts the application screen instead of
        // joining.
        Activity byPassword = Phone.next(Application_join_group_01198.class);
        Phone.click(byPassword, R.id.through_password);
        Activity pad = Phone.next(Join_group_by_password_01198.class);
        Phone.answered(UsersThread_01198B.class);   // the keys are checked against the password its load brings
        // 1, 3, 5 and 9 is one key off 1357. After delete removes the last key, pressing seven
        // completes the right password.
        for (int key : new int[]{R.id.one, R.id.three, R.id.five, R.id.nine}) {
            Phone.click(pad, key);
        }
        assertEquals("密码错误,请重新输入", toast("密码错误,请重新输入"));   // a wrong one is refused first
        Phone.click(pad, R.id.delete);
        Phone.click(pad, R.id.seven);
        assertEquals("成功加入运动团", toast("成功加入运动团"));
        assertEquals(team, Groups.teamOf(second));
    }

    /**
     * Two runners apply with reasons through direct requests, and the leader approves one and
     * refuses the other from the notices' application list. The test then checks the handled
     * record, the in-out notice, and the refused runner's page, where the application can be
     * cleared.
     */
    @Test
    public void leaderApprovesAndRefusesApplicationsSeesTheirHistoryAndTheInOutNotice() throws Exception {
        String leader = Runners.newUser("辛团长")[0];
        String team = Groups.group(leader, "辛团" + leader);
        String li = Runners.newUser("跑者小李")[0];
        String feng = Runners.newUser("跑者小冯")[0];
        // Both applications are sent through the request class, so the leader's list has two rows
        // before any screen opens.
        new UsersManage_01198B().join_group_by_reason(new String[]{li, team, "我住在附近"});
        new UsersManage_01198B().join_group_by_reason(new String[]{feng, team, "想认识跑友"});
        // The leader's messaging client is logged in before any review is made.
        Xmpp.loginAppClient(leader);

        Groups.as(leader, "辛团长");
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "1位成员"));
        Phone.click(mine, R.id.tongzhi);
        Activity notices = Phone.next();
        assertEquals("没有数据", toast("没有数据"));   // its own load of the (still empty) notices, waited for
        Phone.click(notices, R.id.apply);
        Activity applies = Phone.next();
        final ListView list = (ListView) applies.findViewById(R.id.lv_team_details);
        assertTrue(Groups.until(() -> Phone.rowWithText(list, "跑者小李") != null && Phone.rowWithText(list, "跑者小冯") != null));
        assertTrue(Phone.textsAndRows(applies).contains("我住在附近"));
        Phone.rowWithText(list, "跑者小李").findViewById(R.id.tv_apply_agree).performClick();
        assertEquals("同意加入", toast("同意加入"));
        // A handled row leaves the list once its reply arrives, so each decision is confirmed
        // before the next one is made.
        assertTrue(Groups.until(() -> Phone.rowWithText(list, "跑者小李") == null));
        Phone.rowWithText(list, "跑者小冯").findViewById(R.id.tv_apply_refuse).performClick();
        assertEquals("拒绝加入", toast("拒绝加入"));
        assertTrue(Groups.until(() -> Phone.rowWithText(list, "跑者小冯") == null));
        assertEquals(team, Groups.teamOf(li));
        assertEquals("", Groups.teamOf(feng));

        Phone.click(applies, R.id.lv_team_record);
        Activity record = Phone.next();
        final ListView handled = (ListView) record.findViewById(R.id.lv_team_details);
        assertTrue(Groups.until(() -> Phone.rowWithText(handled, "已拒绝") != null));
        List<String> rows = Phone.textsAndRows(record);
        // The refused runner, handled last, is listed before the approved one in the record.
        assertTrue(rows.toString(), rows.indexOf("跑者小冯") < rows.indexOf("跑者小李"));
        assertTrue(rows.contains("已同意"));

        // The in-out notice screen is opened without extras and must name the approved runner and
        // the group.
        Activity inout = Groups.open(Activity_GroupInoutNotice_01205.class);
        assertTrue(Groups.shows(inout, "跑者小李加入了运动团“辛团" + leader + "”"));

        // the refused runner sees it on the group's page and clears the application
        Groups.as(feng, "跑者小冯");
        // The refused runner's details page offers to clear the application, and after that the
        // button returns to 申请加入.
        Activity details = Groups.open(Run_group_details_01198.class, "group_id", team, "isShenqing", "no");
        assertTrue(Groups.shows(details, "入团申请未通过"));
        Phone.click(details, R.id.join_button);
        assertEquals("已删除申请记录", toast("已删除申请记录"));
        assertTrue(Groups.shows(details, "申请加入"));
    }

    /**
     * The leader opens the notices at position 3 and releases a notice, after an empty one is
     * refused. A member then opens the notices at position 1, finds exactly one entry and no
     * release row, and opens it.
     */
    @Test
    public void leaderReleasesANoticeThatAMemberListsAndOpens() throws Exception {
        String leader = Runners.newUser("壬团长")[0];
        String team = Groups.group(leader, "壬团" + leader);
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        String runner = Groups.member(team, "跑者小陈");

        Groups.as(leader, "壬团长");
        // The notices helper asserts the position extra: 3 for the leader here, 1 for the member
        // below.
        Activity notices = notices(team, "3");
        assertEquals("没有数据", toast("没有数据"));                       // the list before the first notice
        Phone.click(notices, R.id.relaL_fabugonggao);
        // The release screen is started for a result, which is handed back after publishing so the
        // notices list loads again.
        ShadowActivity.IntentForResult started = Phone.startedForResult(notices);
        Activity release = Phone.open(started.intent);
        Phone.click(release, R.id.submit);
        assertEquals("请输入公告内容", toast("请输入公告内容"));
        Phone.type(release, R.id.contents, "周六早上七点公园南门集合");
        Phone.click(release, R.id.submit);
        assertEquals("发布成功!!", toast("发布成功!!"));
        Phone.returnResult(notices, started, release);
        assertTrue(Groups.until(() -> Phone.textsAndRows(notices).toString().contains("周六早上七点公园南门集合")));

        Groups.as(runner, "跑者小陈");
        final Activity mine = notices(team, "1");
        final ListView list = (ListView) mine.findViewById(R.id.listview);
        assertTrue(Groups.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        // For a member the release row is collapsed to zero height rather than removed.
        assertFalse(mine.findViewById(R.id.relaL_fabugonggao).getLayoutParams().height != 0);
        // The row is built through the adapter and clicked directly, so there is no wait for it to
        // be laid out.
        list.getAdapter().getView(0, null, list).performClick();
        Activity open = Phone.next();
        assertTrue(Groups.shows(open, "周六早上七点公园南门集合"));
        // The opened notice's second text begins with the group name followed by 跑团 and a line
        // break.
        assertTrue(Phone.texts(open).toString(), Phone.texts(open).get(1).startsWith("壬团" + leader + "跑团\n"));
    }

    /**
     * Picks the phone's picture for a slot of the group form and waits until the form shows it uploaded and no upload
     * is left running (a late one's toast would come after the test's own); the picture is uploaded once.
     */
    private static void uploadPicture(final Activity form, final int slot) throws Exception {
        // The progress dialogs shown so far are counted before the pick, so the check at the end
        // can see exactly one more.
        int uploads = uploads();
        Phone.pickPicture(form, slot);
        // The team icon counts as uploaded when its scale type turns FIT_XY, and the other slots
        // when their view is hidden (GONE). Either check also needs every progress dialog closed.
        assertTrue("picture uploaded", Groups.until(() -> uploadsDone() && (slot == R.id.team_icon
                ? ((ImageView) form.findViewById(slot)).getScaleType() == ImageView.ScaleType.FIT_XY
                : form.findViewById(slot).getVisibility() == View.GONE)));
        assertEquals("one upload", uploads + 1, uploads());
    }

    /** The uploads started so far: each shows its progress dialog. */
    private static int uploads() {
        // ShadowDialog keeps every dialog shown so far, closed ones included, so this count only
        // grows. The count is 0 when nothing has been shown.
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            n += dialog instanceof ProgressDialog ? 1 : 0;
        }
        return n;
    }

    /** Whether every upload's progress dialog has been dismissed. */
    private static boolean uploadsDone() {
        // A dismissed progress dialog stays in the shown list but no longer isShowing; with no
        // dialogs at all this answers true.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** The group's notices, opened from the group's page as the current user, whose position it checks. */
    private static Activity notices(String team, String position) {
        // The page counts as loaded once text2 is not "0" or the own row is shown, either of which
        // only the page's replies bring.
        Activity mine = Groups.page(team);
        assertTrue(Groups.until(() -> !"0".equals(Phone.text(mine, R.id.text2))
                || mine.findViewById(R.id.wode).isShown()));
        assertTrue(Groups.until(() -> Phone.text(mine, R.id.tvMemCount).endsWith("位成员")));   // 通知 takes the group's name, which comes with the count
        Phone.click(mine, R.id.tongzhi);
        Intent intent = Phone.nextStarted();
        // The position extra is checked before the notices screen is built from the intent.
        assertEquals(position, intent.getStringExtra("position"));
        return Phone.open(intent);
    }

    /**
     * The leader creates an activity: cover from the album, start, end and deadline times, a
     * custom distance (first the wheel's default, then 8KM), a place from the map, and a details
     * picture. An end before the start is refused, and sending without ticking the agreement is
     * held back. A member then opens it, follows its place, initiator and group links, fills
     * sign-up details and signs up once, a second sign-up being refused.
     */
    @Test
    public void groupActivityWithACustomDistanceIsCreatedAndAMemberSignsUp() throws Exception {
        String leader = Runners.newUser("癸团长")[0];
        String team = Groups.group(leader, "癸团" + leader);
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        String runner = Groups.member(team, "跑者小林");

        Groups.as(leader, "癸团长");
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "2位成员"));
        Phone.click(mine, R.id.huodong);
        final Activity activities = Phone.next();
        // The create button only shows after the activities screen has loaded for the leader.
        assertTrue(Groups.until(() -> activities.findViewById(R.id.create_activity).isShown()));
        Phone.click(activities, R.id.create_activity);
        ShadowActivity.IntentForResult creating = Phone.startedForResult(activities);
        Activity form = Phone.open(creating.intent);

        Phone.click(form, R.id.active_cover);
        Phone.popup().findViewById(R.id.xiangce).performClick();
        ShadowActivity.IntentForResult album = Phone.startedForResult(form);
        // receiveResult hands the form a file URI as the album's answer, as if a picture had been
        // chosen.
        org.robolectric.Shadows.shadowOf(form).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(Phone.picture("cover.png"))));
        // The upload is finished once the cover's hidden_upload_title view stops showing.
        assertTrue(Groups.until(() -> !form.findViewById(R.id.hidden_upload_title).isShown()));
        Phone.type(form, R.id.activity_theme, "周末十公里");
        // With day two days ahead: start 07:30 (six), end 09:30 on the same day (eight), and
        // deadline the day before at 20:30 (sixteen).
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 2);
        day.set(java.util.Calendar.HOUR_OF_DAY, 7);
        day.set(java.util.Calendar.MINUTE, 30);
        Groups.pickTime(form, R.id.six, day);
        day.set(java.util.Calendar.HOUR_OF_DAY, 9);
        Groups.pickTime(form, R.id.eight, day);
        day.add(java.util.Calendar.DAY_OF_MONTH, -1);
        day.set(java.util.Calendar.HOUR_OF_DAY, 20);
        Groups.pickTime(form, R.id.sixteen, day);

        Phone.click(form, R.id.ten);
        ShadowActivity.IntentForResult distance = Phone.startedForResult(form);
        Activity distances = Phone.open(distance.intent);
        Phone.click(distances, R.id.custom);
        Phone.popup().findViewById(R.id.tv_sure).performClick();   // the wheel's first entry, as shown
        Phone.returnResult(form, distance, distances);
        assertEquals("2KM", Phone.text(form, R.id.mileage));
        Phone.click(form, R.id.ten);
        distance = Phone.startedForResult(form);
        distances = Phone.open(distance.intent);
        Phone.click(distances, R.id.custom);
        // pickWheel turns the wheel to the 8KM entry by its index in the wheel's own data list,
        // rather than by scrolling.
        Groups.pickWheel(Phone.popup().findViewById(R.id.minute_pv), "8KM");
        Phone.popup().findViewById(R.id.tv_sure).performClick();
        Phone.returnResult(form, distance, distances);
        assertEquals("8KM", Phone.text(form, R.id.mileage));

        Phone.gpsOn(false);
        Phone.gpsFix(39.95, 116.30);
        // The location fix is in place before twelve starts the map screen, as it was for the
        // group form.
        Phone.click(form, R.id.twelve);
        ShadowActivity.IntentForResult place = Phone.startedForResult(form);
        Activity map = Phone.open(place.intent);
        Phone.advance(2100);
        assertTrue(Groups.until(() -> !map.findViewById(R.id.loading).isShown()));
        Phone.type(map, R.id.et_xiangxidizhi, "奥林匹克公园");
        Phone.click(map, R.id.but_huodongdidian);
        Phone.returnResult(form, place, map);
        Phone.type(form, R.id.limit_number, "20");
        Phone.type(form, R.id.details, "沿湖慢跑，结束后合影");
        // a picture in the details, and the start moved past the end: refused, then put right
        Phone.click(form, R.id.photo_album);
        ShadowActivity.IntentForResult picture = Phone.startedForResult(form);
        org.robolectric.Shadows.shadowOf(form).receiveResult(picture.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(Phone.picture("lake.png"))));
        // The form has taken the picture once no upload dialog shows and the details text holds
        // its file name.
        assertTrue(Groups.until(() -> uploadsDone() && Phone.text(form, R.id.details).contains("lake.png")));
        // day was the deadline day at 20:30. One day later at 10:00 it is the start day at 10:30,
        // after the 09:30 end, so submitting is refused.
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        day.set(java.util.Calendar.HOUR_OF_DAY, 10);
        Groups.pickTime(form, R.id.six, day);
        ShadowToast.reset();
        Phone.click(form, R.id.submit);
        assertEquals("活动结束时间不能早于开始时间", toast("活动结束时间不能早于开始时间"));
        // Back to 07:30 on the same day, which puts the start before the end again.
        day.set(java.util.Calendar.HOUR_OF_DAY, 7);
        Groups.pickTime(form, R.id.six, day);
        Phone.type(form, R.id.details, "沿湖慢跑，结束后合影");
        // all filled but 《活动协议》 not ticked: asked to agree, nothing sent; ticked, it goes
        Phone.click(form, R.id.submit);
        // The reply is awaited before the check, so that a form sent without the agreement would
        // already be finishing by then.
        Phone.answered(UsersThread_01198B.class);
        assertFalse("sent without the agreement ticked", form.isFinishing());
        assertEquals("请阅读并同意《活动协议》", Phone.text(Phone.popup(), R.id.evaluate));
        // The agreement popup is closed by its own submit button, and round ticks the agreement
        // before sending again.
        Phone.popup().findViewById(R.id.submit).performClick();
        Phone.click(form, R.id.round);
        ShadowToast.reset();
        Phone.click(form, R.id.submit);
        assertEquals("发布成功", toast("发布成功"));
        // The finished form's result is handed to the activities screen, which then lists the new
        // activity.
        Phone.returnResult(activities, creating, form);
        final ListView list = (ListView) activities.findViewById(R.id.listView);
        assertTrue(Groups.until(() -> Phone.rowWithText(list, "周末十公里") != null));
        assertTrue(Phone.textsAndRows(activities).contains("报名中"));
        // The captured intent is opened only after the current user changes, so the details load
        // as the member.
        Phone.rowWithText(list, "周末十公里").findViewById(R.id.id).performClick();
        Intent opened = Phone.nextStarted();

        // a member signs up: first the sign-up details, then the sign-up itself
        Groups.as(runner, "跑者小林");
        Activity details = Phone.open(opened);
        assertTrue(Groups.shows(details, "8KM"));
        assertTrue(Phone.textsAndRows(details).contains("奥林匹克公园"));
        assertTrue(Phone.textsAndRows(details).contains("癸团长"));
        assertTrue(Phone.textsAndRows(details).contains("沿湖慢跑，结束后合影"));
        // its place opens on the map, its initiator opens the runner's page, its group the group's page
        Activity site = Phone.openBy(details, R.id.huodongdidian, Activity_MapAddressDetials_01205.class);
        assertTrue(Phone.textsAndRows(site).contains("奥林匹克公园"));
        Phone.click(details, R.id.initiator_id);
        Intent initiator = Phone.nextStarted();
        assertNotNull("发起人 names a screen", initiator.getComponent());
        assertEquals(Other_details196.class.getName(), initiator.getComponent().getClassName());
        assertEquals(leader, initiator.getStringExtra("friends_id"));
        Phone.click(details, R.id.team_id);
        Intent group = Phone.nextStarted();
        assertNotNull("运动团 names a screen", group.getComponent());
        assertEquals(Run_group_details_01198.class.getName(), group.getComponent().getClassName());
        assertEquals(team, group.getStringExtra("group_id"));
        Phone.click(details, R.id.baoming);
        // With no saved sign-up details, the first 报名 toasts and starts the sign-up screen, which
        // Phone.next opens.
        assertEquals("请填写报名内容!", toast("请填写报名内容!"));
        Activity signUp = Phone.next();
        assertEquals("no saved sign-up details yet", "请填写个人信息", toast("请填写个人信息"));   // loaded before typing
        Phone.type(signUp, R.id.enter_name, "林一");
        Phone.type(signUp, R.id.enter_card, "110101199001011234");
        Phone.type(signUp, R.id.enter_phone, "13900001111");
        Phone.type(signUp, R.id.enter_address, "朝阳区一号");
        Phone.type(signUp, R.id.enter_email, "lin@run.cn");
        Phone.type(signUp, R.id.enter_emergency_name, "林二");
        Phone.type(signUp, R.id.enter_emergency_phone, "13900002222");
        Phone.click(signUp, R.id.enter_submit);
        // Every typed field is filled but the city is not chosen yet, so the submit is refused.
        assertEquals("信息填写不全，请检查！", toast("信息填写不全，请检查！"));
        Phone.click(signUp, R.id.enter_city);
        Groups.pickWheel(Phone.popup().findViewById(R.id.ss_minute_pvl), "北京");
        Groups.pickWheel(Phone.popup().findViewById(R.id.ss_minute_pvl1), "朝阳区");
        Phone.popup().findViewById(R.id.tv_sure1).performClick();
        Phone.click(signUp, R.id.enter_blood_type);
        // Confirming without turning the wheel takes its first entry, which reads A.
        Phone.popup().findViewById(R.id.tv_sure).performClick();   // the wheel's first entry, as shown
        assertEquals("A", Phone.text(signUp, R.id.enter_blood_type));
        Phone.click(signUp, R.id.enter_blood_type);
        Groups.pickWheel(Phone.popup().findViewById(R.id.enter_minute_pv), "O");
        Phone.popup().findViewById(R.id.tv_sure).performClick();
        Phone.click(signUp, R.id.enter_clothes_size);
        Groups.pickWheel(Phone.popup().findViewById(R.id.enter_minute_pv), "M");
        Phone.popup().findViewById(R.id.tv_sure).performClick();
        Phone.click(signUp, R.id.enter_submit);
        assertEquals("提交成功！", toast("提交成功！"));

        // With details saved, the same button now completes the sign-up.
        Phone.click(details, R.id.baoming);
        assertEquals("完成报名!", toast("完成报名!"));
        // A fresh details screen reloads the participant count, which must read 1 after the
        // sign-up.
        details = Phone.open(opened);
        final TextView actors = (TextView) details.findViewById(R.id.activity_actor);
        assertTrue(Groups.until(() -> "1".equals(actors.getText().toString())));
        Phone.click(details, R.id.baoming);
        assertEquals("不可以重复报名!", toast("不可以重复报名!"));

        // The activities screen opened without extras lists the new activity.
        Activity ours = Groups.open(paotuan_huodong_01182.class);
        assertTrue(Groups.shows(ours, "周末十公里"));
    }

    /**
     * One member runs 6 km in 2160 s and 4 km in 1440 s (10 km), the other 3 km in 1200 s, so the
     * week totals 13 km over 3 members. The same member also signs up for an activity the leader
     * made through requests. The page then shows the per-capita distance, today's rate, the week
     * and month boards (each closed by its back picture) and the member's contributions.
     */
    @Test
    public void statisticsAndContributionsAreComputedFromTheMembersRuns() throws Exception {
        String leader = Runners.newUser("子团长")[0];
        String team = Groups.group(leader, "子团" + leader);
        new UsersManage_01201B().is_bypass_submit(new String[]{team});
        String ma = Groups.member(team, "跑者小马");
        String niu = Groups.member(team, "跑者小牛");
        Runners.uploadRun(ma, 6, 2160);
        Runners.uploadRun(ma, 4, 1440);
        Runners.uploadRun(niu, 3, 1200);
        // 小马 also signs up for a group activity (one more contribution point)
        String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 86400000L * 2));
        String deadline = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        new UsersManage_01198B().create_running_group_activity(new String[]{leader, team, "cover.png", start, start, "5KM",
                "公园^39.9^116.4", "10", deadline, "一起跑", "1111", "晨跑", "0"});
        // The first activity the team returns is the one just created, since the team has no
        // other.
        String activity = new UsersManage_01198A().run_group_activities(new String[]{team}).get(0).getActivity_id();
        // Sign-up details are saved before activity_enter, the order the app's own sign-up screens
        // follow.
        new UsersManage_01165B().sign_up_submit(new String[]{ma, "马一", "110101199001011234", "13900003333", "北京", "朝阳区",
                "一号", "ma@run.cn", "A", "L", "马二", "13900004444"});
        new UsersManage_01196A().activity_enter(new String[]{ma, activity});

        Groups.as(ma, "跑者小马");
        Activity mine = Groups.page(team);
        assertTrue(Groups.shows(mine, "10.00 KM"));
        // After the total shows, the page gets a further 300 ms for its remaining replies before
        // its figures are clicked.
        Phone.settle(300);

        Phone.click(mine, R.id.zhourenjunpaoliang);
        Activity capita = Phone.next();
        // 13 km over 3 members is 4.333…, shown as 4.33KM.
        assertTrue(Groups.shows(capita, "4.33KM"));   // 13 km this week, 3 members

        Phone.click(mine, R.id.ridakalv);
        final Activity rate = Phone.next();
        // Two members ran today, and both are in the three-member group.
        assertTrue(Groups.shows(rate, "2人"));   // two of them ran today
        assertTrue(Groups.until(() -> Phone.textsAndRows(rate).contains("跑者小牛")));

        Phone.click(mine, R.id.text4);
        Activity week = Phone.next();
        assertTrue(Groups.shows(week, "跑者小牛"));
        List<String> ranks = Phone.textsAndRows(week);
        assertTrue(ranks.toString(), ranks.indexOf("跑者小马") < ranks.indexOf("跑者小牛"));
        // The week board writes the distance with one decimal and two spaces before KM.
        assertTrue(ranks.contains("10.0  KM"));
        closesByItsBack(week);

        Phone.click(mine, R.id.text5);
        Activity month = Phone.next();
        assertTrue(Groups.shows(month, "2KM"));   // 小马: a day with runs and a sign-up
        List<String> board = Phone.textsAndRows(month);
        // The board's order is checked by position in the shown texts, with the member who has
        // runs and a sign-up first.
        assertTrue(board.toString(), board.indexOf("跑者小马") < board.indexOf("跑者小牛"));
        assertTrue(board.contains("1KM"));   // the leader published the activity
        closesByItsBack(month);

        Phone.click(mine, R.id.more);
        Phone.popup().findViewById(R.id.wodegongxian).performClick();
        Activity devote = Phone.next();
        assertTrue(Groups.shows(devote, "每日打卡"));
        assertEquals("所在地:北京市朝阳区", Phone.text(devote, R.id.address));
        // The contribution total is waited for separately, since it may arrive after the address
        // text.
        assertTrue(Groups.until(() -> "2".equals(Phone.text(devote, R.id.devote))));
        assertTrue(Phone.textsAndRows(devote).contains("报名活动"));
        assertTrue(Phone.textsAndRows(devote).contains("+1"));
    }

    /** The board's 返回 picture shows (has a size once laid out) and a tap on it closes the board. */
    private static void closesByItsBack(Activity board) {
        // The size check relies on native graphics laying the view out, and it fails when the back
        // picture takes no room.
        View back = board.findViewById(R.id.back);
        assertTrue("返回 has a size", back.getWidth() > 0 && back.getHeight() > 0);
        Phone.click(back);
        // The board's tap finishes it rather than starting another screen.
        assertTrue(board.isFinishing());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void oneGroupAtATimeOneApplicationAtATimeAndOnlyTheLeaderReviews() throws Exception {
        String leaderA = Runners.newUser("丑团长")[0];
        String teamA = Groups.group(leaderA, "丑团" + leaderA);
        String leaderB = Runners.newUser("寅团长")[0];
        String teamB = Groups.group(leaderB, "寅团" + leaderB);
        // Group B gets a password through the request class, which this test does not go on to
        // use.
        new UsersManage_01201B().open_password_apply(new String[]{teamB, "1234"});

        // a member of one group cannot apply to another
        Groups.as(leaderA, "丑团长");
        // The leader of group A counts as a member of A, so group B's page disables the button.
        Activity other = Groups.open(Run_group_details_01198.class, "group_id", teamB, "isShenqing", "no");
        assertTrue(Groups.shows(other, "你已加入其他跑团"));
        assertFalse(other.findViewById(R.id.join_button).isEnabled());

        // a second application while the first waits is refused
        String runner = Runners.newUser("跑者小杨")[0];
        Groups.as(runner, "跑者小杨");
        // The application screen is opened directly with group_id, without the details page in
        // between.
        Activity apply = Groups.open(Application_join_group_01198.class, "group_id", teamB);
        Phone.type(apply, R.id.contents, "想加入");
        Phone.click(apply, R.id.submit);
        assertEquals("申请成功", toast("申请成功"));
        apply = Groups.open(Application_join_group_01198.class, "group_id", teamB);
        Phone.type(apply, R.id.contents, "再申请一次");
        Phone.click(apply, R.id.submit);
        assertEquals("已提交过跑团申请", toast("已提交过跑团申请"));

        // and only the leader reviews applications
        new UsersManage_01201B().is_bypass_submit(new String[]{teamA});
        String member = Groups.member(teamA, "跑者小何");
        Groups.as(member, "跑者小何");
        Activity notices = notices(teamA, "1");
        Phone.click(notices, R.id.apply);
        assertEquals("您不是团长，无法进行操作", toast("您不是团长，无法进行操作"));
        // Besides the refusal toast, pressing apply starts no screen for a member.
        assertEquals(null, Phone.nextStarted());
    }
}
