/*
 * Declares three setup hooks for a screen: its views, its list view, and its data.
 */
package com.net.feimiaoquan.redirect.resolverC.interface2;

public interface Initialization {
	
	/**
	 * 初始化的视图
	 */
	public void initView();
	
	/**
	 * 初始化listview的操作
	 */
	public void initListView();
	
	/**
	 * 初始化数据
	 */
	public void initData();
}
