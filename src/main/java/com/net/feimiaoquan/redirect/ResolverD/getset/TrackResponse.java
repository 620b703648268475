/*
 * Plain mutable holder for a track query reply: a success flag, an error code, a message and a
 * detail, plus the TrackBean.
 */
package com.net.feimiaoquan.redirect.ResolverD.getset;

//猎鹰轨迹查询结果
public class TrackResponse {

	private int errCode;
	private String errMsg;
	/**
	 * Stays null unless setTrack is called, so readers should check it, and isSuccess, before use.
	 */
	private TrackBean track;
	private boolean success;
	private String errDetail;

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public TrackBean getTrack() {
		return track;
	}

	public void setTrack(TrackBean track) {
		this.track = track;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrDetail() {
		return errDetail;
	}

	public void setErrDetail(String errDetail) {
		this.errDetail = errDetail;
	}
}
