package com.net.feimiaoquan.redirect.resolverA.getset;

//注册等操作的返回结果
public class RegisterBean {

	private String success;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
}
