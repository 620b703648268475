package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.start.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests do over and over: log in, open a screen from the 我 tab, wait for a text, run. */
final class Shopper {

    private Shopper() {
    }

    /** A new user logged in on the login screen; returns the home screen, on its 我 tab. */
    static Activity myTab(String nickname) throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, nickname);
        return loggedIn(phone);
    }

    /** The registered user of the phone logged in; returns the home screen, on its 我 tab. */
    static Activity loggedIn(String phone) throws Exception {
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_woBut);
        Phone.settle(300);
        while (Phone.nextStarted() != null) {
            // screens the home screen itself starts are not the user's
        }
        return home;
    }

    /** Clicks the view and opens the screen the click starts, which must be of the given class. */
    static Activity open(Activity from, int viewId, Class<?> expected) {
        from.findViewById(viewId).performClick();
        return opened(expected);
    }

    /** Opens the screen the app asked for last, which must be of the given class. */
    static Activity opened(Class<?> expected) {
        Intent next = Phone.waitForStarted(5000);
        assertNotNull("a screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Phone.open(next);
    }

    /** Waits (up to 8 s) until the screen shows the text, and says whether it does. */
    static boolean shows(final Activity screen, final String text) {
        return Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Phone.texts(screen).contains(text);
            }
        }, 8000);
    }

    static void assertShows(Activity screen, String text) {
        assertTrue(text + " in " + Phone.texts(screen), shows(screen, text));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits until the list has at least n rows. */
    static void waitForRows(final AdapterView<?> list, final int n) {
        assertTrue("rows in the list", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() >= n;
            }
        }, 8000));
    }

    /** The row view of the list at the position, as the list would show it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The content of the popup window the screen showed last. */
    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup window", window);
        return window.getContentView();
    }

    /** The latest toast once it is the expected one (up to 8 s). */
    static void assertToast(final String expected) {
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(ShadowToast.getTextOfLatestToast());
            }
        }, 8000);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A run of the user uploaded the way the after-run screen uploads it (1 feibi a whole km). */
    static void run(String userId, double km) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        long seconds = (long) (km * 360);
        String[] p = {userId, now, now, String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60),
                String.valueOf((float) km), "自由跑", "6'00\"", String.valueOf((int) (km * 1300)), "10.0", "",
                "0", "", "2", "", "晴", String.valueOf(km * 60), ""};
        new UsersManage_01168().running_mess(p);
    }
}
