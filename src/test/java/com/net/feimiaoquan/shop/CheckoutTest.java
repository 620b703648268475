/*
 * Drives the shop's checkout through its real screens under Robolectric, with StubServer started
 * before each test. Each test makes a new user and logs in with the phone that Runners.newUser
 * returns at index 1, then shows the 我 tab. The checkout helper walks from the shop to the goods
 * detail to the pay screen. Most outcomes are read from toasts through Phone.toast, which only
 * compares the latest toast, so ShadowToast is reset wherever an expected text would repeat.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.alipay.sdk.app.PayTask;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.PickView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_address_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_address_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_tianjia_address_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.receiving_address_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Addresses and checkout through the app's screens: shop, goods, 兑换, address book, pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    /** From the shop's place n to the checkout screen of its goods. */
    private static Activity checkout(Activity home, int place) {
        Activity shop = Phone.openBy(home, R.id.lipin, HzShopActivity_01196.class);
        // Phone.shows waits up to 10 s, so the shop's goods have loaded before a tile is clicked.
        assertTrue(Phone.shows(shop, "跑步袜"));
        Activity detail = Phone.openBy(shop, place, HzShopDetails_01196.class);
        // The goods' feibi field fills once the detail's reply is in; clicking 兑换 earlier would
        // reach the pay screen without loaded goods. A timeout here is not asserted, so it only
        // shows at a later check.
        Phone.waitFor(() -> !Phone.text(detail, R.id.shop_fb).isEmpty(), 8000);
        return Phone.openBy(detail, R.id.duihuan, feimiao_address_01152.class);
}

    private static void addAddress(Activity book, String name, String phone, String street) {
        Activity add = Phone.openBy(book, R.id.add_address, feimiao_tianjia_address_01152.class);
        Phone.type(add, R.id.nick, name);
        Phone.type(add, R.id.tel, phone);
        Phone.type(add, R.id.dizhi, street);
        Phone.click(add, R.id.chengshi);
        View wheels = Phone.popup();
        // Phone.pick sets the row and then sends a touch down and up, because the wheel reports
        // its row only when it is let go.
        Phone.pick((PickView) wheels.findViewById(R.id.minute_pv), 0);
        Phone.pick((PickView) wheels.findViewById(R.id.minute_pv1), 0);
        wheels.findViewById(R.id.tv_sure).performClick();
        assertEquals("北京 东城区", Phone.text(add, R.id.chengshi));
        ShadowToast.reset();   // the 添加成功 waited for is this address's own, not the one before
        Phone.click(add, R.id.queding);
        // Phone.toast waits up to 8 s for exactly this text, so an unrelated toast shown first
        // does not fail the step.
        assertEquals("添加成功", Phone.toast("添加成功"));
}

    @Test
    public void feibiPayForGoodsUntilTheyAreTooFew() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("飞币买家")[1]);   // the login's 10 feibi
        // The address is added through the app's own request class rather than the screens, so
        // that the pay screen has a receiver to show.
        new UsersManage_01152().add_address(new String[]{Util.userid, "王五", "13700003333", "上海 黄浦区", "南京路1号"});
        Activity pay = checkout(home, R.id.feibi_image3);    // 跑步袜, 5 feibi
        assertTrue(Phone.shows(pay, "王五"));
        // The feibi price of the goods, as the pay screen formats it.
        assertEquals("5飞币+", Phone.text(pay, R.id.fb));
        Phone.click(pay, R.id.ll_zhifu);
        assertEquals("购买成功", Phone.toast("购买成功"));

        // Without this reset, Phone.toast would return the first 购买成功 at once, even if the second
        // purchase never answered.
        ShadowToast.reset();
        Activity second = checkout(home, R.id.feibi_image3); // 5 feibi left
        assertTrue(Phone.shows(second, "王五"));
        Phone.click(second, R.id.ll_zhifu);
        assertEquals("购买成功", Phone.toast("购买成功"));

        ShadowToast.reset();
        // Worked through: 10 feibi from the login, minus 5 and then 5 more, leaves 0, so this
        // third purchase is refused.
        Activity again = checkout(home, R.id.feibi_image3);  // none left
        assertTrue(Phone.shows(again, "王五"));
        Phone.click(again, R.id.ll_zhifu);
        assertEquals("飞币不足", Phone.toast("飞币不足"));
}

    @Test
    public void moneyLeavesTheOrderUnpaidUnlessThePaymentAnswersPaid() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("现金买家")[1]);
        new UsersManage_01152().add_address(new String[]{Util.userid, "赵六", "13600004444", "广东 广州市", "天河路2号"});
        Activity pay = checkout(home, R.id.feibi_image1);    // 飞秒轻量跑鞋, 299 元
        assertTrue(Phone.shows(pay, "赵六"));
        assertEquals("299.0元", Phone.text(pay, R.id.jine));

        // The pay popup's pay_zhifu button is used; with no answer set, the payment comes back
        // unpaid and the screen toasts 支付失败_支付宝.
        Phone.click(pay, R.id.ll_zhifu);
        Phone.popup().findViewById(R.id.pay_zhifu).performClick();
        assertEquals("支付失败_支付宝", Phone.toast("支付失败_支付宝"));

        // After this call the following payment answers paid; the same pay screen is used again
        // without reopening it.
        PayTask.setNextPaid();
        Phone.click(pay, R.id.ll_zhifu);
        Phone.popup().findViewById(R.id.pay_zhifu).performClick();
        assertEquals("支付成功", Phone.toast("支付成功"));

        // No reset is needed between these three payments, because each expected toast differs
        // from the one before it.
        Phone.click(pay, R.id.ll_zhifu);
        Phone.popup().findViewById(R.id.pay_weixin).performClick();
        assertEquals("正常调起支付", Phone.toast("正常调起支付"));
}

    @Test
    public void addressesAreAddedChosenAndDeleted() throws Exception {
        // This user has no address, so the book starts empty and the two addresses below are the
        // only rows.
        Activity home = Phone.myTab(Runners.newUser("收货人")[1]);
        Activity pay = checkout(home, R.id.feibi_image3);
        Activity book = Phone.openBy(pay, R.id.ll, receiving_address_01152.class);

        // a missing field is answered by the screen's own message
        Activity add = Phone.openBy(book, R.id.add_address, feimiao_tianjia_address_01152.class);
        Phone.type(add, R.id.nick, "张三");
        // Only the name is filled, so saving is refused by the screen.
        Phone.click(add, R.id.queding);
        assertEquals("请完善信息", Phone.toast("请完善信息"));
        // and so is a province and city left at 不限
        Phone.type(add, R.id.tel, "13800001111");
        Phone.type(add, R.id.dizhi, "长安街1号");
        Phone.click(add, R.id.chengshi);
        // Confirming without turning the wheels keeps their starting value, 不限 不限, which also
        // counts as incomplete.
        Phone.popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("不限 不限", Phone.text(add, R.id.chengshi));
        // clickForToast resets the toasts and returns whichever toast comes first within 5 s.
        assertEquals("请完善信息", Phone.clickForToast(add, R.id.queding));
        // The half-filled form is closed so that addAddress starts from a fresh add screen.
        add.finish();

        addAddress(book, "张三", "13800001111", "长安街1号");
        addAddress(book, "李四", "13900002222", "建国路8号");
        // A fresh book screen is opened so that its list loads both saved addresses.
        book = Phone.open(new Intent(RuntimeEnvironment.getApplication(), receiving_address_01152.class));
        ListView list = (ListView) book.findViewById(R.id.lv1);
        Phone.waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getCount());

        // choosing the second one makes it the checkout's address
        Phone.row(list, 1).findViewById(R.id.LL).performClick();
        assertEquals("修改完成", Phone.toast("修改完成"));
        // The pay screen is rebuilt from its own intent so that it reloads the chosen address.
        pay = Phone.open(new Intent(pay.getIntent()));
        assertTrue(Phone.shows(pay, "李四"));
        // The address is shown as the picker's city followed directly by the street.
        assertEquals("北京 东城区建国路8号", Phone.text(pay, R.id.tv_dizhi));

        // the address book deletes one on a long press
        Activity manage = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Activity_address_01196.class));
        ListView rows = (ListView) manage.findViewById(R.id.lv1);
        Phone.waitForRows(rows, 2);
        // The long-click listener is called directly for row 1, which opens the delete popup.
        rows.getOnItemLongClickListener().onItemLongClick(rows, Phone.row(rows, 1), 1, 1);
        Phone.popup().findViewById(R.id.delete).performClick();
        assertEquals("删除完成", Phone.toast("删除完成"));
        // The row count drops only once the delete's reply is in. A timeout is not asserted here;
        // the assertEquals on the next line reports it.
        Phone.waitFor(() -> rows.getAdapter().getCount() == 1, 8000);
        assertEquals(1, rows.getAdapter().getCount());
        // the one left is the default again
        pay = Phone.open(new Intent(pay.getIntent()));
        assertTrue(Phone.shows(pay, "张三"));
}
}
