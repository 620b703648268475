/*
 * These tests drive the app's home screen through the Phone helpers against StubServer, starting
 * each test with the server running and the cached weather cleared. A GPS fix sent with
 * Phone.gpsFix is expected to flow into the run tab's city, temperature, wind and icon, and into
 * the static Util.city and Util.latitude. Each test also checks one way into that flow: after the
 * permissions screen hands its result back, on a slow network, after a log-out and a second login,
 * and on the profile edit screen.
 */
package com.net.feimiaoquan.running;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Edit_data_01182;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_PermissionSettings_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Personal_settings_01198;
import com.net.feimiaoquan.start.Phone;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The run tab's position and weather from a GPS fix, after the permissions screen and after a log-out and a second
 * login; its background, on a slow network too; the profile's region from a fix.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunTabTest {

    @Before
    public void setUp() {
        // Started before every test; the slow-network test replaces it with a proxy and starts it
        // again when it is done.
        StubServer.start();
        // The weather is held in a static field, so it is nulled here; otherwise weather left from
        // an earlier test could be what a tab shows.
        Util.weatherDataBean = null;
    }

    /**
     * Polls for up to 5000 ms and returns false on timeout. It tests containment, not equality, so
     * "19℃" also matches a longer label such as one that adds a range or a unit.
     */
    private static boolean shows(final TextView view, final String text) {
        return Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getText().toString().contains(text);
            }
        }, 5000);
    }

    @Test
    public void runTabAsksForPermissionsThenShowsWeatherOfTheFixCity() throws Exception {
        // Unlike the other tests this one passes false. The rows checked below then show GPS on
        // and the location permission off, which is what makes the run tab ask.
        Phone.gpsOn(false);
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者乙");
        final Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_paobuBut);
        // Gives the run tab time to run its check and show the popup before the latest popup
        // window is read.
        Phone.settle(300);

        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View askView = ask.getContentView();
        assertEquals("检测到您有部分权限或服务未开启，可能导致某些服务异常，是否立即前往设置？",
                Phone.text(askView, R.id.content));
        askView.findViewById(R.id.submit).performClick();
        // The settings screen is started for a result; this intent is kept so its result can be
        // handed back to home later on.
        ShadowActivity.IntentForResult toSettings = shadowOf(home).getNextStartedActivityForResult();
        Activity settings = Phone.open(toSettings.intent);
        assertTrue(settings instanceof Activity_PermissionSettings_01205);
        ListView rows = Phone.find(settings.getWindow().getDecorView(), ListView.class);
        // Three rows, but only the first two are checked here. The comment further down says the
        // third, storage, is still off.
        assertEquals(3, rows.getAdapter().getCount());
        View gpsRow = rows.getAdapter().getView(0, null, rows);
        View locationRow = rows.getAdapter().getView(1, null, rows);
        assertEquals("GPS定位服务", Phone.text(gpsRow, R.id.descript));
        assertTrue(((Switch) gpsRow.findViewById(R.id.state)).isChecked());
        assertEquals("定位权限", Phone.text(locationRow, R.id.descript));
        assertFalse(((Switch) locationRow.findViewById(R.id.state)).isChecked());

        // the row opens the system's app settings; the user grants the permission there and comes back
        locationRow.performClick();
        // Runs the click's queued work so the start for a result is recorded before it is read.
        Phone.idle();
        ShadowActivity.IntentForResult toSystem = shadowOf(settings).getNextStartedActivityForResult();
        assertNotNull(toSystem);
        // The permission is granted first, and only then is the result delivered. A row view built
        // afresh from the adapter afterwards must read the new state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(settings).receiveResult(toSystem.intent, Activity.RESULT_OK, null);
        View again = rows.getAdapter().getView(1, null, rows);
        assertTrue(((Switch) again.findViewById(R.id.state)).isChecked());
        settings.onBackPressed();
        // The default passed to getBooleanExtra is true, so this only passes when the extra is
        // present and set to false.
        assertFalse(shadowOf(settings).getResultIntent().getBooleanExtra("all_premission", true));   // 存储权限 still off
        // Hands the settings screen's result code and intent to home, the way the system would
        // when the settings screen closes.
        shadowOf(home).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        Phone.settle(200);
        Phone.gpsFix(30.60, 114.30);     // 武汉
        TextView temperature = (TextView) home.findViewById(R.id.wendu);
        // Weather comes back asynchronously from the fix, so the text is polled rather than read
        // once.
        assertTrue(shows(temperature, "19℃"));
        assertEquals("风力≤3 东北", Phone.text(home, R.id.wind_power));
        assertEquals("武汉市", Util.city);
        // The fix's latitude is expected to be stored unchanged, hence the tight tolerance.
        assertEquals(30.60, Util.latitude, 1e-9);
        assertNotNull(((ImageView) home.findViewById(R.id.tianqi_icon)).getDrawable());
        final ImageView background = (ImageView) home.findViewById(R.id.roundBG);
        // The background image loads separately from the weather and gets its own 5 s wait.
        assertTrue("background from home_running_bg", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return background.getDrawable() != null;
            }
        }, 5000));
        // GraphicsMode NATIVE lets Robolectric really draw the screen, so the saved picture shows
        // the tab as rendered.
        Phone.screenshot(home, new File("target/running/run-tab.png"));
    }

    @Test
    public void runTabIsUpWhileItsBackgroundIsStillOnItsWay() throws Exception {
        Phone.gpsOn(true);
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者丁");
        // Built but not set up yet: the activity is created inside the try, after the slow proxy
        // is in place.
        ActivityController<HomeActivity01206> controller = Robolectric.buildActivity(HomeActivity01206.class,
                Phone.tryLogin(phone, Phone.PASSWORD));
        // a slow network: the run tab's background picture (flashview) comes 3 s late
        AtomicBoolean answered = new AtomicBoolean();
        // Requests matching "flashview" are held 3000 ms; answered is set once that slow answer
        // has gone out.
        HttpServer slow = Phone.slowProxy("flashview", 3000, answered);
        try {
            final Activity home = controller.setup().get();
            // setup runs create, start and resume. If they had waited on the delayed request,
            // answered would already be true here.
            assertFalse("the home screen waited for the run tab's background", answered.get());
            final ImageView background = (ImageView) home.findViewById(R.id.roundBG);
            // 8000 ms is longer than the 3000 ms delay, leaving room for the late picture to
            // arrive and be drawn.
            assertTrue("background from home_running_bg", Phone.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return background.getDrawable() != null;
                }
            }, 8000));
        } finally {
            // Stops the proxy with no grace period.
            slow.stop(0);
            StubServer.start();     // the server as the proxy again
        }
    }

    @Test
    public void aFixAfterLogOutAndASecondLoginReachesTheNewRunTab() throws Exception {
        Phone.gpsOn(true);
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者丙");
        // the phone has saved weather from an earlier run tab
        RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).edit()
                .putString("weather_data", "{\"city\":\"北京市\",\"weather\":\"晴\",\"temperature\":\"25\",\"winddirection\":\"北\",\"windpower\":\"4\"}").commit();
        // the first home screen's run tab asks for a fix that does not come
        ActivityController<HomeActivity01206> first = Robolectric.buildActivity(HomeActivity01206.class,
                Phone.tryLogin(phone, Phone.PASSWORD)).setup();
        // Opens the first home screen's own tab, which holds the settings entry.
        Phone.myTab(first.get());
        Activity settings = Phone.openBy(first.get(), R.id.set_up, Personal_settings_01198.class);
        Phone.click(settings, R.id.exit_login);
        assertEquals(Login_01165.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        // Finishing only marks the activity; the controller drives it through pause, stop and
        // destroy, as the system would.
        first.pause().stop().destroy();

        Activity home = Phone.login(phone);
        Phone.gpsFix(30.60, 114.30);     // 武汉: the destroyed run tab's request must not get it
        assertTrue(shows((TextView) home.findViewById(R.id.wendu), "19℃"));   // 武汉's weather, not the saved one
        assertFalse(home.isFinishing());
        assertEquals("武汉市", Util.city);
        // An empty default makes the check fail if the key was never written.
        assertEquals("武汉市", home.getSharedPreferences("Login", Context.MODE_PRIVATE).getString("login_city", ""));
    }

    @Test
    public void profileRegionIsFilledFromAFix() {
        Phone.gpsOn(true);
        // The edit screen is opened directly with the registration extras, with no login screen
        // before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_data_01182.class)
                .putExtra("phone", Phone.newPhone()).putExtra("pwd", Phone.PASSWORD).putExtra("yqm", "");
        Activity edit = Phone.open(intent);
        Phone.gpsFix(39.95, 116.35);     // 北京
        // The region shows as two lines joined by a newline.
        assertTrue(shows((TextView) edit.findViewById(R.id.edit_address), "北京市\n北京市"));
        Phone.gpsFix(31.20, 121.45);     // the locator locates once: a later fix changes nothing
        // Waits long enough for any late update from the second fix to land before the text is
        // compared.
        Phone.settle(300);
        assertEquals("北京市\n北京市", Phone.text(edit, R.id.edit_address));
    }
}
