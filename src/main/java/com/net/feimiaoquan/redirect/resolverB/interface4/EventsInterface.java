package com.net.feimiaoquan.redirect.resolverB.interface4;

/**
 * Single-method callback types. MC_ControlCenter uses VoidTwoParamEvent for errors, and
 * MC_LocationService uses VoidNoParamEvent for location updates.
 */
public final class EventsInterface {
    /**
     * 没有返回值的事件接口
     */
    public interface VoidNoParamEvent {
        void OnTrigged();
    }
    /**
     * 支持一个参数的事件接口
     */
    public interface VoidOneParamEvent<T>{
        void OnTrigged(T param);
    }
    /**
     * 使用两个参数的事件接口
     * @param <T1>
     * @param <T2>
     */
    public interface VoidTwoParamEvent<T1,T2>{
        void OnTrigged(T1 param1,T2 param2);
    }
    /**
     * 支持返回值的事件接口
     * @param <T>
     */
    public interface ReturnedEvent<T>{
        T OnTrigged();
    }
    /**
     * 支持返回值的事件接口
     * @param <Tr>
     * @param <Tp>
     */
    public interface ReturnedOneParamEvent<Tr,Tp>{
        Tr OnTrigged(Tp param);
    }
    /**
     * 支持int参数的事件接口
     */
    public interface IntengerEvent {
        void OnTrigged(int param);
    }
}
