package com.net.feimiaoquan.redirect.resolverB.getset;

/**
 * 分页数据（与 resolverA.getset.Page 相同）
 */
public class Page extends com.net.feimiaoquan.redirect.resolverA.getset.Page {
}
