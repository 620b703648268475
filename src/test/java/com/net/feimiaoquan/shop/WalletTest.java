/*
 * Takes freshly made users through the wallet screens across three tests: feibi turned to cash, a
 * recharge left unpaid, withdrawal to a bound account, the transaction list, and deleting
 * accounts. Feibi come from a run uploaded through Runners on top of the login reward. The
 * conversions asserted give 1 yuan for 100 feibi and 2 yuan for 200. Each reading of balances goes
 * through wallet, which reopens the wallet from the same home screen and waits for its figures.
 * The last test adds accounts through the app's request class rather than the screens, then checks
 * the server-side list.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.uiface.ActivityChongzhi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_zhuanxian196;
import com.net.feimiaoquan.redirect.resolverA.uiface.BangdingZhanghao_activity;
import com.net.feimiaoquan.redirect.resolverA.uiface.Zhanghaoguanli_Activity;
import com.net.feimiaoquan.redirect.resolverB.uiface.Activity_mywallet_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Tixian_activity196;
import com.net.feimiaoquan.redirect.resolverC.core.UsersManage_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.fmq_jiaoyilist_01178;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的钱包 through its screens: balances, feibi to cash, recharge left unpaid, withdraw to a bound account, transactions. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    /**
     * Opens a new wallet from home each time, so the figures reflect the latest server state.
     */
    private static Activity wallet(Activity home) {
        Activity wallet = Phone.openBy(home, R.id.my_wallet, Activity_mywallet_01201B.class);
        // total is empty until the balance reply arrives; waits up to 8 s for it.
        Phone.waitFor(() -> !Phone.text(wallet, R.id.total).isEmpty(), 8000);
        return wallet;
}

    @Test
    public void feibiBecomeCashAndRechargeStaysUnpaid() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("钱包用户")[1]);
        Runners.uploadRun(Util.userid, 90.4, 32544);   // 100 feibi with the login's 10
        Activity wallet = wallet(home);
        assertEquals("100", Phone.text(wallet, R.id.total));
        assertEquals("0", Phone.text(wallet, R.id.cash));

        Activity convert = Phone.openBy(wallet, R.id.zhuanxian, Activity_zhuanxian196.class);
        assertEquals("100飞币", Phone.text(convert, R.id.fly_num));
        Phone.type(convert, R.id.edit_username, "50");
        Phone.click(convert, R.id.qdtx);
        // 50 is under the 100-feibi minimum, so the screen refuses it with no request.
        assertEquals("提现飞币最低为100", ShadowToast.getTextOfLatestToast());
        Phone.type(convert, R.id.edit_username, "100");
        Phone.click(convert, R.id.qdtx);
        assertEquals("-操作成功-", Phone.toast("-操作成功-"));
        // A successful conversion starts a new wallet screen, checked by class here.
        final Activity after = Phone.next(Activity_mywallet_01201B.class);
        // 100 feibi become cash 1, and the feibi total drops to 0.
        Phone.waitFor(() -> "1".equals(Phone.text(after, R.id.cash)), 8000);
        assertEquals("1", Phone.text(after, R.id.cash));
        assertEquals("0", Phone.text(after, R.id.total));

        Activity recharge = Phone.openBy(after, R.id.chongzhi, ActivityChongzhi196.class);
        assertTrue(Phone.shows(recharge, "10飞币"));   // feibi a yuan
        Phone.click(recharge, R.id.feibi200);
        Phone.click(recharge, R.id.qdcz);
        // The recharge fails, and the fresh wallet below shows the feibi total unchanged.
        assertEquals("充值失败", Phone.toast("充值失败"));
        Activity again = wallet(home);
        assertEquals("0", Phone.text(again, R.id.total));
}

    @Test
    public void withdrawToABoundAccountAndListTheTransactions() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("提现用户")[1]);
        Runners.uploadRun(Util.userid, 190.2, 68472);   // 200 feibi, 2 yuan once turned to cash
        Activity wallet = wallet(home);
        Activity convert = Phone.openBy(wallet, R.id.zhuanxian, Activity_zhuanxian196.class);
        Phone.type(convert, R.id.edit_username, "200");
        Phone.click(convert, R.id.qdtx);
        assertEquals("-操作成功-", Phone.toast("-操作成功-"));
        // Takes off the wallet screen the conversion starts. Otherwise the openBy below would open
        // that screen instead of its own.
        Phone.nextStarted();

        wallet = wallet(home);
        // A final copy for the lambda, since wallet is reassigned.
        final Activity w = wallet;
        Phone.waitFor(() -> "2".equals(Phone.text(w, R.id.cash)), 8000);
        Activity out = Phone.openBy(wallet, R.id.tixian, Tixian_activity196.class);
        assertTrue(Phone.shows(out, "可提现余额2元"));
        Phone.type(out, R.id.edit_username, ".");     // the start of ".5"
        Phone.click(out, R.id.qdtx);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        Phone.type(out, R.id.edit_username, "5");
        Phone.click(out, R.id.qdtx);
        // 5 is more than the 2 yuan available.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        Phone.type(out, R.id.edit_username, "2");
        // With no account bound, the screen offers to add one, and a valid amount is still
        // refused.
        assertTrue(Phone.shows(out, "添加提现账号"));
        Phone.click(out, R.id.qdtx);
        assertEquals("请添加提现账号", ShadowToast.getTextOfLatestToast());

        // bind an Alipay account, checked by the SMS code sent to the user's phone
        Activity accounts = Phone.openBy(out, R.id.tianjiahaoyou, Zhanghaoguanli_Activity.class);
        Phone.answered(UsersThread_01206_1.class);   // 支付宝 opens nothing before the account list is in, which shows nothing while empty
        Activity bind = Phone.openBy(accounts, R.id.linear_zhifubao, BangdingZhanghao_activity.class);
        // et_phone is filled in by a reply. Numbers from newPhone start with "138", so a leading
        // "1" means it has arrived.
        Phone.waitFor(() -> Phone.text(bind, R.id.et_phone).startsWith("1"), 8000);
        String phone = Phone.text(bind, R.id.et_phone);
        Phone.type(bind, R.id.et_name, "张三");
        Phone.type(bind, R.id.et_zhanghao, "zhangsan@example.com");
        Phone.click(bind, R.id.but_yanzhengma);
        // smsCode waits for the code and for the screen's own code request to finish.
        String code = Phone.smsCode(phone);
        // Picks a code certain to differ from the real one, so the refusal is always hit first.
        Phone.type(bind, R.id.et_yanzhengma, "000000".equals(code) ? "111111" : "000000");
        Phone.click(bind, R.id.but_bangdingzhanghao);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        Phone.type(bind, R.id.et_yanzhengma, code);
        Phone.click(bind, R.id.but_bangdingzhanghao);
        assertEquals("添加成功", Phone.toast("添加成功"));

        // Reopens the withdraw screen with a copy of its intent so it loads the newly bound
        // account.
        out = Phone.open(new Intent(out.getIntent()));
        assertTrue(Phone.shows(out, "zhangsan@example.com"));
        assertTrue(Phone.shows(out, "可提现余额2元"));
        Phone.type(out, R.id.edit_username, "2");
        Phone.click(out, R.id.qdtx);
        assertEquals("您的提现金额已提交，等待审核中", Phone.toast("您的提现金额已提交，等待审核中"));
        Activity left = wallet(home);
        // Withdrawing the 2 yuan leaves cash 0 once the reply is in.
        Phone.waitFor(() -> "0".equals(Phone.text(left, R.id.cash)), 8000);
        assertEquals("0", Phone.text(left, R.id.cash));

        Activity list = Phone.openBy(left, R.id.jiaoyijilu, fmq_jiaoyilist_01178.class);
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // Three rows, newest first: the fee, the withdrawal and the conversion income.
        Phone.waitForRows(rows, 3);
        assertEquals(3, rows.getAdapter().getCount());
        View newest = Phone.row(rows, 0);
        assertEquals("手续费", Phone.text(newest, R.id.type));
        assertEquals("-0.12元", Phone.text(newest, R.id.jine));
        assertEquals("提现", Phone.text(Phone.row(rows, 1), R.id.type));
        assertEquals("收入", Phone.text(Phone.row(rows, 2), R.id.type));
        assertEquals(View.GONE, list.findViewById(R.id.no_list).getVisibility()); // 暂无记录 not over the rows
        Phone.click(list, R.id.back);
        // back finishes the list screen.
        assertTrue(list.isFinishing());
}

    @Test
    public void deletingTheDefaultAccountAfterAnotherMakesTheNextOneTheDefault() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("删账号")[1]);
        for (String a : new String[]{"a@example.com", "b@example.com", "c@example.com"}) {   // the first is the default
            // Adds each account through the app's request class for the logged-in user, skipping
            // the screens.
            new UsersManage_01206_1().addPhone_runtearm(new String[]{Util.userid, "支付宝", a, "13800000000", "张三"});
        }
        Activity accounts = Phone.open(new Intent(home, Zhanghaoguanli_Activity.class));
        ListView list = (ListView) accounts.findViewById(R.id.listView_zhanghao);
        Phone.waitForRows(list, 3);
        // Deletes b first and then the default a, so that c is left to become the default.
        for (String a : new String[]{"b@example.com", "a@example.com"}) {
            // rowWithText builds each row from the adapter and matches on all of its texts. A long
            // click on zhanghao shows the popup whose delete is clicked.
            Phone.rowWithText(list, a).findViewById(R.id.zhanghao).performLongClick();
            assertEquals("删除成功", Phone.clickForToast(Phone.popup().findViewById(R.id.delete)));
        }
        // Polls the server's current withdraw account for up to 8 s; waitFor returns whether it
        // appeared.
        assertTrue(Phone.waitFor(() -> !new UsersManage_feimiaoquan_01178().withdrawnum_current(new String[]{Util.userid}).isEmpty(), 8000));
        assertEquals("c@example.com", new UsersManage_feimiaoquan_01178().withdrawnum_current(new String[]{Util.userid}).get(0).getNumtext());
}
}
