/*
 * Base for notification pages that list dynamic messages. Subclasses supply the data request and
 * the title, while this class supplies the Adapter_DynamicMessage_01205 list and the handling that
 * opens a dynamic's details. A 9601 message carries a tapped message bean and a comment flag: the
 * commenter's name and id are kept when the flag is set, then the dynamic is fetched on a worker
 * thread that replies to getHandler(). A 205013 reply opens Running_friend_dynamic_details_01198;
 * onHandleMessage passes the stored commenter along, and onHandleOtherMessage does not.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DynamicMsg_01205;
import com.net.feimiaoquan.redirect.resolverA.getset.ShouyeFaxian_Lvdate_01206;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_DynamicMessage_01205;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_Run_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public abstract class Activity_DynamicNotice_01205 extends Activity_Notifications_01205{

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List list, Handler handler) {
        return new Adapter_DynamicMessage_01205(context, list, handler);
    }

    @Override
    protected String getNoticePageType() {
        // These pages use no page type string.
        return "";
    }

    @Override
    public void onHandleOtherMessage(Message msg) {
        switch (msg.what) {
            case 9601:
                // objs[0] must be the message bean and objs[1] the boolean flag, or the casts
                // fail.
                Object[] objs = (Object[]) msg.obj;
                Bean_DynamicMsg_01205 b = (Bean_DynamicMsg_01205) objs[0];
                boolean isCommentMessage = (boolean) objs[1];
                // Set to null for non-comment messages, so the commenter from an earlier tap is
                // not carried over.
                commentName = isCommentMessage ? b.getNickName() : null;
                commentId = isCommentMessage ? b.getUserid() : null;
                // The worker thread runs the "sayartcomment" request with the current user id and
                // the message's source id.
                new Thread(new UsersThread_Run_01205("sayartcomment", new String[]{Util.userid, b.getSourceId()}, getHandler()).runnable).start();
                break;
            case 205013:
                if (msg.obj != null) {// 获取动态详情成功
                    ShouyeFaxian_Lvdate_01206 data = (ShouyeFaxian_Lvdate_01206) msg.obj;
                    Running_friend_dynamic_details_01198.toDetial(getContext(), data, 0);
                } else {
                    // A null result means loading failed, so a message is shown instead.
                    showLong("加载动态详情失败！请检查网络！");
                }
                break;
        }
    }

    /**
     * Written on each 9601 message and read when the 205013 reply arrives in onHandleMessage.
     */
    private String commentName;
    private String commentId;

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 205013:
                if (msg.obj != null) {// 获取动态详情成功
                    ShouyeFaxian_Lvdate_01206 data = (ShouyeFaxian_Lvdate_01206) msg.obj;
                    Running_friend_dynamic_details_01198.toDetial(getContext(), data, commentName, commentId, 0);
                } else {
                    showLong("加载动态详情失败！请检查网络！");
                }
                break;
        }
    }
}
