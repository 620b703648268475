/*
 * Checks the 活动 tab of the home screen for a new user with no competitions. The empty 我的赛事 page
 * shows its background, and clicking it starts the home screen again. Once that intent is opened,
 * the activities pager must sit on its competitions page.
 */
package com.net.feimiaoquan.competitions;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.FragmentMyhuodong_saishi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.VFragment_saishi_01152;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 活动 tab of the home screen: toHomeActivitiesPage lands on the page asked for (the competitions page is run by
 * CompetitionsTest, the challenge tiles by ChallengeRunTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabTest {

    @Before
    public void setUp() {
        // The stub server must be up before the user is registered.
        StubServer.start();
    }

    @Test
    public void emptyMyCompetitionsLeadsToTheCompetitionsPage() throws Exception {
        // A fresh phone number gives a user with no sign-ups, so the empty state is shown.
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "无赛事跑者");
        FragmentActivity mine = Screens.myActivities(phone);

        Phone.click(mine, R.id.tv_saishi);
        final FragmentMyhuodong_saishi196 page = Screens.fragment(mine, FragmentMyhuodong_saishi196.class);
        // The bg view is only shown once the empty list reply arrives, hence the wait of up to
        // 5000 ms.
        assertTrue("no competitions yet", Phone.waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.getView().findViewById(R.id.bg).isShown();
            }
        }, 5000));
        page.getView().findViewById(R.id.bg).performClick();
        Intent back = Phone.nextStarted();
        assertEquals(HomeActivity01206.class.getName(), back.getComponent().getClassName());
        FragmentActivity again = (FragmentActivity) Phone.open(back);
        // 100 ms of the main looper lets the pager apply its starting page before it is read.
        Phone.advance(100);
        ViewPager pages = (ViewPager) again.findViewById(R.id.vp_huodong);
        // Page index 1 is checked both by position and by the type of fragment the adapter makes
        // there.
        assertEquals("活动 tab on its 赛事 page", 1, pages.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof VFragment_saishi_01152);
    }
}
