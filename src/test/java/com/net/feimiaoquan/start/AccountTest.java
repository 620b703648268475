/*
 * Runs the account jobs from the launcher against the stub server, each test starting logged out.
 * startApp follows every screen the app opens until ten clock seconds pass with no new start, then
 * returns the screen left waiting. The job tests cover register with SMS code and avatar, password
 * and code login, refusal, and auto-login on a second start. The last five tests check the toasts
 * the screens raise for bad input. Those tests open their screen directly rather than through the
 * launcher.
 */
package com.net.feimiaoquan.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Edit_data_01182;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The account jobs through the app's own screens: start, register with an SMS code and complete
 * the profile, password login, SMS-code login, refused login, auto-login on the next start with the login's feibi.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Before
    public void setUp() {
        StubServer.start();
        // Clears Util's statics, the "Login" preferences and past toasts, so an earlier login
        // cannot carry over into startApp.
        Phone.loggedOut();
    }

    private static Activity loginScreen() {
        List<String> opened = new ArrayList<String>();
        Activity screen = Phone.startApp(opened);
        // The message lists every class opened, to show where the start went instead.
        assertTrue("first waiting screen: " + opened, screen instanceof Login_01165);
        return screen;
    }

    private static Activity passwordLogin(Activity login, String phone, String password) {
        Phone.type(login, R.id.edit_username, phone);
        Phone.type(login, R.id.edit_password, password);
        Phone.click(login, R.id.login);
        // Returns null if nothing starts within 5 s, so a refused login yields null rather than a
        // failure.
        Intent home = Phone.waitForStarted(5000);
        return home == null ? null : Phone.open(home);
    }

    @Test
    public void startOpensLoginWhenNobodyIsLoggedIn() {
        List<String> opened = new ArrayList<String>();
        Activity screen = Phone.startApp(opened);
        // Index 0 is the launcher activity; index 1 is the first screen it starts.
        assertEquals("com.net.feimiaoquan.redirect.resolverA.uiface.Start_Activity_01165", opened.get(1));
        assertTrue(screen instanceof Login_01165);
        // texts shows an empty EditText as its hint in brackets.
        assertTrue(Phone.texts(screen).contains("[请输入手机号]"));
    }

    @Test
    public void registerWithSmsCodeAndCompleteProfileOpensHome() throws Exception {
        final String phone = Phone.newPhone();
        Activity login = loginScreen();
        Phone.click(login, R.id.text_enroll);
        Activity register = Phone.next(RegisterActivity.class);

        Phone.type(register, R.id.edit_register_phone, phone);
        Phone.click(register, R.id.but_getVerificationCode);
        final Button codeButton = (Button) register.findViewById(R.id.but_getVerificationCode);
        assertTrue("countdown after the code was sent", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The button shows a countdown ending in "s" once the code is sent.
                return codeButton.getText().toString().endsWith("s");
            }
        }, 5000));
        // The code is read straight from the stub server's record for this phone.
        Phone.type(register, R.id.edit_register_yanzhengma, StubServer.lastSmsCode(phone));
        Phone.type(register, R.id.edit_register_password, Phone.PASSWORD);
        Phone.type(register, R.id.edit_register_password_confirm, Phone.PASSWORD);
        Phone.click(register, R.id.is_tongyi);
        Phone.click(register, R.id.but_register_registerbut);
        Activity edit = Phone.next(Edit_data_01182.class);

        // avatar: pick a picture from the phone's storage and let the screen upload it
        Phone.pickPicture(edit, R.id.user_photo);
        Phone.type(edit, R.id.edit_nickname, "新跑者");
        assertTrue("avatar uploaded", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The latest dialog existing and no longer showing is taken as the upload being
                // done.
                return ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing();
            }
        }, 5000));
        Phone.click(edit, R.id.submit);

        // Submitting the profile is followed by a start of the home screen within 8 s.
        Intent home = Phone.waitForStarted(8000);
        assertNotNull("profile submitted", home);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        assertEquals("新跑者", Util.nickname);
        // Registering leaves a user id stored in the "Login" preferences.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("id", "").isEmpty());
    }

    @Test
    public void passwordLoginOpensHomeWithItsTabs() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "老跑者");
        // The user is made through the app's request classes, then logged in on the screen.
        Activity home = passwordLogin(loginScreen(), phone, Phone.PASSWORD);
        assertTrue(home instanceof HomeActivity01206);
        assertEquals("老跑者", Util.nickname);
        List<String> texts = Phone.texts(home);
        // Each of the five tab labels must be among the shown texts.
        for (String tab : new String[]{"发现", "活动", "跑步", "好友", "我"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
        // The activity tab shows "约定跑".
        Phone.click(home, R.id.linear_home_huodongBut);
        assertTrue(Phone.shows(home, "约定跑"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者甲");
        Activity login = loginScreen();
        Phone.type(login, R.id.edit_username, phone);
        Phone.type(login, R.id.edit_password, "wrong99");
        Phone.click(login, R.id.login);
        // toastAfter returns the first toast that appears within 5 s.
        assertEquals("账号密码不匹配！", Phone.toastAfter(5000));
        // No screen starts, and the id stays as loggedOut left it.
        assertNull(Phone.nextStarted());
        assertEquals("", Util.userid);
    }

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        final String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者乙");
        Activity login = loginScreen();
        Phone.click(login, R.id.click_pwd);
        // click_pwd switches to code mode, and text_pwd then reads "验证码".
        assertEquals("验证码", Phone.text(login, R.id.text_pwd));
        Phone.type(login, R.id.edit_username, phone);
        Phone.click(login, R.id.get_message);
        // smsCode also waits for the screen's own code request, since the typed code is checked
        // against that request's reply.
        Phone.type(login, R.id.edit_password, Phone.smsCode(phone));
        Phone.click(login, R.id.login);
        Intent home = Phone.waitForStarted(5000);
        assertNotNull(home);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        assertEquals("跑者乙", Util.nickname);
    }

    @Test
    public void secondStartAfterLoginSkipsLoginAndShowsTheLoginsFeibi() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者丙");
        Activity home = passwordLogin(loginScreen(), phone, Phone.PASSWORD);
        assertTrue(home instanceof HomeActivity01206);
        // Password login rewards 10 feibi with this toast.
        assertEquals("登录+10飞币", Phone.toast("登录+10飞币"));
        // Clearing only the in-memory id keeps the stored preferences, so the second start can go
        // only on those.
        Util.userid = "";

        List<String> opened = new ArrayList<String>();
        Activity screen = Phone.startApp(opened);
        assertTrue("opened " + opened, screen instanceof HomeActivity01206);
        // The second start reaches home without passing through the login screen.
        assertFalse(opened.contains(Login_01165.class.getName()));
        assertEquals("跑者丙", Util.nickname);
        // waitForText fails if the home screen does not show the login's 10 feibi within 8 s.
        Phone.waitForText(screen, R.id.numFeibi, "10飞币");
    }

    // ---- rules the jobs rest on ----

    @Test
    public void loginChecksThePhoneNumberBeforeAsking() {
        // Phone.loginScreen opens the login screen directly, unlike the private launcher-based
        // helper above.
        Activity login = Phone.loginScreen();
        Phone.type(login, R.id.edit_username, "12345678901");
        Phone.type(login, R.id.edit_password, Phone.PASSWORD);
        Phone.click(login, R.id.login);
        // The "12" prefix is refused on the screen itself, so the toast is read without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeForAnUnregisteredPhoneIsRefused() {
        Activity login = Phone.loginScreen();
        Phone.click(login, R.id.click_pwd);
        Phone.type(login, R.id.edit_username, Phone.newPhone());
        Phone.click(login, R.id.get_message);
        // A new phone has no account, so the code request is refused.
        assertEquals("该手机号尚未注册！", Phone.toastAfter(5000));
    }

    @Test
    public void registeringATakenPhoneIsRefused() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "跑者丁");
        Activity register = Phone.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        Phone.type(register, R.id.edit_register_phone, phone);
        Phone.click(register, R.id.but_getVerificationCode);
        // The same phone, already registered, is refused when a code is requested.
        assertEquals("手机号已经被注册过！", Phone.toastAfter(5000));
    }

    @Test
    public void registerNeedsMatchingPasswords() {
        final String phone = Phone.newPhone();
        Activity register = Phone.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        Phone.type(register, R.id.edit_register_phone, phone);
        Phone.click(register, R.id.but_getVerificationCode);
        Phone.type(register, R.id.edit_register_yanzhengma, Phone.smsCode(phone));
        Phone.type(register, R.id.edit_register_password, Phone.PASSWORD);
        // The confirmation differs from PASSWORD in its last character.
        Phone.type(register, R.id.edit_register_password_confirm, "abc124");
        Phone.click(register, R.id.is_tongyi);
        Phone.click(register, R.id.but_register_registerbut);
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // The mismatch stops registration, and no screen starts.
        assertNull(Phone.nextStarted());
    }

    @Test
    public void profileNeedsAnAvatar() {
        // The extras stand in for what the register screen passes; no picture is picked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_data_01182.class)
                .putExtra("phone", Phone.newPhone()).putExtra("pwd", Phone.PASSWORD).putExtra("yqm", "");
        Activity edit = Phone.open(intent);
        Phone.type(edit, R.id.edit_nickname, "无头像");
        Phone.click(edit, R.id.submit);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }
}
