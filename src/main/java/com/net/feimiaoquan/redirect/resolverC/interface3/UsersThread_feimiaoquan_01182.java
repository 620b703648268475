/*
 * Chooses and invokes one method of a UsersManageInOut_feimiaoquan_01182 instance according to a
 * state key, passing along a parameter array and an Android Handler, and logs the chosen branch
 * through LogDetect before dispatching. The Runnable is held in a ThreadLocal, so each thread that
 * calls runnable.get() gets its own Runnable object, yet all of them read the same state, parms,
 * handler and dispatcher of the enclosing instance. For the "jiaoyileixing" key a second choice is
 * made on parms[3], picking one of seven methods by exact text match. Keys with no case run
 * nothing.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverC.interface1.UsersManageInOut_feimiaoquan_01182;

public class UsersThread_feimiaoquan_01182 {
    private String state;
    private String[] parms;
    private Handler handler;
    /**
     * One dispatcher per instance, shared by the Runnable that every thread obtains from the
     * ThreadLocal.
     */
    private UsersManageInOut_feimiaoquan_01182 usersManageInOut = new UsersManageInOut_feimiaoquan_01182();

    /**
     * parms is stored by reference, not copied; its element at index 3 is read only for the
     * "jiaoyileixing" key.
     */
    public UsersThread_feimiaoquan_01182(String state, String[] parms, Handler handler) {
        this.state = state;
        this.parms = parms;
        this.handler = handler;
    }


    /**
     * initialValue runs lazily on the first get() in each thread, so a thread that never calls
     * get() creates no Runnable. final stops callers from replacing the ThreadLocal itself, though
     * each thread may still call set() on its own slot.
     */
    public final ThreadLocal<Runnable> runnable = new ThreadLocal<Runnable>(){
        @Override
        protected Runnable initialValue() {
            return new Runnable() {
                @Override
                public void run() {
                    // A null state throws NullPointerException at this switch. There is no
                    // default, so an unmatched key skips every branch and run() returns without
                    // logging anything.
                    switch (state) {
                        case "jiaoyileixing":
                            // The log call indexes parms[3] before any comparison, so parms needs
                            // at least four elements: a three-element array throws
                            // ArrayIndexOutOfBoundsException on this line before any dispatch
                            // happens.
                            LogDetect.send(LogDetect.DataType.specialType, "switch线程----01182-----", parms[3]);
                            // parms[3] holds the transaction type; a null type matches nothing
                            if ("全部".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "quanbu----01182-----", parms[3]);
                                usersManageInOut.quanbu(parms, handler);
                            } else if ("充值".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "chongzhi----01182-----", parms[3]);
                                usersManageInOut.chongzhi(parms, handler);
                            } else if ("提现".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "tixian196----01182-----", parms[3]);
                                usersManageInOut.tixian(parms, handler);
                            } else if ("消费".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "shouxufei----01182-----", parms[3]);
                                usersManageInOut.xiaofei(parms, handler);
                            } else if ("收入".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "xiaofei----01182-----", parms[3]);
                                usersManageInOut.shouru(parms, handler);
                            } else if ("退款".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "tuikuan----01182-----", parms[3]);
                                usersManageInOut.tuikuan(parms, handler);
                            } else if ("手续费".equals(parms[3])) {
                                LogDetect.send(LogDetect.DataType.specialType, "shouxufei----01182-----", parms[3]);
                                usersManageInOut.shouxufei(parms, handler);
                            }
                            // If parms[3] matches none of the seven literals, no method is called
                            // and the entry log above is the only effect of this case.
                            break;
                        case "MyTeamActive":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "MyTeamActive");
                            // Key and method name differ here and in several cases below, e.g.
                            // "seSheBei" calls myshebei and "myshoes" calls myshoeslist, so
                            // searching for the method name will not find the key that callers
                            // pass.
                            usersManageInOut.mypaotuanhuodong(parms, handler);
                            break;
                        case "seSheBei":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seSheBei");
                            usersManageInOut.myshebei(parms, handler);
                            break;
                        // This "myshoes" key is separate from the same key in
                        // UsersThread_feimiaoquan_01178, which reaches a different dispatcher
                        // class; which one runs depends on which thread class the caller
                        // constructs.
                        case "myshoes":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "MyTeamActive");
                            usersManageInOut.myshoeslist(parms, handler);
                            break;
                        case "seShoesPinPai":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seShoesPinPai");
                            usersManageInOut.shoespinpai(parms, handler);
                            break;
                        case "tianjiapaoxie":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "tianjiapaoxie");
                            usersManageInOut.tianjiapaoxie(parms, handler);
                            break;
                        case "sousuopaoxie":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "sousuopaoxie");
                            usersManageInOut.sousuopaoxie(parms, handler);
                            break;
                        // "sousuopaoxie" and "sousuopaoxie2" are distinct keys mapped to distinct
                        // methods; the switch matches whole strings, so the shared prefix never
                        // lets one case catch the other.
                        case "sousuopaoxie2":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "sousuopaoxie2");
                            usersManageInOut.sousuopaoxie2(parms, handler);
                            break;
                        case "seListByBrandId":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seListByBrandId");
                            usersManageInOut.seListByBrandId(parms, handler);
                            break;
                        // As in every case here, the log call comes before dispatch, so the log
                        // entry is sent even if my_team then throws.
                        case "my_team":
                            LogDetect.send(LogDetect.DataType.specialType, "MyTeamActive----01182-----", "seListByBrandId");
                            usersManageInOut.my_team(parms, handler);
                            break;
                    }

                }
            };
        }
    };

}
