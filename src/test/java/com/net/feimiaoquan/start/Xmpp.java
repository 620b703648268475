package com.net.feimiaoquan.start;

import android.content.Context;

import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;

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

import static org.junit.Assert.assertTrue;

/**
 * The local XMPP server as the tests meet it: the app's own IM client (OpenfireHelper), which outlives a test, bound
 * to the running test's app; and other users' phones, played by plain XMPP clients.
 */
public final class Xmpp {

    private Xmpp() {
    }

    /**
     * The app's IM client bound to this test's app (it outlives a test), connected to the local XMPP server and not
     * logged in: the home screen logs it in.
     */
    public static void freshAppClient() throws Exception {
        OpenfireHelper old = OpenfireHelper.getInstance();
        if (old != null) {
            old.logout();
        }
        setStatic(OpenfireHelper.class, "instance", null);
        OpenfireHelper.initOpenFire(new WeakReference<Context>(RuntimeEnvironment.getApplication()));
        assertTrue("IM connected", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection().isConnected();
            }
        }, 10000));
    }

    /** Waits until the app's IM client is logged in (the home screen logs in in the background). */
    public static void appClientLoggedIn() {
        assertTrue("IM logged in", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OpenfireHelper.getInstance().getConnection().isAuthenticated();
            }
        }, 10000));
        Phone.settle(300);
    }

    /** A fresh IM client of the app, logged in as the user (so that the server's notices to the user arrive). */
    public static void loginAppClient(String userId) throws Exception {
        freshAppClient();
        OpenfireHelper.getInstance().login(userId);
        appClientLoggedIn();
    }

    /**
     * The app's IM client logged in as the user, as the app's own screens left it: once the login they started is
     * done, a client of an earlier test's user is replaced, so that no two clients of one user push each other off.
     */
    public static void appClientAs(String userId) throws Exception {
        assertTrue("IM client made", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection() != null;
            }
        }, 10000));
        final OpenfireHelper im = OpenfireHelper.getInstance();
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return im.getConnection().isAuthenticated();
            }
        }, 5000);
        if (!String.valueOf(im.getConnection().getUser()).startsWith(userId + "@")) {
            loginAppClient(userId);
        }
    }

    /** Another user's phone: a plain XMPP client logged in as the user with the app's shared IM password. */
    public static XMPPTCPConnection otherPhone(String userId) throws Exception {
        Field password = OpenfireHelper.class.getDeclaredField("IM_PASS_WORD");
        password.setAccessible(true);
        XMPPTCPConnection connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("localhost").setHost("localhost").setPort(Integer.getInteger("feimiaoquan.im.port"))
                .setResource("phone").setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setUsernameAndPassword(userId, (String) password.get(null)).build());
        connection.connect();
        connection.login();
        return connection;
    }

    /** Another user's phone that collects the chat messages it gets in the inbox. */
    public static XMPPTCPConnection otherPhone(String userId, final BlockingQueue<Message> inbox) throws Exception {
        XMPPTCPConnection connection = otherPhone(userId);
        ChatManager.getInstanceFor(connection).addChatListener(new ChatManagerListener() {
            @Override
            public void chatCreated(Chat chat, boolean createdLocally) {
                chat.addMessageListener(new ChatMessageListener() {
                    @Override
                    public void processMessage(Chat chat, Message message) {
                        inbox.add(message);
                    }
                });
            }
        });
        return connection;
    }

    /** A chat message from the other phone to the user, given a moment to arrive (so that messages keep their order). */
    public static void send(XMPPTCPConnection phone, String to, String body) throws Exception {
        ChatManager.getInstanceFor(phone).createChat(to + "@localhost").sendMessage(body);
        Phone.settle(200);
    }

    /**
     * The next message the other phone gets from the user (others, such as the server's notices, are passed over),
     * while the app's main looper runs (10 s), or null.
     */
    public static Message receive(final BlockingQueue<Message> inbox, final String from) {
        final Message[] got = new Message[1];
        Phone.waitFor(new Callable<Boolean>() {
            @Override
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

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
