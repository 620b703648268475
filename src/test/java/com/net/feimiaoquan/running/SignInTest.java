package com.net.feimiaoquan.running;

import android.app.Activity;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.signin.Activity_SignIn_01165;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Daily check-in from the run tab: the first one of the day counts and shows in the calendar, a second is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        StubServer.start();
        Util.weatherDataBean = null;
    }

    private static Activity signIn(Activity home) {
        ShadowToast.reset();
        Phone.click(home, R.id.btnQiandao);
        final Activity screen = Phone.next(Activity_SignIn_01165.class);
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the calendar (si_day) and the check-in's own answer (is_signin) come in apart
                return !Phone.text(screen, R.id.si_day).isEmpty() && !"签到".equals(Phone.text(screen, R.id.is_signin));
            }
        }, 5000);
        return screen;
    }

    @Test
    public void firstCheckInOfTheDayCountsAndASecondIsRefused() throws Exception {
        Phone.gpsOn(true);
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "签到者");
        Activity home = Phone.login(phone);
        Phone.click(home, R.id.linear_home_paobuBut);

        Activity first = signIn(home);
        assertEquals("签到成功.", ShadowToast.getTextOfLatestToast());
        assertEquals("签到成功", Phone.text(first, R.id.is_signin));
        assertEquals("已签到", Phone.text(first, R.id.si_text_1));
        assertEquals("未签到", Phone.text(first, R.id.si_text_2));
        assertEquals("已连续签到 1 天", Phone.text(first, R.id.si_day));
        assertEquals("5", Phone.text(first, R.id.si_reward));
        assertEquals("30", Phone.text(first, R.id.reward_7_1));
        first.finish();

        Activity second = signIn(home);
        assertEquals("已签到.", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", Phone.text(second, R.id.is_signin));
        assertEquals("已连续签到 1 天", Phone.text(second, R.id.si_day));
        assertEquals("5", Phone.text(second, R.id.si_reward));
    }
}
