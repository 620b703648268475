/*
 * Holds four string properties (name, photo, homeActivity and workingActiivty), each read and
 * written through a getter and setter with no other logic.
 */
package com.net.feimiaoquan.redirect.resolverC.getset;

public class Bean_BLEDeviceBean_01205 {
    /**
     * All four fields start null, and only the setters below change them.
     */
    private String name;
    private String photo;

    private String homeActivity;
    private String workingActiivty;

    public String getName(){
        return this.name;
    };

    public void setName(String name){
        this.name = name;
    };


    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHomeActivity() {
        return homeActivity;
    }

    public void setHomeActivity(String homeActivity) {
        this.homeActivity = homeActivity;
    }

    public String getWorkingActiivty() {
        return workingActiivty;
    }

    public void setWorkingActivity(String workingActiivty) {
        this.workingActiivty = workingActiivty;
    }
}
