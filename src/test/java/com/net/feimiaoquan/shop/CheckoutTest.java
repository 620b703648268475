package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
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
        Activity shop = Shopper.open(home, R.id.lipin, HzShopActivity_01196.class);
        Shopper.assertShows(shop, "跑步袜");
        Activity detail = Shopper.open(shop, place, HzShopDetails_01196.class);
        Phone.waitFor(() -> !Shopper.text(detail, R.id.shop_fb).isEmpty(), 8000);
        return Shopper.open(detail, R.id.duihuan, feimiao_address_01152.class);
    }

    /** Picks a row of the region wheel the way a finger does: it stops there and lifts. */
    private static void pick(PickView wheel, int row) {
        wheel.setSelected(row);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void addAddress(Activity book, String name, String phone, String street) {
        Activity add = Shopper.open(book, R.id.add_address, feimiao_tianjia_address_01152.class);
        Phone.type(add, R.id.nick, name);
        Phone.type(add, R.id.tel, phone);
        Phone.type(add, R.id.dizhi, street);
        Phone.click(add, R.id.chengshi);
        View wheels = Shopper.popup();
        pick((PickView) wheels.findViewById(R.id.minute_pv), 0);
        pick((PickView) wheels.findViewById(R.id.minute_pv1), 0);
        wheels.findViewById(R.id.tv_sure).performClick();
        assertEquals("北京 东城区", Shopper.text(add, R.id.chengshi));
        Phone.click(add, R.id.queding);
        Shopper.assertToast("添加成功");
    }

    @Test
    public void feibiPayForGoodsUntilTheyAreTooFew() throws Exception {
        Activity home = Shopper.myTab("飞币买家");             // the login's 10 feibi
        new UsersManage_01152().add_address(new String[]{Util.userid, "王五", "13700003333", "上海 黄浦区", "南京路1号"});
        Activity pay = checkout(home, R.id.feibi_image3);    // 跑步袜, 5 feibi
        Shopper.assertShows(pay, "王五");
        assertEquals("5飞币+", Shopper.text(pay, R.id.fb));
        Phone.click(pay, R.id.ll_zhifu);
        Shopper.assertToast("购买成功");

        ShadowToast.reset();
        Activity second = checkout(home, R.id.feibi_image3); // 5 feibi left
        Shopper.assertShows(second, "王五");
        Phone.click(second, R.id.ll_zhifu);
        Shopper.assertToast("购买成功");

        ShadowToast.reset();
        Activity again = checkout(home, R.id.feibi_image3);  // none left
        Shopper.assertShows(again, "王五");
        Phone.click(again, R.id.ll_zhifu);
        Shopper.assertToast("飞币不足");
    }

    @Test
    public void moneyLeavesTheOrderUnpaidUnlessThePaymentAnswersPaid() throws Exception {
        Activity home = Shopper.myTab("现金买家");
        new UsersManage_01152().add_address(new String[]{Util.userid, "赵六", "13600004444", "广东 广州市", "天河路2号"});
        Activity pay = checkout(home, R.id.feibi_image1);    // 飞秒轻量跑鞋, 299 元
        Shopper.assertShows(pay, "赵六");
        assertEquals("299.0元", Shopper.text(pay, R.id.jine));

        Phone.click(pay, R.id.ll_zhifu);
        Shopper.popup().findViewById(R.id.pay_zhifu).performClick();
        Shopper.assertToast("支付失败_支付宝");

        PayTask.setNextPaid();
        Phone.click(pay, R.id.ll_zhifu);
        Shopper.popup().findViewById(R.id.pay_zhifu).performClick();
        Shopper.assertToast("支付成功");

        Phone.click(pay, R.id.ll_zhifu);
        Shopper.popup().findViewById(R.id.pay_weixin).performClick();
        Shopper.assertToast("正常调起支付");
    }

    @Test
    public void addressesAreAddedChosenAndDeleted() throws Exception {
        Activity home = Shopper.myTab("收货人");
        Activity pay = checkout(home, R.id.feibi_image3);
        Activity book = Shopper.open(pay, R.id.ll, receiving_address_01152.class);

        // a missing field is answered by the screen's own message
        Activity add = Shopper.open(book, R.id.add_address, feimiao_tianjia_address_01152.class);
        Phone.type(add, R.id.nick, "张三");
        Phone.click(add, R.id.queding);
        Shopper.assertToast("请完善信息");
        add.finish();

        addAddress(book, "张三", "13800001111", "长安街1号");
        addAddress(book, "李四", "13900002222", "建国路8号");
        book = Phone.open(new Intent(RuntimeEnvironment.getApplication(), receiving_address_01152.class));
        ListView list = (ListView) book.findViewById(R.id.lv1);
        Shopper.waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getCount());

        // choosing the second one makes it the checkout's address
        Shopper.row(list, 1).findViewById(R.id.LL).performClick();
        Shopper.assertToast("修改完成");
        pay = Phone.open(new Intent(pay.getIntent()));
        Shopper.assertShows(pay, "李四");
        assertEquals("北京 东城区建国路8号", Shopper.text(pay, R.id.tv_dizhi));

        // the address book deletes one on a long press
        Activity manage = Phone.open(new Intent(RuntimeEnvironment.getApplication(), Activity_address_01196.class));
        ListView rows = (ListView) manage.findViewById(R.id.lv1);
        Shopper.waitForRows(rows, 2);
        rows.getOnItemLongClickListener().onItemLongClick(rows, Shopper.row(rows, 1), 1, 1);
        Shopper.popup().findViewById(R.id.delete).performClick();
        Shopper.assertToast("删除完成");
        Phone.waitFor(() -> rows.getAdapter().getCount() == 1, 8000);
        assertEquals(1, rows.getAdapter().getCount());
        // the one left is the default again
        pay = Phone.open(new Intent(pay.getIntent()));
        Shopper.assertShows(pay, "张三");
    }
}
