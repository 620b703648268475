/*
 * Drives a whole indoor run through the run screen. The indoor tab is chosen, Feet's simulated
 * accelerometer produces steps, and the distance follows the step count. Steps walked while paused
 * are dropped. Finishing shows the result page and adds the distance to the user's mileage on the
 * stub server. setUp starts the stub server, clears the cached weather, turns GPS on and builds a
 * new Feet, which registers its own accelerometer.
 */
package com.net.feimiaoquan.running;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The indoor run: steps from the step sensor give the distance; finished, the run is kept, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowAssetSoundPool.class)
public class IndoorRunTest {

    private Feet feet;

    @Before
    public void setUp() {
        StubServer.start();
        // The weather bean is static, so clearing it keeps a value left by an earlier test out of
        // this run screen.
        Util.weatherDataBean = null;
        Phone.gpsOn(true);
        feet = new Feet();
    }

    @Test
    public void indoorRunCountsStepsAndIsKeptUploadedAndShown() throws Exception {
        String phone = Phone.newPhone();
        String userId = Phone.registeredUser(phone, "跑步机上的人");
        Activity run = Runner.openRunScreen(Phone.login(phone), 30.60, 114.30);
        TabLayout tabs = (TabLayout) run.findViewById(R.id.tabLayout);
        assertEquals("室内跑步", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).select();
        Phone.idle();
        Runner.start(run);

        // Worked: 100 steps × 0.7 m = 70 m, which is 0.07 km to two places.
        feet.walk(100, 0);                                           // 100 steps of 0.7 m
        assertEquals("0.07", Phone.text(run, R.id.distance));
        Runner.swipeRight(run.findViewById(R.id.pauseView));
        // The first walk's steps end near 50 s, so this walk starts at 60 s and its sensor
        // timestamps keep rising.
        feet.walk(20, 60000);                                        // paused: not counted
        Phone.click(run, R.id.continueRun);
        feet.walk(60, 120000);                                       // 160 steps: 112 m
        // 112 m is 0.112 km, shown as 0.11.
        assertEquals("0.11", Phone.text(run, R.id.distance));

        Runner.swipeRight(run.findViewById(R.id.pauseView));
        // The timer is read while paused, so it can be compared with the duration on the result
        // page.
        String time = Phone.text(run, R.id.runTimer);
        Activity after = Runner.finish(run);
        View page = after.getWindow().getDecorView();
        assertEquals("飞秒-室内跑步", Phone.text(page, R.id.run_type));
        assertEquals("0.11 KM", Phone.text(page, R.id.run_distance));
        assertEquals(time, Phone.text(page, R.id.run_duration));
        // Only the 160 counted steps appear here, not the 20 walked while paused.
        assertEquals("160", Phone.text(page, R.id.steps));
        assertEquals("0.11", Runner.onServer(userId, "sum_mileage"));
    }
}
