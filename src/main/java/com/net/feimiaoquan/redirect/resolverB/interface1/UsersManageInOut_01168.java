/*
 * Forwards running-group, shoe, calendar, application and run-record requests to one
 * UsersManage_01168 created with the instance, and posts each result to the caller's Handler as
 * the message object. Apart from refuse, nothing is logged. What codes are not unique per call:
 * 200, 201 and 210 each carry results from several methods, sometimes of different types. A
 * handler must therefore know which request it issued before casting msg.obj.
 */
package com.net.feimiaoquan.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01168;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Paobu;
import com.net.feimiaoquan.redirect.resolverB.getset.Member_01168;
import com.net.feimiaoquan.redirect.resolverB.getset.Page;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01168 {
    UsersManage_01168 usersManage=null;
    public UsersManageInOut_01168() {
        usersManage = new UsersManage_01168();
    }

    //跑团挑战时间设置层接口
    public void add_tiaozhan_time(String[] strings, Handler handler) {
        ArrayList<Member_01168> getdate= usersManage.add_tiaozhan_time(strings);
        // 212 is used only here, so the handler can cast msg.obj to the Member_01168 list without
        // ambiguity.
        handler.sendMessage(handler.obtainMessage(212, getdate));
    }
    //跑鞋使用界面接口
    public void shoes_use(String[] strings, Handler handler) {
        ArrayList<Member_01168> getdate= usersManage.shoes_use(strings);
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }
    // running_mess
    public void running_mess(String[] strings, Handler handler) {
        String getdate= usersManage.running_mess(strings);
        handler.sendMessage(handler.obtainMessage(210, getdate));
    }
    //跑团日历接口
    public void fmcalendar(String[] strings, Handler handler) {
        ArrayList<Member_01168> getdate= usersManage.fmcalendar(strings);
        // Sent under 201 as an ArrayList, while apply and record send a Page under the same code.
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }
    //跑团竞赛
    public void run_competition(String[] strings, Handler handler) {
        ArrayList<Bean_Paobu> getdate= usersManage.run_competition(strings);
        handler.sendMessage(handler.obtainMessage(202, getdate));
    }
    //向队长数量栏接口
    public void xl_tiaozhan(String[] strings, Handler handler) {
        String getdate= usersManage.xl_tiaozhan(strings);
        handler.sendMessage(handler.obtainMessage(213, getdate));
    }


    //申请中接口
    public void apply(String[] strings, Handler handler) {
        Page  getdate= usersManage.apply(strings);
        // This Page result shares 201 with record and fmcalendar.
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }
    //拒绝接口
    public void refuse(String[] strings, Handler handler) throws IOException {
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:","**********");
        String getdate= usersManage.refuse(strings);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01152--:",getdate);
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }
    //同意接口
    public void agree(String[] strings, Handler handler) {
        String getdate= usersManage.agree(strings);
        // 210 also carries running_mess's string, so both replies look alike to the handler.
        handler.sendMessage(handler.obtainMessage(210, getdate));
    }
    //跑步轨迹
    public void running_track(String[] strings, Handler handler) {
        String getdate= usersManage.running_track(strings);
        handler.sendMessage(handler.obtainMessage(211, getdate));
    }
    //跑步记录
    public void record(String[] strings, Handler handler) {
        Page  getdate= usersManage.record(strings);
        handler.sendMessage(handler.obtainMessage(201, getdate));
    }

    //跑团的挑战
    public void topic(String[] strings, Handler handler) {
        ArrayList<Member_01168> getdate= usersManage.topic(strings);
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }

}
