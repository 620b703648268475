/*
 * Holds one live group-chat message and fills itself from a fastjson object. fromJson always reads
 * the sender, id, type and content keys. It then branches on the type string: plain text needs
 * nothing more, while a big-emoji message also reads its sound, image, name and duration. Other
 * type values leave the emoji fields as they were.
 */
package com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean;

import com.alibaba.fastjson.JSONObject;

public class LiveChatMsg {

    private String nickname;
    private String userid;
    private String ids;
    private String type;
    private String headPic;
    private String gender;

    /**
     * The emoji fields are filled only by fromJson for the "group_chat_big_emoji" type and are not
     * cleared for other types.
     */
    private String emojiSound;
    private String emojiImg;
    private long emojiDuration;
    private String emojiName;

    private String content;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmojiSound() {
        return emojiSound;
    }

    public void setEmojiSound(String emojiSound) {
        this.emojiSound = emojiSound;
    }

    public String getEmojiImg() {
        return emojiImg;
    }

    public void setEmojiImg(String emojiImg) {
        this.emojiImg = emojiImg;
    }

    public long getEmojiDuration() {
        return emojiDuration;
    }

    public void setEmojiDuration(long emojiDuration) {
        this.emojiDuration = emojiDuration;
    }

    public String getEmojiName() {
        return emojiName;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Overwrites the common fields from the JSON, with missing string keys becoming null, then
     * adds type-specific fields. The object must hold a "type" key, because switching on a null
     * string throws a NullPointerException.
     */
    public void fromJson(JSONObject jsonObject) {
        userid = jsonObject.getString("userid");
        nickname = jsonObject.getString("nickname");
        headPic = jsonObject.getString("headPic");
        gender = jsonObject.getString("gender");
        ids = jsonObject.getString("ids");
        type = jsonObject.getString("type");
        content = jsonObject.getString("content");
        // Only two type values are matched; any other type reads the common fields alone.
        switch (type) {
            case "group_chat_text":
                break;
            // The emoji keys here are "sound", "img", "name" and "duration", not the field names.
            case "group_chat_big_emoji":
                emojiSound = jsonObject.getString("sound");
                emojiImg = jsonObject.getString("img");
                emojiName = jsonObject.getString("name");
                // getLongValue gives 0 when "duration" is absent, so emojiDuration is never null.
                emojiDuration = jsonObject.getLongValue("duration");
                break;
        }
    }
}
