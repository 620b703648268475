package com.net.feimiaoquan.redirect.resolverA.getset;

//注册等操作的返回结果（与 Editdata_updateNickname 相同：success）
public class RegisterBean extends Editdata_updateNickname {
}
