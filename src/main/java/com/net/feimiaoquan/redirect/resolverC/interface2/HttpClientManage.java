/*
 * Holds one HelpManager_01196C, created in the constructor; no requests are made here.
 */
package com.net.feimiaoquan.redirect.resolverC.interface2;

import com.net.feimiaoquan.redirect.resolverC.interface4.HelpManager_01196C;

/**
 * 客户端请求管理类
 */
public class HttpClientManage {

	HelpManager_01196C helpmanager = null;

	public HttpClientManage() {
		helpmanager = new HelpManager_01196C();
	}

}
