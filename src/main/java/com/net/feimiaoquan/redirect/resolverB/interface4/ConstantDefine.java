/*
 * Shared constants: integer codes for run type and map view state, the error enum used by the
 * control center's error event, a map service id, and UUIDs for Bluetooth services,
 * characteristics and descriptors.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import java.util.UUID;

public final class ConstantDefine {
    /**
     * Inner classes that serve only as namespaces for int constants; compile-time constants are
     * allowed as static members even in non-static inner classes.
     */
    public final class RunType{
        public static final int RT_OUT_ROOM = 0;
        public static final int RT_IN_ROOM = 1;
        public static final int RT_LIVE_ROOM = 2;
    }
    public final class MapViewState{
        public static final int STATE_NORMAL = 0;
        public static final int STATE_RUNNING = 1;
        public static final int STATE_WATCH_LIVE = 2;
    }
    /**
     * Element type of the first argument of MC_ControlCenter.mErrorEvent and TriggeErrorEvent.
     */
    public enum EErrorType{
        ERR_OK,
        ERR_REQUEST_FAILED,
        ERR_NET_ERROR,
        ERR_SERVICE_CLOSED,
        ERR_REPEAT,//请勿重复操作
        ERR_DEVELOPMENT_TIME,//功能开发时间
    }
    public static final long MAP_SERVICE_ID = 201124;

    /**
     * default uuid
     */
    public final static UUID UUID_DEFAULT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Each UUID is parsed once when the class initializes; a malformed string would make
     * UUID.fromString throw and the class fail to load.
     */
    public final static UUID UUID_HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    public final static UUID UUID_HEART_RATE_CHARACTERISTIC = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    public final static UUID UUID_HEART_RATE_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** 振动提醒service */
    public final static UUID UUID_VIBRATION_REMINDER_SERVICE = UUID.fromString("0000fd00-0000-1000-8000-00805f9b34fb");
    /** 振动提醒 write  */
    public final static UUID UUID_VIBRATION_REMINDER_WRITE_CHARACTERISTIC = UUID.fromString("0000fd0a-0000-1000-8000-00805f9b34fb");
    /** 振动提醒 read  */
    public final static UUID UUID_VIBRATION_REMINDER_READ_CHARACTERISTIC = UUID.fromString("0000fd09-0000-1000-8000-00805f9b34fb");

    /** 电量服务 */
    public final static UUID UUID_BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    /** 电量特性*/
    public final static UUID UUID_BATTERY_CHARACTERISTIC = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");


}
