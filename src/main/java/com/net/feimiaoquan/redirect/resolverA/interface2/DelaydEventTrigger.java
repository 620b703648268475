/*
 * Runs a callback once, a fixed delay after launch. Further launches during that delay are ignored
 * rather than restarting the timer, so a burst of launches gives one callback per delay.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.os.Handler;

import com.net.feimiaoquan.classroot.interface4.LogDetect;

public class DelaydEventTrigger {

    private IOnTrige onTrige;
    private long delays = 1000;
    private Handler handler;
    private boolean delaying = false;

    public DelaydEventTrigger(long delayMs, IOnTrige onTrige) {
        super();
        // The handler is bound to the thread that creates the trigger.
        handler = new Handler();
        delays = delayMs;
        this.onTrige = onTrige;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before the callback, so the callback may launch again.
            delaying = false;
            onRun();
        }
    };

    public void launch(){
        LogDetect.send("01205, DelaydEventTrigger : ",delaying);
        if(delaying){
            return;
        }
        delaying = true;
        handler.postDelayed(runnable,delays);
    }

    public void stop(){
        // Cancels a pending run; the next launch starts a full new delay.
        handler.removeCallbacks(runnable);
        delaying=false;
    }

    private void onRun(){
        if(onTrige != null){
            onTrige.onTrige();
        }
    }

    public static interface IOnTrige {
        void onTrige();
    }


}
