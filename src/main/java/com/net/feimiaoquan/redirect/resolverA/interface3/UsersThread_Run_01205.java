/*
 * Sends one request, named by the state string given to the constructor, to the matching
 * UsersManageInOut_Run_01205 method, passing the stored parameter array and Handler through
 * unchanged. The public runnable is the entry point: it forwards to the private run(), which holds
 * the switch. Fifteen public int codes in the 205001–205015 range are declared alongside, but the
 * switch keys on strings, not on these codes. An unknown state does nothing.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_Run_01205;

public class UsersThread_Run_01205 {
    private UsersManageInOut_Run_01205 usersManageInOut;
    private String state;
    private String[] params;
    private Handler handler;
    /**
     * The codes run consecutively from 205001 and are all distinct; run_info_search and
     * runinfosearch share a label yet differ in value (205001 versus 205003).
     */
    public static final int run_info_search = 205001;//跑团资料查询
    public static final int delete_dynamic = 205002;//删除动态
    public static final int runinfosearch = 205003;//跑团资料查询
    public static final int dissolv_run_team = 205004;//解除跑团
    public static final int audioSearch = 205005;
    public static final int friend_rank = 205006;//好友排行榜
    public static final int delete_activity = 205007;//删除跑团活动
    public static final int change_background = 205008;//更改背景
    public static final int my_shoes = 205009;//我的跑鞋
    public static final int modsmile = 205010;//修改跑鞋笑脸
    public static final int mod_run_shones = 205011;//修改跑步鞋
    public static final int flashview = 205012;
    public static final int sayartcomment = 205013;//说说评论
    public static final int request_gif_map = 205014;//动态地图
    public static final int getlatestupdate = 205015;//向服务器请求最新版本数据


    public UsersThread_Run_01205(String state, String[] params, Handler handler){
        this.state = state;
        this.params = params;
        this.handler = handler;
        usersManageInOut = new UsersManageInOut_Run_01205();
    }

    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The qualified call is required: an unqualified run() inside the anonymous Runnable
            // would resolve to this Runnable's own run and recurse without end.
            UsersThread_Run_01205.this.run();
        }
    };
    private void run(){
        // Matching is exact and case-sensitive, and a null state throws NullPointerException
        // before any case is tried.
        switch (state){
            case "run_info_search":
                usersManageInOut.run_info_search(params,handler);
                break;
            case "delete_dynamic":
                usersManageInOut.delete_dynamic(params,handler);
                break;
            // run_info_search and runInfoSearch are different keys that reach different manager
            // methods, as are friendrankbenzhou and friendrank.
            case "runInfoSearch":
                usersManageInOut.runInfoSearch(params,handler);
                break;
            case "dissolveRunTeam":
                usersManageInOut.dissolveRunTeam(params,handler);
                break;
            case "audioSearch":
                usersManageInOut.audioSearch(params,handler);
                break;
            case "friendrankbenzhou":
                usersManageInOut.friendrankbenzhou(params,handler);
                break;
            case "friendrank":
                usersManageInOut.friendrank(params,handler);
                break;
            case "delete_running_group_activity":
                usersManageInOut.delete_running_group_activity(params,handler);
                break;
            case "changeBackground":
                usersManageInOut.changeBackground(params,handler);
                break;
            case "my_shoes":
                usersManageInOut.my_shoes(params,handler);
                break;
            case "modsmile":
                usersManageInOut.modsmile(params,handler);
                break;
            case "mod_run_shones":
                usersManageInOut.mod_run_shones(params,handler);
                break;
            // Both background keys fall through to the single flashview call, so the manager gets
            // no state to tell them apart, only params.
            case "home_running_bg":
            case "run_indoor_bg":
                usersManageInOut.flashview(params,handler);
                break;
            case "sayartcomment":
                usersManageInOut.sayartcomment(params,handler);
                break;
            case "request_gif_map":
                usersManageInOut.request_gif_map(params,handler);
                break;
            case "getlatestupdate":
                usersManageInOut.getlatestupdate(params,handler);
                break;
        }
    }
}
