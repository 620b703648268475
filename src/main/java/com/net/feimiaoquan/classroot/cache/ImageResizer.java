/*
 * Decodes a local image file at reduced size in two passes. The first decode only fills in the
 * original width and height. calculateInSampleSize turns those and the requested size into a
 * power-of-two divisor, and the second decode loads the pixels at that divisor.
 */
package com.net.feimiaoquan.classroot.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 本地图片缩略图：按需要的宽高计算 inSampleSize（2 的幂）后解码，避免把大图整张读进内存。
 */
public class ImageResizer {
    protected Context mContext;
    protected int mImageWidth;
    protected int mImageHeight;

    public ImageResizer(Context context, int imageWidth, int imageHeight) {
        mContext = context;
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    /**
     * 解码 path 指向的图片文件，缩小到不小于 reqWidth x reqHeight；文件不存在或无法解码时返回 null。
     */
    public Bitmap processBitmapNet(String path, int reqWidth, int reqHeight) {
        if (path == null || path.equals("")) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the sample-size calculation needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // This must be cleared before the second decode, or that decode would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 取最大的 2 的幂，使缩小后的宽和高都仍不小于要求值，例如 1600x1200 要 200x200 时为 4。
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // An image already within the requested size in both directions keeps inSampleSize 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Doubling stops as soon as either halved side divided by the factor would fall below
            // its target. For 1600x1200 to 200x200, the halves are 800 and 600: factor 1 gives
            // 600, so 2; factor 2 gives 300, so 4; factor 4 gives 150, which is below 200, so 4 is
            // returned.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
