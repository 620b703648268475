/*
 * Represents one recorded GPS point of a run: an id, a status code, the distance and duration
 * recorded up to this point, and the Android Location itself. Besides getters and setters it
 * offers a text form. toString builds it through addToStringBuilder, which can also append to a
 * buffer the caller supplies.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean;

import android.location.Location;
import android.support.annotation.NonNull;

/**
 * 功能：GPS点数据
 */
public class TrackPointBean {

    /**
     * Point id; it is not included in the text form.
     */
    private int id;

    private int status;//状态

    private float realTimeDistance;//当前记录距离

    private long realTimeDuration;//当前记录时长

    private Location location;//位置坐标点


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }


    public float getRealTimeDistance() {
        return realTimeDistance;
    }

    public void setRealTimeDistance(float realTimeDistance) {
        this.realTimeDistance = realTimeDistance;
    }

    public long getRealTimeDuration() {
        return realTimeDuration;
    }

    public void setRealTimeDuration(long realTimeDuration) {
        this.realTimeDuration = realTimeDuration;
    }

    /**
     * Delegates to addToStringBuilder, so the same rules for location apply here.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        addToStringBuilder(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Appends distance, duration and location as name:[value] inside 【 】. The location must be set
     * first, because location.toString() is called directly and throws on null.
     */
    public void addToStringBuilder(@NonNull StringBuilder stringBuilder) {
        stringBuilder.append("【")
                .append("realTimeDistance:[").append(realTimeDistance).append("] ")
                .append("realTimeDuration:[").append(realTimeDuration).append("] ")
                .append("location:[").append(location.toString()).append("]】");
    }
}
