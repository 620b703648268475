package com.net.feimiaoquan.redirect.resolverB.getset;

//01165 跑圈跑友（与 resolverA.getset.Bill_01165 相同）
public class Bill_01165 extends com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165 {
}
