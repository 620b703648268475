/*
 * Walks the shop screens from the 我 tab of a freshly made user, across two tests. The first test
 * covers the newer shop: its notice, places, types, recommended goods, feibi goods, a type's
 * second-level screen and search. The second test covers the older shop and the full recommended
 * list. Counts asserted here come from the stub server's catalogue: ten places, six recommended
 * goods, five feibi goods and four search hits for "跑". Each screen comes from openBy or next,
 * which wait up to 5 s for the started intent. A stray start left unconsumed would be opened in
 * place of the expected screen.
 */
package com.net.feimiaoquan.shop;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.mvp.view.shop.HzMoreTuiJian_01196;
import com.net.feimiaoquan.mvp.view.shop.HzShopDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.uiface.FaxianShop_sousuoActity196;
import com.net.feimiaoquan.redirect.resolverA.uiface.ShopSecondDetails_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.activity_more_feibi196;
import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_shop_01152;
import com.net.feimiaoquan.start.Phone;
import com.net.feimiaoquan.start.Runners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shop jobs through the app's screens, from the 我 tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        StubServer.start();
}

    @Test
    public void shopShowsPlacesTypesAndGoodsFromTheCatalogue() throws Exception {
        // Element 1 of newUser is the phone that myTab logs in. myTab then clicks the 我 tab and
        // drains the starts the home screen makes on its own.
        Activity home = Phone.myTab(Runners.newUser("逛商城")[1]);
        // the notice tapped as the shop opens, before the banners' reply, opens nothing
        Robolectric.buildActivity(HzShopActivity_01196.class).create().get().findViewById(R.id.shop_notice).performClick();
        // openBy clicks the view and checks that the started intent names this class before
        // opening it.
        Activity shop = Phone.openBy(home, R.id.lipin, HzShopActivity_01196.class);
        // shows polls the shown TextViews for up to 10 s and returns false instead of failing,
        // hence assertTrue.
        assertTrue(Phone.shows(shop, "飞秒轻量跑鞋"));   // place 1 of the ten
        assertTrue(Phone.shows(shop, "商城通知：新品跑鞋上架"));   // the notice line
        assertTrue(Phone.shows(shop, "跑步装备"));   // the first-level types
        GridView grid = (GridView) shop.findViewById(R.id.gridview);
        Phone.waitForRows(grid, 6);
        // waitForRows accepts at least six rows; this pins the count to exactly six.
        assertEquals(6, grid.getAdapter().getCount());             // the six recommended goods

        // a place opens its goods with the viewer's feibi
        Activity detail = Phone.openBy(shop, R.id.feibi_image2, HzShopDetails_01196.class);
        assertTrue(Phone.shows(detail, "速干跑步T恤"));
        // The goods' feibi price as shown on the detail screen.
        assertEquals("80", Phone.text(detail, R.id.shop_fb));

        // 飞币兑换: the goods paid in feibi alone
        Activity feibi = Phone.openBy(shop, R.id.more_fenbi, activity_more_feibi196.class);
        GridView feibiGrid = (GridView) feibi.findViewById(R.id.gridview);
        Phone.waitForRows(feibiGrid, 5);
        assertEquals(5, feibiGrid.getAdapter().getCount());

        // a first-level type opens its second-level types and their goods
        HorizontalListView types = (HorizontalListView) shop.findViewById(R.id.horizontalListView);
        // row builds a fresh view from the adapter with getView(position, null, list), so the
        // click reaches the listener the adapter binds. Position 2 is the third first-level type.
        Phone.row(types, 2).findViewById(R.id.second_classification).performClick();
        Activity second = Phone.next(ShopSecondDetails_01196.class);
        ListView secondTypes = (ListView) second.findViewById(R.id.rv);
        Phone.waitForRows(secondTypes, 2);
        // This is cast to AdapterView because only the generic type is needed for waitForRows.
        AdapterView<?> goods = (AdapterView<?>) second.findViewById(R.id.details_listview);
        Phone.waitForRows(goods, 1);
        assertTrue(Phone.shows(second, "心率带"));

        // its search finds goods by a word of their name; an empty word is answered by the screen
        Activity search = Phone.openBy(second, R.id.LL_search, FaxianShop_sousuoActity196.class);
        // The search field is still empty here. The screen answers at once with a toast, so it is
        // read without waiting.
        Phone.click(search, R.id.search);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        Phone.type(search, R.id.edit_search, "跑");
        Phone.click(search, R.id.search);
        ListView found = (ListView) search.findViewById(R.id.listView);
        // Waits until at least four matches are in, then checks for exactly four.
        Phone.waitForRows(found, 4);
        assertEquals(4, found.getAdapter().getCount());            // 跑鞋, T恤, 袜, 腰包
}

    @Test
    public void olderShopAndMoreRecommendedOpenTheGoods() throws Exception {
        Activity home = Phone.myTab(Runners.newUser("老商城")[1]);
        // online_mall opens the older shop, not the one behind lipin.
        Activity shop = Phone.openBy(home, R.id.online_mall, feimiao_shop_01152.class);
        GridView grid = (GridView) shop.findViewById(R.id.gridview);
        Phone.waitForRows(grid, 6);
        // The second recommended tile; its shop_ll view opens the goods.
        Phone.row(grid, 1).findViewById(R.id.shop_ll).performClick();
        Activity detail = Phone.next(HzShopDetails_01196.class);
        assertTrue(Phone.shows(detail, "速干跑步T恤"));

        // home stays usable after other screens open, so it can start the newer shop directly.
        Activity newer = Phone.openBy(home, R.id.lipin, HzShopActivity_01196.class);
        Activity more = Phone.openBy(newer, R.id.more_tuijian, HzMoreTuiJian_01196.class);
        GridView all = (GridView) more.findViewById(R.id.gridview);
        // More recommended lists all ten goods, against the shop's six.
        Phone.waitForRows(all, 10);
        assertEquals(10, all.getAdapter().getCount());
}
}
