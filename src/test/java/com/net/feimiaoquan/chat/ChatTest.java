package com.net.feimiaoquan.chat;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Session;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBHelper;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.SessionDao;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.listener.managerlistener;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_2;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-to-one chat: a message typed on the chat screen reaches the friend over the XMPP server and the
 * friend's answer comes back into the open chat; messages that arrive while the chat is closed are
 * counted as unread until it opens; a friend request becomes a notice, not a chat.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS to the local XMPP server checks its certificate with the JVM's trust store
public class ChatTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // the DAOs' helper singleton and the IM client outlive a test; bind them to this test's app
        setStatic(DBHelper.class, "mInstance", null);
        Util.userid = "100";
        Util.nickname = "我";
        Util.headpic = "";
    }

    @Test
    public void chatScreenSendsToFriendAndShowsTheAnswer() throws Exception {
        String me = newUser();
        String friend = newUser();
        Util.userid = me;
        imLogin(me);

        final BlockingQueue<Message> friendInbox = new LinkedBlockingQueue<Message>();
        XMPPTCPConnection other = friendPhone(friend, friendInbox);

        Intent intent = new Intent(app, ChatActivity_KF.class)
                .putExtra("id", friend).putExtra("nickname", "跑友").putExtra("headpic", "");
        final ChatActivity_KF chat = Robolectric.buildActivity(ChatActivity_KF.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.et_content)).setText("明早一起跑步");
        chat.findViewById(R.id.send).performClick();

        Message got = friendInbox.poll(10, TimeUnit.SECONDS);
        assertNotNull("friend received the message", got);
        String[] body = got.getBody().split("卍");
        assertEquals("明早一起跑步", body[0]);
        assertEquals("msg_type_text", body[1]);
        assertEquals("我", body[3]);

        ChatManager.getInstanceFor(other).createChat(me + "@localhost")
                .sendMessage("好的卍msg_type_text卍2030-01-01 06:00:00卍跑友卍");
        final ListView list = (ListView) chat.findViewById(R.id.listView);
        assertTrue("answer shown", waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        }));
        Session s = sessions(me).get(0);
        assertEquals(friend, s.getFrom());
        assertEquals("好的", s.getContent());
        assertEquals("read while chatting", "0", s.getNotReadCount());
        other.disconnect();
    }

    @Test
    public void messagesCountAsUnreadUntilTheChatOpens() {
        managerlistener listener = new managerlistener(app);
        listener.processMessage(null, incoming("200", "你好卍msg_type_text卍2030-01-01 08:00:00卍小林卍a.png"));
        listener.processMessage(null, incoming("200", "在吗卍msg_type_text卍2030-01-01 08:01:00卍小林卍a.png"));

        List<Session> list = sessions("100");
        assertEquals(1, list.size());
        assertEquals("小林", list.get(0).getName());
        assertEquals("在吗", list.get(0).getContent());
        assertEquals("2", list.get(0).getNotReadCount());
        assertEquals("one notification each", 2,
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());

        Intent intent = new Intent(app, ChatActivity_KF.class)
                .putExtra("id", "200").putExtra("nickname", "小林").putExtra("headpic", "");
        ChatActivity_KF chat = Robolectric.buildActivity(ChatActivity_KF.class, intent).setup().get();
        assertEquals(2, ((ListView) chat.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("0", sessions("100").get(0).getNotReadCount());
    }

    @Test
    public void friendRequestIsANoticeNotAChat() {
        new managerlistener(app).processMessage(null,
                incoming("300", "请求添加你为好友卍sys_notice_type_new_friend卍2030-01-01 09:00:00卍小周卍"));

        assertTrue(sessions("100").isEmpty());
        Session notice = new SessionDao(app).querySysNoticeSession("100").get("sys_notice_type_new_friend");
        assertEquals("小周", notice.getName());
        assertEquals("1", notice.getNotReadCount());
        assertEquals("sys_notice_type_new_friend", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    // ------------------------------------------------------------------ helpers

    private List<Session> sessions(String userid) {
        return new SessionDao(app).queryAllSessions(userid);
    }

    private static Message incoming(String from, String body) {
        Message m = new Message("100@localhost", Message.Type.chat);
        m.setFrom(from + "@localhost/phone");
        m.setBody(body);
        return m;
    }

    /** A user registered through the app's own request (the server makes the XMPP account). */
    private static String newUser() throws Exception {
        String phone = String.format("139%08d", (System.nanoTime() / 1000) % 100000000L);
        return new JSONObject(new UsersManage_01206_2().do_register(new String[]{phone, "abc123", ""})).getString("userId");
    }

    /** The app's IM client for this test's app, logged in as userid. */
    private void imLogin(String userid) throws Exception {
        OpenfireHelper old = OpenfireHelper.getInstance();
        if (old != null) {
            old.logout();
        }
        setStatic(OpenfireHelper.class, "instance", null);
        Field host = OpenfireHelper.class.getDeclaredField("IM_HOST");
        host.setAccessible(true);
        assertEquals("IM host (OpenfireHelper loaded before StubServer.start?)", "localhost", host.get(null));
        OpenfireHelper.initOpenFire(new WeakReference<Context>(app));
        assertTrue("IM connected", waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection().isConnected();
            }
        }));
        OpenfireHelper.getInstance().login(userid);
        assertTrue("IM logged in", waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance().getConnection().isAuthenticated();
            }
        }));
    }

    /** The friend's phone: a plain XMPP client that collects what it receives. */
    private static XMPPTCPConnection friendPhone(String userid, final BlockingQueue<Message> inbox) throws Exception {
        Field pass = OpenfireHelper.class.getDeclaredField("IM_PASS_WORD");
        pass.setAccessible(true);
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("localhost").setHost("localhost").setPort(Integer.getInteger("feimiaoquan.im.port")).setResource("phone")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setUsernameAndPassword(userid, (String) pass.get(null)).build());
        c.connect();
        c.login();
        ChatManager.getInstanceFor(c).addChatListener(new ChatManagerListener() {
            public void chatCreated(Chat chat, boolean createdLocally) {
                chat.addMessageListener(new ChatMessageListener() {
                    public void processMessage(Chat chat, Message message) {
                        inbox.add(message);
                    }
                });
            }
        });
        return c;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(25);
        }
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
