/*
 * Shows a list of group member avatar strings as small images. getCount and getHeader handle a
 * null list and out-of-range positions. getView reuses a row only when its tag holds this
 * adapter's ViewHolder, then passes the header string to the holder, which loads it through the
 * shared ImageLoader. Strings containing "http" are loaded as given; any other string has a fixed
 * image base path put in front of it.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 群成员头像小图适配器
 */
public class Adapter_MemberHeaders_01205 extends BaseAdapter {

    private Context context;
    private List<String> headers = null;

    public Adapter_MemberHeaders_01205(Context context, List<String> headers) {
        this.context = context;
        this.headers = headers;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return headers == null ? 0 : headers.size();
    }

    @Override
    public Object getItem(int i) {
        return getHeader(i);
    }

    public String getHeader(int position) {
        if (headers != null) {
            // Out-of-range positions return null rather than throwing; with three headers,
            // position 3 or -1 gives null.
            if (position >= 0 && position < headers.size()) {
                return headers.get(position);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View converView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // The instanceof check also rejects a null tag, so a view without this holder is inflated
        // again rather than cast.
        if (converView != null && converView.getTag() instanceof ViewHolder) {
            viewHolder = (ViewHolder) converView.getTag();
        } else {
            converView = LayoutInflater.from(context).inflate(R.layout.item_runteam_members_header_01205, null);
            viewHolder = new ViewHolder(converView);
            converView.setTag(viewHolder);
        }
        viewHolder.setHeader(getHeader(position));
        return converView;
    }

    static class ViewHolder {
        public ImageView ivHeader;

        public ViewHolder(){}

        public ViewHolder(View convertView) {
            ivHeader = (ImageView)convertView.findViewById(R.id.headerImg);
        }

        public void setHeader(String header){
            // contains is used rather than startsWith, so a string with "http" anywhere in it is
            // loaded unchanged; any other string is appended to the fixed base path.
            if (header.contains("http")) {
              ImageLoader.getInstance().displayImage(header, ivHeader);
            }else{
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + header, ivHeader);
            }

        }
    }
}
