/*
 * Stand-in for boxing com.bilibili.boxing.utils.BoxingFileHelper (library not served), written from the
 * app's calls: the picker's cache folder (crops, camera shots) on external storage.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    /** The folder's path, or null when external storage is not available. */
    public static String getCacheDir(Context context) {
        File root = context != null ? context.getExternalCacheDir() : null;
        if (root == null) {
            return null;
        }
        File dir = new File(root, "boxing");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
