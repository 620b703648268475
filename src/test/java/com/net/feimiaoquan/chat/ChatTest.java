/*
 * Runs the chat over a real XMPP connection to the test server. Runners creates users and
 * friendships, Xmpp opens a second client as a friend's phone to send and read messages, and Phone
 * drives the app. Message bodies are fields joined by 卍: content, type, time, sender nickname, an
 * empty field and, for pictures, an address prefix. The tests check what the friend receives, what
 * the chat list, badges and notification bars show, and what ChatMsgDao keeps locally.
 */
package com.net.feimiaoquan.chat;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;
import com.net.feimiaoquan.start.Xmpp;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one chat: text with an emoji and a picture go both ways between the app and a friend's phone over the XMPP
 * server and stay in the history; messages sent while the app is offline arrive once at the next login; messages that
 * arrive while the chat is closed are counted as unread until it opens; a friend request becomes a notice, not a chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS to the local XMPP server checks its certificate with the JVM's trust store
public class ChatTest {
    /**
     * The application context, used for ChatMsgDao and the notification manager.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // Called before each test, so each starts with a new app-side client.
        Xmpp.freshAppClient();
    }

    @Test
    public void textEmojiAndPictureGoBothWaysAndStayInTheHistory() throws Exception {
        String[] me = Runners.newUser("小飞");
        String qiang = Runners.newUser("阿强")[0];
        // Befriending first puts the friend on the list that friendPage opens from.
        Runners.befriend(me[0], qiang);
        BlockingQueue<Message> qiangInbox = new LinkedBlockingQueue<Message>();
        // The friend's connection puts what it receives into qiangInbox, where Xmpp.receive looks
        // for messages from me[0].
        XMPPTCPConnection qiangPhone = Xmpp.otherPhone(qiang, qiangInbox);

        // the chat, opened from his page
        Activity home = Phone.login(me[1]);
        // Waits for the app's client to be logged in, since the chat sends through it.
        Xmpp.appClientLoggedIn();
        Activity page = FriendsTest.friendPage(home, "阿强");
        Phone.click(Phone.shown(page, R.id.is_friends));
        Intent chatIntent = Phone.waitForStarted(5000);
        // Robolectric does not start activities from a started intent by itself, so the chat is
        // built from it here; the intent is kept to reopen the chat later.
        ActivityController<ChatActivity_KF> controller = Robolectric.buildActivity(ChatActivity_KF.class, chatIntent).setup();
        ChatActivity_KF chat = controller.get();

        // text with an emoji from the emoji bar
        Phone.type(chat, R.id.et_content, "明早一起跑步");
        ((EditText) chat.findViewById(R.id.et_content)).setSelection(6); // the cursor after the typed text
        Phone.click(chat, R.id.emoji);
        GridView emoji = (GridView) chat.findViewById(R.id.emoji_grid);
        // The first emoji goes in at the cursor, which is at 6, after the six typed characters, so
        // the text becomes 明早一起跑步😀.
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        Phone.click(chat, R.id.send);
        // Fields 0, 1 and 3 are checked; field 2 is the send time, which changes from run to run.
        String[] body = Xmpp.receive(qiangInbox, me[0]).getBody().split("卍");
        assertEquals(Arrays.asList("明早一起跑步😀", "msg_type_text", "小飞"), Arrays.asList(body[0], body[1], body[3]));

        // a picture from the phone, through the picker
        File picture = Phone.pickPicture(chat, R.id.img);
        Message sentPicture = Xmpp.receive(qiangInbox, me[0]);
        assertNotNull("the picture was sent", sentPicture);
        body = sentPicture.getBody().split("卍");
        assertEquals("msg_type_img", body[1]);
        // body[5] + body[0] is the download address, the prefix in field 5 followed by the
        // uploaded file name in field 0; its bytes must equal the picked file.
        assertArrayEquals("the friend loads the uploaded picture", Files.readAllBytes(picture.toPath()), Phone.download(body[5] + body[0]));

        // his answer: text with an emoji, and the same picture back
        Xmpp.send(qiangPhone, me[0], "好的👍卍msg_type_text卍2030-01-01 06:00:00卍阿强卍");
        // The picture answer reuses the uploaded name and prefix, with field 4 left empty.
        Xmpp.send(qiangPhone, me[0], body[0] + "卍msg_type_img卍2030-01-01 06:00:01卍阿强卍卍" + body[5]);
        final ListView list = (ListView) chat.findViewById(R.id.listView);
        // Two sent messages plus two received make four rows; delivery gets up to 10000 ms.
        assertTrue("answers shown", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 4;
            }
        }, 10000));
        assertTrue(Phone.texts(chat).contains("好的👍"));
        // Row 3, the last one, is the friend's picture, shown in the left-hand image view.
        View hisPicture = list.getChildAt(3).findViewById(R.id.left_img);
        assertEquals(View.VISIBLE, hisPicture.getVisibility());
        Phone.click(hisPicture);
        Intent big = Phone.waitForStarted(1000);
        assertEquals(ImgPageActivity.class.getName(), big.getComponent().getClassName());
        // The big picture screen gets the full address as its url extra.
        assertEquals(body[5] + body[0], big.getStringExtra("url"));
        // Destroying the controller closes the chat, so the reopened one has to show the history
        // from storage.
        controller.pause().stop().destroy();

        // reopened: the history is kept
        chat = Robolectric.buildActivity(ChatActivity_KF.class, chatIntent).setup().get();
        List<String> kept = new ArrayList<String>();
        // The stored messages come back oldest first, and a picture is stored by file name, not by
        // full address.
        for (Msg m : new ChatMsgDao(app).queryMsg(qiang, me[0], 0)) {
            kept.add(m.getType() + ":" + m.getContent());
        }
        assertEquals(Arrays.asList("msg_type_text:明早一起跑步😀", "msg_type_img:" + body[0], "msg_type_text:好的👍",
                "msg_type_img:" + body[0]), kept);
        assertEquals(4, ((ListView) chat.findViewById(R.id.listView)).getAdapter().getCount());
        qiangPhone.disconnect();
    }

    @Test
    public void messagesSentWhileOfflineArriveOnceAtTheNextLogin() throws Exception {
        String[] me = Runners.newUser("小飞");
        final String qiang = Runners.newUser("阿强")[0];
        Runners.befriend(me[0], qiang);
        XMPPTCPConnection qiangPhone = Xmpp.otherPhone(qiang);
        // Both messages are sent before the app logs in, so the server holds them offline; settle
        // lets delivery finish.
        Xmpp.send(qiangPhone, me[0], "在吗卍msg_type_text卍2030-01-01 07:00:00卍阿强卍");
        Xmpp.send(qiangPhone, me[0], "明早跑步🏃卍msg_type_text卍2030-01-01 07:00:01卍阿强卍");
        Phone.settle(500);

        // The log is cleared so that only lines from this login are scanned below.
        ShadowLog.clear();
        Phone.login(me[1]);
        Xmpp.appClientLoggedIn();
        final String myId = me[0];
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return new ChatMsgDao(app).queryMsg(qiang, myId, 0).size() >= 2;
            }
        }, 10000));
        // After at least two messages are stored, one more second passes, so a duplicate delivery
        // would also be stored before the exact check.
        Phone.settle(1000);
        List<String> got = new ArrayList<String>();
        for (Msg m : new ChatMsgDao(app).queryMsg(qiang, me[0], 0)) {
            got.add(m.getContent());
        }
        assertEquals("each once, in order", Arrays.asList("在吗", "明早跑步🏃"), got);
        int fetched = 0;
        // The last LogDetect line with the offline marker gives the count fetched, the number
        // after its last colon; e.g. a line ending ": 2" yields 2.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LogDetect")) {
            if (item.msg.contains("获得openfire离线消息 : ")) {
                fetched = Integer.parseInt(item.msg.substring(item.msg.lastIndexOf(':') + 1).trim());
            }
        }
        assertTrue("fetched at login (XEP-0013): " + fetched, fetched >= 2);
        qiangPhone.disconnect();
    }

    @Test
    public void chatListUnreadBadgesAndNotificationBars() throws Exception {
        String[] me = Runners.newUser("小飞");
        String qiang = Runners.newUser("阿强")[0];
        String lin = Runners.newUser("小林")[0];
        String david = Runners.newUser("大卫")[0];
        Runners.befriend(me[0], qiang);
        Runners.befriend(me[0], lin);
        XMPPTCPConnection qiangPhone = Xmpp.otherPhone(qiang);
        XMPPTCPConnection linPhone = Xmpp.otherPhone(lin);
        XMPPTCPConnection davidPhone = Xmpp.otherPhone(david);

        final Activity home = Phone.login(me[1]);
        Xmpp.appClientLoggedIn();
        // Two messages come from one friend and one from another, then a friend request and a
        // system notice from a non-friend. The distinct times fix the list order.
        Xmpp.send(qiangPhone, me[0], "第一条卍msg_type_text卍2030-01-01 08:00:00卍阿强卍");
        Xmpp.send(qiangPhone, me[0], "第二条卍msg_type_text卍2030-01-01 08:00:02卍阿强卍");
        Xmpp.send(linPhone, me[0], "你好卍msg_type_text卍2030-01-01 08:00:01卍小林卍");
        Xmpp.send(davidPhone, me[0], "请求添加你为好友卍sys_notice_type_new_friend卍2030-01-01 08:00:03卍大卫卍");
        Xmpp.send(davidPhone, me[0], "周末有城市跑活动卍sys_notice_type_system卍2030-01-01 08:00:04卍飞秒圈卍");

        // the tab badge counts the unread chat messages; each arrival shows its notification bar
        final TextView badge = (TextView) home.findViewById(R.id.tv_home_haoyou_count);
        // The badge counts only the three chat messages; the two notices are not included.
        assertTrue("badge " + badge.getText(), Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "3".equals(badge.getText().toString()) && badge.isShown();
            }
        }, 10000));
        // Chat bars read nickname:text, while the request and the notice carry their own titles.
        final List<String> expected = Arrays.asList("阿强:第一条", "阿强:第二条", "小林:你好", "好友请求:大卫 请求添加你为好友",
                "新消息:周末有城市跑活动");
        assertTrue(bars().toString(), Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return bars().containsAll(expected);
            }
        }, 5000));

        // the chat list: the newest first, each with its last message and unread count
        Phone.click(home, R.id.linear_home_haoyouBut);
        assertTrue(Phone.shows(home, "阿强"));
        List<String> texts = Phone.texts(home);
        int row = texts.indexOf("阿强");
        // Each row gives eight texts per two friends: name, last message, time, unread count. The
        // 08:00:02 conversation comes before the 08:00:01 one, with 2 unread.
        assertEquals(Arrays.asList("阿强", "第二条", "2030-01-01 08:00:02", "2", "小林", "你好", "2030-01-01 08:00:01", "1"),
                texts.subList(row, row + 8));
        assertEquals("3", Phone.text(home, R.id.chat_count));
        // The totals are split into 3 chat messages and 1 friend request.
        assertEquals("1", Phone.text(home, R.id.friend_count));

        // reading 阿强's chat clears his count; his next message while it is open shows no bar
        ListView sessions = (ListView) home.findViewById(R.id.session_list);
        sessions.performItemClick(sessions.getChildAt(0), 0, 0);
        ActivityController<ChatActivity_KF> chat = Robolectric.buildActivity(ChatActivity_KF.class, Phone.waitForStarted(1000)).setup();
        // Bars are counted before the new message, so any bar it added would change the count.
        int shown = bars().size();
        Xmpp.send(qiangPhone, me[0], "到了吗卍msg_type_text卍2030-01-01 08:00:05卍阿强卍");
        final ListView list = (ListView) chat.get().findViewById(R.id.listView);
        assertTrue(Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three rows: the two earlier messages plus the new one.
                return list.getAdapter().getCount() == 3;
            }
        }, 10000));
        // Opening the chat cleared its 2 unread; the remaining 1 is the other friend's message,
        // and the new one in the open chat added nothing.
        assertEquals("1", badge.getText().toString());
        assertEquals("no bar for the open chat", shown, bars().size());
        chat.pause().stop().destroy();
        qiangPhone.disconnect();
        linPhone.disconnect();
        davidPhone.disconnect();
    }

    /** The notification bars shown, as "title:text". */
    private List<String> bars() {
        // Each entry joins the title and text extras; a missing extra comes out as "null" through
        // string concatenation.
        List<String> out = new ArrayList<String>();
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            out.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + ":" + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return out;
    }
}
