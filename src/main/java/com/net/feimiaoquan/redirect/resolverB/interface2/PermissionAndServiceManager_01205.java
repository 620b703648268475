/*
 * Checks and requests the GPS service and the two runtime permissions a run needs, using bit codes
 * that callers OR together. isAllPermissionOpend and getPermissionBeans walk ALL_CODES and test
 * each set bit through isOpen. isOpen asks LocationManager for GPS, or ContextCompat for a
 * permission. requestPermission only opens a settings screen for one code. The caller must query
 * again once that screen returns, because nothing here observes the change.
 */
package com.net.feimiaoquan.redirect.resolverB.interface2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.net.feimiaoquan.redirect.resolverB.getset.Bean_Permission_01205;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑步需要的权限和系统服务。每项一个位码，可以按位组合后一起查询：
 * <ul>
 * <li>CODE_GPS_SERVICE (1)：系统 GPS 定位服务已开启</li>
 * <li>CODE_LOCATION (2)：定位权限（ACCESS_FINE_LOCATION）已授予</li>
 * <li>CODE_STORAGE (4)：存储权限（WRITE_EXTERNAL_STORAGE，轨迹缓存与图片）已授予</li>
 * </ul>
 * 去开启某项用 requestPermission：GPS 打开系统定位设置，权限打开本应用的系统详情页；
 * 都用 startActivityForResult，回来后重新查询即可。
 */
public class PermissionAndServiceManager_01205 {

    public static final int CODE_GPS_SERVICE = 1;
    public static final int CODE_LOCATION = 2;
    public static final int CODE_STORAGE = 4;

    /**
     * The order of this array sets the order in which codes are checked and in which beans are
     * listed. Bits that are not in it are ignored everywhere.
     */
    private static final int[] ALL_CODES = {CODE_GPS_SERVICE, CODE_LOCATION, CODE_STORAGE};

    /**
     * A plain bitwise OR. For example, CODE_LOCATION and CODE_STORAGE give 2|4 = 6. Passing the
     * same code twice gives that code unchanged.
     */
    public static int combinationCodes(int code1, int code2) {
        return code1 | code2;
    }

    public static int combinationCodes(int code1, int code2, int code3) {
        return code1 | code2 | code3;
    }

    /** aggreCode 里的每一项都已开启时返回 true。 */
    public static boolean isAllPermissionOpend(Context context, int aggreCode) {
        // Only the bits set in aggreCode are checked, and the loop returns at the first closed
        // one. aggreCode 0, or bits outside ALL_CODES, yield true without any system query.
        for (int code : ALL_CODES) {
            if ((aggreCode & code) != 0 && !isOpen(context, code)) {
                return false;
            }
        }
        return true;
    }

    /**
     * aggreCode 里每一项一个 Bean，按位码从小到大。check 为 false 时不查询系统，open 全为 false。
     */
    public static List<Bean_Permission_01205> getPermissionBeans(Context context, int aggreCode, boolean check) {
        List<Bean_Permission_01205> list = new ArrayList<>();
        for (int code : ALL_CODES) {
            if ((aggreCode & code) != 0) {
                list.add(getPermissionBean(context, code, check));
            }
        }
        return list;
    }

    public static Bean_Permission_01205 getPermissionBean(Context context, int code, boolean check) {
        Bean_Permission_01205 bean = new Bean_Permission_01205();
        bean.setCode(code);
        bean.setDescript(getDescript(code));
        // The && short-circuits, so when check is false, isOpen is never called and open stays
        // false.
        bean.setOpen(check && isOpen(context, code));
        return bean;
    }

    public static void requestPermission(Activity activity, int code, int requestCode) {
        Intent intent;
        // Every code other than exactly 1, including a combined value such as 3, falls to the app
        // details branch.
        if (code == CODE_GPS_SERVICE) {
            intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        // requestCode identifies the return in the activity's onActivityResult, where the caller
        // should re-run isOpen.
        activity.startActivityForResult(intent, requestCode);
    }

    static boolean isOpen(Context context, int code) {
        switch (code) {
            case CODE_GPS_SERVICE:
                LocationManager manager = (LocationManager) context.getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                // A missing LocationManager counts as closed rather than throwing.
                return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            case CODE_LOCATION:
                return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
            case CODE_STORAGE:
                return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // isOpen takes a single code. A combined value such as 6 matches no case and reports
        // false.
        return false;
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static String getDescript(int code) {
        switch (code) {
            case CODE_GPS_SERVICE:
                return "GPS定位服务";
            case CODE_LOCATION:
                return "定位权限";
            case CODE_STORAGE:
                return "存储权限";
        }
        // An unknown or combined code gets an empty description.
        return "";
    }
}
