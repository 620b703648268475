/*
 * Reuses Smack's data packet extension with its session ID, sequence number and data, but reports
 * its own namespace and element name.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.bytestreams.ibb.packet.DataPacketExtension;

/**描述：聊天信息扩展包
 * @类名 LiveMsgExtension
 */
public class LiveMsgExtension extends DataPacketExtension {

	Message msg = new Message();
	
	public LiveMsgExtension(String sessionID, long seq, String data) {
		super(sessionID, seq, data);
	}

	@Override
	public String getNamespace() {
		return "feimiao:live:msg";
	}

	@Override
	public String getElementName() {
		return "msg_detial";
	}

}
