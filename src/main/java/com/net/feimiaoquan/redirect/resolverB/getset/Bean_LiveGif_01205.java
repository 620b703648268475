/*
 * Plain holder for a live-room large sticker, with one getter and setter per field and no checks
 * or conversion.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

//直播间大表情
public class Bean_LiveGif_01205 {

	/**
	 * duration is the only numeric field; id, img, name and sound are all kept as text.
	 */
	private long duration;
	private String id;
	private String img;
	private String name;
	private String sound;

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
}
