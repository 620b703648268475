package com.net.feimiaoquan.redirect.resolverC.interface2;

/**
 * 与 classroot.interface2.OkHttp 相同的网络请求
 */
public class OkHttp extends com.net.feimiaoquan.classroot.interface2.OkHttp {
}
