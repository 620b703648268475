/*
 * Goes through 我的订单 with two orders made by the checkout's own requests: a feibi order that is
 * paid, and a money order that is not. The test checks how both show under 待发货. It then pays the
 * unpaid order again from its detail screen, and cancels it so that it moves to 已取消. Last, it
 * files a refund for the paid order with a picture and a reason, and sees the refund state in the
 * reopened list. The screens reload from the server each time they are opened, so the list is
 * reopened after each change whose reply shows nothing.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.ActivityShopTuikuan196;
import com.net.feimiaoquan.redirect.resolverA.uiface.ActivityShopTuikuanDetail196;
import com.net.feimiaoquan.redirect.resolverA.uiface.OrderDetails196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Wodedingdan_activity196;
import com.net.feimiaoquan.redirect.resolverB.interface3.PayThread;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的订单 through the app's screens: the lists by state, the detail, pay again, cancel, a refund request. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    @Test
    public void ordersListPayAgainCancelAndRefund() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("订单用户")[1]);
        Runners.uploadRun(Util.userid, 5.5, 1980);
        UsersManage_01152 app = new UsersManage_01152();
        app.add_address(new String[]{Util.userid, "钱七", "13500005555", "浙江 杭州市", "西湖路3号"});
        // a paid feibi order and an unpaid money one, made by the checkout's own requests
        app.shop_buy(new String[]{Util.userid, "3", "1", "0.0", "5", "白色", "均码", "钱七", "13500005555",
                "浙江 杭州市西湖路3号", "", "1"});
        // The request's runnable is run directly on the test thread, so the unpaid order exists
        // before the list is opened.
        new PayThread("zfbBuy", new String[]{Util.userid, "1", "1", "0.01", "0", "黑色", "42", "钱七", "13500005555",
                "浙江 杭州市西湖路3号", "0", "支付宝", "1"}, new android.os.Handler()).runnable.run();

        Activity orders = Phone.openBy(home, R.id.my_order, Wodedingdan_activity196.class);
        ListView waiting = (ListView) orders.findViewById(R.id.listView_mydingdan_daifahuo);
        // Both orders sit in the 待发货 list and differ only by their tv_zhifu state.
        Phone.waitForRows(waiting, 2);
        assertEquals(2, waiting.getAdapter().getCount());
        View unpaid = Phone.rowWithText(waiting, "飞秒轻量跑鞋");
        assertEquals("待支付", Phone.text(unpaid, R.id.tv_zhifu));
        assertEquals("待发货", Phone.text(Phone.rowWithText(waiting, "跑步袜"), R.id.tv_zhifu));

        // the unpaid order's detail pays again: the payment answers unpaid, then (set by the test) paid
        Phone.rowWithText(waiting, "飞秒轻量跑鞋").findViewById(R.id.linear_wodedingdanitem).performClick();
        // The row click must start OrderDetails196; Phone.next asserts this.
        Activity detail = Phone.next(OrderDetails196.class);
        assertTrue(Phone.shows(detail, "待支付"));
        // As at checkout, the first payment answers unpaid, and setNextPaid makes the second one
        // answer paid.
        Phone.click(detail, R.id.tv_quzhifu);
        Phone.popup().findViewById(R.id.pay_zhifu).performClick();
        assertEquals("支付失败_支付宝", Phone.toast("支付失败_支付宝"));
        PayTask.setNextPaid();
        Phone.click(detail, R.id.tv_quzhifu);
        Phone.popup().findViewById(R.id.pay_zhifu).performClick();
        assertEquals("支付成功", Phone.toast("支付成功"));

        // the unpaid order is cancelled from the list and moves to 已取消
        Phone.rowWithText(waiting, "飞秒轻量跑鞋").findViewById(R.id.tv_quxiaodingdan).performClick();
        Phone.answered(UsersThread_01152.class);   // the cancel's reply shows nothing; the orders are opened again once it is in
        // The orders screen is opened again so that it reloads from the server after the cancel.
        orders = Phone.openBy(home, R.id.my_order, Wodedingdan_activity196.class);
        // Switches to the 已取消 tab so that its list is the one shown and filled.
        Phone.click(orders, R.id.tv_yiquxiao);
        ListView cancelled = (ListView) orders.findViewById(R.id.listView_mydingdan_yiquxiao);
        Phone.waitForRows(cancelled, 1);
        assertEquals("已取消", Phone.text(Phone.rowWithText(cancelled, "飞秒轻量跑鞋"), R.id.tv_zhifu));
        // The list is read from the reopened screen, because the earlier reference still belongs
        // to the old screen.
        waiting = (ListView) orders.findViewById(R.id.listView_mydingdan_daifahuo);
        Phone.waitForRows(waiting, 1);
        assertEquals(1, waiting.getAdapter().getCount());

        // the paid order asks for a refund; the request is kept with the order
        Phone.rowWithText(waiting, "跑步袜").findViewById(R.id.linear_wodedingdanitem).performClick();
        // Paid orders show 待发货 on their detail, and only this screen offers the refund button
        // checked below.
        Activity paid = Phone.next(OrderDetails196.class);
        assertTrue(Phone.shows(paid, "待发货"));
        // 电话客服 dials the shop's service phone, not the receiver's
        Phone.click(paid, R.id.dianhuakefu);
        // The dial request is the latest started intent, taken from the application's queue.
        assertEquals("tel:4000123456", Phone.nextStarted().getData().toString());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tuikuan).getVisibility());
        Activity refund = Phone.openBy(paid, R.id.tuikuan, ActivityShopTuikuan196.class);
        // a picture picked, taken off again and picked again is there once
        Phone.picture("refund.png");
        // The grid holds the picked pictures followed by one add cell.
        GridView cells = (GridView) refund.findViewById(R.id.noScrollgridview);
        pickOne(refund, cells);
        // Clicking cell 0, the picture, opens a popup whose deleteimg removes it.
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        Phone.popup().findViewById(R.id.deleteimg).performClick();
        pickOne(refund, cells);
        // Worked through: add, delete, add leaves one picture plus the add cell, 2 cells.
        assertEquals("the picture and the add cell", 2, cells.getAdapter().getCount());
        Phone.click(refund, R.id.tuikuandetail);
        // Submitting without a reason is refused; the toast is read at once, because Phone.click
        // has already idled the looper.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        Phone.click(refund, R.id.yuanyin);
        // The first reason is chosen, and the refund detail screen shows it as 缺货.
        Phone.popup().findViewById(R.id.yuanyin1).performClick();
        Phone.click(refund, R.id.tuikuandetail);
        assertEquals("-提交成功-", Phone.toast("-提交成功-"));
        Activity kept = Phone.next(ActivityShopTuikuanDetail196.class);
        assertEquals("缺货", Phone.text(kept, R.id.yuanyin));

        // A reopened list shows the paid order with its refund type and state.
        orders = Phone.openBy(home, R.id.my_order, Wodedingdan_activity196.class);
        waiting = (ListView) orders.findViewById(R.id.listView_mydingdan_daifahuo);
        Phone.waitForRows(waiting, 1);
        View row = Phone.rowWithText(waiting, "跑步袜");
        assertEquals("仅退款", Phone.text(row, R.id.apply_type));
        assertEquals("退款中", Phone.text(row, R.id.after_state));
}

    /** The add cell opens the picture picker; its first picture is chosen. */
    private static void pickOne(Activity screen, GridView cells) {
        // The add cell is always last, so with no picture the count is 1 and index 0 is clicked.
        int add = cells.getAdapter().getCount() - 1;
        cells.performItemClick(cells.getAdapter().getView(add, null, cells), add, add);
        // The picker was started for a result; its intent is taken here so the result can be
        // routed back.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = Phone.open(pick.intent);
        GridView grid = Phone.find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);   // a camera tile comes first
        // The confirm button is found by its full label, which includes the picked count.
        Phone.withText(picker.getWindow().getDecorView(), "确定(1/3)").performClick();
        // The picker's result code and intent go back to the refund screen, which then adds the
        // picture to its grid.
        Phone.returnResult(screen, pick, picker);
    }
}
