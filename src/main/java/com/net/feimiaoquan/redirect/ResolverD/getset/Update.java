/*
 * Holds both update fields as raw strings, filled by UsersThread_01107A.check_update from the
 * is_update and update_what keys.
 */
package com.net.feimiaoquan.redirect.ResolverD.getset;

//版本更新信息
public class Update {

	private String isUpdate;
	private String updateWhat;

	public String getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(String isUpdate) {
		this.isUpdate = isUpdate;
	}

	public String getUpdateWhat() {
		return updateWhat;
	}

	public void setUpdateWhat(String updateWhat) {
		this.updateWhat = updateWhat;
	}
}
