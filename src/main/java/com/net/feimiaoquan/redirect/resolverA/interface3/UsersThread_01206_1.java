/*
 * Forwards one request, chosen by a string key, to the matching method of UsersManageInOut_01206_1
 * on whatever thread executes the public runnable. The constructor stores the key, the parameter
 * array and a Handler. run() logs the key through LogDetect, then the switch picks one manager
 * method and hands it the same params and handler. These calls sit outside any try, so none of
 * them declares a checked exception, and an unchecked one thrown by a manager method leaves run()
 * on the executing thread. run() returns and stores nothing, so the handler is the only link this
 * class gives the manager back to the caller.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.interface1.UsersManageInOut_01206_1;

public class UsersThread_01206_1 {
    // 具体并发线程
    private String state;
    /**
     * Holds the caller's array reference without copying, so edits the caller makes before the
     * runnable executes are what the manager receives.
     */
    private String[] params;
    /**
     * Passed untouched to every manager call; this class never posts to it itself.
     */
    private Handler handler;

    /**
     * Public so a caller can submit it to a thread or executor; the fields are set only in the
     * constructor, so executing it twice repeats the same call with the same arguments.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Logging happens before the switch, so even an unmatched key leaves a record of the
            // attempted state.
            LogDetect.send(LogDetect.DataType.specialType, "UsersThread_01165_state:", state);
            // A null state makes this String switch throw NullPointerException; otherwise each
            // label is compared for exact, case-sensitive equality.
            switch (state) {
                case "faxiansousuo":
                    usersManageInOut.faxiansousuo(params, handler);
                    break;

                // Numbered keys are separate from their base key: "faxiansousuo1" runs only
                // faxiansousuo1, never faxiansousuo.
                case "faxiansousuo1":
                    usersManageInOut.faxiansousuo1(params, handler);
                    break;
                case "keyWordTop10":
                    usersManageInOut.keyWordTop10(params, handler);
                    break;

                case "faxian_runtearm":
                    usersManageInOut.faxian_runtearm(params, handler);
                    break;
                case "faxian_runtearm1":
                    usersManageInOut.faxian_runtearm1(params, handler);
                    break;

                case "faxian_runtearm2":
                    usersManageInOut.faxian_runtearm2(params, handler);
                    break;
                // tuijian_runteam and fujin_runteam are also keys in UsersThread_01206_2; the key
                // alone does not decide what runs, because each dispatcher calls its own manager
                // class.
                case "tuijian_runteam":
                    usersManageInOut.tuijian_runteam(params, handler);
                    break;

                case "fujin_runteam":
                    usersManageInOut.fujin_runteam(params, handler);
                    break;

                case "huodong_runtearm":
                    usersManageInOut.huodong_runtearm(params, handler);
                    break;
                case "editdata_runtearm":
                    usersManageInOut.editdata_runtearm(params, handler);
                    break;
                // Every edit key maps to its own manager method with the same params and handler;
                // adding a new edit means adding both a case here and the method on the manager.
                case "editdata_updateNickname_runtearm":
                    usersManageInOut.editdata_updateNickname_runtearm(params, handler);
                    break;
                case "editdata_updateGender_runtearm":
                    usersManageInOut.editdata_updateGender_runtearm(params, handler);
                    break;
                case "register_runtearm":
                    usersManageInOut.register_runtearm(params, handler);
                    break;

                case "updatePassword_runtearm":
                    usersManageInOut.updatePassword_runtearm(params, handler);
                    break;


                // The key string and the method name are kept identical in every case, so
                // searching the manager for a state value finds the method it reaches.
                case "request_check_code":
                    usersManageInOut.request_check_code(params, handler);
                    break;

                case "register_yanzhengma_runtearm":
                    usersManageInOut.register_yanzhengma_runtearm(params, handler);
                    break;
                case "dianzan_runtearm":
                    usersManageInOut.dianzan_runtearm(params, handler);
                    break;
                case "wodehuodong_tiaozhan_runtearm":
                    usersManageInOut.wodehuodong_tiaozhan_runtearm(params, handler);
                    break;

                case "wodehuodong_yuedingpao_runtearm":
                    usersManageInOut.wodehuodong_yuedingpao_runtearm(params, handler);
                    break;
                case "wodehuodong_saishi_runtearm":
                    usersManageInOut.wodehuodong_saishi_runtearm(params, handler);
                    break;

                case "huodong_yuedingpao_runtearm":
                    usersManageInOut.huodong_yuedingpao_runtearm(params, handler);
                    break;
                case "editdata_nianling_runtearm":
                    usersManageInOut.editdata_nianling_runtearm(params, handler);
                    break;

                case "editdata_tizhong_runtearm":
                    usersManageInOut.editdata_tizhong_runtearm(params, handler);
                    break;
                case "editdata_shengao_runtearm":
                    usersManageInOut.editdata_shengao_runtearm(params, handler);
                    break;

                case "wodedingdan_runtearm":
                    usersManageInOut.wodedingdan_runtearm(params, handler);
                    break;
                case "jilvxiangqing_runtearm":
                    usersManageInOut.jilvxiangqing_runtearm(params, handler);
                    break;

                case "shop_gonggao":
                    usersManageInOut.shop_gonggao(params, handler);
                    break;
                case "shop_notice":
                    usersManageInOut.shop_notice(params, handler);
                    break;

                case "faxian_lunbotu":
                    usersManageInOut.faxian_lunbotu(params, handler);
                    break;
                case "paoyoudongtai_runtearm":
                    usersManageInOut.paoyoudongtai_runtearm(params, handler);
                    break;

                case "paoyouxiangqing_runtearm":
                    usersManageInOut.paoyouxiangqing_runtearm(params, handler);
                    break;
                // taren_runtearm2 is listed before taren_runtearm1, which has no effect: string
                // cases are matched by equality, not by order.
                case "taren_runtearm2":
                    usersManageInOut.taren_runtearm2(params, handler);
                    break;
                case "taren_runtearm1":
                    usersManageInOut.taren_runtearm1(params, handler);
                    break;

                case "updatediqu_runtearm":
                    usersManageInOut.updatediqu_runtearm(params, handler);
                    break;

                case "huati_zuixin_runtearm":
                    usersManageInOut.huati_zuixin_runtearm(params, handler);
                    break;

                case "huati_remen_runtearm":
                    usersManageInOut.huati_remen_runtearm(params, handler);
                    break;
                // dtdashang and dongtaijubao follow the same pattern as the rest: the key selects
                // one call and no extra checks are made on params here.
                case "dtdashang":
                    usersManageInOut.dtdashang(params, handler);
                    break;

                case "dongtaijubao":
                    usersManageInOut.dongtaijubao(params, handler);
                    break;

                case "paobujilv_runtearm":
                    usersManageInOut.paobujilv_runtearm(params, handler);
                    break;
                case "redian_runtearm":
                    usersManageInOut.redian_runtearm(params, handler);
                    break;

                case "wenti_runtearm":
                    usersManageInOut.wenti_runtearm(params, handler);
                    break;
                case "redianxiangqing_runtearm":
                    usersManageInOut.redianxiangqing_runtearm(params, handler);
                    break;

                case "addPhone_runtearm":
                    usersManageInOut.addPhone_runtearm(params, handler);
                    break;
                case "updatemoren_runtearm":
                    usersManageInOut.updatemoren_runtearm(params, handler);
                    break;

                case "chaxunzhanghao_runtearm":
                    usersManageInOut.chaxunzhanghao_runtearm(params, handler);
                    break;
                case "bangdingzhuce_runtearm":
                    usersManageInOut.bangdingzhuce_runtearm(params, handler);
                    break;

                case "feimiaohaoBangding_runtearm":
                    usersManageInOut.feimiaohaoBangding_runtearm(params, handler);
                    break;
                case "huati_runtearm":
                    usersManageInOut.huati_runtearm(params, handler);
                    break;

                // The three challenge_finish_search keys are distinct; a state of
                // "challenge_finish_search2" reaches only challenge_finish_search2.
                case "challenge_finish_search":
                    usersManageInOut.challenge_finish_search(params, handler);
                    break;
                case "challenge_finish_search1":
                    usersManageInOut.challenge_finish_search1(params, handler);
                    break;

                case "challenge_finish_search2":
                    usersManageInOut.challenge_finish_search2(params, handler);
                    break;
                // Unlisted keys end here with no manager call; only the earlier log line shows
                // they were received.
                default:
                    break;

            }
        }
    };
    /**
     * Field initializers run before the constructor body, so this is assigned before any caller
     * can reach run().
     */
    private UsersManageInOut_01206_1 usersManageInOut = new UsersManageInOut_01206_1();

    /**
     * Only stores its arguments; no request starts until the runnable is executed, and the
     * argument named json is kept as params without parsing.
     */
    public UsersThread_01206_1(String targetState, String[] json, Handler handler) {
        this.state = targetState;
        this.params = json;
        this.handler = handler;
    }
}
