/*
 * Wraps a Smack Message, pulls a date string out of its body, whose fields are separated by the
 * character 卍, and orders wrappers by that string.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.support.annotation.NonNull;

import org.jivesoftware.smack.packet.Message;

public class SortableMessage implements Comparable<SortableMessage> {
	private Message message;
	private String date;
	public SortableMessage(Message message){
		setMessage(message);
	}
	public Message getMessage() {
		return message;
	}
	public void setMessage(Message message) {
		this.message = message;
		this.message = message;
		if(this.message != null && this.message.getBody() != null && !this.message.getBody().equals("")) {
			// Field 1 holds the type: for "group" the date is field 5, otherwise field 2. For
			// example, "a卍chat卍X" gives date "X", and a body too short for the needed field leaves
			// date unassigned.
			String[] bodys = this.message.getBody().split("卍");

			// type 为消息类型，group 为群组
			if (bodys.length > 1) {
				String type = bodys[1];
				switch (type) {
					case "group":
						// 群组消息中的时间
						if (bodys.length > 5) {
							date = bodys[5];
						}
						break;
					default:
						// 其他消息中的时间
						if (bodys.length > 2) {
							date = bodys[2];
						}
						break;
				}
			}
		}
	} 
	@Override
	public int compareTo(@NonNull SortableMessage m) {
		// A message without a date orders first; two messages without one are equal.
		if(date == null)
			return  m.date == null ? 0 : -1;

		if(m.date == null) {
			return 1;
		}else {
			// Plain lexicographic String order, so it matches time order only when every date
			// string has the same fixed-width layout.
			return date.compareTo(m.date);
		}
	}
	
	@Override
	public String toString() {
		return "【" + date + "】" + message;
	}

}
