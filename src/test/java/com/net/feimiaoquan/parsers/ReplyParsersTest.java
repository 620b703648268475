/*
 * Checks how the reply parsers turn server replies into lists. Each test builds a parser, feeds it
 * JSON strings or an empty reply, and asserts on the returned list. The last test reads the static
 * province, city and shoe-size lists instead. The tests share no state, so they can run in any
 * order under Robolectric with a plain Application.
 */
package com.net.feimiaoquan.parsers;

import android.app.Application;

import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DisanfangLogin;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01165A;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.HelpManager_01206_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 登录、注册、启动页读服务器回复时依赖的解析规则
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplyParsersTest {

    // 注册：success 原样交给 RegisterActivity（"1" 为成功）；服务器不可达（回复 ""）时是空列表
    @Test
    public void registerReply() {
        HelpManager_01206_1 h = new HelpManager_01206_1();
        // Both values come back as the same string, so deciding that "1" means success is left to
        // the screen and not done by the parser.
        assertEquals("1", h.register_runtearm("{\"success\":\"1\"}").get(0).getSuccess());
        assertEquals("0", h.register_runtearm("{\"success\":\"0\"}").get(0).getSuccess());
        // An empty reply must give an empty list rather than throw, so callers can test isEmpty()
        // before calling get(0).
        assertTrue(h.register_runtearm("").isEmpty());
    }

    // 第三方登录：成功时每个用户一行；被拒绝（回复不是用户数组）时为空；缺字段的一行及其后各行被丢弃
    @Test
    public void thirdPartyLoginReply() {
        HelpManager_01206_2 h = new HelpManager_01206_2();
        ArrayList<Bean_DisanfangLogin> ok = h.user_disanfang_login(
                "[{\"id\":\"7\",\"nickname\":\"跑者\",\"user_photo\":\"7.png\"}]");
        assertEquals(1, ok.size());
        assertEquals("7", ok.get(0).getId());
        assertEquals("7.png", ok.get(0).getUserPhoto());
        // A JSON object where an array is expected, such as a refusal carrying success, gives an
        // empty list instead of a row.
        assertTrue(h.user_disanfang_login("{\"success\":\"0\"}").isEmpty());
        // Of ids 7, 8 and 9, only 7 comes back. Row 8 lacks nickname and user_photo, and row 9
        // after it is lost even though it is complete, so the size is 1.
        assertEquals(1, h.user_disanfang_login(
                "[{\"id\":\"7\",\"nickname\":\"a\",\"user_photo\":\"\"},{\"id\":\"8\"},{\"id\":\"9\",\"nickname\":\"b\",\"user_photo\":\"\"}]").size());
    }

    // 启动图：服务器不可达时为空列表（启动页照常倒计时）
    @Test
    public void splashImages() {
        HelpManager_01165A h = new HelpManager_01165A();
        assertTrue(h.start_activity_img("").isEmpty());
        ArrayList<Lunbo_Bean> list = h.start_activity_img("[{\"id\":\"1\",\"name\":\"n\",\"photo\":\"s.png\",\"photo_item\":\"\","
                + "\"type\":\"1\",\"action\":\"\",\"link_item\":\"\"}]");
        assertEquals("s.png", list.get(0).getPhoto());
    }

    // 省市、鞋码选择器在下标 2 插入占位项，所以每个列表至少要有两项
    @Test
    public void pickerListsHoldTwoOrMore() {
        assertTrue(HelpManager_01152.getsheng().size() >= 2);
        // Every province is checked, and each assertion is labelled with its entry so a failure
        // names the short list.
        for (String sheng : HelpManager_01152.getsheng()) {
            assertTrue(sheng, HelpManager_01152.getshi(sheng).size() >= 2);
        }
        for (String code : HelpManager_01165A.getsheng()) {
            assertTrue(code, HelpManager_01165A.getshi(code).size() >= 2);
        }
        // "不限" yields no cities at all, so it stays clear of the placeholder rule that the other
        // entries must meet.
        assertTrue(HelpManager_01152.getshi("不限").isEmpty());
    }
}
