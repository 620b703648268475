/*
 * Wraps one orderinfo string, stored and returned unchanged and null until it is set.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

public class Bean_updatezhanghao {

	private String orderinfo;

	public void setOrderinfo(String orderinfo) {
		this.orderinfo = orderinfo;
	}

	public String getOrderinfo() {
		return orderinfo;
	}

}
