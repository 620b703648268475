/*
 * Checks data shipped in the app's assets, using a plain Application and no stub server. The tests
 * cover the weather text to icon table, the device list, and the voice package config. Each test
 * builds its screen or helper with Robolectric directly and reads back what the assets produced:
 * bitmaps, list rows, and the result intent of the run setup screen.
 */
package com.net.feimiaoquan.assets;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.VoiceBean_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_FeiMiao_DeviceHome_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_RunSetting_Befor_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.WeatherIconManager;
import com.net.feimiaoquan.redirect.resolverB.getset.RunConfig_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.my_shebei_01182;
import com.net.feimiaoquan.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 随应用发布的 assets 数据：天气图标表、设备列表、语音包配置 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetsTest {

    /** 跑步首页：高德天气（桩服务器 weather.json）发来的天气文字都能换成图标，表外的文字没有图标 */
    @Test
    public void weatherTextFromServerGetsIcon() {
        Context context = RuntimeEnvironment.getApplication();
        // init is called first, with the same context the lookups then use.
        WeatherIconManager.init(context);
        assertNotNull(WeatherIconManager.getWeatherBitmap(context, "晴"));
        // A combined text with a slash is looked up as one entry and must also have an icon, while
        // text outside the table gives null.
        assertNotNull(WeatherIconManager.getWeatherBitmap(context, "多云/阴"));
        assertNull(WeatherIconManager.getWeatherBitmap(context, "无此天气"));
    }

    /** 我的设备：列出 device_config.json 里的心率设备及其图片，点它（未连接）进入设备首页 */
    @Test
    public void deviceListShowsHeartRateDeviceAndOpensItsHome() throws Exception {
        my_shebei_01182 activity = Robolectric.buildActivity(my_shebei_01182.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // The list fills asynchronously, and the wait result is not asserted, so a timeout
        // surfaces as a failure on the next line.
        Phone.waitFor(() -> list.getAdapter() != null, 5000);
        assertEquals(1, list.getAdapter().getCount());
        // getView builds the row straight from the adapter, so the check does not depend on the
        // ListView having laid out children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("心率带", Phone.text(row, R.id.shebeiname));
        ImageView photo = (ImageView) row.findViewById(R.id.rechargeimg);
        // The cast expects the row image to be a BitmapDrawable; a non-null bitmap shows the
        // device picture was decoded.
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());

        // Tapping a device that is not connected starts the device home screen, read from the next
        // started intent.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_FeiMiao_DeviceHome_01205.class.getName(), next.getComponent().getClassName());
    }

    /** 跑前设置：语音播报选择器列出 voiceconfig.json 的语音包，选中的一项交回跑步页，其开始提示音就在该包的 assets 目录下 */
    @Test
    public void voicePickerListsVoicePackagesAndHandsBackTheChosenOne() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Activity_RunSetting_Befor_01205.class);
        // The run setup screen reads a RunConfig from its starting intent, so a default one is
        // saved there before building the screen.
        RunConfig_01205.saveToIntent(start, new RunConfig_01205());
        Activity_RunSetting_Befor_01205 activity =
                Robolectric.buildActivity(Activity_RunSetting_Befor_01205.class, start).setup().get();

        activity.findViewById(R.id.voice).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The picker must list exactly one package, 男声.
        assertArrayEquals(new String[]{"男声"}, Phone.find(root, NumberPicker.class).getDisplayedValues());
        // Confirming with the only value chooses it.
        Phone.withText(root, "确定").performClick();

        // Pressing back sets the result. changed_option is a bit mask, and ANDing it with
        // FLAG_VOICE is nonzero only when the voice bit is set.
        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue((result.getIntExtra("changed_option", 0) & Activity_RunSetting_Befor_01205.FLAG_VOICE) != 0);
        VoiceBean_01205 voice = new VoiceBean_01205();
        // The voice report in the returned config is JSON, parsed by VoiceBean_01205 to get the
        // package path.
        voice.formJson(RunConfig_01205.loadFormIntent(result).getVoiceReport());
        // With path "man/", the clip opened below is voice/man/man/kaishipaobu.mp3; openFd throws
        // if that asset is missing, which fails the test.
        assertEquals("man/", voice.getPath());
        // Activity_Running_01205.putSound: "voice/" + path, then path + clip name
        activity.getAssets().openFd("voice/" + voice.getPath() + voice.getPath() + "kaishipaobu.mp3").close();
    }
}
