/*
 * Drives one inviter's promotion flow through the app's screens. Three users are registered
 * through the app's own request classes, forming a two-level chain of invitations. The inviter
 * then logs in and the test reads the promotion centre, claims its reward twice, and opens the
 * team list. It ends on the older promotion and income screens. Every screen except the older
 * promotion screen is reached by clicking the view that starts it, so each step needs the screen
 * before it.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Tuiguang_details_activity196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_income_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tuiguang196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tuiguang_01152;
import com.net.feimiaoquan.start.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 推广: users registered with another's invitation code count for that user, whose reward can be taken once. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    @Test
    public void invitedUsersCountForTheInviterWhoTakesTheRewardOnce() throws Exception {
        // newPhone derives "138" plus eight digits from the clock in microseconds, so two calls
        // read at different moments give different numbers.
        String inviter = Phone.newPhone();
        String friend = Phone.newPhone();
        Phone.registeredUser(inviter, "推广人");
        // The third argument is the invitation code, passed as the inviter's phone.
        Phone.registeredUser(friend, "好友甲", inviter);
        // The third user's code is the friend's phone, not the inviter's.
        Phone.registeredUser(Phone.newPhone(), "好友乙", friend);   // invited by the friend: second level

        Activity home = Phone.myTab(inviter);
        Activity centre = Phone.openBy(home, R.id.share_benefits, feimiao_tuiguang196.class);
        // The counts arrive after the screen opens; reading before this wait would see empty text.
        Phone.waitFor(() -> !Phone.text(centre, R.id.tv_renshu_sum).isEmpty(), 8000);
        // The total of 2 takes in both the friend and the friend's invitee, while the count below
        // is 1.
        assertEquals("2", Phone.text(centre, R.id.tv_renshu_sum));
        assertEquals("1", Phone.text(centre, R.id.tv_invite_number));
        assertEquals("10.0", Phone.text(centre, R.id.tv_reward_number));
        GridView goods = (GridView) centre.findViewById(R.id.gridview);
        Phone.waitForRows(goods, 2);   // goods one can have for invitations

        Phone.click(centre, R.id.duihuan);
        // toast polls for up to 8 s until the latest toast equals the text, then returns whatever
        // is latest.
        assertEquals("领取成功，获得10飞币", Phone.toast("领取成功，获得10飞币"));
        // Clears the first claim's toast, so the toast read next can only come from the second
        // click.
        ShadowToast.reset();
        Phone.click(centre, R.id.duihuan);
        assertEquals("暂时没有更多数据", Phone.toast("暂时没有更多数据"));

        Activity team = Phone.openBy(centre, R.id.RL_my_team, Tuiguang_details_activity196.class);
        ListView invitees = (ListView) team.findViewById(R.id.yaoqing_list);
        // The count includes one header row besides the two invitees.
        Phone.waitForRows(invitees, 3);   // the header and the two invited users
        assertTrue(Phone.shows(team, "二级"));

        // This screen is opened straight from an intent, not by a click.
        Activity older = Phone.open(new Intent(RuntimeEnvironment.getApplication(), feimiao_tuiguang_01152.class));
        assertTrue(Phone.shows(older, "2人"));
        Activity income = Phone.openBy(older, R.id.shouyi, feimiao_income_01152.class);
        ListView rows = (ListView) income.findViewById(R.id.lv1);
        Phone.waitForRows(rows, 1);
        // waitForRows only checks for at least one row; this pins the count to exactly one.
        assertEquals(1, rows.getAdapter().getCount());
        assertTrue(Phone.shows(income, "好友甲"));
}
}
