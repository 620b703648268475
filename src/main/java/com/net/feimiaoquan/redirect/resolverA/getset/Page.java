/*
 * Carries one page of results: an untyped list plus paging counters and a message. Each field has
 * a plain getter and setter, and toString prints every field.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import java.util.List;

/**
 * 分页数据：当前页的数据列表与服务器返回的分页信息
 */
public class Page {
	/**
	 * The raw List carries no element type, so readers cast each element themselves, and a wrong
	 * cast fails only at run time.
	 */
	private List list;		//当前页数据
	private int totlePage;	//总页数
	private int pageNo;		//页码
	private int current;	//当前页
	private int currentEnd;	//当前页最后一条的序号
	private int totle;		//总条数
	private String msg;		//提示信息

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getTotlePage() {
		return totlePage;
	}

	public void setTotlePage(int totlePage) {
		this.totlePage = totlePage;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getCurrent() {
		return current;
	}

	public void setCurrent(int current) {
		this.current = current;
	}

	public int getCurrentEnd() {
		return currentEnd;
	}

	public void setCurrentEnd(int currentEnd) {
		this.currentEnd = currentEnd;
	}

	public int getTotle() {
		return totle;
	}

	public void setTotle(int totle) {
		this.totle = totle;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// The list is printed last through its own toString, so a long page yields a long string,
		// and an unset list shows as list=null.
		return "Page [totlePage=" + totlePage + ", pageNo=" + pageNo + ", current=" + current
				+ ", currentEnd=" + currentEnd + ", totle=" + totle + ", msg=" + msg + ", list=" + list + "]";
	}
}
