/*
 * Records an indoor run from step counter events instead of location. startRun and continueRun
 * turn the step service on. pauseRun and stopRun turn it off. While isRunning is set, each step
 * callback adds Util.step_delta metres to totalDistance. It also stores a coordinate-less track
 * point with the running time. The upload, network and signal hooks of the base class have nothing
 * to act on here, so they do nothing or succeed at once.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4.GaoDeMap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.db.TrackCatchDao;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_Running_01205;
import com.net.feimiaoquan.redirect.resolverB.interface4.StepServiceSwitcher;
import com.net.feimiaoquan.redirect.resolverB.interface4.UpdateUiCallBack;

/**
 * 室内跑步：没有定位，距离由计步器得出（每步 Util.step_delta 米），每步存一个轨迹点
 */
public class Fragment_RunIndoor_01205 extends Running_Fragment_abs_01205 {
    private String terminalName = "";
    private int sport_type = -1;
    private long trackId;
    private boolean isRunning = false;
    /**
     * Metres so far. It is the only progress state, and getStepCount derives the step count from
     * it.
     */
    private float totalDistance = 0;
    private StepServiceSwitcher stepServiceSwitcher;
    private TextView recordStateText;
    private TrackCatchDao trackCatchDao;

    public static Fragment_RunIndoor_01205 newInstance(String terminalName, int sport_type) {
        Fragment_RunIndoor_01205 frag = new Fragment_RunIndoor_01205();
        frag.terminalName = terminalName;
        frag.sport_type = sport_type;
        return frag;
    }

    private UpdateUiCallBack stepCallback = new UpdateUiCallBack() {
        @Override
        public void updateUi(int stepNum) {
            // Step events that arrive after pauseRun or stopRun are dropped, so the distance does
            // not grow while paused.
            if (!isRunning) return;
            // Each callback adds exactly one step_delta, whatever value stepNum carries.
            totalDistance += Util.step_delta;
            // 每一步记一个点（无坐标），跑后页面从最后一个点读出距离和时长
            if (trackCatchDao == null) trackCatchDao = new TrackCatchDao(getActivity());
            // Each point carries the cumulative distance and the activity's elapsed run time,
            // keyed by trackId as a string. This means setTrackID must be called before the first
            // step.
            trackCatchDao.insertPoint(getCurrentLocation(), totalDistance, Activity_Running_01205.getRunTimeMS(), 0, trackId + "");
            LogDetect.send("01205", "室内计步：" + stepNum + "  跑步距离 ： " + totalDistance);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_run_indoor_01205, container, false);
        recordStateText = (TextView) view.findViewById(R.id.recordStateText);
        // updateState is also called from the run methods. It checks for a null view, because the
        // state can change before onCreateView.
        updateState();
        return view;
    }

    private StepServiceSwitcher getStepSwitcher() {
        if (stepServiceSwitcher == null) {
            // The switcher is created on first use and reused, so every turnOn and turnOff goes to
            // the same instance.
            stepServiceSwitcher = new StepServiceSwitcher(getActivity(), stepCallback);
        }
        return stepServiceSwitcher;
    }

    private void updateState() {
        if (recordStateText != null) recordStateText.setText(isRunning ? "传感器记录中" : "传感器就绪");
    }

    @Override
    public void startRun() {
        isRunning = true;
        getStepSwitcher().turnOn();
        updateState();
    }

    @Override
    public void pauseRun() {
        isRunning = false;
        getStepSwitcher().turnOff();
        updateState();
    }

    @Override
    public void continueRun() {
        // Resuming is the same as starting: set the flag, turn the step service on, and refresh
        // the label.
        startRun();
    }

    @Override
    public void stopRun() {
        isRunning = false;
        // Unlike pauseRun, this does not create a switcher when none exists. Stopping a run that
        // never started leaves nothing to turn off.
        if (stepServiceSwitcher != null) stepServiceSwitcher.turnOff();
        updateState();
    }

    @Override
    public String getRunType() {
        return "indoor";
    }

    @Override
    public String getTerminalName() {
        return terminalName;
    }

    @Override
    public void setTrackID(long trackID) {
        this.trackId = trackID;
    }

    @Override
    public long getTrackID() {
        return trackId;
    }

    @Override
    public float getTotalDistance() {
        return totalDistance;
    }

    @Override
    public void setTotalDistance(float distance) {
        // Restoring a distance also restores the step count, because getStepCount derives it from
        // this value.
        this.totalDistance = distance;
    }

    @Override
    public int getStepCount() {
        // The count is the distance divided by step_delta, rounded. After 250 counted steps, it
        // returns 250. After setTotalDistance, it returns whatever that distance works out to.
        return Math.round(getTotalDistance() / Util.step_delta);
    }

    /**
     * 室内没有定位，返回空位置（不为null，跑后分析照常记录步频）
     */
    @Override
    public AMapLocation getCurrentLocation() {
        // Every call returns a fresh, empty AMapLocation with an empty provider name.
        return new AMapLocation("");
    }

    @Override
    public int getUnuploadedDtaCount() {
        return 0;
    }

    /**
     * 室内没有轨迹点，直接以已有的轨迹ID结束上传
     */
    @Override
    public void uploadRunData(int clampType, long value, int count, long gaodeTrid, IOnUploadFinish onUploadFinish) {
        // onSuccess is called synchronously with the passed gaodeTrid. clampType, value and count
        // are ignored.
        onUploadFinish.onSuccess(gaodeTrid);
    }

    @Override
    public void onDataRecovery() {
    }

    @Override
    public void onNetworkStateChanged(boolean state) {
    }

    @Override
    public void onSignalLevelChange(int newLevel) {
    }

    @Override
    public void onSpecificAction(String key, Object value) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This turns the step service off if the fragment is destroyed mid-run without stopRun.
        if (stepServiceSwitcher != null) stepServiceSwitcher.turnOff();
    }
}
