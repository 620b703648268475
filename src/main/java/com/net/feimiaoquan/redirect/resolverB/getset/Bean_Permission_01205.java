/*
 * Plain holder that pairs a permission's numeric code and description with whether it is open.
 * Setters store values without checks, and open is false until it is set.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

//权限及其开启状态
public class Bean_Permission_01205 {

	private int code;
	private String descript;
	private boolean open;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescript() {
		return descript;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
