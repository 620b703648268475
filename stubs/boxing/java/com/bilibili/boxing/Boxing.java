/*
 * Stand-in for boxing com.bilibili.boxing.Boxing (library not served), written from the app's calls: starts
 * the picker screen for a result with the config (and the current selection) as Intent extras, and reads
 * the chosen media back from the result Intent.
 */
package com.bilibili.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

public class Boxing {

    public static final String EXTRA_RESULT = "com.bilibili.boxing.Boxing.result";
    public static final String EXTRA_SELECTED = "com.bilibili.boxing.Boxing.selected";
    public static final String EXTRA_MODE = "com.bilibili.boxing.Boxing.mode";
    public static final String EXTRA_MAX_COUNT = "com.bilibili.boxing.Boxing.max_count";
    public static final String EXTRA_CAMERA_RES = "com.bilibili.boxing.Boxing.camera_res";
    public static final String EXTRA_PLACEHOLDER_RES = "com.bilibili.boxing.Boxing.placeholder_res";
    public static final String EXTRA_GIF = "com.bilibili.boxing.Boxing.gif";
    public static final String EXTRA_CROP_URI = "com.bilibili.boxing.Boxing.crop_uri";

    private final BoxingConfig config;
    private Intent intent;

    private Boxing(BoxingConfig config) {
        this.config = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    /** selectedMedias (may be null) are shown as already chosen. */
    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        intent = new Intent(context, cls);
        intent.putExtra(EXTRA_MODE, config.getMode().name());
        intent.putExtra(EXTRA_MAX_COUNT, config.getMaxCount());
        intent.putExtra(EXTRA_CAMERA_RES, config.getCameraRes());
        intent.putExtra(EXTRA_PLACEHOLDER_RES, config.getPlaceHolderRes());
        intent.putExtra(EXTRA_GIF, config.isNeedGif());
        if (config.getCropOption() != null) {
            intent.putExtra(EXTRA_CROP_URI, config.getCropOption().getDestination());
        }
        if (selectedMedias != null) {
            intent.putParcelableArrayListExtra(EXTRA_SELECTED, new ArrayList<BaseMedia>(selectedMedias));
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    /** The chosen media of a picker result, or null when there is no result Intent. */
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return data != null ? data.<BaseMedia>getParcelableArrayListExtra(EXTRA_RESULT) : null;
    }
}
