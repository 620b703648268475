package com.net.feimiaoquan.redirect.resolverA.interface3;

/**
 * 套餐/商品详情页里声明过的商品图片适配器类型；树里没有地方创建或调用它。
 */
public class Shop_pic_item_adapter_196 {
}
