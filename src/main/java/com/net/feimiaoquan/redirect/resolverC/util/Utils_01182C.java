/*
 * Builds a name's pinyin one code point at a time through the shared CharacterParser, so a single
 * unconvertible character does not void the whole result as one convert() call would.
 */
package com.net.feimiaoquan.redirect.resolverC.util;

/**
 * 联系人排序用的拼音
 */
public class Utils_01182C {

    /**
     * 名字的拼音（小写），如 "张三" -> "zhangsan"；转不出的字保留原字，null 时为 ""
     */
    public static String getPingYin(String name) {
        if (name == null) {
            return "";
        }
        CharacterParser parser = CharacterParser.getInstance();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); ) {
            int cp = name.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            // convert() returns null for a Han character it can't handle; falling back to ch keeps
            // that character, so "张X" still gives "zhangx" style output around it.
            String py = parser.convert(ch);
            sb.append(py == null ? ch : py);
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
