/*
 * Turns numbers into Chinese financial-style uppercase numerals. numberToUpperString(long) splits
 * the digits into four-digit groups from the right and lets getStr render each group. A
 * one-element hasZero array records whether a group ended in zeros, so a single zero links it to
 * the next group. The double and seconds variants build on this, and the printNumberUpperString
 * methods spell out digits one by one.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

public class NumberToUpperUtil {
    /**
     * The tables hold the characters for digits 0-9, the position units inside a group (ones to
     * thousands), and the unit added after each four-digit group, indexed by how many groups
     * follow it.
     */
    private static String[] hanArr = new String[]{"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"}; // 各位
    private static String[] unitArrs = new String[]{"", "拾", "佰", "仟"}; // 十百千
    private static String[] unit = new String[]{"", "万", "亿", "兆"}; // 万亿

    /**
     * Renders one group of up to four digits. A run of zeros becomes one zero, and a trailing run
     * is dropped and reported through hasZero[0]. With isZeroConnect a leading zero is skipped,
     * because the caller already wrote one. For example "1005" gives 壹仟零伍, "1000" gives 壹仟 with
     * hasZero true, and "15" drops its leading 壹 to give 拾伍.
     */
    private static String getStr(String str, boolean isZeroConnect, boolean[] hasZero ) {
        String valStr = "";
        hasZero[0] = false;
        int i = 0;
        int a = 0;
        int len = str.length();
        for (i = 0; i < len; i++) {
            a = str.charAt(i) - '0';
            if (i != 0 && a == 0 && a == (str.charAt(i - 1) - '0')) {
                if (i == len - 1) {
                    hasZero[0] = true;
                    if (!"".equals(valStr)) valStr = valStr.substring(0, valStr.length() - 1);
                }
                continue;
            }
            if (i == 0 && a == 0 && isZeroConnect) {
                continue;
            }
            if (!(a == 0 && i == len - 1)) {
                valStr = valStr + hanArr[a];
            }
            if (a != 0) {
                valStr = valStr + unitArrs[len - 1 - i];
            }
        }
        if (Long.valueOf(str) >= 10 && Long.valueOf(str) < 20) {
            valStr = valStr.replaceFirst(hanArr[1], "");
        }
        return valStr;
    }

    /**
     * 获取一个double类型的数转换成金额形式的中文大写
     *
     * @param arabicNumber 要转换的数
     * @param valueScale 保留的小数位数
     * @return 中文大写字符串
     */
    public static String numberToUpperString(double arabicNumber, int valueScale) {
        // Example with 12.05 and valueScale 2: val is 1205, and the integer part 12 becomes 拾贰.
        // The remainder 5 is padded to two digits as 零伍 after the separator, and a zero remainder
        // adds nothing.
        int scale = (valueScale == 0) ? 1 : (int) Math.pow(10.0, valueScale);
        long val = Math.round(scale * arabicNumber);
        StringBuilder sBuilder = new StringBuilder(numberToUpperString(val / scale));
        if (scale > 1) {
            long decimal = val % scale;
            if (decimal > 0) {
                sBuilder.append('\u70b9').append(printNumberUpperString(decimal, valueScale));
            }
        }
        return sBuilder.toString();
    }

    /**
     * 返回一个秒数的字符串，比如0秒会返回'零分',301会返回'伍分零壹秒'
     *
     * @param timeSencond 秒数
     * @return 传入的秒数，返回中文字符串
     */
    public static String timeString(int timeSencond) {
        // Trace 301, the doc example: the minutes are 伍, and since 1 < 10 a zero is inserted
        // before the seconds. For 3605 there is an hour part, no minute part because 5 < 60, then
        // a zero and 伍 before the seconds unit.
        if (timeSencond <= 0) return "零分";
        StringBuilder sBuilder = new StringBuilder();
        if (timeSencond >= 3600) {
            sBuilder.append(numberToUpperString(timeSencond / 3600)).append('\u65f6');
        }
        if (timeSencond % 3600 >= 60) {
            sBuilder.append(numberToUpperString(timeSencond % 3600 / 60)).append('\u5206');
        } else if (sBuilder.length() > 0 && timeSencond % 60 >= 10) {
            sBuilder.append('\u96f6');
        }
        if (timeSencond % 60 == 0) return sBuilder.toString();
        if (timeSencond % 60 < 10) {
            sBuilder.append('\u96f6');
        }
        sBuilder.append(numberToUpperString(timeSencond % 60)).append('\u79d2');
        return sBuilder.toString();
    }

    /**
     * Trace 10000000: there is no leading partial group. Group "1000" gives 壹仟 plus 万, then a zero
     * because the group ended in zeros. Group "0000" adds nothing, and the final zero is removed
     * at the end, giving 壹仟万. The loop stops as soon as all remaining digits are zero.
     */
    public static String numberToUpperString(long val) {
        if (val == 0) return hanArr[0];
        String valStr = "";
        String str = val + "";
        int len = str.length();
        int level = len / 4;
        int remainder = len % 4;
        boolean[] hasZero = new boolean[]{
                false
        };
        if (remainder != 0) {
            //hasZero重复传入，刷新
            valStr = getStr(str.substring(0, remainder), hasZero[0], hasZero) + unit[level];
            if (hasZero[0]) {
                valStr = valStr + hanArr[0];
            }
            str = str.substring(remainder);
        }
        for (int i = 0; i < level && Long.valueOf(str) != 0; i++) {
            valStr = valStr + getStr(str.substring(i * 4, (i + 1) * 4), hasZero[0], hasZero);
            if (Long.valueOf(str.substring(i * 4, (i + 1) * 4)) != 0) {
                valStr = valStr + unit[level - i - 1];
                if (hasZero[0]) {
                    valStr = valStr + hanArr[0];
                }
            }
        }
        if (hanArr[0].equals(valStr.substring(valStr.length() - 1))) {
            valStr = valStr.substring(0, valStr.length() - 1);
        }
        return valStr;
    }

    public static String printNumberUpperString(long num) {
        String str = Math.abs(num) + "";
        StringBuilder valBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            valBuilder.append(hanArr[str.charAt(i) - '0']);
        }
        return valBuilder.toString();
    }

    /**
     * Right-aligns num's digits in exactly len characters and pads the left with 零, so (5, 2)
     * gives 零伍. The decimal part passed from numberToUpperString is always shorter than scale, so
     * it fits.
     */
    public static String printNumberUpperString(long num, int len) {
        String str = num + "";
        char[] valArr = new char[len];
        for (int i = valArr.length - 1, j = str.length() - 1; i >= 0; i--, j--) {
            if (j >= 0) {
                valArr[i] = hanArr[str.charAt(j) - '0'].charAt(0);
            } else {
                valArr[i] = hanArr[0].charAt(0);
            }
        }
        return new String(valArr);
    }



}
