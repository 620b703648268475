/*
 * Drives the app's account screens end to end under Robolectric with native graphics, against
 * StubServer, through the Phone helper that opens screens, types, clicks and reads toasts. Each
 * test registers a fresh phone number, so accounts never collide. Each then checks both the
 * visible result and the shared login state kept in Util. setUp() logs out before every test, and
 * several tests log out again midway to prove a changed credential by logging in afresh.
 */
package com.net.feimiaoquan.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import android.support.v7.app.AlertDialog;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.WheelView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Bangding2_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Bangding_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.EditData_Activity_01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Forget_password;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.Phone_login_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.UpdatePassWordActivity_196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Zhuce_activity;
import com.net.feimiaoquan.start.Phone;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account jobs after the first login, each from the screen the app opens it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Phone.loggedOut();
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "忘记者");
        Activity login = Phone.loginScreen();
        Phone.click(login, R.id.text_forgetpwd);
        Activity forget = Phone.next(Forget_password.class);

        Phone.type(forget, R.id.edit_register_phone, phone);
        // Submitting before fetching a code is refused with a toast; this is checked before the
        // real flow.
        Phone.click(forget, R.id.but_register_registerbut);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Phone.click(forget, R.id.but_getVerificationCode);
        Phone.type(forget, R.id.edit_register_yanzhengma, Phone.smsCode(phone));
        Phone.type(forget, R.id.edit_register_password, "new456");
        Phone.click(forget, R.id.but_register_registerbut);
        // A successful reset lands on the home screen.
        Intent home = Phone.waitForStarted(5000);
        assertNotNull(home);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());

        Phone.loggedOut();
        // The old password must now fail and the new one succeed; the unchanged nickname shows it
        // is the same account.
        assertNull(Phone.tryLogin(phone, Phone.PASSWORD));
        assertEquals("账号密码不匹配！", ShadowToast.getTextOfLatestToast());
        assertNotNull(Phone.tryLogin(phone, "new456"));
        assertEquals("忘记者", Util.nickname);
    }

    @Test
    public void changePasswordFromTheProfileRefusesAWrongOldOne() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "改密者");
        Activity home = Phone.myTab(phone);
        Phone.click(home, R.id.head_image);
        Activity edit = Phone.next(EditData_Activity_01206.class);
        Phone.click(edit, R.id.linear_editdate_editmima);
        Activity change = Phone.next(UpdatePassWordActivity_196.class);

        // All three fields are filled with a wrong old password first, and only the old field is
        // retyped afterwards, so the refusal is due to the old password alone.
        Phone.type(change, R.id.et_updatePassWord_old, "wrong1");
        Phone.type(change, R.id.et_updatePassWord_new1, "new789");
        Phone.type(change, R.id.et_updatePassWord_new2, "new789");
        assertEquals("旧密码输入有误,请重新输入", Phone.clickForToast(change, R.id.but_updatePassWord));
        Phone.type(change, R.id.et_updatePassWord_old, Phone.PASSWORD);
        assertEquals("修改成功", Phone.clickForToast(change, R.id.but_updatePassWord));
        // A successful change closes the screen.
        assertTrue(change.isFinishing());

        Phone.loggedOut();
        assertNull(Phone.tryLogin(phone, Phone.PASSWORD));
        assertNotNull(Phone.tryLogin(phone, "new789"));
    }

    @Test
    public void quickPhoneLoginWithTheSmsCode() throws Exception {
        String phone = Phone.newPhone();
        String id = Phone.registeredUser(phone, "快登者");
        Activity quick = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Phone_login_01165.class));
        Phone.type(quick, R.id.edit_phone, phone);
        // Logging in before fetching a code is refused.
        Phone.click(quick, R.id.phone_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Phone.click(quick, R.id.get_message);
        Phone.type(quick, R.id.edit_phone_yanzhengma, Phone.smsCode(phone));
        Phone.click(quick, R.id.phone_login);
        Intent home = Phone.waitForStarted(5000);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        // The quick login signs in as the account registered above.
        assertEquals(id, Util.userid);
    }

    @Test
    public void firstWechatSignInRegistersWithAPhoneThenTheNextGoesHome() throws Exception {
        String phone = Phone.newPhone();
        // The sharesdk.user.* properties set the third-party identity the sign-in sees in this
        // test; "wx" plus the fresh phone keeps it unique per test.
        System.setProperty("sharesdk.user.id", "wx" + phone);
        System.setProperty("sharesdk.user.name", "微信跑友");
        Activity login = Phone.loginScreen();
        Phone.click(login, R.id.wx_login);
        Activity bind = Phone.next(Bangding_activity.class);
        // With no existing account, the bind screen leads to registration.
        Phone.click(bind, R.id.linear_meiyou);
        Activity register = Phone.next(Zhuce_activity.class);
        Phone.type(register, R.id.edit_register_phone, phone);
        Phone.click(register, R.id.but_getVerificationCode);
        Phone.type(register, R.id.edit_register_yanzhengma, Phone.smsCode(phone));
        Phone.type(register, R.id.edit_register_password, Phone.PASSWORD);
        assertEquals("注册成功", Phone.clickForToast(register, R.id.but_bangdingdenglu));
        assertTrue(register.isFinishing());

        // The second WeChat sign-in, now linked, goes straight home as login type 2 with the
        // WeChat name.
        Phone.click(login, R.id.wx_login);
        Intent home = Phone.waitForStarted(5000);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        assertEquals("微信跑友", Util.nickname);
        assertEquals(2, Util.loginType);
        Phone.loggedOut();
        assertNotNull("the new account also logs in with its phone", Phone.tryLogin(phone, Phone.PASSWORD));
    }

    @Test
    public void firstQqSignInBindsAnExistingPhoneAccount() throws Exception {
        String phone = Phone.newPhone();
        String id = Phone.registeredUser(phone, "老用户");
        System.setProperty("sharesdk.user.id", "qq" + phone);
        Activity login = Phone.loginScreen();
        Phone.click(login, R.id.qq_login);
        // The bind screen isn't class-checked here; linear_you takes the existing-account route.
        Activity bind = Phone.next();
        Phone.click(bind, R.id.linear_you);
        Activity existing = Phone.next(Bangding2_activity.class);
        Phone.type(existing, R.id.edit_username, phone);
        Phone.type(existing, R.id.edit_password, "wrong1");
        // A wrong password is refused before the right one binds the QQ identity to the existing
        // account.
        assertEquals("账号密码错误", Phone.clickForToast(existing, R.id.but_bangdingdenglu));
        Phone.type(existing, R.id.edit_password, Phone.PASSWORD);
        Phone.click(existing, R.id.but_bangdingdenglu);
        assertEquals(HomeActivity01206.class.getName(), Phone.waitForStarted(5000).getComponent().getClassName());
        assertEquals(id, Util.userid);

        Phone.loggedOut();
        // After logging out, the next QQ sign-in skips binding and logs in as type 3 with the same
        // id.
        Phone.click(Phone.loginScreen(), R.id.qq_login);
        assertEquals(HomeActivity01206.class.getName(), Phone.waitForStarted(5000).getComponent().getClassName());
        assertEquals(id, Util.userid);
        assertEquals(3, Util.loginType);
    }

    @Test
    public void editProfileFromTheMyTabAndSeeItThere() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("资料者")[1]);
        Phone.waitForText(home, R.id.nickname, "资料者");
        // The shown user number is the numeric id plus 100000; for example, userid 42 shows
        // "100042".
        assertEquals(String.valueOf(100000 + Integer.parseInt(Util.userid)), Phone.text(home, R.id.user_id));
        Phone.click(home, R.id.edit_data);
        Activity edit = Phone.next();
        Phone.waitForText(edit, R.id.tv_editdate_editnickname2, "资料者");

        Phone.click(edit, R.id.linear_editdate_editnickname);
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        // The nickname dialog's EditText is filled, and then its positive button is pressed.
        Phone.find(name.getWindow().getDecorView(), EditText.class).setText("新名字");
        assertEquals("修改成功", Phone.clickForToast(name.getButton(AlertDialog.BUTTON_POSITIVE)));
        Phone.waitForText(edit, R.id.tv_editdate_editnickname2, "新名字");

        Phone.click(edit, R.id.linear_editdate_editxingbie);
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the gender list is the one expected to read "女".
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        Phone.waitForText(edit, R.id.tv_editdate_editxingbie, "女");

        Phone.click(edit, R.id.linear_editdate_editshengao);
        View popup = Phone.popup();
        WheelView wheel = (WheelView) popup.findViewById(R.id.wv);
        // Scrolls to row 172 - 30 = 142, measured in the height of the wheel's first row. With 40
        // px rows that is 5680 px, which must leave 172 selected.
        wheel.scrollTo(0, (172 - 30) * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        // The lifted touch lets the wheel settle on a row, and advance(300) moves time on before
        // confirming.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Phone.advance(300);
        assertEquals("身高修改成功", Phone.clickForToast(popup.findViewById(R.id.queding)));
        Phone.waitForText(edit, R.id.tv_editdate_editshengao, "172");

        Phone.click(edit, R.id.linear_editdate_editjuezhudi);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The region picker's NumberPicker is set and the "确定" button pressed; the assertion pins
        // the text that value 10 yields.
        Phone.find(picker.getWindow().getDecorView(), NumberPicker.class).setValue(10);
        assertEquals("地区修改成功", Phone.clickForToast(Phone.withText(picker.getWindow().getDecorView(), "确定")));
        assertEquals("浙江杭州市", Phone.text(edit, R.id.tv_editdate_editjuzhudi));

        Phone.click(edit, R.id.linear_editdate_editqianming);
        Activity sign = Phone.next();
        // Whitespace-only input is refused as empty.
        Phone.type(sign, R.id.et_bianjikuang, "  ");
        assertEquals("请填写内容！", Phone.clickForToast(sign, R.id.but_queding));
        Phone.type(sign, R.id.et_bianjikuang, "每天五公里");
        assertEquals("修改成功！", Phone.clickForToast(sign, R.id.but_queding));
        // The edit screen only shows the new signature once the sign screen's result is handed
        // back to it.
        Phone.returnResult(edit, Phone.startedForResult(edit), sign);
        assertEquals("每天五公里", Phone.text(edit, R.id.text_personalized));

        ShadowToast.reset();
        Phone.pickPicture(edit, R.id.linear_editdate_edituserphoto);
        // The upload toast is awaited for up to 8000, then Util.headpic is polled until it starts
        // with "up".
        assertEquals("修改成功！", Phone.toastAfter(8000));
        assertTrue(Phone.waitFor(() -> Util.headpic.startsWith("up"), 5000));

        edit.finish();
        // Switching to the run tab and back reloads the My tab, which must then show the new
        // nickname.
        Phone.click(home, R.id.linear_home_paobuBut);
        Phone.click(home, R.id.linear_home_woBut);
        Phone.waitForText(home, R.id.nickname, "新名字");
    }

    @Test
    public void myQrCodeEncodesTheAddFriendText() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("扫码者")[1]);
        Phone.click(home, R.id.linear_wodeerweima);
        Activity qr = Phone.next();
        // The QR image's pixels are read into a luminance source so ZXing can decode them.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_erweima)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // the screen's bitmap is the code alone (a one-module margin), read as such
        assertEquals("addFiends" + Util.userid, new QRCodeReader().decode(image,
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
    }
}
