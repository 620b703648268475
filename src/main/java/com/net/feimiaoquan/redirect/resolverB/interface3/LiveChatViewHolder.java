/*
 * Holds the row holders used by the live-room chat adapter. BaseViewHolder binds the avatar and
 * nickname. TextViewHolder and EmojiViewHolder call its update first, then fill in the message
 * text or load the emoji image.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.net.feimiaoquan.classroot.interface4.openfire.infocenter.bean.LiveChatMsg;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.yalantis.ucrop.R;

public class LiveChatViewHolder {
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        //头像
        private ImageView headPic;
        //昵称
        private TextView nickname;
        /**
         * Not bound here; it is handed out through getChat_root.
         */
        private RelativeLayout chat_root;

        public BaseViewHolder(View itemView) {
            super(itemView);
            // These ids come from the app's R class, while the emoji image id below comes from the
            // imported ucrop R class.
            headPic = (ImageView) itemView.findViewById(com.net.feimiaoquan.feimiaoquan.R.id.headPic);
            nickname = (TextView) itemView.findViewById(com.net.feimiaoquan.feimiaoquan.R.id.nickname);
            chat_root = (RelativeLayout) itemView.findViewById(com.net.feimiaoquan.feimiaoquan.R.id.chat_root);
        }

        public void update(LiveChatMsg msg){
            Util.downloadImage(headPic, msg.getHeadPic());
            nickname.setText(msg.getNickname());
        }

        public RelativeLayout getChat_root() {
            return chat_root;
        }
    }



    public static class TextViewHolder extends BaseViewHolder{

        private TextView textView;
        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(com.net.feimiaoquan.feimiaoquan.R.id.chat_text);
        }

        @Override
        public void update(LiveChatMsg msg) {
            super.update(msg);
            textView.setText(msg.getContent());
        }
    }

    public static class EmojiViewHolder extends BaseViewHolder{

        private ImageView image;
        public EmojiViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
        }

        @Override
        public void update(LiveChatMsg msg) {
            super.update(msg);
            String url = msg.getEmojiImg();
            // A relative name gets the server's liveroom path in front, so "a.gif" becomes that
            // path plus "a.gif". Full http or https URLs and null pass through unchanged.
            if (url != null && !url.startsWith("http")){
                url = "http://203.0.113.10:8090/liveroom/" + url;
            }
            // asBitmap decodes a single still image, so an animated GIF shows its first frame.
            // SOURCE keeps only the downloaded original in the disk cache.
            Glide.with(image.getContext()).load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(image);
        }
    }
}
