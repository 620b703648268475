/*
 * Read-only row value: name, id, photo and type are fixed by the constructor and can only be read
 * afterwards, since the class has no setters.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

//通讯录的一行：字母标题或联系人（mType 为 ContactAdapter_01182C.ITEM_TYPE 的序号）
public class Contact_01182C {

	private String mName;
	private String mId;
	private String mPhoto;
	private int mType;

	public Contact_01182C(String name, String id, String photo, int type) {
		this.mName = name;
		this.mId = id;
		this.mPhoto = photo;
		this.mType = type;
	}

	public String getmName() {
		return mName;
	}

	public String getmId() {
		return mId;
	}

	public String getmPhoto() {
		return mPhoto;
	}

	public int getmType() {
		return mType;
	}
}
