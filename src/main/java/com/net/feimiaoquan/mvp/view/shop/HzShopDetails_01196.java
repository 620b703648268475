package com.net.feimiaoquan.mvp.view.shop;

import com.net.feimiaoquan.redirect.resolverA.uiface.feimiao_shopDetails_01152;

/**
 * 飞币商城商品详情（extra "shop_id"）。同一个页面：界面、请求和兑换都在 feimiao_shopDetails_01152
 * （布局 hzshop_details196）。
 */
public class HzShopDetails_01196 extends feimiao_shopDetails_01152 {
}
