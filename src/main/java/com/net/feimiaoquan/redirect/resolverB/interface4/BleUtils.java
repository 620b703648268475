/*
 * Builds and parses short byte frames for the device's reminder characteristic, and reads the
 * heart-rate value. Each built frame holds a header byte, the total frame length, a command byte,
 * an optional one-byte value and a final checksum byte taken from the sum of all preceding bytes.
 * checkResponseData validates incoming frames first. Each parser then matches its own command byte
 * and returns Integer.MAX_VALUE when the frame fails the check or carries another command.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import com.net.feimiaoquan.redirect.resolverB.util.Util;

public final class BleUtils{
    public static final byte [] buildThresholdByAgeSetting(int age){
        if(age < 0 || age > 0x00ff){
            throw new IllegalArgumentException("错误的年龄！[" + String.valueOf(age) + "]，要求取值在0-255之间");
        }
        byte [] ret = new byte[]{
                (byte)0xa2, (byte)0x05,
                (byte)0x08, (byte)age, (byte)0x00
        };
        // The checksum covers the four preceding bytes: 0xa2 + 0x05 + 0x08 is 0xaf, so for age 30
        // the sum passed in is 205 (0xcd).
        ret[ret.length - 1] = Util.getLastByte(0xaf + age);
        return ret;
    }
    public static final byte [] buildThresholdSetting(int threshold){
        if(threshold < 0 || threshold > 0x00ff){
            throw new IllegalArgumentException("错误的年龄！[" + String.valueOf(threshold) + "]，要求取值在0-255之间");
        }
        byte [] ret = new byte[]{
                (byte)0xb2, (byte)0x05,
                (byte)0x09, (byte)threshold, (byte)0x00
        };
        // As above, 0xc0 is the sum 0xb2 + 0x05 + 0x09 of the three fixed bytes.
        ret[ret.length - 1] = Util.getLastByte(0xc0 + threshold);
        return ret;
    }
    public static final byte [] buildThresholdRequesting(){
        // The fixed last byte follows the same rule: 0xb2 + 0x04 + 0x0a is 0xc0.
        return new byte[]{(byte)0xb2, (byte)0x04, (byte)0x0a, (byte)0xc0};
    }
    public static final byte [] buildDisableReminder(){
        return new byte[]{(byte)0xb2, (byte)0x04, (byte)0x0b, (byte)0xc1};
    }

    public static final int parseThresholdByAgeSettingNotify(byte [] datas){
        if(checkResponseData(datas) && Util.isByteIntEquals(datas[2], 0x08)){
            return Util.byteToInt(datas[3]);
        }else{
            return Integer.MAX_VALUE;
        }
    }
    public static final int parseThresholdSettingNotify(byte [] datas){
        if(checkResponseData(datas) && Util.isByteIntEquals(datas[2], 0x09)){
            return Util.byteToInt(datas[3]);
        }else{
            return Integer.MAX_VALUE;
        }
    }
    public static final int parseThreshold(byte [] datas, int [] outThreshold){
        if(checkResponseData(datas) && Util.isByteIntEquals(datas[2], 0x0a)){
            int status = Util.byteToInt(datas[3]);
            // The threshold byte is copied out only when the status is 1 and the caller gave a
            // non-empty array; otherwise outThreshold is left untouched.
            if(status == 0x01 && outThreshold != null && outThreshold.length > 0){
                outThreshold[0] = Util.byteToInt(datas[4]);
            }
            return status;
        }else{
            return Integer.MAX_VALUE;
        }
    }
    public static final int parseDisableReminderNotify(byte [] datas){
        if(checkResponseData(datas) && Util.isByteIntEquals(datas[2], 0x0b)){
            return Util.byteToInt(datas[3]);
        }else{
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Unlike the parsers above, this runs no frame check, so an empty array throws
     * ArrayIndexOutOfBoundsException when the flags byte is read.
     */
    public static final int parseHeartRate(byte[] datas) {
        // Flag bit 0 set: heart rate value is 16 bit, otherwise 8 bit
        int offset = (datas[0] & 0x01) == 0x01 ? 2 : 1;
        int heartRate = Util.byteArrayToInt(datas, 1, offset);
        return heartRate;
    }

    public static final boolean checkResponseData(byte [] data){
        // A valid frame is at least 5 bytes long, starts with 0xd2 and stores its own total length
        // in byte 1.
        if(data == null || data.length <= 4) return false;
        if(!Util.isByteIntEquals(data[0], 0xd2))
            return false;
        if(!Util.isByteIntEquals(data[1], data.length))
            return false;
        int total = 0;
        int maxI = data.length - 1;
        for(int i = 0; i < maxI; ++i){
            total += Util.byteToInt(data[i]);
        }
        // Only the low 8 bits of the sum are compared; for example d2 05 08 1e sums to 253, so a
        // valid 5-byte frame with those bytes ends in 0xfd.
        total &= 0x00ff;
        if(!Util.isByteIntEquals(data[data.length - 1], total))
            return false;
        return true;
    }
}
