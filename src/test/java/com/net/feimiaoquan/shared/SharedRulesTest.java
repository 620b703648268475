package com.net.feimiaoquan.shared;

import android.app.Application;

import com.net.feimiaoquan.mvp.util.BaseEncryptionClientUtil;
import com.net.feimiaoquan.redirect.resolverA.interface4.DataCleanUtil;
import com.net.feimiaoquan.redirect.resolverA.uiface.datepicker.DateFormatUtils;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.util.Utils_01182C;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * 各页面共用的规则：配速、BMI、emoji 编码、时长、请求签名、拼音、缓存大小
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedRulesTest {

    @Test
    public void paceFromSecondsAndMetres() {
        // 5 公里 27 分 30 秒
        assertEquals(330, Util.getPeisu(1650, 5000));
        assertEquals("05'30\"", Util.peisuString(1650, 5000));
        // 分享页与上传按“分钟小数”读取
        assertEquals("5.50", Util.peisuFloatStr(1650, 5000));
        // 还没有距离时
        assertEquals(0, Util.getPeisu(60, 0));
        assertEquals("00'00\"", Util.peisuString(60, 0));
        // 历史配速 5'30" 拆成分、秒
        assertArrayEquals(new String[]{"5", "30"}, Util.getIntFormString("5'30\""));
    }

    @Test
    public void bmiAndItsDescription() {
        float bmi = Util.BMI(0.01f * 175, 70);
        assertEquals(22.86f, bmi, 0.01f);
        assertEquals("正常", Util.BMIToDescript(bmi));
        assertEquals("偏瘦", Util.BMIToDescript(18.4f));
        assertEquals("偏胖", Util.BMIToDescript(24f));
        assertEquals("肥胖", Util.BMIToDescript(28f));
        assertEquals(175f, Util.getFirstValue("175cm").floatValue(), 0f);
    }

    @Test
    public void emojiIsEncodedForTheServerAndDecodedForDisplay() {
        String text = "跑完10公里\uD83D\uDE00\uD83D\uDC4D";
        String sent = Util.replaceEmoji(text);
        assertEquals("跑完10公里[e]1f600[/e][e]1f44d[/e]", sent);
        assertFalse(Util.canDecodeEmoji(text));
        assertEquals(text, Util.decodeEmoji(sent));
        // 截取时 emoji 算一个字符，不会被截成半个
        assertEquals("跑完10公里\uD83D\uDE00", Util.decodeEmojiAndLimi(sent, 7));
    }

    @Test
    public void heartRateFrameBytes() {
        // 16 位心率为小端序
        assertEquals(316, Util.byteArrayToInt(new byte[]{0x01, 0x3c, 0x01}, 1, 2));
        assertEquals((byte) 0x24, Util.getLastByte(0xc0 + 100));
    }

    @Test
    public void durationText() {
        assertEquals("01:30:05", DateFormatUtils.timeString(5405, true));
        assertEquals("1小时30分钟", DateFormatUtils.timeString(5400, false));
        assertEquals(5405, DateFormatUtils.stringToSeconds("01:30:05"));
    }

    @Test
    public void requestSignatureIsMd5OfTheJoinedParams() {
        // md5("ab")
        assertEquals("187ef4436122d1cc2f40dc2b92f0eba0", BaseEncryptionClientUtil.enCoding(new String[]{"a", "b"}));
    }

    @Test
    public void nicknamePinyinForTheFriendIndex() {
        assertEquals("zhangsanA1", Utils_01182C.getPingYin("张三A1"));
    }

    @Test
    public void cacheSizeAndClearing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File f = new File(app.getCacheDir(), "img/a.jpg");
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        out.write(new byte[2048]);
        out.close();
        assertEquals("2.00KB", DataCleanUtil.getTotalCacheSize(app));

        DataCleanUtil.clearAllCache(app);
        assertEquals("0K", DataCleanUtil.getTotalCacheSize(app));
    }
}
