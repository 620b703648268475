package com.net.feimiaoquan.redirect.resolverA.util;

/**
 * 数据计算工具
 */
public class Mathf {
    /**
     * 限定数据值在min和max之间
     * @param min 数据下限值
     * @param max 数据上限值
     * @param value 原始数值
     * @return 限制后的值
     */
    public static int clamp(int min , int max , int value){
        // Assumes min <= max. With min > max, values below min give min and all others give max.
        return value < min ? min : (value > max ? max : value) ;
    }

    /**
     * 限定数据值在min和max之间
     * @param min 数据下限值
     * @param max 数据上限值
     * @param value 原始数值
     * @return 限制后的值
     */
    public static float clamp(float min , float max , float value){
        return value < min ? min : (value > max ? max : value) ;
    }

    /**
     * 计算最大公约数
     * @param m 公约数1
     * @param n 公约数2
     * @return 最大公约数
     */
    public static int getGCD(int m , int n){
        // Euclid's algorithm: getGCD(12, 18) calls getGCD(18, 12), then getGCD(12, 6), and returns
        // 6. getGCD(m, 0) returns m.
        if( n == 0 ){
            return m ;
        } else {
            return m % n == 0 ? n : getGCD(n , m%n);
        }
    }

    /**
     * 插值计算
     * @param start 起始值
     * @param end   结束值
     * @param t     参照值
     * @return      计算结果
     */
    public static float lerp(float start, float end, float t){
        // t is clamped to [0, 1], so the result never leaves the start–end range.
        if(t >= 1) return end ;
        if(t <= 0) return start ;
        return start + (end - start) * t ;
    }

    public static double lerp(double start, double end, double t){
        if(t >= 1) return end ;
        if(t <= 0) return start ;
        return start + (end - start) * t ;
    }

    public static float getLerpT(float value, float start, float end){
        // Clamped inverse of lerp. The early returns also avoid dividing by zero when start equals
        // end.
        if(value <= start) return 0 ;
        if(value >= end ) return 1 ;
        return (value - start) / (end - start) ;
    }

    public static float getLerpT(double value, double start, double end){
        if(value <= start) return 0 ;
        if(value >= end ) return 1 ;
        return (float)((value - start) / (end - start)) ;
    }

    /**
     * 获取颜色插值
     * @param start 起始色
     * @param end   结束色
     * @param t     插值点
     * @return 插值颜色
     */
    public static int lerpColor(int start , int end , float t){
        float[] fStart = new float[4] ;
        float[] fEnd = new float[4] ;
        float[] resum = new float[4] ;
        toFloatColor(start , fStart ,true) ;
        toFloatColor(end , fEnd ,true) ;
        for(int i = 0 ; i < 4; i ++){
            // Channels blend independently. 0xFF000000 to 0xFFFFFFFF at 0.5 gives 127.5 per
            // channel, rounded to 0xFF808080.
            resum[i] = lerp(fStart[i] , fEnd[i] , t) ;//argb依次线性插值
        }
        return toIntColor(resum[0] , resum[1] , resum[2] , resum[3]);
    }

    /**
     * 转#AARRGGBB颜色
     * 各分量取值范围0-1，超出范围将被限定
     * @return #AARRGGBB颜色
     */
    public static int toIntColor(float a , float r , float g , float b){
        int resum = 0  ;
        // The float clamp is used here. Opaque alpha sets the sign bit, so results are negative
        // ints, as Android color values are.
        resum |= (Math.round(255f * clamp(0,1, a)) << 24) ;
        resum |= (Math.round(255f * clamp(0,1, r)) << 16) ;
        resum |= (Math.round(255f * clamp(0,1, g)) << 8) ;
        resum |= (Math.round(255f * clamp(0,1, b)) << 0) ;
        return resum ;
    }

    /**
     * 转(0-1)ARGB颜色
     * @param argb 包含透明度时至少4位，否则至少3位
     * @return 转换成功
     */
    public static boolean toFloatColor(int color , float[] argb , boolean includeAlpha){
        if(argb == null || argb.length < (includeAlpha ? 4 : 3)) return false ;
        // Masking with 0xff drops the sign extension that >> brings in when alpha is 0x80 or more.
        if(includeAlpha) argb[0] = ((color >> 24) & 0xff) / 255f;
        int offset = includeAlpha ? 1 : 0 ;//不含透明度时rgb从0位开始存放
        argb[offset] = ((color >> 16) & 0xff) / 255f ;
        argb[offset + 1] = ((color >> 8) & 0xff) / 255f ;
        argb[offset + 2] = ((color >> 0) & 0xff) / 255f ;
        return true ;
    }

    /**
     * 检测数字是2的几次方
     * @param num 数字
     * @return 指数(2 ^ 指数 = num)，非2的幂则返回-1
     */
    public static int howPower2(int num){
        // Rounding absorbs floating error in the log ratio: 1024 gives 10, and 1 gives 0.
        return isPower2(num) ? (int)Math.round(Math.log(num)/Math.log(2)) : -1;
    }
    /**
     * 检测数字是否为2的幂
     * @param num 数字
     * @return true：是，false：否
     */
    public static boolean isPower2(int num){
        // num & (num - 1) clears the lowest set bit, so it is zero only for a single-bit value.
        // num > 0 rules out 0 and Integer.MIN_VALUE.
        return num > 0 && ((num - 1) & num) == 0 ;
    }
}
