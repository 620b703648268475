/*
 * Plain holder for one running session: its id, owner, start time in milliseconds, current
 * distance and elapsed time, goal type and value, track table tag, map-service track id, sport
 * type and place. Besides getters and setters it gives a one-line text form through
 * addToStringBuilder. toString builds a fresh buffer and delegates to that method, while callers
 * that assemble larger log lines can pass in their own buffer.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean;

import android.support.annotation.NonNull;

public class RunningDataBean {

    /**
     * Session id; the text form labels it id rather than run_id.
     */
    private int run_id;


    private String userid;//用户id

    private long start_time;//跑步开始时间(单位:毫秒)

    private float cur_distance;//当前运动距离

    private int cur_time;//当前使用时间

    private String choose_type;//目标类型

    private int choose_value;//目标值

    /**
     * A tag naming where the session's track points are kept.
     */
    private String track_TAG;//运动轨迹表

    private long gaode_track_id;//高德鹰眼轨迹id

    /**
     * Sport type is an int code whose values are not defined here.
     */
    private int sport_type;//运动类型

    private String sport_place;//运动地点

    public int getRun_id() {
        return run_id;
    }

    public void setRun_id(int run_id) {
        this.run_id = run_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public float getCur_distance() {
        return cur_distance;
    }

    public void setCur_distance(float cur_distance) {
        this.cur_distance = cur_distance;
    }

    public int getCur_time() {
        return cur_time;
    }

    public void setCur_time(int cur_time) {
        this.cur_time = cur_time;
    }

    public String getChoose_type() {
        return choose_type;
    }

    public void setChoose_type(String choose_type) {
        this.choose_type = choose_type;
    }

    public int getChoose_value() {
        return choose_value;
    }

    public void setChoose_value(int choose_value) {
        this.choose_value = choose_value;
    }

    public String getTrack_TAG() {
        return track_TAG;
    }

    public void setTrack_TAG(String track_TAG) {
        this.track_TAG = track_TAG;
    }

    public long getGaode_track_id() {
        return gaode_track_id;
    }

    public void setGaode_track_id(long gaode_track_id) {
        this.gaode_track_id = gaode_track_id;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public String getSport_place() {
        return sport_place;
    }

    public void setSport_place(String sport_place) {
        this.sport_place = sport_place;
    }

    /**
     * Delegates to addToStringBuilder so both give identical text.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        addToStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Appends every field as name:[value] between 【 and 】, with null strings shown as "null". For
     * example, run_id 3, userid "u1" and cur_distance 1.5 start the text as 【id:[3] userid:[u1]
     * ... cur_distance:[1.5] ...]】. gaode_track_id is not part of the text. The buffer must not be
     * null.
     */
    public void addToStringBuilder(@NonNull StringBuilder stringBuilder) {
        stringBuilder.append("【")
                .append("id:[").append(run_id).append("] ")
                .append("userid:[").append(userid).append("] ")
                .append("start_time:[").append(start_time).append("] ")
                .append("cur_distance:[").append(cur_distance).append("] ")
                .append("cur_time:[").append(cur_time).append("] ")
                .append("choose_type:[").append(choose_type).append("] ")
                .append("choose_value:[").append(choose_value).append("] ")
                .append("track_TAG:[").append(track_TAG).append("] ")
                .append("sport_type:[").append(sport_type).append("] ")
                .append("sport_place:[").append(sport_place).append("]】");
    }
}
