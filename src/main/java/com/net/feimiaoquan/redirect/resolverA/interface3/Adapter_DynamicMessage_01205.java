/*
 * Binds the dynamic-message list: each Bean_DynamicMsg_01205 row shows the sender's avatar, name
 * and time, an action line chosen by the bean's action string, and a block that quotes the source
 * content with an optional picture. getView reuses recycled row views through a ViewHolder kept in
 * the view tag, and updateItem sets every field and listener again on each call. Taps on the
 * avatar or name open Other_details196 for the sender. Taps on the source block either post a
 * message to the adapter's Handler or open Shoes_details_01196A, depending on the source type.
 * Static helpers read and write a Msg's user id and nickname in its bak1 and bak2 slots.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.Msg;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_DynamicMsg_01205;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverA.uiface.Shoes_details_01196A;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 动态消息适配器
 */
public class Adapter_DynamicMessage_01205 extends DataListMoudle.IStandardBaseAdapter<Bean_DynamicMsg_01205> {

    /**
     * Built on the first displayImg call and then shared by every row this adapter draws.
     */
    private DisplayImageOptions options;

    public Adapter_DynamicMessage_01205(Context context, List<Bean_DynamicMsg_01205> list, Handler handler) {
        super(context, list, handler);
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null converView means no recycled row is available, so the layout is inflated and its
        // child views are looked up once; otherwise the holder stored in the tag is reused and no
        // findViewById runs.
        if (converView == null) {
            converView = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_message_01205, null);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) converView.getTag();
        }
        // Binding runs on both paths, because a recycled row still shows whatever it displayed
        // last.
        viewHolder.updateItem(position, getBean(position));
        return converView;
    }

    private class ViewHolder {
        ImageView user_head_iv, content_phonto_iv;
        TextView user_name_tv, date_time_tv, action_text, content_text_tv;
        LinearLayout source_root;

        public ViewHolder(View view) {
            user_head_iv = (ImageView) view.findViewById(R.id.user_head_iv);
            content_phonto_iv = (ImageView) view.findViewById(R.id.content_phonto_iv);
            user_name_tv = (TextView) view.findViewById(R.id.user_name_tv);
            date_time_tv = (TextView) view.findViewById(R.id.date_time_tv);
            action_text = (TextView) view.findViewById(com.bilibili.boxing.R.id.action_text);
            content_text_tv = (TextView) view.findViewById(R.id.content_text_tv);
            source_root = (LinearLayout) view.findViewById(R.id.source_root);
        }

        /**
         * Listeners are created again on each bind so that each one captures this row's bean, not
         * the bean this recycled view showed before.
         */
        public void updateItem(int position, final Bean_DynamicMsg_01205 data) {
            View.OnClickListener userInfoListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), Other_details196.class);
                    intent.putExtra("friends_id", data.getUserid());
                    getContext().startActivity(intent);
                }
            };
            View.OnClickListener dynamicInfoListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Source types other than "0" and "1" do nothing when tapped.
                    switch (data.getSourceType()) {
                        case "0":
                            // For type "0" the handler gets what=9601 with an array of the bean
                            // and a flag that is false when the action is "like" and true
                            // otherwise; for example, a "comment" row sends {data, true}.
                            boolean isClearAvator = data.getAction().equals("like");
                            getHandler().sendMessage(getHandler().obtainMessage(9601,
                                    new Object[]{data, !isClearAvator}));

                            break;
                        case "1":
                            // 跳转到鞋子详情页
                            Intent intt = new Intent(getContext(), Shoes_details_01196A.class);
                            intt.putExtra("shoe_id", data.getSourceId());
                            getContext().startActivity(intt);
                            break;
                    }
                }
            };

            displayImg(user_head_iv, data.getHeadPic());
            user_head_iv.setOnClickListener(userInfoListener);
            user_name_tv.setText(data.getNickName());
            user_name_tv.setOnClickListener(userInfoListener);
            date_time_tv.setText(data.getDateTime());

            // Only "like", "at_me" and "comment" set action_text; any other action leaves the text
            // from this view's last bind.
            switch (data.getAction()) {
                case "like":
                    action_text.setText("赞了我");
                    break;
                case "at_me":
                    // The content is passed to decodeEmojiAndLimi with 10, and "..." is appended
                    // whatever length the decoded text has.
                    action_text.setText("回复了我 : "
                            + com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmojiAndLimi(data.getContent(), 10)
                            + "...");
                    break;
                case "comment":
                    action_text.setText("评论了我 : "
                            + com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmojiAndLimi(data.getContent(), 10)
                            + "...");
                    break;
                default:
                    break;
            }
            if (Math.abs(-9) > 0) {
                source_root.setVisibility(View.VISIBLE);
                source_root.setOnClickListener(dynamicInfoListener);
                // The source content goes through the same decodeEmojiAndLimi(…, 10) plus "..."
                // step as the reply and comment text.
                content_text_tv.setText(com.net.feimiaoquan.redirect.resolverB.util.Util.decodeEmojiAndLimi(
                        data.getSourceConten(), 10) + "...");

                // A null or empty source image hides the picture view, which also clears a VISIBLE
                // state left by an earlier row on a recycled view.
                if (data.getSourceImg() != null && !data.getSourceImg().equals("")) {
                    content_phonto_iv.setVisibility(View.VISIBLE);
                    displayImg(content_phonto_iv, data.getSourceImg());
                } else {
                    content_phonto_iv.setVisibility(View.GONE);
                }
            } else {
                source_root.setVisibility(View.GONE);
                source_root.setOnClickListener(null);
            }
        }
    }

    private void displayImg(ImageView iv, String url) {
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }

        // A null url and urls starting with "http" go to the loader unchanged; any other value is
        // treated as relative to Util.HeadImgUrl, so "a.jpg" becomes Util.HeadImgUrl + "a.jpg".
        // Both the avatar and the source image follow this rule.
        if (url == null || url.startsWith("http")) {
            ImageLoader.getInstance().displayImage(url, iv, options);
        } else {
            ImageLoader.getInstance().displayImage(Util.HeadImgUrl + url, iv, options);
        }
    }

    /**
     * 从消息中取userid
     */
    public static String getUseridFromMsg(Msg msg) {
        // The user id lives in the Msg's bak1 slot, and setUseridFromMsg writes that same slot;
        // Adapter_GroupInout_01205 uses bak1 for the avatar instead, so the slot's meaning depends
        // on which adapter's helpers filled the Msg.
        return msg.getBak1();
    }

    public static void setUseridFromMsg(Msg msg, String userid) {
        msg.setBak1(userid);
    }

    /**
     * 从消息中取nickname
     */
    public static String getNicknameFromMsg(Msg msg) {
        // The nickname lives in bak2 and is written by setNicknameFromMsg.
        return msg.getBak2();
    }

    public static void setNicknameFromMsg(Msg msg, String name) {
        msg.setBak2(name);
    }
}
