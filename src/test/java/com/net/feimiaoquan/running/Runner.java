package com.net.feimiaoquan.running;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_Run_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_AfterRun_Share_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_RunSetting_Befor_01205;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Xmpp;

import org.json.JSONArray;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The runner's hands on the run screens: opens the run screen from the run tab, runs, swipes and holds. */
final class Runner {

    /** Degrees of latitude for one step of the runs the tests make (about 5.6 m). */
    static final double STEP = 0.00005;

    private Runner() {
    }

    /**
     * From the home screen's run tab (GPS on, a fix at the start point), the run screen as its start button opens it.
     * The app's IM client, which outlives a test, is the logged-in user's, as on a phone (the run opens its live room).
     */
    static Activity openRunScreen(Activity home, double lat, double lng) throws Exception {
        Xmpp.appClientAs(Util.userid);
        Phone.click(home, R.id.linear_home_paobuBut);
        Phone.gpsFix(lat, lng);
        Phone.settle(300);
        Phone.click(home, R.id.buttonStart);
        Activity run = Phone.next();
        // the system's connectivity broadcast that a registered receiver gets on a phone
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        final PopupWindow loading = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loading == null || !loading.isShowing();       // 正在加载资源... until the voice clips are loaded
            }
        }, 5000);
        return run;
    }

    /** GO, then the countdown. */
    static void start(Activity run) {
        Phone.click(run, R.id.btnGo);
        Phone.advance(4500);
    }

    /** Runs north from the point in steps fixes, one GPS fix every 3 s, then a second for the screen to show it. */
    static void runNorth(double lat, double lng, int from, int steps) {
        for (int i = from + 1; i <= from + steps; i++) {
            Phone.advance(3000);
            Phone.gpsFix(lat + i * STEP, lng);
            Phone.settle(60);
        }
        Phone.advance(1000);
    }

    /** The run settings screen, as the run screen's 跑前设置 opens it for a result. */
    static Activity openSettings(Activity run) {
        Phone.click(run, R.id.btnBeforRunSet);
        Activity settings = Phone.open(Phone.startedForResult(run).intent);
        assertTrue(settings instanceof Activity_RunSetting_Befor_01205);
        return settings;
    }

    /** Back from the settings screen: its result goes to the run screen. */
    static void closeSettings(Activity run, Activity settings) {
        Phone.click(settings, R.id.back);
        shadowOf(run).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
    }

    /** On the settings screen: the voice prompt every 100 m (自定义, then the first choice of the picker). */
    static void promptEvery100m(Activity settings) {
        Phone.click(settings, R.id.voice_rate);
        View choices = Phone.popup();
        GridView grid = (GridView) choices.findViewById(R.id.options);
        grid.getAdapter().getView(3, null, grid).performClick();
        choices.findViewById(R.id.submit).performClick();
        Phone.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }

    /** Stops the paused run (hold 长按结束, then 确认结束) and opens the after-run screen once the run is uploaded. */
    static Activity finish(Activity run) {
        hold(run.findViewById(R.id.stopRun), 1100);
        Phone.popup().findViewById(R.id.submit).performClick();
        Intent result = Phone.waitForStarted(5000);
        assertEquals(Activity_AfterRun_Share_01205.class.getName(), result.getComponent().getClassName());
        Activity after = Phone.open(result);
        assertTrue("run uploaded", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Phone.advance(100);     // the page uploads its picture 100 ms after the run's track, however late, is shown
                return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("本次奖励");
            }
        }, 8000));
        return after;
    }

    /** A sum of the user's runs as the server gives it (the run tab's own request): sum_mileage (km), sum_time (s). */
    static String onServer(String userId, String sum) throws Exception {
        return new JSONArray(new UsersManage_Run_01205().run_info_search(new String[]{userId, "2"}))
                .getJSONObject(0).getString(sum);
    }

    static void swipeRight(View v) {
        long t = SystemClock.uptimeMillis();
        float y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, v.getWidth() - 5, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, v.getWidth() - 5, y, 0));
        Phone.idle();
    }

    /** Holds a finger on the view for ms of real time (the hold buttons time it by the wall clock). */
    static void hold(View v, long ms) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Phone.advance(25);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        Phone.advance(50);
    }
}
