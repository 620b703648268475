/*
 * Reads a packet extension's XML for Smack and rebuilds its tags and attributes into a text string
 * that goes to the log, then returns null. The loop reads parser events until the closing tag at
 * the starting depth or the end of the document.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.IOException;

import org.jivesoftware.smackx.bytestreams.ibb.packet.DataPacketExtension;
import org.jivesoftware.smackx.bytestreams.ibb.provider.DataPacketProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GroupChatMessageParser extends DataPacketProvider.PacketExtensionProvider {

    @Override
    public DataPacketExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
        boolean done = false;
        StringBuilder sb = new StringBuilder();
        String startname = null;
        // Each START_TAG adds its name and its attributes as name="value" pairs, and the name of
        // the first tag seen is kept in startname.
        while (!done) {
            int eventType = parser.next();
            parser.getName();
            if(eventType == XmlPullParser.START_TAG){
                if (startname == null)
                    startname = parser.getName();
                sb.append("<").append(parser.getName());
                for(int i =0;i<parser.getAttributeCount();i++){
                    sb.append(parser.getAttributeName(i)).append("=\"").append(parser.getAttributeValue(i)).append("\" ") ;
                }
                sb.append(parser.getText());
            }else if(eventType == XmlPullParser.END_TAG && parser.getDepth() != initialDepth){
                sb.append("></").append(parser.getName()).append(">") ;
            }else if (eventType == XmlPullParser.END_DOCUMENT || (eventType == XmlPullParser.END_TAG && parser.getDepth() == initialDepth)) {
                done = true;
                LogDetect.send("01205, 消息体解析完毕！", "");
            }
        }
        LogDetect.send("01205, 解析直播间消息 ： ", sb.toString());
        return null;
    }
}
