/*
 * Builds an MC_SystemService from the system SensorManager, keeps only its step counter and
 * forwards each new count to an UpdateUiCallBack.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.content.Context;
import android.hardware.SensorManager;

/**
 * 计步服务开关：打开后每走一步通过 UpdateUiCallBack 回调累计步数（在主线程）
 */
public class StepServiceSwitcher {
    private MC_SystemService stepService;
    private UpdateUiCallBack callBack;

    public StepServiceSwitcher(Context context, UpdateUiCallBack callBack) {
        this.callBack = callBack;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        stepService = new MC_SystemService(manager);
        // The MC_SystemService constructor starts the heading sensor, so it is stopped right away.
        stepService.StopDirectionSensor();  //只用来计步
    }

    public void turnOn() {
        stepService.StartStepCountorSensor();
        // The listener is set again on every turnOn because turnOff clears it; counts keep
        // accumulating across off and on.
        stepService.SetStepCountChangeListener(new EventsInterface.IntengerEvent() {
            @Override
            public void OnTrigged(int count) {
                if (callBack != null) callBack.updateUi(count);
            }
        });
    }

    public void turnOff() {
        stepService.StopStepCountorSensor();
    }
}
