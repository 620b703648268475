package com.net.feimiaoquan.redirect.resolverA.getset;

//跑步前领取的挑战任务（ar add_tiaozhan_time 的返回，与 resolverB.getset.Member_01168 相同）
public class Bean_paobu extends com.net.feimiaoquan.redirect.resolverB.getset.Member_01168 {
}
