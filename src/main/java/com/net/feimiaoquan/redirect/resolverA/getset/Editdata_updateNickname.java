/*
 * Holds one String result value; RegisterBean extends this class without adding fields.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//修改资料等操作的返回结果
public class Editdata_updateNickname {

	private String success;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}
}
