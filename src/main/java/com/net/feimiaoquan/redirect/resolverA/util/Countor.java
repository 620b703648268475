/*
 * A one-second tick counter driven by a Handler. start() sets timeMark to totalTime when counting
 * down, or to 0 when counting up, and posts TimerRun. TimerRun moves the mark by one each second,
 * reports it through IOnTimerTrigged and reposts itself until the mark passes the end. Pausing
 * only freezes the mark while ticks keep being posted, so resum() needs no repost. stop() cancels
 * the pending tick and reports finish just as a natural end does.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

import android.os.Handler;

/**
 * 简易时间计数类
 */

public class Countor {
    /**
     * Created with the no-argument Handler constructor, so ticks run on the looper of the thread
     * that builds this object.
     */
    private Handler handler = new Handler() ;
    private boolean countDown = false;
    private int totalTime = 0;
    private int timeMark = 0 ;
    private boolean running = false ;
    private boolean paused = false ;
    private Runnable runn = null ;
    private Countor.IOnTimerTrigged onTimerTrigged ;

    public Countor(){}

    public Countor(int totalTime , boolean countDown , boolean autoRun){
        this.totalTime = totalTime ;
        this.countDown = countDown ;
        if(autoRun) start();
    }

    public boolean isCountDown() {
        return countDown;
    }

    public void setCountDown(boolean countDown) {
        boolean oldCd = this.countDown;
        this.countDown = countDown;
        if(running && oldCd != countDown){
            // Mirrors the mark so elapsed time carries over: a total of 10 counting up at 3
            // becomes 7 counting down.
            timeMark = totalTime - timeMark ;
        }
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        int oldTotal = this.totalTime ;
        this.totalTime = totalTime ;
        if(running && countDown){
            // Keeps elapsed time when counting down: total 10 at mark 7 (3 elapsed) raised to 15
            // gives mark 12, still 3 elapsed.
            timeMark += totalTime - oldTotal ;
        }
    }

    public int getTimeMark() {
        return timeMark;
    }

    public boolean isRunning() {
        return running;
    }

    public void setOnTimerTrigged(Countor.IOnTimerTrigged onTimerTrigged) {
        this.onTimerTrigged = onTimerTrigged;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start(){
        if(running) return ;
        timeMark = countDown ? totalTime : 0 ;
        running = true ;
        paused = false ;
        post();
    }

    public void pause(){
        if(paused) return;
        paused = true ;
    }

    public void resum(){
        if(!paused) return ;
        paused = false ;
    }

    public void stop(){
        if(!running) return ;
        handler.removeCallbacks(runn);
        running = false ;
        paused = false ;
        if(onTimerTrigged != null) onTimerTrigged.onTimerFinished();
    }

    private void post(){
        if(runn == null) runn = new TimerRun() ;
        handler.postDelayed(runn, 1000);
    }

    private boolean isFinish(){
        // The end is passed one tick beyond the limit: counting down from 3 reports 2, 1, 0, then
        // finishes at -1.
        return countDown ?  timeMark < 0 : timeMark > totalTime ;
    }

    private class TimerRun implements Runnable{
        @Override
        public void run() {
            if(!paused) timeMark += countDown ? -1 : 1 ;
            if(!paused && isFinish()){
                running = false ;
                paused = false ;
                if(onTimerTrigged != null) onTimerTrigged.onTimerFinished();
            }else {
                if(!paused && onTimerTrigged != null) onTimerTrigged.onTimerTrigged(timeMark);
                post();
            }
        }
    }

    public interface IOnTimerTrigged{
        void onTimerTrigged(int currentTime);
        void onTimerFinished();
    }
}
