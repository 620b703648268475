package com.net.feimiaoquan.competitions;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.FragmentMyhuodong_saishi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.HomeActivity01206;
import com.net.feimiaoquan.redirect.resolverA.uiface.HuodongSaishi_Fragment_01206;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The 活动 tab of the home screen: the competitions page lists the operator's competitions with their state, and
 * toHomeActivitiesPage lands on the page asked for (the challenge tiles are run by ChallengeRunTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    @Test
    public void activitiesTabListsTheCompetitionsWithTheirState() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "活动跑者");
        FragmentActivity home = (FragmentActivity) Phone.login(phone);
        Phone.click(home, R.id.linear_home_huodongBut);

        Phone.click(home, R.id.tv_saishi);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_huodong)).getCurrentItem());
        HuodongSaishi_Fragment_01206 competitions = Screens.fragment(home, HuodongSaishi_Fragment_01206.class);
        List<List<String>> rows = Screens.rows((ListView) competitions.getView().findViewById(R.id.list_huodongtiaozhan), 5);
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).contains("春季城市半程马拉松"));
        String[] states = {"已结束", "报名中", "未进行", "进行中", "报名中"};
        for (int i = 0; i < states.length; i++) {
            assertTrue(rows.get(i).toString(), rows.get(i).contains(states[i]));
        }
    }

    @Test
    public void emptyMyCompetitionsLeadsToTheCompetitionsPage() throws Exception {
        String phone = Phone.newPhone();
        Phone.registeredUser(phone, "无赛事跑者");
        FragmentActivity mine = Screens.myActivities(phone);

        Phone.click(mine, R.id.tv_saishi);
        final FragmentMyhuodong_saishi196 page = Screens.fragment(mine, FragmentMyhuodong_saishi196.class);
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
        Phone.advance(100);
        assertEquals("活动 tab on its 赛事 page", 1, ((ViewPager) again.findViewById(R.id.vp_huodong)).getCurrentItem());
    }
}
