package com.net.feimiaoquan.redirect.resolverB.uiface;

/**
 * 会员中心（“我的”页的入口名）。同一个页面：界面、数据和等级规则都在 Member_center_01198
 * （布局 huiyuanzhongxin_01196）。
 */
public class Member_center196 extends Member_center_01198 {
}
