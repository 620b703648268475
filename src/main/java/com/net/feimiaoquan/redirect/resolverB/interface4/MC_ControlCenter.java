/*
 * Static access point for the location, trace and system services and for an error callback. Init
 * creates the services, StopAll shuts down the system service, and error events pass through only
 * while inited is true.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * 控制整个系统，可以在程序的任意位置访问
 */

public final class MC_ControlCenter {
    public static MC_LocationService locationService = null;//定位服务
    public static MC_TraceService traceService = null;//轨迹服务
    public static MC_SystemService systemService = null;//系统服务管理服务（加速度计）
    public static Boolean inited = false;
    //定义控制中心错误事件
    public static EventsInterface.VoidTwoParamEvent<ConstantDefine.EErrorType,String> mErrorEvent = null;

    /**
     * systemService, locationService and traceService are created only once. Repeated calls just
     * set inited again.
     */
    public static void Init(Context context){
        if(locationService == null) locationService = new MC_LocationService(context);
        if(traceService == null) traceService = new MC_TraceService(context);
        if(systemService == null){
            SensorManager manager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);
            systemService = new MC_SystemService(manager);
        }
        inited = true;
    }
    /**
     * Only systemService is stopped and cleared; locationService and traceService are kept, so a
     * later Init reuses them and recreates only the system service.
     */
    public static void StopAll(){
        if(systemService != null){
            systemService.StopAll();
            systemService = null;
        }

        inited = false;
    }

    /**
     * Events raised before Init, after StopAll, or while no handler is set are dropped.
     */
    public static void TriggeErrorEvent(ConstantDefine.EErrorType errCode,String errMsg){
        if(!inited){
            return;
        }
        if(mErrorEvent != null)
        mErrorEvent.OnTrigged(errCode,errMsg);
    }

}
