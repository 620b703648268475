/*
 * Stand-in for boxing com.bilibili.boxing.model.entity.impl.ImageMedia (library not served), written from the
 * app's calls: a picked (or cropped) image file.
 */
package com.bilibili.boxing.model.entity.impl;

import android.os.Parcel;

import com.bilibili.boxing.model.entity.BaseMedia;

public class ImageMedia extends BaseMedia {

    public ImageMedia(String path, long size) {
        super(path, size);
    }

    private ImageMedia(Parcel in) {
        super(in);
    }

    /** This picker makes no separate thumbnail files, so this is the image's own path. */
    public String getThumbnailPath() {
        return path;
    }

    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };
}
