/*
 * Stand-in for Banner 1.4.x com.youth.banner.loader.ImageLoader (library not served), written from the app's
 * calls: the app's subclass loads one banner image into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view of one page; when this returns null the banner makes a plain ImageView. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
