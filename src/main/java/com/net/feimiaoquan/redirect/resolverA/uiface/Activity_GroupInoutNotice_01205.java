/*
 * Provides the group-message page of the shared notifications list screen. Each page is read
 * synchronously from the local chat message database for the current user and sent to the given
 * handler under the screen's request code. Adapter_GroupInout_01205 renders the rows.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_GroupInout_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public class Activity_GroupInoutNotice_01205 extends Activity_Notifications_01205{

    private ChatMsgDao msgDao;
    @Override
    public void onRequestData(int nPageIdx, Handler handler) {
        // The query runs on the calling thread; the returned Page becomes msg.obj for the base
        // class to consume.
        Page page=getMsgDao().queryGroupNotification(Util.userid,nPageIdx);
        Message msg = handler.obtainMessage(getRequestCode(), page);
        handler.sendMessage(msg);
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List data, Handler handler) {
        return new Adapter_GroupInout_01205(context,data,handler);
    }

    @Override
    protected String getTitleString() {
        return "圈子消息";
    }

    @Override
    protected String getNoticePageType() {
        return "group";
    }

    /**
     * Creates the DAO on first use and then keeps reusing that one instance.
     */
    private ChatMsgDao getMsgDao(){
        if(msgDao==null){
            msgDao =new ChatMsgDao(this);
        }
        return msgDao;
    }

    @Override
    public void onHandleOtherMessage(Message msg) {
        super.onHandleOtherMessage(msg);
    }
}
