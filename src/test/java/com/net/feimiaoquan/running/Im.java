package com.net.feimiaoquan.running;

import android.content.Context;

import com.net.feimiaoquan.redirect.resolverB.util.OpenfireHelper;
import com.net.feimiaoquan.start.Phone;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/** The local XMPP server for the running tests: the app's IM client as a given user, and a friend's plain client. */
final class Im {

    private Im() {
    }

    /**
     * The app's IM client, which outlives a test (the app's start makes it once), logged in as userid: one connection
     * only, so that no two clients of one user push each other off the server.
     */
    static void appAs(final String userid) throws Exception {
        assertTrue("IM client made", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection() != null;
            }
        }, 10000));
        final OpenfireHelper im = OpenfireHelper.getInstance();
        Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return im.getConnection().isAuthenticated();      // the login the app's own screens started
            }
        }, 5000);
        if (String.valueOf(im.getConnection().getUser()).startsWith(userid + "@")) {
            return;
        }
        // logged in as an earlier test's user: a new client for this user, the old one shut down
        im.logout();
        Field instance = OpenfireHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        OpenfireHelper.initOpenFire(new WeakReference<Context>(RuntimeEnvironment.getApplication()));
        assertTrue("IM connected", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance() != null && OpenfireHelper.getInstance().getConnection().isConnected();
            }
        }, 10000));
        OpenfireHelper.getInstance().login(userid);
        assertTrue("IM logged in", Phone.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return OpenfireHelper.getInstance().getConnection().isAuthenticated();
            }
        }, 10000));
    }

    /** A friend's phone: a plain XMPP client logged in as userid with the app's shared IM password. */
    static XMPPTCPConnection friend(String userid) throws Exception {
        Field pass = OpenfireHelper.class.getDeclaredField("IM_PASS_WORD");
        pass.setAccessible(true);
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setServiceName("localhost").setHost("localhost").setPort(Integer.getInteger("feimiaoquan.im.port"))
                .setResource("phone").setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setUsernameAndPassword(userid, (String) pass.get(null)).build());
        c.connect();
        c.login();
        return c;
    }
}
