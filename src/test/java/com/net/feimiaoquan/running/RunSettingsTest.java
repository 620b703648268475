package com.net.feimiaoquan.running;

import android.app.Activity;
import android.app.Dialog;
import android.widget.NumberPicker;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/**
 * Run settings from the run screen: what is chosen is kept for the user, shows again on reopening and is used by the
 * next run (the countdown); a zero countdown is answered by the code's own message; another user has the defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAssetSoundPool.class)
public class RunSettingsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Util.weatherDataBean = null;
        Phone.gpsOn(true);
    }

    private static Activity homeOfNewUser(String nickname) throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, nickname);
        return Phone.login(phone);
    }

    /** The countdown picker's two wheels (tens, units) set to the value, then 确定. */
    private static void countdown(Activity settings, int seconds) {
        Phone.click(settings, R.id.count_down);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = Phone.findAll(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(seconds / 10);
        wheels.get(1).setValue(seconds % 10);
        Phone.withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void settingsAreKeptPerUserAndUsedByTheRun() throws Exception {
        Activity home = homeOfNewUser("设置者");
        Activity run = Runner.openRunScreen(home, 30.60, 114.30);
        Activity settings = Runner.openSettings(run);
        assertEquals("1.0公里", Phone.text(settings, R.id.voice_rate_text));
        assertEquals("3秒", Phone.text(settings, R.id.count_down_num));
        countdown(settings, 0);
        assertEquals("所选取的时长不能为零!", ShadowToast.getTextOfLatestToast());
        countdown(settings, 6);
        assertEquals("6秒", Phone.text(settings, R.id.count_down_num));
        Runner.promptEvery100m(settings);
        Runner.closeSettings(run, settings);
        run.onBackPressed();

        Activity next = Runner.openRunScreen(home, 30.60, 114.30);
        Phone.click(next, R.id.btnGo);
        assertEquals("6", Phone.text(next, R.id.timeText));              // the next run counts down from the saved 6 s

        Activity again = Runner.openSettings(next);
        assertEquals("0.1公里", Phone.text(again, R.id.voice_rate_text));
        assertEquals("6秒", Phone.text(again, R.id.count_down_num));

        Activity other = Runner.openSettings(Runner.openRunScreen(homeOfNewUser("别人"), 30.60, 114.30));
        assertEquals("1.0公里", Phone.text(other, R.id.voice_rate_text));
        assertEquals("3秒", Phone.text(other, R.id.count_down_num));
    }
}
