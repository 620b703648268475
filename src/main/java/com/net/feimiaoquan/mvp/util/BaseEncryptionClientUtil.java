/*
 * Joins the given strings in order, skipping nulls, and returns the MD5 digest of the UTF-8 bytes
 * as 32 lowercase hex characters.
 */
package com.net.feimiaoquan.mvp.util;

import java.security.MessageDigest;

/**
 * 请求参数签名：参数按顺序拼接后的 MD5（小写十六进制），作为最后一个参数提交
 */
public class BaseEncryptionClientUtil {

    public static String enCoding(String[] args) {
        StringBuilder sb = new StringBuilder();
        for (String arg : args) {
            // Because nulls are skipped, {"a", null, "b"} hashes the same as {"a", "b"}.
            if (arg != null) {
                sb.append(arg);
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so -1 prints as "ff" and 10 as
                // "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // A missing MD5 or UTF-8 support is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
