package com.net.feimiaoquan.redirect.resolverA.interface4;

//01206 运动团、跑友的返回解析：与 HelpManager_01165A 相同（tuijian_runteam、search_running_friends、
//run_friend_search 在 HelpManager_01165Base）
public class HelpManager_01206_3 extends HelpManager_01165A {
}
