/*
 * Groups callback interfaces: void events with no argument or one argument, a one-argument event
 * that returns a boolean, and a set of heart-rate threshold callbacks.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

public class EventInterface {
    public interface VoidEvent {
        void OnTrigged();
    }
    public interface VoidWithParamEvent<T>{
        void OnTrigged(T param);
    }
    public interface BoolWithParamEvent<T> {
        boolean OnTrigged(T param);
    }
    public interface HeartRateThresholdEvent{
        void setThresholdNotify(int thresholdValue);
        void getThresholdNotify(int maxValue,int minValue);
        void setThresholdByAgeNotify(int thresholdValue);
        void disableVibrationNotify(int transingType);
    }
}
