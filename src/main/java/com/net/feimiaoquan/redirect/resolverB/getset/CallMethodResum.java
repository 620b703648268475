/*
 * Immutable wrapper for one result object, which is set in the constructor and only read back
 * afterwards.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

/**
 * Util.callMethod 的调用结果：方法的返回值（void 方法或调用失败时为 null）
 */
public class CallMethodResum {
	private Object returnObj;

	public CallMethodResum(Object returnObj) {
		this.returnObj = returnObj;
	}

	public Object getReturnObj() {
		return returnObj;
	}
}
