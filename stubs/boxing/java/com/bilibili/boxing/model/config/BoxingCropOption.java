/*
 * Stand-in for boxing com.bilibili.boxing.model.config.BoxingCropOption (library not served), written from
 * the app's calls: where the cropped image is written (a file: Uri).
 */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {

    private final Uri destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }

    public Uri getDestination() {
        return destination;
    }
}
