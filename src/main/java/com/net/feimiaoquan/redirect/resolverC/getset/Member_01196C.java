/*
 * Holds one record of fifteen string values plus an int id. Each value is exposed through a getter
 * and setter that only store or return it.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

public class Member_01196C {
    /**
     * id is a primitive int, so an object whose id was never set reports 0 rather than null, and
     * that cannot be told apart from a real id of 0. Every other field is a String that stays null
     * until set.
     */
    private  int id;
    private String user_id;
    private String runteam_id;
    private String content;
    private String time;
    private String state;

    /**
     * These accessors come before the tuanzhang field they use. Java resolves fields across the
     * whole class body, so this order has no effect on behaviour.
     */
    public String getTuanzhang() {
        return tuanzhang;
    }

    public void setTuanzhang(String tuanzhang) {
        this.tuanzhang = tuanzhang;
    }

    private String tuanzhang;
    /**
     * Distance, pace and time values are kept as unparsed strings. Sorting or comparing them needs
     * conversion first, because text comparison puts "10" before "9".
     */
    private  String longestmile;
    private  String fastminkm;
    private  String fasttime10;
    private  String fasttime5;
    private  String fastlinear;
    private  String fasttimefullmara;
    private  String end_time;
    private  String longesttime;
    private  String fasttimehalfmara;

    public String getFasttimehalfmara() {
        return fasttimehalfmara;
    }

    public void setFasttimehalfmara(String fasttimehalfmara) {
        this.fasttimehalfmara = fasttimehalfmara;
    }

    public String getLongesttime() {
        return longesttime;
    }

    public void setLongesttime(String longesttime) {
        this.longesttime = longesttime;
    }


    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFasttimefullmara() {
        return fasttimefullmara;
    }

    public void setFasttimefullmara(String fasttimefullmara) {
        this.fasttimefullmara = fasttimefullmara;
    }

    public String getFastlinear() {
        return fastlinear;
    }

    public void setFastlinear(String fastlinear) {
        this.fastlinear = fastlinear;
    }

    public String getLongestmile() {
        return longestmile;
    }

    public void setLongestmile(String longestmile) {
        this.longestmile = longestmile;
    }

    public String getFastminkm() {
        return fastminkm;
    }

    public void setFastminkm(String fastminkm) {
        this.fastminkm = fastminkm;
    }

    public String getFasttime10() {
        return fasttime10;
    }

    public void setFasttime10(String fasttime10) {
        this.fasttime10 = fasttime10;
    }

    public String getFasttime5() {
        return fasttime5;
    }

    public void setFasttime5(String fasttime5) {
        this.fasttime5 = fasttime5;
    }



    /**
     * The only accessor pair that takes and returns int. Callers holding a string id must convert
     * it, and Integer.parseInt throws NumberFormatException on text such as an empty string.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRunteam_id() {
        return runteam_id;
    }

    public void setRunteam_id(String runteam_id) {
        this.runteam_id = runteam_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
