/*
 * Fills in the hooks of Activity_Notifications_01205 for the system-notification page. The parent
 * calls onRequestData with a page index and a Handler. This class queries ChatMsgDao for that page
 * and posts the resulting Page under getRequestCode(), and createAdapter supplies
 * Adapter_SystemNotification_01205 for the rows. It also sets the title, gives the notice type
 * "sys_notice_type_system", and sets no footer.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.ChatMsgDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.Adapter_SystemNotification_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;

import java.util.List;

public class Activity_SystemNotification_01205_back extends Activity_Notifications_01205 {

    private ChatMsgDao msgDao;

    @Override
    protected void initUI() {
        super.initUI();
        // Runs after the parent's initUI, so list_root has already been found and this grey
        // background overrides the layout's own.
        findViewById(R.id.list_root).setBackgroundColor(0xffdddddd);
    }

    @Override
    public void onRequestData(int pageIdx, Handler handler) {
        Page data = getMsgDao().querySystemNotification(Util.userid, pageIdx);
        // The Page is sent as msg.obj with what set to getRequestCode(), which the parent's
        // handler uses to recognise the reply.
        handler.sendMessage(handler.obtainMessage(getRequestCode(), data));
    }

    @Override
    public DataListMoudle.IStandardBaseAdapter createAdapter(Context context, List list, Handler handler) {
        return new Adapter_SystemNotification_01205(context, list, handler);
    }

    @Override
    protected String getTitleString() {
        return "系统消息";
    }

    @Override
    protected String getNoticePageType() {
        return "sys_notice_type_system";
    }

    @Override
    public View getFooterView(int type) {
        // Returning null gives this page no footer view.
        return null;
    }

    /**
     * Creates the DAO lazily on the first request and reuses it for later pages.
     */
    private ChatMsgDao getMsgDao() {
        if (msgDao == null) {
            msgDao = new ChatMsgDao(this);
        }
        return msgDao;
    }

}
