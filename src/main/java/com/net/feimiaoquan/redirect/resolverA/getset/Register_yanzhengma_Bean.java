/*
 * Holds one String: setSuccess stores it in random and getSuccess returns it unchanged.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Register_yanzhengma_Bean {
    private String random;//随机数
    public void setSuccess(String success) {
        this.random = success;
    }
    public String getSuccess() {
        return random;
    }
}
