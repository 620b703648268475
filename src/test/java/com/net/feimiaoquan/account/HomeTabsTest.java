package com.net.feimiaoquan.account;

import android.app.Activity;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_1;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 我 tab of the home screen shows the logged-in user after each login and each return to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTabsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Steps.loggedOut();
    }

    @Test
    public void myTabShowsTheUserAfterLoginAndOnEachReturn() throws Exception {
        String phone = Phone.newPhone();
        String id = Phone.registeredUser(phone, "我是甲");
        Activity home = Steps.login(phone);
        Phone.click(home, R.id.linear_home_woBut);
        assertTrue(Steps.shows(home, R.id.nickname, "我是甲"));
        assertEquals(String.valueOf(100000 + Integer.parseInt(id)),
                ((TextView) home.findViewById(R.id.user_id)).getText().toString());

        new UsersManage_01206_1().editdata_updateNickname_runtearm(new String[]{id, "我是乙"});
        Phone.click(home, R.id.linear_home_paobuBut);
        Phone.click(home, R.id.linear_home_woBut);
        assertTrue(Steps.shows(home, R.id.nickname, "我是乙"));
    }
}
