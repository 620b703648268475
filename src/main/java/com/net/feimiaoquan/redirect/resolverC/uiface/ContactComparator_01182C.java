/*
 * Orders strings that start with a letter before all others, then by case-insensitive comparison
 * of the whole string; e.g. "bob" comes before "1a", and "abc" before "ABD" because "ABC" < "ABD".
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import java.util.Comparator;
import java.util.Locale;

/**
 * 联系人拼音排序：首字母为 A-Z 的按字母顺序排在前面，其余（数字、符号等，归到 "#" 组）排在最后；
 * 首字母相同再按整串（忽略大小写）比较。
 */
public class ContactComparator_01182C implements Comparator<String> {

    @Override
    public int compare(String o1, String o2) {
        boolean letter1 = isLetterHead(o1);
        boolean letter2 = isLetterHead(o2);
        if (letter1 && !letter2) {
            return -1;
        }
        if (!letter1 && letter2) {
            return 1;
        }
        // Locale.ENGLISH keeps the uppercasing independent of the device locale.
        return o1.toUpperCase(Locale.ENGLISH).compareTo(o2.toUpperCase(Locale.ENGLISH));
    }

    private static boolean isLetterHead(String s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z';
    }
}
