package com.net.feimiaoquan.redirect.resolverA.getset;

//01152 话题/商品（id、topic、like_number、shop_* 与 Member_01152 相同）
public class Member_01152A extends Member_01152 {
}
