/*
 * Connects account, binding, push-notification, chat and running-group screens to one
 * UsersManage_01198B created in the constructor. Every method hands the string array to the
 * matching manager call on the calling thread, logs the result object in all but one case, and
 * posts it to the supplied Handler under a fixed what code; only that delivery is queued. All
 * methods declare IOException, so callers must handle it. Codes mostly step by ten from 150 to
 * 400, with 120 first and a few in-between values, and two pairs of methods share a code.
 */
package com.net.feimiaoquan.redirect.resolverB.interface1;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.getset.RegisterBean;
import com.net.feimiaoquan.redirect.resolverB.core.UsersManage_01198B;
import com.net.feimiaoquan.redirect.resolverB.getset.Runner_01198B;

import java.io.IOException;
import java.util.ArrayList;

public class UsersManageInOut_01198B {
    private LogDetect logDbg;
    /**
     * Shared by every method and set only in the constructor, so calls made after construction
     * always reach the same manager.
     */
    UsersManage_01198B usersManage=null;

    public UsersManageInOut_01198B() {
        usersManage = new UsersManage_01198B();
        LogDetect.send(LogDetect.DataType.specialType, "wode_01198: ","UsersManageInOut_01198B");
    }
    //	会员中心接口
    public void member_center(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.member_center(strings);
        // The result list goes to the log as an object; unlike the 01165 wrappers, this class
        // never calls toString on it.
        LogDetect.send(LogDetect.DataType.specialType,"member_center_list196:getdate:",getdate);
        // 120 is used only by member_center, so under that code msg.obj is always its
        // Runner_01198B list.
        handler.sendMessage(handler.obtainMessage(120, getdate));
    }
    //QQ,微信绑定返回接口
    public void bindWechat_return(String[] strings, Handler handler) throws IOException {
        ArrayList<RegisterBean> getdate= usersManage.bindWechat_return(strings);
        // This call writes no log. Its RegisterBean list goes out under 170, the same code
        // apply_set uses for a Runner_01198B list, so a handler on 170 must know which request it
        // made before casting.
        handler.sendMessage(handler.obtainMessage(170, getdate));
    }
    //	跑者等级
    public void runner_grade(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.runner_grade(strings);
        LogDetect.send(LogDetect.DataType.specialType,"runner_grade_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(150, getdate));
    }
    //	用户认证推荐
    public void medium_runner_recommend(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.medium_runner_recommend(strings);
        LogDetect.send(LogDetect.DataType.specialType,"medium_runner_recommend_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(160, getdate));
    }
    //	申请设置界面
    public void apply_set(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.apply_set(strings);
        LogDetect.send(LogDetect.DataType.specialType,"apply_set_01198:getdate:",getdate);
        // Shares code 170 with bindWechat_return even though these list elements are
        // Runner_01198B, not RegisterBean.
        handler.sendMessage(handler.obtainMessage(170, getdate));
    }
    //  账号绑定
    public void account_binding(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.account_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"account_binding_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(180, getdate));
    }
    //	取消邮箱绑定
    public void mailbox_cancel_binding(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.mailbox_cancel_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"mailbox_cancel_binding_01198:getdate:",getdate);
        // Each of the four unbind calls has its own code: mailbox 190, WeChat 200, QQ 210 and
        // microblog 211. One handler can therefore tell from msg.what alone which binding was
        // removed.
        handler.sendMessage(handler.obtainMessage(190, getdate));
    }
    //	取消微信绑定
    public void wechat_cancel_binding(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.wechat_cancel_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"wechat_cancel_binding_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(200, getdate));
    }
    //取消QQ绑定
    public void qq_cancel_binding(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.qq_cancel_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"qq_cancel_binding_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(210, getdate));
    }
    //取消微博绑定
    public void microblog_cancel_binding(String[] strings, Handler handler) throws IOException {

        String getdate= usersManage.microblog_cancel_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"microblog_cancel_binding:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(211, getdate));
    }

    //	当天里程
    public void today_mileage(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.today_mileage(strings);
        LogDetect.send(LogDetect.DataType.specialType,"today_mileage_01198:getdate:",getdate);
        // The day's mileage arrives as a Runner_01198B list under 220, a code no other method here
        // sends.
        handler.sendMessage(handler.obtainMessage(220, getdate));
    }
    //	邮箱绑定
    public void mailbox_binding(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.mailbox_binding(strings);
        LogDetect.send(LogDetect.DataType.specialType,"mailbox_binding_01198:getdate:",getdate);
        // Posts a String under 230, while push_notification posts a list under the same 230, so
        // the handler must check the object's type or track which request it made.
        handler.sendMessage(handler.obtainMessage(230, getdate));
    }
    //	推送通知
    public void push_notification(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.push_notification(strings);
        LogDetect.send(LogDetect.DataType.specialType,"push_notification_01198:getdate:",getdate);
        // The list shares 230 with mailbox_binding's string, as noted above.
        handler.sendMessage(handler.obtainMessage(230, getdate));
    }
    //	推送请求
    public void push_request(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.push_request(strings);
        LogDetect.send(LogDetect.DataType.specialType,"push_request_01198:getdate:",getdate);
        // Each single push setting (request, through, comment, praise) posts its String reply
        // under its own code: 240, 260, 270 and 280.
        handler.sendMessage(handler.obtainMessage(240, getdate));
    }
    //	推送通过
    public void push_through(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.push_through(strings);
        LogDetect.send(LogDetect.DataType.specialType,"push_through_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(260, getdate));
    }
    //	推送评论
    public void push_comment(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.push_comment(strings);
        LogDetect.send(LogDetect.DataType.specialType,"push_comment_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(270, getdate));
    }
    //	推送点赞
    public void push_praise(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.push_praise(strings);
        LogDetect.send(LogDetect.DataType.specialType,"push_praise_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(280, getdate));
    }
    //	聊天消息
    public void chat_news(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.chat_news(strings);
        LogDetect.send(LogDetect.DataType.specialType,"chat_news_01198:getdate:",getdate);
        // chat_news returns a list under 290, while the two switches after it return strings under
        // 300 and 310.
        handler.sendMessage(handler.obtainMessage(290, getdate));
    }
    //	关闭时间内接受新消息
    public void is_new_chat(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.is_new_chat(strings);
        LogDetect.send(LogDetect.DataType.specialType,"is_new_chat_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(300, getdate));
    }
    //	防骚扰
    public void is_prevent_harassment(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.is_prevent_harassment(strings);
        LogDetect.send(LogDetect.DataType.specialType,"is_prevent_harassment_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(310, getdate));
    }
    //	跑群申请
    public void run_group_application(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.run_group_application(strings);
        LogDetect.send(LogDetect.DataType.specialType,"run_group_application_01198:getdate:",getdate);
        // Group application results go out as a String under 320.
        handler.sendMessage(handler.obtainMessage(320, getdate));
    }
    //	创建群活动
    public void create_running_group_activity(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.create_running_group_activity(strings);
        LogDetect.send(LogDetect.DataType.specialType,"create_running_group_activity_01198:getdate:",getdate);
        // Creating an activity posts 330; details, modify and delete use 360, 370 and 380.
        handler.sendMessage(handler.obtainMessage(330, getdate));
    }
    //	增加群贡献度
    public void increase_contribution(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.increase_contribution(strings);
        LogDetect.send(LogDetect.DataType.specialType,"increase_contribution_01198:getdate:",getdate);
        // The contribution call replies with a String under 340.
        handler.sendMessage(handler.obtainMessage(340, getdate));
    }
    //	群通知
    public void release_group_notice(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.release_group_notice(strings);
        LogDetect.send(LogDetect.DataType.specialType,"release_group_notice_01198:getdate:",getdate);
        // modNotice and delNotice below reuse this log tag but send 355 and 356. Only the what
        // code, not the log line, tells these three apart.
        handler.sendMessage(handler.obtainMessage(350, getdate));
    }
    public void modNotice(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.modNotice(strings);
        LogDetect.send(LogDetect.DataType.specialType,"release_group_notice_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(355, getdate));
    }
    public void delNotice(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.delNotice(strings);
        LogDetect.send(LogDetect.DataType.specialType,"release_group_notice_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(356, getdate));
    }

    //	群活动详情
    public void running_group_activity_details(String[] strings, Handler handler) throws IOException {
        ArrayList<Runner_01198B> getdate= usersManage.running_group_activity_details(strings);
        LogDetect.send(LogDetect.DataType.specialType,"running_group_activity_details_01198:getdate:",getdate);
        // The only running-group activity call that returns a list; create, modify and delete all
        // return strings.
        handler.sendMessage(handler.obtainMessage(360, getdate));
    }
    //修改群活动
    public void modify_running_group_activity(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.modify_running_group_activity(strings);
        LogDetect.send(LogDetect.DataType.specialType,"modify_running_group_activity_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(370, getdate));
    }
    //	删除群活动
    public void delete_running_group_activity(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.delete_running_group_activity(strings);
        LogDetect.send(LogDetect.DataType.specialType,"delete_running_group_activity_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(380, getdate));
    }
    //	提供理由加群
    public void join_group_by_reason(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.join_group_by_reason(strings);
        LogDetect.send(LogDetect.DataType.specialType,"join_group_by_reason_01198:getdate:",getdate);
        // The two join paths report separately: 390 for joining with a reason and 400 for joining
        // with a password, the highest code this class sends.
        handler.sendMessage(handler.obtainMessage(390, getdate));
    }
    //	提供口令加群
    public void join_group_by_password(String[] strings, Handler handler) throws IOException {
        String getdate= usersManage.join_group_by_password(strings);
        LogDetect.send(LogDetect.DataType.specialType,"join_group_by_password_01198:getdate:",getdate);
        handler.sendMessage(handler.obtainMessage(400, getdate));
    }

}
