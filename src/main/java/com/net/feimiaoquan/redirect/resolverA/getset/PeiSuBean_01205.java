/*
 * Holds one pace entry made of speedSeconds, distance and duration, and moves it between Android
 * components through Parcelable. writeToParcel writes the three values in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. toString
 * delegates to addToBuilder for a one-line text form.
 */
package com.net.feimiaoquan.redirect.resolverA.getset;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * 类描述:智能配速实体
 */
public class PeiSuBean_01205 implements Parcelable {
    private int speedSeconds;
    private float distance;
    private int duration;
    public int getSpeedSeconds() {
        return speedSeconds;
    }

    public void setSpeedSeconds(int seconds) {
        this.speedSeconds = seconds;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
    /**
     * This appends to a caller-owned builder so several entries can share one. For 300, 1.5f and
     * 450 it appends 【seconds:[300] distance:[1.5] duration:[450]】.
     */
    public void addToBuilder(@NonNull StringBuilder sb) {
        sb.append("【seconds:[");
        sb.append(speedSeconds);
        sb.append("] distance:[");
        sb.append(distance);
        sb.append("] duration:[");
        sb.append(duration);
        sb.append("]】");
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        addToBuilder(sb);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.speedSeconds);
        dest.writeFloat(this.distance);
        dest.writeInt(this.duration);
    }

    public PeiSuBean_01205() {
    }

    /**
     * This must read int, float, int in exactly the order writeToParcel wrote them, because
     * swapping any pair shifts the values into the wrong fields.
     */
    protected PeiSuBean_01205(Parcel in) {
        this.speedSeconds = in.readInt();
        this.distance = in.readFloat();
        this.duration = in.readInt();
    }

    public static final Parcelable.Creator<PeiSuBean_01205> CREATOR = new Parcelable.Creator<PeiSuBean_01205>() {
        @Override
        public PeiSuBean_01205 createFromParcel(Parcel source) {
            return new PeiSuBean_01205(source);
        }

        @Override
        public PeiSuBean_01205[] newArray(int size) {
            return new PeiSuBean_01205[size];
        }
    };
}
