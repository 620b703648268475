package com.net.feimiaoquan.redirect.resolverA.getset;

//第三方登录返回的用户（与 Bean_login 相同：id、nickname、userPhoto）
public class Bean_DisanfangLogin extends Bean_login {
}
