/*
 * Turns Chinese characters into lowercase, toneless pinyin with ICU's transliterator, which is
 * created once and shared through a lazily built, synchronized singleton. convert() walks the
 * string by code point and copies non-Han characters unchanged.
 */
package com.net.feimiaoquan.redirect.resolverC.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写，不带声调），用于按拼音首字母分组排序
 */
public class CharacterParser {

    private static CharacterParser instance;

    private Transliterator transliterator;

    private CharacterParser() {
        // Han to Latin, then accents folded to ASCII, then lowercased; this one compiled
        // transliterator is reused for every call.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把汉字转成拼音，如 "张" -> "zhang"；其他字符原样保留；有汉字转不出来时返回 null
     */
    public String convert(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); ) {
            int cp = chs.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            // chs must not be null. Reading by code point keeps surrogate pairs together; for
            // example, "张3" gives "zhang3".
            if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
                String py = transliterator.transliterate(ch).trim();
                // Output that is empty or unchanged means the character was not converted, and
                // then the whole result is null.
                if (py.length() == 0 || py.equals(ch)) {
                    return null;
                }
                sb.append(py);
            } else {
                sb.append(ch);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }
}
