package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_2;
import com.net.feimiaoquan.redirect.resolverA.uiface.Tuiguang_details_activity196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_income_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tuiguang196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tuiguang_01152;
import com.net.feimiaoquan.start.Phone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** 推广: users registered with another's invitation code count for that user, whose reward can be taken once. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Before
    public void setUp() {
        StubServer.start();
    }

    /** A user registered through the app's register request with the invitation code; returns the phone. */
    private static String invited(String code, String nickname) throws Exception {
        String phone = Phone.newPhone();
        JSONObject reply = new JSONObject(new UsersManage_01206_2().do_register(new String[]{phone, Phone.PASSWORD, code}));
        new UsersManage_01152A().register_bianjih(new String[]{reply.getString("userId"), "head.png", nickname, "", "1", ""});
        return phone;
    }

    @Test
    public void invitedUsersCountForTheInviterWhoTakesTheRewardOnce() throws Exception {
        String inviter = invited("", "推广人");
        String friend = invited(inviter, "好友甲");
        invited(friend, "好友乙");                                   // invited by the friend: second level

        Activity home = Shopper.loggedIn(inviter);
        Activity centre = Shopper.open(home, R.id.share_benefits, feimiao_tuiguang196.class);
        Phone.waitFor(() -> !Shopper.text(centre, R.id.tv_renshu_sum).isEmpty(), 8000);
        assertEquals("2", Shopper.text(centre, R.id.tv_renshu_sum));
        assertEquals("1", Shopper.text(centre, R.id.tv_invite_number));
        assertEquals("10.0", Shopper.text(centre, R.id.tv_reward_number));
        GridView goods = (GridView) centre.findViewById(R.id.gridview);
        Shopper.waitForRows(goods, 2);                              // goods one can have for invitations

        Phone.click(centre, R.id.duihuan);
        Shopper.assertToast("领取成功，获得10飞币");
        ShadowToast.reset();
        Phone.click(centre, R.id.duihuan);
        Shopper.assertToast("暂时没有更多数据");

        Activity team = Shopper.open(centre, R.id.RL_my_team, Tuiguang_details_activity196.class);
        ListView invitees = (ListView) team.findViewById(R.id.yaoqing_list);
        Shopper.waitForRows(invitees, 3);                           // the header and the two invited users
        Shopper.assertShows(team, "二级");

        Activity older = Phone.open(new Intent(RuntimeEnvironment.getApplication(), feimiao_tuiguang_01152.class));
        Shopper.assertShows(older, "2人");
        Activity income = Shopper.open(older, R.id.shouyi, feimiao_income_01152.class);
        ListView rows = (ListView) income.findViewById(R.id.lv1);
        Shopper.waitForRows(rows, 1);
        assertEquals(1, rows.getAdapter().getCount());
        Shopper.assertShows(income, "好友甲");
    }
}
