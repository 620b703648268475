/*
 * Drives the friends features through the app's screens under Robolectric, against a stub server
 * and a local XMPP server. Each test first creates users and their relations directly through
 * Runners or the app's manager classes. It then logs in with Phone, clicks through the screens,
 * and checks what they show and toast. Finally it reads the server state back through the same
 * manager classes. A second user's XMPP connection, opened with a queue, collects the messages the
 * app sends, which are split on the 卍 separator. The helpers chain login, the 好友 tab, the list
 * row, the friend's page and his settings.
 */
package com.net.feimiaoquan.chat;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01196A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_1;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_black_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_fensi_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_guanzhu_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_haoyou_01152;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01165B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Friends_set_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.Not_look_movements_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Note_name_mod;
import com.net.feimiaoquan.redirect.resolverB.uiface.Personal_settings_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Recommend_friends_01201B;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.Friends_requests_01201C;
import com.net.feimiaoquan.redirect.resolverC.uiface.Not_look_dynamic_01198;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;
import com.net.feimiaoquan.start.Xmpp;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The friends jobs through the app's own screens, between users made through the app's register: the friend list
 * grouped by letter, suggestions, search and adding a friend; requests; user pages; friend settings; blacklist,
 * hidden posts, follows, fans and friends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp") // a tall phone: the friend list below its header shows whole
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS to the local XMPP server checks its certificate with the JVM's trust store
public class FriendsTest {

    /**
     * Runs before every test so that nothing one test logged in or connected carries into the
     * next.
     */
    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Util.userid is read statically, so it is cleared here to keep an earlier test's
        // logged-in user out of this one.
        Util.userid = "";
        // The app's XMPP client is made anew for each test. Tests check it with appClientLoggedIn
        // after the phone login.
        Xmpp.freshAppClient();
    }

    /** The home screen of the user, on its 好友 tab. */
    private static Activity friendsTab(String phone) {
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_haoyouBut);
        return home;
    }

    /** A friend's page, opened from the 好友 tab's friend list (the friend shown there under the name). */
    static Activity friendPage(Activity home, String name) {
        // Callers also pass a freshly logged-in home, so the 好友 tab is picked here before its
        // friend sub-tab.
        Phone.click(home, R.id.linear_home_haoyouBut);
        Phone.click(home, R.id.tab_friend);
        // Callers set up exactly one friend, so the single shown lin_content row clicked next is
        // this friend's.
        assertTrue(Phone.shows(home, name));
        Phone.click(Phone.shown(home, R.id.lin_content));
        // The row click starts the user page, and the started Other_details196 is returned for
        // further clicks.
        return Phone.next(Other_details196.class);
    }

    @Test
    public void friendListIsGroupedByLetterAndSearchFindsAUserToAdd() throws Exception {
        // newUser gives the user's id at index 0 and the phone number used to log in at index 1.
        String[] me = Runners.newUser("小飞");
        String zhang = Runners.newUser("张三")[0];
        String li = Runners.newUser("李四")[0];
        String[] wang = Runners.newUser("王五");
        // befriend is called with me first here and second on the next line, so the list must show
        // friends whichever side asked.
        Runners.befriend(me[0], zhang);
        Runners.befriend(li, me[0]);
        BlockingQueue<Message> wangInbox = new LinkedBlockingQueue<Message>();
        // 王五 stays a non-friend, and his own connection fills wangInbox with what the app sends
        // him.
        XMPPTCPConnection wangPhone = Xmpp.otherPhone(wang[0], wangInbox);

        final Activity home = friendsTab(me[1]);
        Xmpp.appClientLoggedIn();
        Phone.click(home, R.id.tab_friend);
        // On failure, the message is the screen's whole text list.
        assertTrue(Phone.texts(home).toString(), Phone.shows(home, "张三"));
        List<String> texts = Phone.texts(home);
        // The letter headers and names are adjacent entries in the text list, for example [...,
        // "L", "李四", "Z", "张三", ...]. With "L" at index l, 李四 must be at l+1, "Z" at l+2 and 张三 at
        // l+3, so the group order and membership are both checked.
        int l = texts.indexOf("L");
        assertTrue("李四 under L, then 张三 under Z: " + texts,
                l >= 0 && texts.indexOf("李四") == l + 1 && texts.indexOf("Z") == l + 2 && texts.indexOf("张三") == l + 3);
        // Both befriend directions count, giving two contacts.
        assertTrue(texts.contains("共有2位联系人"));
        final RecyclerView suggestions = (RecyclerView) home.findViewById(R.id.hor_recyview);
        // Suggestions arrive after their own reply, so this waits up to 5000 ms for an adapter
        // with at least one item.
        assertTrue("suggestions", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return suggestions.getAdapter() != null && suggestions.getAdapter().getItemCount() > 0;
            }
        }, 5000));

        // search: nothing typed, then the phone number of a user who is not a friend yet
        Phone.click(home, R.id.search_button);
        // The search box is still empty here, so the search must be refused with a toast within
        // 1000 ms.
        assertEquals("请输入手机号或昵称", Phone.toastAfter(1000));
        // The search uses 王五's phone number, index 1 of his newUser result.
        Phone.type(home, R.id.search_edit, wang[1]);
        Phone.click(home, R.id.search_button);
        final ListView found = (ListView) home.findViewById(R.id.search_list);
        // The result adapter is only set once the reply is in, hence the wait before counting
        // rows.
        assertTrue("search result", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return found.getAdapter() != null;
            }
        }, 5000));
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("王五", ((TextView) found.getChildAt(0).findViewById(R.id.nickname)).getText().toString());
        // Clicking the row's relat_1 view opens the found user's page, taken up next.
        Phone.click(found.getChildAt(0).findViewById(R.id.relat_1));

        // his page: not a friend yet; adding sends him the request notice
        Activity page = Phone.next(Other_details196.class);
        assertTrue(Phone.shows(page, "王五"));
        // The page's medal reply comes separately, so this waits for the no_medal view to become
        // visible.
        assertTrue("no medals", Phone.waitFor(() -> page.findViewById(R.id.no_medal).getVisibility() == View.VISIBLE, 5000));
        // A non-friend's page shows no_friends. Clicking it sends the invitation and toasts that
        // the request waits for approval.
        assertEquals("已邀请对方，等待验证", Phone.clickForToast(Phone.shown(page, R.id.no_friends)));
        Message notice = Xmpp.receive(wangInbox, me[0]);
        assertNotNull("王五 got the request notice", notice);
        // Fields are split on 卍. Index 1 holds the notice type and index 3 holds the asker's
        // nickname.
        String[] body = notice.getBody().split("卍");
        assertEquals("sys_notice_type_new_friend", body[1]);
        assertEquals("小飞", body[3]);
        // The request is also stored on the server, and its id is the asker's id.
        assertEquals(me[0], Runners.friendRequest(me[0], wang[0]).getId());
        // The extra connection is closed so it does not stay open past this test.
        wangPhone.disconnect();
    }

    @Test
    public void requestsAreAcceptedAndRefused() throws Exception {
        String[] me = Runners.newUser("小飞");
        String lin = Runners.newUser("小林")[0];
        String zhou = Runners.newUser("小周")[0];
        // add_running_friends takes {asker, receiver}, so both 小林 and 小周 ask me and neither is a
        // friend yet.
        new UsersManage_feimiaoquan_01178().add_running_friends(new String[]{lin, me[0]});
        new UsersManage_feimiaoquan_01178().add_running_friends(new String[]{zhou, me[0]});
        BlockingQueue<Message> linInbox = new LinkedBlockingQueue<Message>();
        XMPPTCPConnection linPhone = Xmpp.otherPhone(lin, linInbox);

        Activity home = friendsTab(me[1]);
        Xmpp.appClientLoggedIn();
        Phone.click(home, R.id.tab_friend);
        // haoyouqingqiu on the friend sub-tab opens the list of pending requests.
        Phone.click(Phone.shown(home, R.id.haoyouqingqiu));
        final Activity requests = Phone.next(Friends_requests_01201C.class);
        assertTrue(Phone.shows(requests, "小林"));
        assertTrue(Phone.texts(requests).containsAll(Arrays.asList("小周", "通过")));
        ListView asked = (ListView) requests.findViewById(R.id.listview);

        // 小林's picture opens his page, not mine
        Phone.click(Phone.rowWithText(asked, "小林").findViewById(R.id.touxiang));
        // The picture click starts the user page with friends_id set to 小林's id, so the wrong row
        // or the viewer's own id would fail here.
        assertEquals(lin, Phone.waitForStarted(5000).getStringExtra("friends_id"));

        // accept 小林: both lists now hold each other, and he is told
        assertEquals("添加好友成功！", Phone.clickForToast(Phone.rowWithText(asked, "小林").findViewById(R.id.pass)));
        assertTrue(Phone.shows(requests, "已是好友"));
        Message passed = Xmpp.receive(linInbox, me[0]);
        assertNotNull("小林 was told", passed);
        assertEquals("msg_type_pass_friend", passed.getBody().split("卍")[1]);
        // The friend lists are checked from both sides, and each one must hold only the other
        // user.
        assertEquals(Arrays.asList("小飞"), nicknames(new UsersManage_feimiaoquan_01178().paoyouliebiao(new String[]{lin, "1"})));
        assertEquals(Arrays.asList("小林"), nicknames(new UsersManage_feimiaoquan_01178().paoyouliebiao(new String[]{me[0], "1"})));

        // refuse 小周: a long press, then the confirmation
        Phone.rowWithText(asked, "小周").findViewById(R.id.tn).performLongClick();
        Phone.click(Phone.popup().findViewById(R.id.confirm));
        // The row disappears only after the server reply, so the check waits for it.
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Phone.texts(requests).contains("小周");
            }
        }, 5000));
        // A refused request is deleted on the server, not just hidden.
        assertEquals(null, Runners.friendRequest(zhou, me[0]));
        linPhone.disconnect();
    }

    @Test
    public void userPageShowsDataAndRunsFollowsOpensAChatAndRecommends() throws Exception {
        String[] me = Runners.newUser("小飞");
        String qiang = Runners.newUser("阿强")[0];
        Runners.befriend(qiang, me[0]);
        // The friend uploads 5 km in 1800 s. The page shows 1800 / 3600 = 0.5 hours as "0.5小时".
        Runners.uploadRun(qiang, 5, 1800);

        Activity page = friendPage(Phone.login(me[1]), "阿强");
        assertTrue(Phone.shows(page, "5公里"));
        assertTrue(Phone.shows(page, "0.5小时"));   // the runner info (time, friendship) comes with a reply of its own
        assertTrue(Phone.texts(page).toString(), Phone.texts(page).containsAll(Arrays.asList("阿强", "0.5小时", "+ 关注", "发消息")));

        // follow, then unfollow
        ShadowToast.reset();
        Phone.click(Phone.shown(page, R.id.guanzhu));
        // The local 关注 toast comes at once. The server's -操作成功- answer is checked after the button
        // text changes.
        assertTrue(ShadowToast.showedToast("关注"));
        assertTrue(Phone.shows(page, "已关注"));
        assertEquals("the server's answer", "-操作成功-", Phone.toast("-操作成功-"));
        // search_guanzhu for 阿强 returns one row after the follow and none after the unfollow.
        assertEquals(1, new UsersManage_01152().search_guanzhu(new String[]{qiang, "1", "2"}).getList().size());
        ShadowToast.reset();
        Phone.click(Phone.shown(page, R.id.guanzhu));
        assertTrue(Phone.shows(page, "+ 关注"));
        assertEquals("the server's answer to the unfollow", "-操作成功-", Phone.toast("-操作成功-"));
        // The unfollow reaches the server asynchronously, so this polls for up to 5000 ms.
        assertTrue("unfollowed on the server", Phone.waitFor(
                () -> new UsersManage_01152().search_guanzhu(new String[]{qiang, "1", "2"}).getList().isEmpty(), 5000));

        // recommend him in a post: nothing typed, then a text
        Phone.click(Phone.shown(page, R.id.recommend_onclick));
        Activity recommend = Phone.next(Recommend_friends_01201B.class);
        Phone.click(recommend, R.id.fabu);
        // An empty post is refused with a toast before anything is sent.
        assertEquals("说点什么呗", Phone.toastAfter(1000));
        Phone.type(recommend, R.id.edit, "阿强配速稳，推荐大家关注");
        Phone.click(recommend, R.id.fabu);
        assertEquals("发布成功", Phone.toast("发布成功"));
        // The newest post on 阿强's side is read back as the first element. Type, text and
        // recommended nickname are compared as one list so a failure shows all three.
        ShouyeFaxian_Lvdate_01206 post = new UsersManage_01206_1().taren_runtearm1(new String[]{qiang, me[0], "1"}).get(0);
        assertEquals(Arrays.asList("跑友推荐", "阿强配速稳，推荐大家关注", "阿强"),
                Arrays.asList(post.getType(), post.getContent(), post.getRecommendNickname()));

        // a chat with him
        Phone.click(Phone.shown(page, R.id.is_friends));
        Activity chat = Phone.next(ChatActivity_KF.class);
        assertEquals("阿强", Phone.text(chat, R.id.title_text));
    }

    @Test
    public void friendSettingsNameHideBlacklistAndDelete() throws Exception {
        String[] me = Runners.newUser("小飞");
        String qiang = Runners.newUser("阿强")[0];
        Runners.befriend(qiang, me[0]);

        Activity settings = settingsOf(me[1], "阿强");
        Phone.click(settings.findViewById(R.id.note_onclick));
        Activity note = Phone.next(Note_name_mod.class);
        // A single space is refused as empty, so a name of only whitespace counts as no name.
        Phone.type(note, R.id.note_name, " ");
        Phone.click(note, R.id.submit);
        assertEquals("备注名不能为空", Phone.toastAfter(1000));
        Phone.type(note, R.id.note_name, "强哥");
        Phone.click(note, R.id.submit);
        assertEquals("修改成功", Phone.toast("修改成功"));

        // the note name in the friend list, on his page and in the chat opened from it
        settings = settingsOf(me[1], "强哥");
        assertTrue(Phone.shows(settings, "阿强"));
        assertTrue(Phone.texts(settings).contains("强哥"));
        // The switch is checked while his posts are shown to me.
        assertTrue("his posts shown", ((Switch) settings.findViewById(R.id.is_say_art)).isChecked());

        // hide his posts
        assertEquals("状态修改成功", Phone.clickForToast(settings.findViewById(R.id.is_say_art)));
        // Settings are reopened from login to prove the hidden state came back from the server,
        // not from the switch.
        settings = settingsOf(me[1], "强哥");
        assertTrue(Phone.shows(settings, "阿强"));
        assertFalse(((Switch) settings.findViewById(R.id.is_say_art)).isChecked());

        // blacklist him, after the confirmation
        Phone.click(settings.findViewById(R.id.black_list));
        // The blacklist needs the popup's submit. The server then lists exactly one blocked user
        // for me.
        assertEquals("修改成功！", Phone.clickForToast(Phone.popup().findViewById(R.id.submit)));
        assertEquals(1, new UsersManage_01152().black(new String[]{me[0], "1"}).getList().size());

        // delete him
        assertEquals("删除成功", Phone.clickForToast(settings.findViewById(R.id.delete_friends)));
        // Deleting closes the settings screen and empties my friend list on the server.
        assertTrue(settings.isFinishing());
        assertTrue(nicknames(new UsersManage_feimiaoquan_01178().paoyouliebiao(new String[]{me[0], "1"})).isEmpty());
    }

    /** The settings of a friend, reached from the friend list (the friend shown under the name) and his page. */
    private static Activity settingsOf(String phone, String name) {
        Activity page = friendPage(Phone.login(phone), name);
        assertTrue(Phone.shows(page, name));
        assertTrue(Phone.shows(page, "发消息"));
        // The chat is opened first to check its title is the name passed in (the note name once
        // set). Settings are then opened from the page, which stays usable after starting the
        // chat.
        Phone.click(Phone.shown(page, R.id.is_friends));
        Activity chat = Phone.next(ChatActivity_KF.class);
        assertEquals(name, Phone.text(chat, R.id.title_text));
        Phone.click(Phone.shown(page, R.id.site));
        Activity settings = Phone.next(Friends_set_01165.class);
        assertTrue(Phone.shows(settings, "删除好友"));
        return settings;
    }

    @Test
    public void blacklistHiddenPostsFansFollowsAndFriends() throws Exception {
        String[] me = Runners.newUser("小飞");
        String qiang = Runners.newUser("阿强")[0];
        String lin = Runners.newUser("小林")[0];
        String david = Runners.newUser("大卫")[0];
        Runners.befriend(me[0], qiang);
        Runners.befriend(lin, me[0]);
        new UsersManage_01165B().black_submit(new String[]{me[0], qiang});
        new UsersManage_01165B().black_submit(new String[]{me[0], lin});
        new UsersManage_01165B().is_say_art_submit(new String[]{me[0], qiang});
        new UsersManage_01196A().guanzhu(new String[]{me[0], qiang});
        new UsersManage_01196A().guanzhu(new String[]{david, me[0]});

        Activity home = Phone.login(me[1]);
        // Personal settings are reached from the 我 tab's set_up button.
        Phone.click(home, R.id.linear_home_woBut);
        Phone.click(Phone.shown(home, R.id.set_up));
        Activity settings = Phone.next(Personal_settings_01198.class);

        // the blacklist: take 小林 out of it
        Phone.click(settings.findViewById(R.id.black_list));
        final Activity black = Phone.next(feimiao_black_01152.class);
        assertTrue(Phone.shows(black, "小林"));
        assertTrue(Phone.texts(black).contains("阿强"));
        // Taking a user off the blacklist is a long press on the row's LL view, then submit on the
        // popup.
        Phone.rowWithText((ListView) black.findViewById(R.id.lv1), "小林").findViewById(R.id.LL).performLongClick();
        assertEquals("取消黑名单成功！", Phone.clickForToast(Phone.popup().findViewById(R.id.submit)));
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !Phone.texts(black).contains("小林");
            }
        }, 5000));
        // Only 小林 leaves the blacklist, and 阿强 stays.
        assertTrue(Phone.texts(black).contains("阿强"));

        // the runners whose posts I do not see: see 阿强's again
        Phone.click(settings.findViewById(R.id.friends_dynamics));
        Activity dynamics = Phone.next(Not_look_movements_01198.class);
        Phone.click(dynamics.findViewById(R.id.not_look_details));
        Activity notLook = Phone.next(Not_look_dynamic_01198.class);
        assertTrue(Phone.shows(notLook, "阿强"));
        // After removing the only hidden user, the list shows its empty text 暂无记录.
        Phone.click(Phone.shown(notLook, R.id.remove));
        assertEquals("移出成功", Phone.clickForToast(Phone.popup().findViewById(R.id.submit)));
        assertTrue(Phone.shows(notLook, "暂无记录"));

        // follows, fans and friends from the 我 tab
        Phone.click(Phone.shown(home, R.id.case_guanzhu));
        Activity follows = Phone.next(feimiao_guanzhu_01152.class);
        assertTrue(Phone.shows(follows, "阿强"));
        // The exact text lists check that only the back button, the title and the expected users
        // appear.
        assertEquals(Arrays.asList("返回", "关注", "阿强"), Phone.texts(follows));
        Phone.click(Phone.shown(home, R.id.case_fensi));
        Activity fans = Phone.next(feimiao_fensi_01152.class);
        assertTrue(Phone.shows(fans, "大卫"));
        assertEquals(Arrays.asList("返回", "粉丝", "大卫"), Phone.texts(fans));
        Phone.click(Phone.shown(home, R.id.case_frinds));
        Activity friends = Phone.next(feimiao_haoyou_01152.class);
        assertTrue(Phone.shows(friends, "小林"));
        // Blacklisted users still appear among friends, each with its own 移出, in the order 阿强 then
        // 小林.
        assertEquals(Arrays.asList("返回", "好友", "阿强", "移出", "小林", "移出"), Phone.texts(friends));
    }

    /**
     * Maps members to nicknames in list order. An empty member list gives an empty result, which
     * the deletion test relies on.
     */
    private static List<String> nicknames(List<Member_feimiaoquan_01178> members) {
        List<String> out = new ArrayList<String>();
        for (Member_feimiaoquan_01178 m : members) {
            out.add(m.getNickname());
        }
        return out;
    }
}
