/*
 * Holds small value types; DeviceInfo captures a Bluetooth device's name and address for display
 * in a list and compares devices by address.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.bluetooth.BluetoothDevice;

/**
 * 小的数据结构
 */
public final class SmallStructs {

    /**
     * 搜索到的蓝牙设备；同一地址即同一设备
     */
    public static class DeviceInfo {
        public String mName;
        public String mAddres;

        public DeviceInfo(BluetoothDevice device) {
            mName = device.getName();
            mAddres = device.getAddress();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DeviceInfo)) return false;
            // Two entries with a null address are never equal unless they are the same object, so
            // such devices are not merged.
            return mAddres != null && mAddres.equals(((DeviceInfo) o).mAddres);
        }

        @Override
        public int hashCode() {
            // The hash uses only the address, matching equals.
            return mAddres == null ? 0 : mAddres.hashCode();
        }

        // 列表中显示的文字
        @Override
        public String toString() {
            // Falls back to 未知设备 when the name is null or empty.
            return mName != null && mName.length() > 0 ? mName : "未知设备";
        }
    }
}
