package com.net.feimiaoquan.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.start.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Steps the account tests share: the phone's SMS inbox, the login screen, a login try. */
final class Steps {

    private Steps() {
    }

    /** Forgets who was logged in, as a fresh start of the app. */
    static void loggedOut() {
        Util.userid = "";
        Util.nickname = "";
        Util.headpic = "";
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", 0).edit().clear().commit();
        ShadowToast.reset();
    }

    /** The SMS code the server sent to the phone, once it has arrived (up to 5 s). */
    static String smsCode(final String phone) {
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.lastSmsCode(phone) != null;
            }
        }, 5000);
        Phone.settle(200);
        return StubServer.lastSmsCode(phone);
    }

    static Activity loginScreen() {
        return Phone.open(new Intent(RuntimeEnvironment.getApplication(), Login_01165.class));
    }

    /**
     * Tries a password login; returns the screen it opened (after the login reward's toast), or null
     * (a toast says why).
     */
    static Intent tryLogin(String phone, String password) {
        Activity login = loginScreen();
        Phone.type(login, R.id.edit_username, phone);
        Phone.type(login, R.id.edit_password, password);
        ShadowToast.reset();
        Phone.click(login, R.id.login);
        Intent home = Phone.waitForStarted(5000);
        if (home != null) {
            toast("登录+10飞币");
        }
        return home;
    }

    /** Logs in on the login screen; returns the home screen, once the login reward's toast came. */
    static Activity login(String phone) {
        return Phone.login(phone);
    }

    /** A new user logged in on the login screen, with the home screen's 我 tab shown. */
    static Activity myTab(String phone, String nickname) throws Exception {
        Phone.registeredUser(phone, nickname);
        Activity home = login(phone);
        Phone.click(home, R.id.linear_home_woBut);
        return home;
    }

    /** Clicks and returns the toast that follows (up to 5 s). */
    static String clickForToast(Activity screen, int id) {
        ShadowToast.reset();
        Phone.click(screen, id);
        return Phone.toastAfter(5000);
    }

    /** Waits (up to 5 s) for a toast with the text; returns the latest toast. */
    static String toast(final String text) {
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits (up to 5 s) until the view shows the text. */
    static boolean shows(final Activity screen, final int id, final String text) {
        return Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(text(screen, id));
            }
        }, 5000);
    }

    static String text(Activity screen, int id) {
        TextView view = (TextView) screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Clicks a view of the popup window shown last; returns the toast that follows (up to 5 s). */
    static String clickInPopup(int id) {
        ShadowToast.reset();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        return Phone.toastAfter(5000);
    }

    /** The activity the app opened next (it must have opened one). */
    static Activity next() {
        Intent intent = Phone.waitForStarted(5000);
        if (intent == null) {
            throw new IllegalStateException("no screen opened; toast " + ShadowToast.getTextOfLatestToast());
        }
        return Phone.open(intent);
    }
}
