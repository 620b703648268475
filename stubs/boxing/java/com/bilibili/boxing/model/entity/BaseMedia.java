/*
 * Stand-in for boxing com.bilibili.boxing.model.entity.BaseMedia (library not served), written from the
 * app's calls: one picked media file (its path); Parcelable so it travels in the result Intent.
 */
package com.bilibili.boxing.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseMedia implements Parcelable {

    protected final String path;
    protected final long size;

    protected BaseMedia(String path, long size) {
        this.path = path;
        this.size = size;
    }

    protected BaseMedia(Parcel in) {
        this.path = in.readString();
        this.size = in.readLong();
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(size);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{path=" + path + ", size=" + size + "}";
    }
}
