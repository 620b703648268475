package com.net.feimiaoquan.classroot.interface4.openfire.interface4;

/**
 * 即时通讯的全局状态
 */
public class Util {
	/**
	 * 当前打开的系统通知页的通知类型（如 "sys_notice_type_system"），没有打开时为 ""。
	 * 该类型的新通知到达时直接记为已读，也不再弹通知栏。
	 */
	public static String current_sys_notice_type = "";
}
