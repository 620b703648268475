/*
 * Plain holder for two wallet transfer values, a currency amount and a points amount, both kept as
 * strings and stored or returned with no checks or conversion.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

public class wallet_01201B {
    private String fly_currency;//转让飞币/转让金额
    private String integral_num;//收益积分/转让积分

    public String getFly_currency() {
        return fly_currency;
    }

    public void setFly_currency(String fly_currency) {
        this.fly_currency = fly_currency;
    }

    public String getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }
}
