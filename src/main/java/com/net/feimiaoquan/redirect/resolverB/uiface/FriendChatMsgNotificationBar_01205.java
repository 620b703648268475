/*
 * Notification bar for new friend chat messages that opens ChatActivity_KF. Callers use the
 * five-argument notification, which stores the friend's id, name and photo and then runs the base
 * two-argument notification. The setIntent override adds those three values to the intent as "id",
 * "nickname" and "headpic", then clears them.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.content.Intent;

import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;

/**
 * 好友聊天信息的,新消息通知条
 */
public class FriendChatMsgNotificationBar_01205 extends
        SystemMessageNotificationBar_01205 {
    // 用于OpenIntent 的 id参数
    private String friendId;
    // 用于OpenIntent的nickname参数
    private String friendName;
    // 用于OpenInten的headpic参数
    private String friendPhoto;

    public FriendChatMsgNotificationBar_01205(Context context) {
        super(context);
    }

    @Override
    protected void setIntent(Intent intent) {
        super.setIntent(intent);
        intent.putExtra("id", friendId);
        intent.putExtra("nickname", friendName);
        intent.putExtra("headpic", friendPhoto);
        // Clearing means every message must supply its friend data again; a later two-argument
        // call then finds nulls and throws.
        friendId = friendName = friendPhoto = null;// 清除原值
    }

    @Override
    protected Class<?> getIntentClass() {
        return ChatActivity_KF.class;
    }

    /**
     * 不要调用,将会抛出异常
     *
     * @see notification(String title, String text, String
     * name, String id, String photo)
     */
    @Override
    public void notification(String title, String text) {
        // Throws if any one of the three friend fields is null; when all three are set it returns
        // without notifying.
        if (friendId == null || friendName == null || friendPhoto == null)
            throw new IllegalArgumentException(
                    "应当调用public void notification(String title, String text, "
                            + "String name, String id, String photo)"
                            + "版本的函数重载!");
    }

    public void notification(String title, String text, String name, String id,
                             String photo) {
        this.friendId = id;
        this.friendName = name;
        this.friendPhoto = photo;
        // Calls the superclass method directly, so the null check in the overriding two-argument
        // version is skipped.
        super.notification(title, text);
    }
}
