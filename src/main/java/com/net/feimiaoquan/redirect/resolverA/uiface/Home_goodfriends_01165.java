package com.net.feimiaoquan.redirect.resolverA.uiface;

/**
 * 旧首页（Main_01168）的"好友"页签：与首页好友页 resolverC.uiface.RunFriends_list_01198 是同一个界面。
 */
public class Home_goodfriends_01165 extends com.net.feimiaoquan.redirect.resolverC.uiface.RunFriends_list_01198 {
}
