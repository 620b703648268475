/*
 * Passes runner-friend requests to a UsersManage_01165B_1 built in the constructor, logs each
 * result and posts it to the caller's Handler. The search and settings lists of Bill_01165 go out
 * under what 200, and the add-friend string reply goes out under 201. All work before the post
 * runs on the calling thread.
 */
package com.net.feimiaoquan.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01165B_1;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165;

import java.util.ArrayList;

public class UsersManageInOut_01165B_1 {
    private LogDetect logDbg;
    UsersManage_01165B_1 usersManage=null;

    public UsersManageInOut_01165B_1() {
        usersManage = new UsersManage_01165B_1();
        LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ","UsersManageInOut_01165");
    }
    //跑友信息查询接口
    public void run_friend_search(String[] strings, Handler handler) {

            // toString on the returned list runs before sending, so a null list throws and the
            // handler gets nothing.
            ArrayList<Bill_01165> getdate= usersManage.run_friend_search(strings);
            LogDetect.send(LogDetect.DataType.specialType,"跑友信息查询_getdate： ",getdate.toString());
            handler.sendMessage(handler.obtainMessage(200, getdate));

    }
    //申请添加好友接口
    public void add_running_friends(String[] strings, Handler handler) {

        String getdate= usersManage.add_running_friends(strings);
        LogDetect.send(LogDetect.DataType.specialType,"申请添加好友_01165:molist:",getdate);
        handler.sendMessage(handler.obtainMessage(201, getdate));

    }
    //搜索跑友设置查询层接口
    public void friend_set_search(String[] strings, Handler handler) {

        ArrayList<Bill_01165> getdate= usersManage.friend_set_search(strings);
        LogDetect.send(LogDetect.DataType.specialType,"搜索跑友设置查询_getdate： ",getdate.toString());
        handler.sendMessage(handler.obtainMessage(200, getdate));

    }
}
