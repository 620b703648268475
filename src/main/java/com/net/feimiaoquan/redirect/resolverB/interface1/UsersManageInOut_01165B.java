/*
 * Connects runner-friend screens to UsersManage_01165B. Each method passes the caller's string
 * array to the shared manager, logs what comes back, and posts that result to the given Handler as
 * the message object under a fixed what code. The manager call runs on the calling thread; only
 * the delivery of the result goes through the handler's queue. List results go out under 200 and
 * single strings under 201 to 204, except note_name_mod, whose string also uses 200.
 */
package com.net.feimiaoquan.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01165B;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;

import java.util.ArrayList;

public class UsersManageInOut_01165B {
    private LogDetect logDbg;
    /**
     * Created once in the constructor and reused by every call, so all requests from one instance
     * go through the same manager object.
     */
    UsersManage_01165B usersManage=null;

    public UsersManageInOut_01165B() {
        usersManage = new UsersManage_01165B();
        LogDetect.send(LogDetect.DataType.specialType, "wode_1165: ","UsersManageInOut_01165");
    }
    //跑友信息查询接口
    public void run_friend_search(String[] strings, Handler handler) {

            // Blocks until the manager returns; the list's toString is taken for the log, so a
            // null result would throw here and no message would reach the handler.
            ArrayList<Bill_01165B> getdate= usersManage.run_friend_search(strings);
            LogDetect.send(LogDetect.DataType.specialType,"跑友信息查询_getdate： ",getdate.toString());
            // The handler reads the list back from msg.obj when msg.what is 200.
            handler.sendMessage(handler.obtainMessage(200, getdate));

    }
    //申请添加好友接口
    public void add_running_friends(String[] strings, Handler handler) {

        String getdate= usersManage.add_running_friends(strings);
        LogDetect.send(LogDetect.DataType.specialType,"申请添加好友_01165:molist:",getdate);
        // Code 201 is also used by report_submit and sign_up_submit, so a handler shared by them
        // sees the same what for all three.
        handler.sendMessage(handler.obtainMessage(201, getdate));

    }
    //搜索跑友设置查询层接口
    public void friend_set_search(String[] strings, Handler handler) {

        ArrayList<Bill_01165B> getdate= usersManage.friend_set_search(strings);
        LogDetect.send(LogDetect.DataType.specialType,"搜索跑友设置查询_getdate： ",getdate.toString());
        // Same code and same list type as run_friend_search, so which query produced the message
        // must be known from context.
        handler.sendMessage(handler.obtainMessage(200, getdate));

    }
    //举报提交
    public void report_submit(String[] strings, Handler handler)  {
        String getdate= usersManage.report_submit(strings);
        LogDetect.send(LogDetect.DataType.specialType,"举报提交_01165:molist:",getdate);
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }
    //拉黑，取消拉黑
    public void black_submit(String[] strings, Handler handler)  {
        String getdate= usersManage.black_submit(strings);
        LogDetect.send(LogDetect.DataType.specialType,"拉黑，取消拉黑_01165:molist:",getdate);
        // Blocking and unblocking both report under 202, and the returned string is passed on
        // unchanged.
        handler.sendMessage(handler.obtainMessage(202, getdate));
    }
    //删除跑友
    public void delete_friends(String[] strings, Handler handler)  {
        String getdate= usersManage.delete_friends(strings);
        LogDetect.send(LogDetect.DataType.specialType,"删除好友01165:molist:",getdate);
        handler.sendMessage(handler.obtainMessage(203, getdate));
    }
    //是否查看跑友动态
    public void is_say_art_submit(String[] strings, Handler handler)  {
        String getdate= usersManage.is_say_art_submit(strings);
        LogDetect.send(LogDetect.DataType.specialType,"是否查看好友01165:molist:",getdate);
        handler.sendMessage(handler.obtainMessage(204, getdate));
    }
    //修改跑友备注：
    public void note_name_mod(String[] strings, Handler handler)  {
        String getdate= usersManage.note_name_mod(strings);
        LogDetect.send(LogDetect.DataType.specialType,"是否查看好友01165:molist:",getdate);
        // Unlike the other string results, this one goes out under 200, the code the list queries
        // use, so a handler on 200 may receive either a String or a list.
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }
    //一键报名提交
    public void sign_up_submit(String[] strings, Handler handler)  {
        String getdate= usersManage.sign_up_submit(strings);
        LogDetect.send(LogDetect.DataType.specialType,"一键报名提交01165:molist:",getdate);
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }

    //	跑者等级查询
    public void my_runner_level_search(String[] strings, Handler handler)  {

        ArrayList<Bill_01165B> getdate= usersManage.my_runner_level_search(strings);
        LogDetect.send(LogDetect.DataType.specialType,"跑者等级查询_getdate： ",getdate.toString());
        handler.sendMessage(handler.obtainMessage(200, getdate));

    }

    //	跑者活动日历查询
    public void activity_time_search(String[] strings, Handler handler)  {

        ArrayList<Bill_01165B> getdate= usersManage.activity_time_search(strings);
        LogDetect.send(LogDetect.DataType.specialType,"跑者活动日历查询_getdate： ",getdate.toString());
        // As with the other list queries, a null list would fail at the toString in the log before
        // the message is sent.
        handler.sendMessage(handler.obtainMessage(200, getdate));

    }

}
