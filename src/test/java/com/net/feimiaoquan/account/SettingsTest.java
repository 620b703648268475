/*
 * Exercises the jobs on the settings screen. Each test registers its own user and reaches settings
 * through the my tab with the settings helper. The tests cover binding and unbinding a WeChat
 * account and a mailbox, moving the account to a new phone number with picture and SMS codes, and
 * taking over a number held by another account. They also cover logging out, clearing the cache,
 * push and chat switches that must survive reopening and a new login, three local switches, and
 * the update check with its download. The stub server is started and the phone logged out before
 * each test.
 */
package com.net.feimiaoquan.account;

import android.app.Activity;

import com.net.feimiaoquan.feimiaoquan.R;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.ResolverD.uiface.DownloadActivityApk;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_GlobalSettings;
import com.net.feimiaoquan.redirect.resolverA.uiface.Login_01165;
import com.net.feimiaoquan.redirect.resolverB.interface3.UsersThread_01198B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Account_binding_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_BindingPhoneNumber_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_QueryPhoneNumber;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_UnbindConfirm_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_UnbindPhoneNumber_01205;
import com.net.feimiaoquan.redirect.resolverB.uiface.Mailbox_binding_01198;
import com.net.feimiaoquan.redirect.resolverB.uiface.Personal_settings_01198;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings jobs, from 我 -> 设置 as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Phone.loggedOut();
    }

    /**
     * Registers the user under the given phone and nickname, opens the my tab for that phone and
     * taps set_up. It returns the activity that tap started, checked to be
     * Personal_settings_01198.
     */
    private static Activity settings(String phone, String nickname) throws Exception {
        Phone.registeredUser(phone, nickname);
        return Phone.openBy(Phone.myTab(phone), R.id.set_up, Personal_settings_01198.class);
    }

    @Test
    public void accountBindingBindsAndUnbindsWechatAndAMailbox() throws Exception {
        String phone = Phone.newPhone();
        Activity settings = settings(phone, "绑定者");
        Phone.click(settings, R.id.account_binding);
        Activity binding = Phone.next(Account_binding_01198.class);
        // The binding screen fills from the server, so the text is waited for rather than read at
        // once; a new account starts with no WeChat bound.
        Phone.waitForText(binding, R.id.wechat, "(未绑定)");
        assertEquals("(" + phone + ")", Phone.text(binding, R.id.phone));

        // The properties are set before tapping binding2, and the wechat label later shows the
        // name set here. The id includes the phone, so each run binds a distinct id.
        System.setProperty("sharesdk.user.id", "wxb" + phone);
        System.setProperty("sharesdk.user.name", "我的微信");
        Phone.click(binding, R.id.binding2);
        assertEquals("绑定成功", Phone.toast("绑定成功"));
        Phone.waitForText(binding, R.id.wechat, "我的微信");
        // Once bound, the same button reads as the unbind action, so the next tap opens a confirm
        // popup instead of binding again.
        assertEquals("取消绑定", Phone.text(binding, R.id.binding2));
        Phone.click(binding, R.id.binding2);
        assertEquals("解绑成功", Phone.clickForToast(Phone.popup().findViewById(R.id.submit_binding)));
        Phone.waitForText(binding, R.id.wechat, "(未绑定)");

        Phone.click(binding, R.id.binding1);
        Activity mailbox = Phone.next(Mailbox_binding_01198.class);
        // An address without an @ is refused with a toast and the mailbox screen stays open, so
        // the same field can be retyped.
        Phone.type(mailbox, R.id.email, "runner.example");
        assertEquals("邮箱格式错误", Phone.clickForToast(mailbox, R.id.instantly_binding));
        Phone.type(mailbox, R.id.email, "runner@example.com");
        Phone.click(mailbox, R.id.instantly_binding);
        // A valid address finishes the mailbox screen. The binding screen is then opened again
        // from settings to read the stored address.
        assertTrue(Phone.waitFor(() -> mailbox.isFinishing(), 5000));
        Phone.click(settings, R.id.account_binding);
        Activity again = Phone.next();
        Phone.waitForText(again, R.id.mailbox, "runner@example.com");
        assertEquals("取消绑定", Phone.text(again, R.id.binding1));
    }

    /**
     * Goes from settings to account binding to phone binding and returns the phone query screen.
     * In the two tests that use it, a free number then leads to the bind screen and a taken number
     * to the unbind screen.
     */
    private static Activity queryPhone(Activity settings) {
        Phone.click(settings, R.id.account_binding);
        Activity binding = Phone.next();
        Phone.click(binding, R.id.phone_bindding);
        return Phone.next(Activity_QueryPhoneNumber.class);
    }

    @Test
    public void bindANewPhoneWithThePictureAndSmsCodesThenLogInWithIt() throws Exception {
        String phone = Phone.newPhone();
        String newPhone = Phone.newPhone();
        Activity query = queryPhone(settings(phone, "换号者"));
        // A seven-digit number is too short and gets the input error toast.
        Phone.type(query, R.id.edit_phone, "1380000");
        assertEquals("手机号输入有误！", Phone.clickForToast(query, R.id.next_step));
        Phone.type(query, R.id.edit_phone, newPhone);
        Phone.click(query, R.id.next_step);
        Activity bind = Phone.next(Activity_BindingPhoneNumber_01205.class);
        Phone.advance(600);   // the picture code is drawn half a second after the screen opens

        // A wrong picture code is refused by btn_bind before any SMS code is asked for.
        Phone.type(bind, R.id.edit_picture_check_code, "0000");
        assertEquals("图片验证码输入有误！", Phone.clickForToast(bind, R.id.btn_bind));
        // The code the screen drew is read from its private fields; an SMS code is then requested
        // for the new number and read back through Phone.smsCode.
        Phone.type(bind, R.id.edit_picture_check_code, pictureCode(bind));
        Phone.click(bind, R.id.btn_get_check_code);
        Phone.type(bind, R.id.edit_msg_check_code, Phone.smsCode(newPhone));
        assertEquals("绑定成功！", Phone.clickForToast(bind, R.id.btn_bind));
        // The bind screen finishes as soon as the success toast shows.
        assertTrue(bind.isFinishing());

        Phone.loggedOut();
        // Afterwards the old number fails to log in (tryLogin gives null) and the new one succeeds
        // with the same password, so the account was kept and only its number changed.
        assertNull(Phone.tryLogin(phone, Phone.PASSWORD));
        assertNotNull(Phone.tryLogin(newPhone, Phone.PASSWORD));
    }

    /** What the picture shows (the code the screen drew). */
    private static String pictureCode(Activity bind) throws Exception {
        // textureCheckCode and then its code field are looked up by name on the runtime classes,
        // so renaming either field makes this throw NoSuchFieldException.
        Field field = bind.getClass().getDeclaredField("textureCheckCode");
        field.setAccessible(true);
        Object texture = field.get(bind);
        Field code = texture.getClass().getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(texture);
    }

    @Test
    public void takingAPhoneBoundToAnotherAccountUnbindsItThere() throws Exception {
        String otherPhone = Phone.newPhone();
        // The other user is registered first, so the typed number belongs to a different account.
        Phone.registeredUser(otherPhone, "原主人");
        Activity query = queryPhone(settings(Phone.newPhone(), "接手者"));
        Phone.type(query, R.id.edit_phone, otherPhone);
        Phone.click(query, R.id.next_step);
        Activity unbind = Phone.next(Activity_UnbindPhoneNumber_01205.class);
        // The unbind screen shows the current owner's nickname before anything is changed.
        assertEquals("原主人", Phone.text(unbind, R.id.nickname));
        Phone.click(unbind, R.id.to_unbind);
        Activity confirm = Phone.next(Activity_UnbindConfirm_01205.class);
        Phone.click(confirm, R.id.do_unbind);
        // A wrong six-digit code is refused; the accepted one is the SMS code sent to the number
        // being taken.
        Phone.type(confirm, R.id.edit_msg_check_code, "000000");
        assertEquals("验证码输入有误！", Phone.clickForToast(confirm, R.id.check_view));
        Phone.type(confirm, R.id.edit_msg_check_code, Phone.smsCode(otherPhone));
        assertEquals("绑定、解绑成功！", Phone.clickForToast(confirm, R.id.check_view));

        Phone.loggedOut();
        // The result of tryLogin is not used. Util.nickname shows that the taken number now logs
        // into the taking account.
        Phone.tryLogin(otherPhone, Phone.PASSWORD);
        assertEquals("接手者", Util.nickname);
    }

    @Test
    public void logOutOpensLoginAndTheNextStartShowsIt() throws Exception {
        Activity settings = settings(Phone.newPhone(), "退出者");
        Phone.click(settings, R.id.exit_login);
        // Logging out starts the login screen, finishes settings and empties Util.userid. startApp
        // with an empty list then shows that the next start also lands on login.
        assertEquals(Login_01165.class.getName(), Phone.nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals("", Util.userid);
        assertTrue(Phone.startApp(new ArrayList<String>()) instanceof Login_01165);
    }

    @Test
    public void clearingTheCacheDropsTheShownSize() throws Exception {
        // A file of 300 * 1024 = 307200 bytes is written under the cache directory before settings
        // opens, so the shown size is nonzero and in KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/old.png");
        cached.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[300 * 1024]);
        out.close();
        Activity settings = settings(Phone.newPhone(), "清理者");
        // The shown size text is the failure message, so a mismatch reports what was displayed.
        assertTrue(Phone.text(settings, R.id.huancun), Phone.text(settings, R.id.huancun).endsWith("KB"));
        Phone.click(settings, R.id.clear_catch);
        // Clearing needs confirmation in a popup; after that the size reads "0K" and the file is
        // gone.
        Phone.click(Phone.popup().findViewById(R.id.queding));
        Phone.waitForText(settings, R.id.huancun, "0K");
        assertFalse(cached.exists());
    }

    @Test
    public void pushAndChatSwitchesKeepTheChoiceWhenReopenedAndOnTheServer() throws Exception {
        String phone = Phone.newPhone();
        Activity settings = settings(phone, "免打扰");
        // the settings the login asked the server for are in first: a late answer put back the switches as they were
        Phone.answered(UsersThread_01198B.class);
        Phone.click(settings, R.id.push_notification);
        Activity push = Phone.next();
        assertTrue(((Switch) push.findViewById(R.id.received_request)).isChecked());
        ((Switch) push.findViewById(R.id.received_request)).setChecked(false);
        // Each switch change shows up in Util.globalSettings after a delay, so the flag is polled
        // instead of read once.
        assertTrue(Phone.waitFor(() -> !Util.globalSettings.isFriendRequest_notice(), 5000));
        push.finish();
        Phone.click(settings, R.id.chat_news);
        Activity chat = Phone.next();
        ((Switch) chat.findViewById(R.id.night_prevent)).setChecked(true);
        assertTrue(Phone.waitFor(() -> Util.globalSettings.isNightNot_notice(), 5000));
        chat.finish();

        // Reopening each screen must show the switches as they were changed.
        Phone.click(settings, R.id.push_notification);
        assertFalse(((Switch) Phone.next().findViewById(R.id.received_request)).isChecked());
        Phone.click(settings, R.id.chat_news);
        assertTrue(((Switch) Phone.next().findViewById(R.id.night_prevent)).isChecked());

        // a new phone: nothing kept on it, the home start reads the switches from the server
        Phone.loggedOut();
        // A fresh Bean_GlobalSettings wipes what this phone kept, so after login all three flags
        // must come back from the server. Chat message notice was never turned off, so it stays
        // on.
        Util.globalSettings = new Bean_GlobalSettings();
        Phone.login(phone);
        assertTrue(Phone.waitFor(() -> !Util.globalSettings.isFriendRequest_notice(), 5000));
        assertTrue(Util.globalSettings.isNightNot_notice());
        assertTrue(Util.globalSettings.isChatMsg_notice());
    }

    @Test
    public void lockPowerSavingAndWechatSwitchesTurnWhenTapped() throws Exception {
        Activity settings = settings(Phone.newPhone(), "开关者");
        // Each switch is tapped twice and must flip and then return, so the test holds whichever
        // state it starts in.
        for (int id : new int[] {R.id.check_locke, R.id.check_power_less, R.id.check_upload_wechat}) {
            Switch toggle = (Switch) settings.findViewById(id);
            boolean was = toggle.isChecked();
            Phone.click(toggle);
            assertEquals(!was, toggle.isChecked());
            Phone.click(toggle);
            assertEquals(was, toggle.isChecked());
        }
    }

    @Test
    public void updateCheckDownloadsTheNewerVersionElseSaysUpToDate() throws Exception {
        Activity settings = settings(Phone.newPhone(), "更新者");
        Phone.click(settings, R.id.about);
        Activity about = Phone.next();
        // The shown version is v1.0. The update check then brings up a popup with release notes
        // for a newer version.
        assertEquals("v1.0", Phone.text(about, R.id.version_number));
        Phone.click(about, R.id.version_update);
        // The popup is polled because the check answers asynchronously; the updateon view marks it
        // as the update popup rather than another one.
        assertTrue(Phone.waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && pop.getContentView().findViewById(R.id.updateon) != null;
        }, 5000));
        View popup = Phone.popup();
        assertEquals("1. 跑步轨迹更平滑\n2. 新增夜跑打卡", Phone.text(popup, R.id.gengxinc));
        popup.findViewById(R.id.updateon).performClick();
        Activity download = Phone.next(DownloadActivityApk.class);
        // The download ends by starting an install intent with the APK MIME type, and up to 8000
        // ms are allowed for it.
        Intent install = Phone.waitForStarted(8000);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file sits at a fixed path under external storage with the version in its
        // name, and it must not be empty.
        File apk = new File(Environment.getExternalStorageDirectory(), "feimiao/apk/feimiaoquan_1.1.0.apk");
        assertTrue(apk.length() > 0);
        assertTrue(Phone.text(download, R.id.tv_progress).startsWith("已下载 "));

        // Registering the installed package as versionName 1.1.0, the version just downloaded,
        // makes the app current. A second check then answers with the up-to-date toast.
        PackageInfo installed = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
        installed.versionName = "1.1.0";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertEquals("已经是最新版！", Phone.clickForToast(about, R.id.version_update));
    }
}
