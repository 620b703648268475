/*
 * Launches the device camera and the Boxing media picker from an Activity, and builds timestamped
 * picture files. takePhoto gives the camera an output URI for a file the caller supplies and
 * returns that file's path. The select methods all go through selectMedia, which checks the Boxing
 * cache directory before starting BoxingActivity. pickSudokuIcon does the same check but asks for
 * one image cropped into a cache file. Results come back to the Activity's onActivityResult under
 * the request code the caller passed, so each caller must handle that code there.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.R;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.net.feimiaoquan.classroot.interface4.LogDetect;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AVUtil {

    /**
     * Picker modes that selectMedia accepts; the wrapper methods below pass these.
     */
    public static final BoxingConfig.Mode MEDIA_MULTI_IMG = BoxingConfig.Mode.MULTI_IMG;
    public static final BoxingConfig.Mode MEDIA_SINGLE_IMG = BoxingConfig.Mode.SINGLE_IMG;
    public static final BoxingConfig.Mode MEDIA_VIDEO = BoxingConfig.Mode.VIDEO;


    /**
     * Returns the image file's absolute path once the camera intent is sent. If external storage
     * is not mounted it returns an empty string and starts no camera. The camera writes into
     * imageFile, so the caller reads the returned path after the result for camera_requestCode
     * arrives.
     */
    public static String takePhoto(@NonNull Activity activity, File imageFile, int camera_requestCode) {
        String mImagePath = "";
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Uri uritempFile;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imageFile.getAbsolutePath());
                uritempFile = activity.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uritempFile = Uri.fromFile(imageFile);
            }
            mImagePath = imageFile.getAbsolutePath();
            LogDetect.send(LogDetect.DataType.specialType, "mImagePath: ", mImagePath);
            Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
            i.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
            activity.startActivityForResult(i, camera_requestCode);
        }
        return mImagePath;
    }

    /**
     * The single-image and video pickers fix the count at 1, while the multi-image picker forwards
     * maxCount.
     */
    public static boolean selectSingleImage(@NonNull Activity activity, int requestcode) {
        return selectMedia(activity, MEDIA_SINGLE_IMG, 1, requestcode);
    }


    public static boolean selectMultiImage(@NonNull Activity activity, int maxCount, int requestcode) {
        return selectMedia(activity, MEDIA_MULTI_IMG, maxCount, requestcode);
    }


    public static boolean selectVideo(@NonNull Activity activity, int requestcode) {
        return selectMedia(activity, MEDIA_VIDEO, 1, requestcode);
    }

    /**
     *
     * @param activity 用于从Activity启动选择器。
     * @param mediaType  媒体类型
     * @param maxcount 相册最大可选数量， 1：其实相当于 选择单张图片
     * @param requestcode  请求码
     * @return true：正常启动选择器， false：sd卡不可用，意味着不能启动选择器。
     */

    public static boolean selectMedia(@NonNull Activity activity, BoxingConfig.Mode mediaType, int maxcount, int requestcode) {
        // An empty cache directory path means storage is unavailable: the user sees a toast and
        // false is returned without opening the picker.
        String path = BoxingFileHelper.getCacheDir(activity);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(activity.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return false;
        }
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
        LogDetect.send("01205 selectPictures()-----------------------: " , destUri.toString());
        // The picker shows a camera entry, uses the given placeholder drawable for media items,
        // limits the selection to maxcount and includes GIFs.
        BoxingConfig singleCropImgConfig = new BoxingConfig(mediaType).
                needCamera(com.net.feimiaoquan.feimiaoquan.R.drawable.ic_boxing_camera_white).
                withMediaPlaceHolderRes(com.net.feimiaoquan.feimiaoquan.R.drawable.moren).withMaxCount(maxcount).needGif();
        Boxing.of(singleCropImgConfig).withIntent(activity, BoxingActivity.class, null).start(activity, requestcode);
        return true;
    }

    /**
     * Opens a single-image picker whose chosen image is cropped and written to a new PNG in the
     * Boxing cache directory, named after the current time in milliseconds. When storage is
     * unavailable it only shows a toast, and the caller gets no signal.
     */
    public static void pickSudokuIcon(@NonNull Activity activity, int requestcode) {
        String path = BoxingFileHelper.getCacheDir(activity);
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(activity.getApplicationContext(), R.string.boxing_storage_deny, Toast.LENGTH_SHORT).show();
            return;
        }
        // 裁剪结果的目标地址
        Uri destUri = new Uri.Builder()
                .scheme("file")
                .appendPath(path)
                .appendPath(String.format(Locale.US, "%s.png", System.currentTimeMillis())).build();
        LogDetect.send(LogDetect.DataType.specialType, "pickIcon()-----------------------: " , destUri.toString());

        BoxingConfig singleCropImgConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).
                needCamera(com.net.feimiaoquan.feimiaoquan.R.drawable.ic_boxing_camera_white).withCropOption(new BoxingCropOption(destUri)).withMediaPlaceHolderRes(com.net.feimiaoquan.feimiaoquan.R.drawable.moren);
        Boxing.of(singleCropImgConfig).withIntent(activity, BoxingActivity.class).start(activity, requestcode);
    }

    /**
     * Builds a file object, without creating the file, in the app's external Pictures directory.
     * It is named with the current local time as yyyyMMddHHmmss, then a dot and the suffix, so
     * suffix "jpg" gives fourteen digits plus ".jpg". Two calls within the same second give the
     * same name.
     */
    public static File getTimestampFile(Context context, String suffix) {
        String parentPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = formatter.format(new Date()) + "." + suffix;
        File file = new File(parentPath, date);
        return file;
    }

}
