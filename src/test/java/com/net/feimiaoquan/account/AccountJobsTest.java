package com.net.feimiaoquan.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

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
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs after the first login, each from the screen the app opens it on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Steps.loggedOut();
    }

    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "忘记者");
        Activity login = Steps.loginScreen();
        Phone.click(login, R.id.text_forgetpwd);
        Activity forget = Steps.next();
        assertTrue(forget instanceof Forget_password);

        Phone.type(forget, R.id.edit_register_phone, phone);
        Phone.click(forget, R.id.but_register_registerbut);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Phone.click(forget, R.id.but_getVerificationCode);
        Phone.type(forget, R.id.edit_register_yanzhengma, Steps.smsCode(phone));
        Phone.type(forget, R.id.edit_register_password, "new456");
        Phone.click(forget, R.id.but_register_registerbut);
        Intent home = Phone.waitForStarted(5000);
        assertNotNull(home);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());

        Steps.loggedOut();
        assertNull(Steps.tryLogin(phone, Phone.PASSWORD));
        assertEquals("账号密码不匹配！", ShadowToast.getTextOfLatestToast());
        assertNotNull(Steps.tryLogin(phone, "new456"));
        assertEquals("忘记者", Util.nickname);
    }

    @Test
    public void changePasswordFromTheProfileRefusesAWrongOldOne() throws Exception {
        String phone = Phone.newPhone();
        Activity home = Steps.myTab(phone, "改密者");
        Phone.click(home, R.id.head_image);
        Activity edit = Steps.next();
        assertTrue(edit instanceof EditData_Activity_01206);
        Phone.click(edit, R.id.linear_editdate_editmima);
        Activity change = Steps.next();
        assertTrue(change instanceof UpdatePassWordActivity_196);

        Phone.type(change, R.id.et_updatePassWord_old, "wrong1");
        Phone.type(change, R.id.et_updatePassWord_new1, "new789");
        Phone.type(change, R.id.et_updatePassWord_new2, "new789");
        assertEquals("旧密码输入有误,请重新输入", Steps.clickForToast(change, R.id.but_updatePassWord));
        Phone.type(change, R.id.et_updatePassWord_old, Phone.PASSWORD);
        assertEquals("修改成功", Steps.clickForToast(change, R.id.but_updatePassWord));
        assertTrue(change.isFinishing());

        Steps.loggedOut();
        assertNull(Steps.tryLogin(phone, Phone.PASSWORD));
        assertNotNull(Steps.tryLogin(phone, "new789"));
    }

    @Test
    public void quickPhoneLoginWithTheSmsCode() throws Exception {
        String phone = Phone.newPhone();
        String id = Phone.registeredUser(phone, "快登者");
        Activity quick = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Phone_login_01165.class));
        Phone.type(quick, R.id.edit_phone, phone);
        Phone.click(quick, R.id.phone_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Phone.click(quick, R.id.get_message);
        Phone.type(quick, R.id.edit_phone_yanzhengma, Steps.smsCode(phone));
        Phone.click(quick, R.id.phone_login);
        Intent home = Phone.waitForStarted(5000);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        assertEquals(id, Util.userid);
    }

    @Test
    public void firstWechatSignInRegistersWithAPhoneThenTheNextGoesHome() throws Exception {
        String phone = Phone.newPhone();
        System.setProperty("sharesdk.user.id", "wx" + phone);
        System.setProperty("sharesdk.user.name", "微信跑友");
        Activity login = Steps.loginScreen();
        Phone.click(login, R.id.wx_login);
        Activity bind = Steps.next();
        assertTrue(bind instanceof Bangding_activity);
        Phone.click(bind, R.id.linear_meiyou);
        Activity register = Steps.next();
        assertTrue(register instanceof Zhuce_activity);
        Phone.type(register, R.id.edit_register_phone, phone);
        Phone.click(register, R.id.but_getVerificationCode);
        Phone.type(register, R.id.edit_register_yanzhengma, Steps.smsCode(phone));
        Phone.type(register, R.id.edit_register_password, Phone.PASSWORD);
        assertEquals("注册成功", Steps.clickForToast(register, R.id.but_bangdingdenglu));
        assertTrue(register.isFinishing());

        Phone.click(login, R.id.wx_login);
        Intent home = Phone.waitForStarted(5000);
        assertEquals(HomeActivity01206.class.getName(), home.getComponent().getClassName());
        assertEquals("微信跑友", Util.nickname);
        assertEquals(2, Util.loginType);
        Steps.loggedOut();
        assertNotNull("the new account also logs in with its phone", Steps.tryLogin(phone, Phone.PASSWORD));
    }

    @Test
    public void firstQqSignInBindsAnExistingPhoneAccount() throws Exception {
        String phone = Phone.newPhone();
        String id = Phone.registeredUser(phone, "老用户");
        System.setProperty("sharesdk.user.id", "qq" + phone);
        Activity login = Steps.loginScreen();
        Phone.click(login, R.id.qq_login);
        Activity bind = Steps.next();
        Phone.click(bind, R.id.linear_you);
        Activity existing = Steps.next();
        assertTrue(existing instanceof Bangding2_activity);
        Phone.type(existing, R.id.edit_username, phone);
        Phone.type(existing, R.id.edit_password, "wrong1");
        assertEquals("账号密码错误", Steps.clickForToast(existing, R.id.but_bangdingdenglu));
        Phone.type(existing, R.id.edit_password, Phone.PASSWORD);
        Phone.click(existing, R.id.but_bangdingdenglu);
        assertEquals(HomeActivity01206.class.getName(), Phone.waitForStarted(5000).getComponent().getClassName());
        assertEquals(id, Util.userid);

        Steps.loggedOut();
        Phone.click(Steps.loginScreen(), R.id.qq_login);
        assertEquals(HomeActivity01206.class.getName(), Phone.waitForStarted(5000).getComponent().getClassName());
        assertEquals(id, Util.userid);
        assertEquals(3, Util.loginType);
    }

    @Test
    public void editProfileFromTheMyTabAndSeeItThere() throws Exception {
        Activity home = Steps.myTab(Phone.newPhone(), "资料者");
        Phone.click(home, R.id.head_image);
        Activity edit = Steps.next();
        assertTrue(Steps.shows(edit, R.id.tv_editdate_editnickname2, "资料者"));

        Phone.click(edit, R.id.linear_editdate_editnickname);
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) findAll(name.getWindow().getDecorView(), EditText.class).get(0)).setText("新名字");
        ShadowToast.reset();
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("修改成功", Phone.toastAfter(5000));
        assertTrue(Steps.shows(edit, R.id.tv_editdate_editnickname2, "新名字"));

        Phone.click(edit, R.id.linear_editdate_editxingbie);
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        genders.performItemClick(genders.getChildAt(1), 1, 1);
        assertTrue(Steps.shows(edit, R.id.tv_editdate_editxingbie, "女"));

        Phone.click(edit, R.id.linear_editdate_editshengao);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView wheel = (WheelView) popup.findViewById(R.id.wv);
        wheel.scrollTo(0, (172 - 30) * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Phone.advance(300);
        ShadowToast.reset();
        popup.findViewById(R.id.queding).performClick();
        assertEquals("身高修改成功", Phone.toastAfter(5000));
        assertTrue(Steps.text(edit, R.id.tv_editdate_editshengao), Steps.shows(edit, R.id.tv_editdate_editshengao, "172"));

        Phone.click(edit, R.id.linear_editdate_editjuezhudi);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) findAll(picker.getWindow().getDecorView(), NumberPicker.class).get(0)).setValue(10);
        ShadowToast.reset();
        clickText(picker.getWindow().getDecorView(), "确定");
        assertEquals("地区修改成功", Phone.toastAfter(5000));
        assertEquals("浙江杭州市", Steps.text(edit, R.id.tv_editdate_editjuzhudi));

        Phone.click(edit, R.id.linear_editdate_editqianming);
        Activity sign = Steps.next();
        Phone.type(sign, R.id.et_bianjikuang, "  ");
        assertEquals("请填写内容！", Steps.clickForToast(sign, R.id.but_queding));
        Phone.type(sign, R.id.et_bianjikuang, "每天五公里");
        assertEquals("修改成功！", Steps.clickForToast(sign, R.id.but_queding));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("每天五公里", Steps.text(edit, R.id.text_personalized));

        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/avatar.png");
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Phone.click(edit, R.id.linear_editdate_edituserphoto);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        Activity boxing = Phone.open(pick.intent);
        GridView grid = (GridView) findAll(boxing.getWindow().getDecorView(), GridView.class).get(0);
        int tile = grid.getAdapter().getItem(0) == null ? 1 : 0;   // a camera tile comes first
        grid.performItemClick(grid.getAdapter().getView(tile, null, grid), tile, tile);
        ShadowToast.reset();
        shadowOf(edit).receiveResult(pick.intent, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());
        assertEquals("修改成功！", Phone.toastAfter(8000));
        assertTrue(Phone.waitFor(() -> Util.headpic.startsWith("up"), 5000));

        edit.finish();
        Phone.click(home, R.id.linear_home_paobuBut);
        Phone.click(home, R.id.linear_home_woBut);
        assertTrue(Steps.shows(home, R.id.nickname, "新名字"));
    }

    private static List<View> findAll(View view, Class<?> type) {
        List<View> out = new ArrayList<View>();
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    private static void clickText(View root, String text) {
        for (View v : findAll(root, TextView.class)) {
            if (text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                Phone.idle();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void myQrCodeEncodesTheAddFriendText() throws Exception {
        Activity home = Steps.myTab(Phone.newPhone(), "扫码者");
        Phone.click(home, R.id.linear_wodeerweima);
        Activity qr = Steps.next();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_erweima)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("addFiends" + Util.userid, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void aLoginEarnsTenFeibiShownOnTheNextStart() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "赚币者");
        Steps.tryLogin(phone, Phone.PASSWORD);
        assertEquals("登录+10飞币", ShadowToast.getTextOfLatestToast());

        Activity home = Phone.startApp(new ArrayList<String>());
        assertTrue(home instanceof HomeActivity01206);
        assertTrue(Steps.text(home, R.id.numFeibi), Steps.shows(home, R.id.numFeibi, "10飞币"));
    }
}
