/*
 * Fills numbered placeholders in a pattern by plain text replacement.
 */
package com.net.feimiaoquan.redirect.resolverA.util;

/**
 * 文本格式化
 */
public class Util {

    /**
     * 按位置替换占位符 {0}、{1} ...，参数原样转为文本（不加千分位、不截小数），
     * 如 format("{0},{1}", 116.397428, 39.90923) -> "116.397428,39.90923"
     */
    public static String format(String pattern, Object... args) {
        String result = pattern;
        for (int i = 0; i < args.length; i++) {
            // Replacement runs in index order over the growing result, so a "{1}" inside argument
            // 0 is itself replaced by argument 1. Placeholders without an argument stay as
            // written.
            result = result.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return result;
    }
}
