package com.net.feimiaoquan.account;

import android.app.Activity;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.uiface.Account_binding_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Mailbox_binding_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Personal_settings_01198;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The settings jobs, from 我 -> 设置 as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Steps.loggedOut();
    }

    private static Activity settings(String phone, String nickname) throws Exception {
        Activity home = Steps.myTab(phone, nickname);
        Phone.click(home, R.id.set_up);
        Activity settings = Steps.next();
        assertTrue(settings instanceof Personal_settings_01198);
        return settings;
    }

    @Test
    public void accountBindingBindsAndUnbindsWechatAndAMailbox() throws Exception {
        String phone = Phone.newPhone();
        Activity settings = settings(phone, "绑定者");
        Phone.click(settings, R.id.account_binding);
        Activity binding = Steps.next();
        assertTrue(binding instanceof Account_binding_01198);
        assertTrue(Steps.shows(binding, R.id.wechat, "(未绑定)"));
        assertEquals("(" + phone + ")", Steps.text(binding, R.id.phone));

        System.setProperty("sharesdk.user.id", "wxb" + phone);
        System.setProperty("sharesdk.user.name", "我的微信");
        assertEquals("绑定成功", Steps.clickForToast(binding, R.id.binding2));
        assertTrue(Steps.shows(binding, R.id.wechat, "我的微信"));
        assertEquals("取消绑定", Steps.text(binding, R.id.binding2));
        Phone.click(binding, R.id.binding2);
        assertEquals("解绑成功", Steps.clickInPopup(R.id.submit_binding));
        assertTrue(Steps.shows(binding, R.id.wechat, "(未绑定)"));

        Phone.click(binding, R.id.binding1);
        Activity mailbox = Steps.next();
        assertTrue(mailbox instanceof Mailbox_binding_01198);
        Phone.type(mailbox, R.id.email, "runner.example");
        assertEquals("邮箱格式错误", Steps.clickForToast(mailbox, R.id.instantly_binding));
        Phone.type(mailbox, R.id.email, "runner@example.com");
        Phone.click(mailbox, R.id.instantly_binding);
        assertTrue(Phone.waitFor(() -> mailbox.isFinishing(), 5000));
        Phone.click(settings, R.id.account_binding);
        Activity again = Steps.next();
        assertTrue(Steps.shows(again, R.id.mailbox, "runner@example.com"));
        assertEquals("取消绑定", Steps.text(again, R.id.binding1));
    }
}
