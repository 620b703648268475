/*
 * The contract every running page implements, whether indoor or outdoor. The running activity
 * drives the page through the start, pause, continue and stop calls. It reads back distance,
 * steps, location and track IDs, and forwards network, GPS level and custom events to it. Track
 * upload is asynchronous and reports through IOnUploadFinish.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap;

import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;

/**
 * 跑步页面（室内/户外）的公共接口，Activity_Running_01205 只通过它控制当前页面。
 */
public abstract class Running_Fragment_abs_01205 extends Fragment {

    /**
     * 轨迹数据上传结果
     */
    public interface IOnUploadFinish {
        // 上传成功，返回高德轨迹ID
        void onSuccess(long trackId);

        /**
         * This is called when the upload fails. errCode and errMsg are what the implementation
         * reports.
         */
        void onFailed(int errCode, String errMsg);
    }

    public abstract void startRun();

    public abstract void pauseRun();

    public abstract void continueRun();

    public abstract void stopRun();

    // "outdoor" 或 "indoor"
    public abstract String getRunType();

    public abstract String getTerminalName();

    public abstract void setTrackID(long trackID);

    public abstract long getTrackID();

    // 总距离，单位米
    public abstract float getTotalDistance();

    public abstract void setTotalDistance(float distance);

    /**
     * An implementation may derive this from getTotalDistance, as the indoor page does.
     */
    public abstract int getStepCount();

    public abstract AMapLocation getCurrentLocation();

    // 未上传的轨迹点数量
    public abstract int getUnuploadedDtaCount();

    /**
     * 上传本地轨迹点
     * @param clampType 截取方式，value 截取值，count 最多上传的点数，gaodeTrid 已有的高德轨迹ID（<=0 新建）
     */
    public abstract void uploadRunData(int clampType, long value, int count, long gaodeTrid, IOnUploadFinish onUploadFinish);

    // 异常退出后还原数据
    public abstract void onDataRecovery();

    public abstract void onNetworkStateChanged(boolean state);

    // GPS 信号级别 0~4
    public abstract void onSignalLevelChange(int newLevel);

    /**
     * A generic channel for page-specific commands, identified by key. Pages may ignore keys they
     * do not handle.
     */
    public abstract void onSpecificAction(String key, Object value);
}
