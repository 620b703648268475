/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * its external cache directory. Both jobs walk the directory tree recursively. The total size is
 * turned into a short text with two decimals in the largest fitting unit.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理：应用内部缓存目录与外部缓存目录
 */
public class DataCleanUtil {

    /**
     * 缓存总大小的显示文本，如 "0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        // The external cache is counted only while the storage reports MEDIA_MOUNTED, and
        // clearAllCache applies the same check.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有内容（目录本身保留）
    private static void deleteDir(File dir) {
        // A null or non-directory argument is ignored, and the directory passed in is kept, with
        // only its contents removed.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be read, so nothing is removed in that
        // case.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first, because File.delete only removes empty
                // directories.
                deleteDir(child);
            }
            child.delete();
        }
    }

    /**
     * Returns 0 for null or missing paths, the length for a plain file, and otherwise the
     * recursive sum of its children; an unreadable directory counts as 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化：不足 1K 显示 "0K"，其余按 KB/MB/GB/TB 保留两位小数
     */
    static String getFormatSize(double size) {
        // Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is "1.50KB";
        // anything under 1024 bytes gives "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
