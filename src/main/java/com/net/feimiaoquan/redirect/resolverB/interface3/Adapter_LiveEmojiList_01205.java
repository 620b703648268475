/*
 * Shows live-room GIF emojis in a RecyclerView, each in a square image whose pixel size is given
 * at construction. The adapter hands that size and a Handler to every ViewHolder it creates. On
 * bind, the holder loads the GIF for its bean. When the image is tapped, the holder posts a
 * message with code 235464 and that bean to the Handler.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.Bean_LiveGif_01205;

import java.util.ArrayList;
import java.util.List;

public class Adapter_LiveEmojiList_01205 extends RecyclerView.Adapter<Adapter_LiveEmojiList_01205.ViewHolder> {
    /**
     * Starts empty and is replaced only by a non-null list from the constructor; the caller's list
     * itself is kept, not copied.
     */
    private List<Bean_LiveGif_01205> gifList = new ArrayList<>();
    /**
     * Side length in pixels, used as both the width and the height of every emoji image.
     */
    private int size = 0;
    private Handler handler;

    public Adapter_LiveEmojiList_01205(List<Bean_LiveGif_01205> gifList, Handler handler,int size){
        if (gifList != null) {
            this.gifList = gifList;
        }
        this.size = size;
        this.handler = handler;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_emoji_01205, null);
        return new ViewHolder(view,handler,size);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.update(getGif(position));
    }

    @Override
    public int getItemCount() {
        return gifList == null ? 0 : gifList.size();
    }

    public Bean_LiveGif_01205 getGif(int position){
        // Returns null for any position outside 0..size-1; onBindViewHolder asks only for
        // positions below getItemCount, so it gets a bean there.
        return gifList != null && gifList.size() > position && position >= 0 ? gifList.get(position) : null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private int size;
        private Handler handler;
        public ViewHolder(View itemView,Handler handler,int size) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            this.size = size;
            ViewGroup.LayoutParams lp = img.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(size, size);
            }
            // Forces a square whatever the layout file set: with size 96 the image becomes 96 x
            // 96, and new params are made if the view had none.
            lp.width = lp.height = this.size;
            img.setLayoutParams(lp);
            this.handler = handler;
        }

        public void update(final Bean_LiveGif_01205 newGif){
            com.net.feimiaoquan.redirect.resolverB.util.Util.setGif(img, Util.getLiveSrcUrl(newGif.getImg()));
            // The listener is set again on each bind so that a recycled holder reports the bean it
            // now shows, not an earlier one.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // report the selected emoji to the handler
                    handler.sendMessage(handler.obtainMessage(235464, newGif));
                }
            });
        }
    }

}
