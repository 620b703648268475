/*
 * Checks that each web page screen loads the address its code builds, read back as the last URL
 * loaded into the page's WebView through Robolectric's shadow. The tests cover the register
 * agreement reached from the login screen and the my tab banner page with its back button. They
 * also cover the shop banner page opened straight from an intent, with a link and with an empty
 * one.
 */
package com.net.feimiaoquan.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196_1;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196_2;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages: banner pages and the agreements, each loading the address its code builds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagesTest {

    @Before
    public void setUp() {
        StubServer.start();
        Phone.loggedOut();
    }

    /**
     * Every page here has its WebView under the id activity_photo; the result is null until
     * something has been loaded.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.activity_photo)).getLastLoadedUrl();
    }

    @Test
    public void registerAgreementLoadsTheAddressTheServerNames() throws Exception {
        Activity login = Phone.loginScreen();
        Phone.click(login, R.id.text_enroll);
        Activity register = Phone.next();
        Phone.click(register, R.id.tv_zhucexieyi);
        Activity agreement = Phone.next(Activity_lunbotu_web196_2.class);
        assertEquals("注册协议", Phone.text(agreement, R.id.tv_name));
        // The agreement address comes from the server first, so it is polled until one has been
        // loaded.
        assertTrue(Phone.waitFor(() -> loaded(agreement) != null, 5000));
        // The loaded address is the failure message, so a wrong address shows up in the report.
        assertTrue(loaded(agreement), loaded(agreement).contains("mode1=xieyi_item"));
        // Fetching the address checks that it really serves the agreement text, decoded as UTF-8.
        assertTrue(new String(Phone.download(loaded(agreement)), "UTF-8").contains("请如实填写资料"));
    }

    @Test
    public void myBannerPageLoadsTheBannerAndGoesHomeOnBack() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("看广告")[1]);
        final ImageView banner = (ImageView) home.findViewById(R.id.ggimg);
        // Waits for the banner image, so the tap happens after the banner has loaded.
        assertTrue("the banner picture is shown", Phone.waitFor(() -> banner.getDrawable() != null, 5000));
        Phone.click(home, R.id.ggimg);
        Activity page = Phone.next(Activity_lunbotu_web196.class);
        // The expected address carries the logged-in user's id in p2 and a fixed p3 of 5;
        // Util.userid is read after login, so it is this run's user.
        assertEquals("http://203.0.113.1:8090/uiface/memberHZ01165?mode=A-user-search&mode1=lunbo_item&p2="
                + Util.userid + "&p3=5", loaded(page));
        assertEquals("我的广告", Phone.text(page, R.id.tv_name));
        Phone.click(page, R.id.fanhui);
        // The back button starts the home activity rather than only finishing the page.
        assertEquals(HomeActivity01206.class.getName(), Phone.nextStarted().getComponent().getClassName());
    }

    @Test
    public void shopBannerPageLoadsItsLinkAndSaysSoWhenThereIsNone() {
        // With action LINK the page loads link_item unchanged, as the next assertion shows.
        Intent banner = new Intent(RuntimeEnvironment.getApplication(), Activity_lunbotu_web196_1.class)
                .putExtra("lunbotu_id", "8").putExtra("action", "LINK").putExtra("photo_item", "x")
                .putExtra("name", "商城公告").putExtra("link_item", "http://203.0.113.1:8090/notice.html");
        assertEquals("http://203.0.113.1:8090/notice.html", loaded(Phone.open(banner)));
        // The same intent with an empty link_item shows the not-found toast instead.
        Phone.open(banner.putExtra("link_item", ""));
        assertEquals("未找到该地址", ShadowToast.getTextOfLatestToast());
    }
}
