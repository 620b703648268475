/*
 * Holds a number as text and parses it again on every conversion call. A failed parse returns the
 * target type's MAX_VALUE and clears a flag that isSuccess reads and then resets. For example,
 * with "abc", intValue() gives Integer.MAX_VALUE and isSuccess() returns false, and a second
 * isSuccess() call returns true.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

public class StringNumber extends Number {
    private String stringValue;
    /**
     * Outcome of the most recent conversion; each conversion sets it true before parsing, so an
     * earlier failure does not linger.
     */
    private boolean success = true;
    public StringNumber() {

    }

    /**
     * Null becomes the empty string, which still fails every parse.
     */
    public StringNumber(String strNum) {
        this.stringValue = strNum == null ? "" : strNum;
    }

    public String getStringValue() {
        return stringValue;
    }

    public static StringNumber valueOf(int i) {
        return null;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public int intValue() {
        success = true;
        try {
            return Integer.valueOf(stringValue);
        }catch (Exception e){
            e.printStackTrace();
            success = false;
            // The sentinel is also a valid result: "2147483647" parses to the same value, so only
            // isSuccess tells the two cases apart.
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public long longValue() {
        success = true;
        try {
            return Long.valueOf(stringValue);
        }catch (Exception e){
            e.printStackTrace();
            success = false;
            return Long.MAX_VALUE;
        }
    }

    @Override
    public float floatValue() {
        success = true;
        try {
            return Float.valueOf(stringValue);
        }catch (Exception e){
            e.printStackTrace();
            success = false;
            return Float.MAX_VALUE;
        }
    }

    @Override
    public double doubleValue() {
        success = true;
        try {
            return Double.valueOf(stringValue);
        }catch (Exception e){
            e.printStackTrace();
            success = false;
            return Double.MAX_VALUE;
        }
    }

    @Override
    public byte byteValue() {
        success = true;
        try {
            return Byte.valueOf(stringValue);
        }catch (Exception e){
            e.printStackTrace();
            success = false;
            // The byte range is -128 to 127, so "200" fails to parse and yields 127.
            return Byte.MAX_VALUE;
        }
    }

    public boolean isSuccess(){
        boolean resum = success;
        success = true;
        return resum;
    }
}
