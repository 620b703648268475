/*
 * Forwards each call's params to UsersManage_01152A and waits for its result on the calling
 * thread. It then posts that result to the given handler under a what code fixed per method.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.redirect.resolverA.core.UsersManage_01152A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;

/**
 * Intermediaries communicate with the use case layer to provide results to the interface
 * exchanger.
 */

public class UsersManageInOut_01182A {
    /**
     * Created once in the constructor and shared by all four methods.
     */
    UsersManage_01152A usersManage = null;

    public UsersManageInOut_01182A() {
        usersManage = new UsersManage_01152A();
    }

    public void register_bianjih(String[] parms, android.os.Handler handler) {
        String getdate;
        getdate = usersManage.register_bianjih(parms);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--:", getdate);
        // The message obj is the returned String here and in resetpassword, but a Page in the two
        // search methods, so handlers must pick the cast by what code (9090 to 9093).
        handler.sendMessage(handler.obtainMessage(9090, getdate));
    }


    public void resetpassword(String parms[], android.os.Handler handler) {
        String getdate;
        getdate = usersManage.resetpassword(parms);
        LogDetect.send(LogDetect.DataType.specialType, "--UsersManage_01182--:", getdate);
        handler.sendMessage(handler.obtainMessage(9091, getdate));
    }


    public void user_say_art_search_ss(String parms[], Handler handler) {
        Page getdate;
        getdate = usersManage.user_say_art_search_ss(parms);
        handler.sendMessage(handler.obtainMessage(9092, getdate));
    }

    public void friends_say_art_search(String parms[], Handler handler) {
        Page getdate;
        getdate = usersManage.friends_say_art_search(parms);
        handler.sendMessage(handler.obtainMessage(9093, getdate));
    }


}
