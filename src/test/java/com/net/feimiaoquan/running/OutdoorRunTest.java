/*
 * Runs the outdoor GPS run screen through the Runner and Phone helpers. setUp registers a new
 * user, logs in and opens the run screen at a fixed start point; each test then feeds fixes,
 * pauses, finishes or turns the screen. Distances on the screen, in the notification, on the lock
 * screen and on the stub server are compared with the fixes fed in. Sounds are read from the
 * shadow sound pool's played list, which setUp clears. One test makes the track service
 * unreachable by pointing the HTTPS proxy port at a closed socket, then restores the port.
 */
package com.net.feimiaoquan.running;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.RunningDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.ReciveCallActivity;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.time.LocalTime;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The outdoor GPS run from the run tab: fixes fed to the LocationManager give distance and pace, the voice prompt
 * comes at the distance the run settings give, the notification bar and the lock screen follow the run, pause stops
 * counting, and the finished run is kept and uploaded and its result shown, the next run with its own time; a track
 * the track service did not take is not taken as uploaded; a run too short is not kept; turning the phone leaves no
 * receiver of the old run screen registered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAssetSoundPool.class)
public class OutdoorRunTest {

    /**
     * The start point of every run; Runner.runNorth counts its offsets from here in units of
     * Runner.STEP.
     */
    private static final double LAT = 30.60, LNG = 114.30;
    private String userId;
    private Activity home, run;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        Util.weatherDataBean = null;
        ShadowAssetSoundPool.played.clear();
        Phone.gpsOn(true);
        String phone = Phone.newPhone();
        userId = Phone.registeredUser(phone, "跑者丙");
        home = Phone.login(phone);
        run = Runner.openRunScreen(home, LAT, LNG);
    }

    /**
     * Reads the run notification posted under id 666 by inflating its RemoteViews. It returns the
     * state text and the distance joined by a space, for example 跑步中 0.11KM.
     */
    private String notified() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(666);
        View bar = n.contentView.apply(RuntimeEnvironment.getApplication(), null);
        return Phone.text(bar, R.id.tvState) + " " + Phone.text(bar, R.id.distance);
    }

    @Test
    public void outdoorRunFollowsFixesAndIsKeptUploadedAndShown() throws Exception {
        Activity settings = Runner.openSettings(run);
        // A prompt every 100 m brings the first voice prompt within the short distances run below.
        Runner.promptEvery100m(settings);
        assertEquals("0.1公里", Phone.text(settings, R.id.voice_rate_text));
        Runner.closeSettings(run, settings);
        Runner.start(run);
        assertEquals(Collections.singletonList("kaishipaobu.mp3"), ShadowAssetSoundPool.played);

        Runner.runNorth(LAT, LNG, 0, 17);                               // 89 m
        assertEquals("0.09", Phone.text(run, R.id.distance));
        // At 89 m the 100 m mark has not been passed, so there is no prompt yet.
        assertFalse(ShadowAssetSoundPool.played.contains("you_have.mp3"));
        Runner.runNorth(LAT, LNG, 17, 4);                               // 111 m: 已运动 零点壹壹 公里 配速 ...
        assertEquals("0.11", Phone.text(run, R.id.distance));
        // Crossing 100 m once plays you_have.mp3 exactly once.
        assertEquals(1, Collections.frequency(ShadowAssetSoundPool.played, "you_have.mp3"));
        assertTrue(ShadowAssetSoundPool.played.contains("unit_km.mp3"));
        assertEquals("跑步中 0.11KM", notified());
        Phone.screenshot(run, new File("target/running/run-screen.png"));

        Phone.click(run, R.id.btnLock);
        Intent toLock = Phone.nextStarted();
        assertEquals(ReciveCallActivity.class.getName(), toLock.getComponent().getClassName());
        // The lock screen is built from the intent the click started, so it sees whatever extras
        // the run screen put in it.
        ActivityController<ReciveCallActivity> lock = Robolectric.buildActivity(ReciveCallActivity.class, toLock).setup();
        Phone.advance(1000);
        assertEquals("0.11", Phone.text(lock.get(), R.id.tv_total));
        // Takes the lock screen through the rest of its lifecycle, so it stops following the run.
        lock.pause().stop().destroy();

        Runner.swipeRight(run.findViewById(R.id.pauseView));
        assertEquals(View.VISIBLE, run.findViewById(R.id.waitView).getVisibility());
        assertEquals("跑步暂停 0.11KM", notified());
        Phone.advance(3000);
        // A fix that arrives while paused must not add distance; this is checked three seconds
        // later.
        Phone.gpsFix(LAT + 21 * Runner.STEP, LNG);                          // standing still while paused
        Phone.advance(3000);
        assertEquals("0.11", Phone.text(run, R.id.distance));
        Phone.click(run, R.id.continueRun);
        Runner.runNorth(LAT, LNG, 21, 3);                               // 127 m
        // 127 m is 0.127 km, shown as 0.13.
        assertEquals("0.13", Phone.text(run, R.id.distance));

        Runner.swipeRight(run.findViewById(R.id.pauseView));
        // Read while paused, so the timer does not move before the result page is compared with
        // it.
        String time = Phone.text(run, R.id.runTimer);
        Activity after = Runner.finish(run);
        View page = after.getWindow().getDecorView();
        assertEquals("0.13 KM", Phone.text(page, R.id.run_distance));
        assertEquals(time, Phone.text(page, R.id.run_duration));
        assertEquals("0.13", Runner.onServer(userId, "sum_mileage"));
        Phone.screenshot(after, new File("target/running/after-run.png"));

        String before = Runner.onServer(userId, "sum_time");
        Activity next = Runner.openRunScreen(home, LAT, LNG);           // the next run in this app process
        long began = System.currentTimeMillis();                        // the run clock is the wall clock
        Runner.start(next);
        Runner.runNorth(LAT, LNG, 0, 21);
        Runner.swipeRight(next.findViewById(R.id.pauseView));
        String own = Phone.text(next, R.id.runTimer);
        // The timer text parses as a LocalTime, so toSecondOfDay gives the run's length in
        // seconds.
        int seconds = LocalTime.parse(own).toSecondOfDay();
        // The shown time cannot exceed the wall time since this run began, so a timer carried over
        // from the first run would fail here.
        assertTrue(own + " is the run's own time", seconds * 1000L <= System.currentTimeMillis() - began);
        assertEquals(own, Phone.text(Runner.finish(next).getWindow().getDecorView(), R.id.run_duration));
        // The server's total time must grow by exactly this run's seconds.
        assertEquals(Integer.parseInt(before) + seconds, Integer.parseInt(Runner.onServer(userId, "sum_time")));
    }

    @Test
    public void aTrackTheServiceDidNotTakeIsNotTakenAsUploaded() throws Exception {
        Runner.start(run);
        Runner.runNorth(LAT, LNG, 0, 21);                               // 111 m
        Runner.swipeRight(run.findViewById(R.id.pauseView));
        // Saved so the finally block can put it back.
        String tunnel = System.getProperty("https.proxyPort");
        // Binding port 0 gets a free port from the system. Closing it at once leaves a port that
        // nothing listens on, so connections through the proxy are refused.
        ServerSocket gone = new ServerSocket(0);
        System.setProperty("https.proxyPort", String.valueOf(gone.getLocalPort()));
        gone.close();                                                   // the track service can't be reached
        try {
            // Stopping needs a held press, here 1100 ms, after which the confirmation popup is
            // shown.
            Runner.hold(run.findViewById(R.id.stopRun), 1100);
            // Earlier toasts are cleared, so toastAfter reports only the upload's own answer.
            ShadowToast.reset();
            Phone.popup().findViewById(R.id.submit).performClick();
            String toast = Phone.toastAfter(5000);
            assertTrue("toast " + toast, String.valueOf(toast).startsWith("上传失败"));
            // No activity is started, so the failed upload does not lead to the result page.
            assertNull(Phone.nextStarted());
        } finally {
            System.setProperty("https.proxyPort", tunnel);
        }
        // once the service can be reached, stopping again uploads the run
        assertEquals("0.11 KM", Phone.text(Runner.finish(run).getWindow().getDecorView(), R.id.run_distance));
        // The retry, made after the proxy port is restored, puts the 111 m on the server.
        assertEquals("0.11", Runner.onServer(userId, "sum_mileage"));
    }

    @Test
    public void runTooShortToKeepIsAnsweredAndNotKept() throws Exception {
        Runner.start(run);
        // Three steps cover only a few metres, too short for the run to be kept.
        Runner.runNorth(LAT, LNG, 0, 3);
        Runner.swipeRight(run.findViewById(R.id.pauseView));
        Runner.hold(run.findViewById(R.id.stopRun), 1100);
        View ask = Phone.popup();
        assertEquals("您的运动距离太短无法计入成绩，真的尽力了吗？", Phone.text(ask, R.id.content));
        ask.findViewById(R.id.submit).performClick();
        // Confirming the popup closes the run screen; neither the local running table nor the
        // server mileage holds the run.
        assertTrue(run.isFinishing());
        assertTrue(new RunningDao(run).queryRun(userId).isEmpty());
        assertEquals("0", Runner.onServer(userId, "sum_mileage"));
    }

    @Test
    public void turningThePhoneLeavesNoReceiverOfTheOldRunScreen() {
        // recreate runs the full destroy-and-create cycle, so once the main looper is idle the
        // receiver count must match the count taken here.
        int registered = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size();
        run.recreate();                                                 // the run screen is made anew, without 返回
        Phone.idle();
        assertEquals(registered, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
    }
}
