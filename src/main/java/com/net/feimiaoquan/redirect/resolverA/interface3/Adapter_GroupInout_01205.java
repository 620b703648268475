/*
 * Binds a list of Msg records for group join and leave entries: each row shows an avatar, a date,
 * a nickname and the message content, and a tap anywhere on the row opens Other_details196 for
 * that user. The user data is not held in dedicated Msg fields but in its spare slots: bak1 holds
 * the avatar, bak2 the nickname, bak3 the user id and bak4 the team id. The static getter/setter
 * pairs at the bottom write these slots, and the ViewHolder reads them when binding. Rows are
 * recycled through a ViewHolder in the view tag, and one DisplayImageOptions is built lazily and
 * shared.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 群出入消息列表适配器
 */
public class Adapter_GroupInout_01205 extends DataListMoudle.IStandardBaseAdapter<Msg> {

    private DisplayImageOptions options;

    public Adapter_GroupInout_01205(Context context, List<Msg> list, Handler handler) {
        super(context, list, handler);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflate and look up views only when there is no recycled row; otherwise reuse the holder
        // stored in the tag.
        if (converView == null) {
            converView = LayoutInflater.from(getContext()).inflate(R.layout.item_group_inout_01205, null);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }
        // Every field is rebound on each call, so a recycled row shows only the current Msg.
        viewHolder.updateItem(position, getBean(position));
        return converView;
    }

    private class ViewHolder {
        ImageView headPic;
        TextView date_time;
        TextView nickname;
        TextView content;
        View list_root;

        ViewHolder(View view) {
            headPic = (ImageView) view.findViewById(R.id.headPic);
            date_time = (TextView) view.findViewById(R.id.date_time);
            nickname = (TextView) view.findViewById(R.id.nickname);
            content = (TextView) view.findViewById(R.id.content);
            // The whole row is the click target, so list_root is the inflated view itself rather
            // than a child found by id.
            list_root = view;
        }

        void updateItem(int i, final Msg msg) {
            displayImg(headPic, getUserHeadFromMsg(msg));
            date_time.setText(msg.getDate());
            nickname.setText(getUserNameFromMsg(msg));
            content.setText(msg.getContent());

            // 进入个人主页
            list_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is read from bak3 at tap time, so a change to that slot after
                    // binding is still seen.
                    String userid = getUserIdFromMsg(msg);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Other_details196.class);
                    intent.putExtra("friends_id", userid);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    private void displayImg(ImageView headPic, String headurl) {
        // Created once per adapter and reused for every avatar.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565).build();
        }

        // A non-null value without "http" at its start is treated as relative to Util.HeadImgUrl,
        // so "p/1.png" becomes Util.HeadImgUrl + "p/1.png". Null and absolute urls are passed
        // unchanged.
        if (headurl != null && !headurl.startsWith("http")) {
            ImageLoader.getInstance().displayImage(Util.HeadImgUrl + headurl, headPic, options);
        }else{
            ImageLoader.getInstance().displayImage(headurl, headPic, options);
        }
    }


    /**
     * 获取用户头像
     */
    public static String getUserHeadFromMsg(Msg message) {
        // Avatar is stored in bak1 and paired with setUserHeadFromMsg.
        return message.getBak1();
    }

    public static void setUserHeadFromMsg(Msg message, String head) {
        message.setBak1(head);
    }

    /**
     * 获取用户昵称
     */
    public static String getUserNameFromMsg(Msg message) {
        return message.getBak2();
    }

    public static void setUserNameFromMsg(Msg message, String head) {
        message.setBak2(head);
    }

    /**
     * 获取用户id
     */
    public static String getUserIdFromMsg(Msg message) {
        // User id is stored in bak3; the row click handler reads it from there.
        return message.getBak3();
    }

    public static void setUserIdFromMsg(Msg message, String head) {
        message.setBak3(head);
    }

    /**
     * 获取群聊天室号
     */
    public static String getTeamIdFromMsg(Msg message) {
        // Team id is stored in bak4; the row binding here does not read it.
        return message.getBak4();
    }

    public static void setTeamIdFromMsg(Msg message, String head) {
        message.setBak4(head);
    }
}
