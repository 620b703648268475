package com.net.feimiaoquan.posts;

import android.app.Activity;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.AutoScrollViewPager;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01165A;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * The posts jobs through the app's own screens, with two users: one posts, the other reads, comments and likes.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PostsTest {

    @Before
    public void setUp() {
        StubServer.start();
        Util.userid = "";
    }

    /** A post made earlier by a user, through the app's own publish request. */
    static void post(String userId, String content) {
        new UsersManage_01165A().say_art_submit(new String[]{userId, content, "", "", "北京市朝阳区"});
    }

    @Test
    public void discoverTabShowsBannersAndTheFeed() throws Exception {
        String writer = Phone.registeredUser(Phone.newPhone(), "小跑");
        post(writer, "今天跑了十公里");
        post(writer, "晚上一起夜跑");
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "小林");
        Activity home = Phone.login(phone);

        Phone.click(home, R.id.linear_home_faxianBut);
        final ListView list = (ListView) home.findViewById(R.id.list_shouyefaxian_dongtai);
        final AutoScrollViewPager banner = (AutoScrollViewPager) home.findViewById(R.id.banner_shouyefaxian_banner);
        assertTrue("feed and banners shown", Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 2
                        && list.getAdapter() != null && list.getAdapter().getCount() >= 4;
            }
        }, 8000));
        assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("晚上一起夜跑"));
        assertTrue(Phone.texts(home).contains("小跑"));
    }
}
