package com.net.feimiaoquan.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.DBHelper;
import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_01201C;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.getset.runteam_members_01201C;
import com.net.feimiaoquan.start.Phone;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Test-side helpers of the friends and chat tests: users and friendships made through the app's own requests, the
 * app's IM client bound to the running test's app, and a second phone played by a plain XMPP client.
 */
final class Friends {

    private Friends() {
    }

    /** A registered user with a completed profile: {id, phone}. */
    static String[] user(String nickname) throws Exception {
        String phone = Phone.newPhone();
        return new String[]{Phone.registeredUser(phone, nickname), phone};
    }

    /** The open friend request from one user to another, as the request list of the asked user gives it. */
    static runteam_members_01201C request(String from, String to) {
        for (runteam_members_01201C r : new UsersManage_01201C().friendsapply(new String[]{to})) {
            if (from.equals(r.getId()) && to.equals(r.getFriends_id())) {
                return r;
            }
        }
        return null;
    }

    /** Makes two users friends: one asks (add_running_friends), the other accepts the request. */
    static void befriend(String from, String to) {
        new UsersManage_feimiaoquan_01178().add_running_friends(new String[]{from, to});
        new UsersManage_01201C().through_friends_application(new String[]{request(from, to).getSid()});
    }

    /**
     * The app's IM client and chat database bound to this test's app (both outlive a test), connected to the local
     * XMPP server and not logged in: the home screen logs it in.
     */
    static void imReset() throws Exception {
        setStatic(DBHelper.class, "mInstance", null);
        OpenfireHelper old = OpenfireHelper.getInstance();
        if (old != null) {
            old.logout();
        }
        setStatic(OpenfireHelper.class, "instance", null);
        OpenfireHelper.initOpenFire(new WeakReference<Context>(RuntimeEnvironment.getApplication()));
        assertTrue("IM connected", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection().isConnected();
            }
        }, 10000));
    }

    /** Waits until the app's IM client is logged in (the home screen logs in in the background). */
    static void imLoggedIn() {
        assertTrue("IM logged in", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance().getConnection().isAuthenticated();
            }
        }, 10000));
        Phone.settle(300);
    }

    /** Another user's phone: a plain XMPP client logged in as userid that collects the chat messages it gets. */
    static XMPPTCPConnection otherPhone(String userid, final BlockingQueue<Message> inbox) throws Exception {
        Field pass = OpenfireHelper.class.getDeclaredField("IM_PASS_WORD");
        pass.setAccessible(true);
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("localhost").setHost("localhost").setPort(Integer.getInteger("feimiaoquan.im.port"))
                .setResource("phone").setSecurityMode(ConnectionConfiguration.SecurityMode.required)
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

    /**
     * The next message the other phone gets from the user (others, such as the server's notices, are passed over),
     * while the app's main looper runs (10 s), or null.
     */
    static Message receive(final BlockingQueue<Message> inbox, final String from) {
        final Message[] got = new Message[1];
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                got[0] = inbox.poll();
                while (got[0] != null && !got[0].getFrom().startsWith(from + "@")) {
                    got[0] = inbox.poll();
                }
                return got[0] != null;
            }
        }, 10000);
        return got[0];
    }

    /** The activity the app asked to start next, opened; its class is checked. */
    static Activity next(Class<? extends Activity> expected) {
        Intent intent = Phone.waitForStarted(5000);
        assertTrue("a screen was opened", intent != null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Phone.open(intent);
    }

    /** Waits until the activity shows the text (up to 10 s). */
    static boolean shows(final Activity activity, final String text) {
        return Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return Phone.texts(activity).contains(text);
            }
        }, 10000);
    }

    /** The shown view with the id (a list header may hold a hidden one of the same id), once there is one (5 s). */
    static View shown(final Activity activity, final int id) {
        final View[] found = new View[1];
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                found[0] = shown(activity.getWindow().getDecorView(), id);
                return found[0] != null;
            }
        }, 5000);
        assertTrue("a shown view " + activity.getResources().getResourceEntryName(id), found[0] != null);
        return found[0];
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = shown(((ViewGroup) view).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        Phone.idle();
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
