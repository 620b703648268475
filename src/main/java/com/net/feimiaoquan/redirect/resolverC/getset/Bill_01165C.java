/*
 * Carries fourteen string values, each with a getter and setter that copy the reference in or out
 * with no checking or conversion.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

public class Bill_01165C {
    /**
     * These fields have no access modifier. Any class in the same package can therefore read or
     * assign them directly without going through the accessors.
     */
    String id;
    String nickname;
    String photo;
    /**
     * sum_mlieage, sum_time and runteam_population look numeric but are stored as String, so
     * callers must parse them before doing arithmetic. An unset value reads as null, not zero.
     */
    String sum_mlieage;
    String sum_time;
    String medal;
    String runteam_name;
    String runteam_address;
    String time;
    String site;
    String power_rating;
    /**
     * is_friend is held as text rather than boolean, so its meaning depends entirely on the string
     * the producer stores. Comparisons must match that text exactly, including case.
     */
    String is_friend;
    String team_name;
    String runteam_population;

    /**
     * The accessor names repeat the field names with their underscores, such as
     * getRunteam_population. Code that matches fields to accessors by name relies on that exact
     * spelling, including sum_mlieage.
     */
    public String getRunteam_population() {
        return runteam_population;
    }

    public void setRunteam_population(String runteam_population) {
        this.runteam_population = runteam_population;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getSum_mlieage() {
        return sum_mlieage;
    }

    public void setSum_mlieage(String sum_mlieage) {
        this.sum_mlieage = sum_mlieage;
    }

    public String getSum_time() {
        return sum_time;
    }

    public void setSum_time(String sum_time) {
        this.sum_time = sum_time;
    }

    public String getPower_rating() {
        return power_rating;
    }

    public void setPower_rating(String power_rating) {
        this.power_rating = power_rating;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRunteam_address() {
        return runteam_address;
    }

    public void setRunteam_address(String runteam_address) {
        this.runteam_address = runteam_address;
    }


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getRunteam_name() {
        return runteam_name;
    }

    public void setRunteam_name(String runteam_name) {
        this.runteam_name = runteam_name;
    }
}
