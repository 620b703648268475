/*
 * Plain holder for one topic's five string fields (id, labName, labContent, lab_img, labcolor).
 * Each field has a getter and setter with no checks or defaults, so any field reads null until its
 * setter runs.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

//话题
public class huatiBean1 {

	private String id;
	private String labContent;
	private String labName;
	private String lab_img;
	private String labcolor;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabContent() {
		return labContent;
	}

	public void setLabContent(String labContent) {
		this.labContent = labContent;
	}

	public String getLabName() {
		return labName;
	}

	public void setLabName(String labName) {
		this.labName = labName;
	}

	public String getLab_img() {
		return lab_img;
	}

	public void setLab_img(String lab_img) {
		this.lab_img = lab_img;
	}

	public String getLabcolor() {
		return labcolor;
	}

	public void setLabcolor(String labcolor) {
		this.labcolor = labcolor;
	}
}
