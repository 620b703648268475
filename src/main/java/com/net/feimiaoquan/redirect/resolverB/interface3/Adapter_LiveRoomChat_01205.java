/*
 * Binds live-room chat messages to a RecyclerView using four row layouts. getItemViewType sorts
 * each message by sender (the current user or anyone else) and by its type string.
 * onCreateViewHolder turns that view type into a text or emoji holder from LiveChatViewHolder with
 * the matching layout. onBindViewHolder then lets the holder fill itself from the message.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.LiveChatMsg;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;

import java.util.ArrayList;

public class Adapter_LiveRoomChat_01205 extends RecyclerView.Adapter<LiveChatViewHolder.BaseViewHolder> {


    public static final int TYPE_NO_TYPE = -1;//没有类型
    public static final int TYPE_SELF_TEXT = 1;//自己发的消息
    public static final int TYPE_SELF_EMOJI = 2;//自己发的emoji
    public static final int TYPE_OTHER_EMOJI = 4;//其余人发的emoji
    public static final int TYPE_OTHER_TEXT = 3;//其余人发的消息

    private ArrayList<LiveChatMsg> msgList = new ArrayList<>();

    private Context context;

    public Adapter_LiveRoomChat_01205(Context context,ArrayList<LiveChatMsg> msgList){
        this.context = context;
        // A null list becomes a new empty one; otherwise the caller's list is used directly, so
        // its later changes appear once the adapter is notified.
        this.msgList = msgList == null ? new ArrayList<LiveChatMsg>() : msgList;
    }
    @Override
    public LiveChatViewHolder.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case TYPE_SELF_TEXT:
                return new LiveChatViewHolder.TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_self_text_01205, null));
            // Messages of an unknown type arrive here and are drawn with the other-user text
            // layout; viewType values outside the five constants return null.
            case TYPE_NO_TYPE:
            case TYPE_OTHER_TEXT:
                return new LiveChatViewHolder.TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_other_text_01205, null));
            case TYPE_SELF_EMOJI:
                return new LiveChatViewHolder.EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_self_emoji_01205, null));
            case TYPE_OTHER_EMOJI:
                return new LiveChatViewHolder.EmojiViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_chat_other_emoji_01205, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(LiveChatViewHolder.BaseViewHolder holder, int position) {
        holder.update(getMsg(position));
    }

    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    public LiveChatMsg getMsg(int position){
        // Only the upper bound is checked: a position at or past the end gives null.
        return msgList != null && msgList.size() > position ? msgList.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        LiveChatMsg msg = getMsg(position);
        // Example: a "group_chat_big_emoji" message whose user id equals Util.userid gives
        // TYPE_SELF_EMOJI (2), and the same message from another id gives TYPE_OTHER_EMOJI (4).
        // Any other type string, from anyone, gives TYPE_NO_TYPE.
        if (msg.getUserid().equals(Util.userid)){
            switch (msg.getType()){
                case "group_chat_text":
                    return TYPE_SELF_TEXT;
                case "group_chat_big_emoji":
                    return TYPE_SELF_EMOJI;
            }
        }else {
            switch (msg.getType()){
                case "group_chat_text":
                    return TYPE_OTHER_TEXT;
                case "group_chat_big_emoji":
                    return TYPE_OTHER_EMOJI;
            }
        }
        return TYPE_NO_TYPE;
    }
}
