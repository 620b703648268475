/*
 * Shows a grid-like list of image rows from strings that are either full addresses or bare file
 * names, and opens ImagePagerActivity at the tapped image. The constructor's q picks the row
 * layout and size: 2 inflates item_item2 and sizes images by tupian, 3 inflates item_item3_196 and
 * sizes them by tupian2. getView sizes each image only when it inflates a new row and reloads the
 * picture on every call. A tap rebuilds the full list of full addresses and passes it with the
 * tapped index to imageBrower.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.ImagePagerActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter_itemAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private DisplayImageOptions options;//imageloder图片设置
    /**
     * Fixed for the adapter's life, so every recycled row already has the layout and size this
     * value chose.
     */
    private int q=0;

    /**
     * The list is kept by reference; getCount and getView read it on each call.
     */
    public ListViewAdapter_itemAdapter(Context context, List<String> list,int q) {

        this.context = context;
        this.list = list;
        this.q=q;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New row: inflate the layout for q, size the image, then load the picture; sizing is done
        // only here because recycled rows keep the size set on them.
        if (convertView == null) {
            LogDetect.send(LogDetect.DataType.specialType, "196---q",q);
            holder = new ViewHolder();
            // q == 2 gives squares of about half the screen width.
            if (q==2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_item2, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img_item);
                tupian(holder);
                if (list.get(position).contains("http")) {
                    ImageLoader.getInstance().displayImage(list.get(position), holder.imageView, options);//获得好友头像
                } else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" +
                            list.get(position), holder.imageView, options);//获得好友头像
                }
            }else if (q==3){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_item3_196, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img_item);
                tupian2(holder);
                if (list.get(position).contains("http")) {
                    ImageLoader.getInstance().displayImage(list.get(position), holder.imageView, options);//获得好友头像
                } else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" +
                            list.get(position), holder.imageView, options);//获得好友头像
                }
            }

            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
            if (list.get(position).contains("http")) {
                ImageLoader.getInstance().displayImage(list.get(position), holder.imageView, options);//获得好友头像
            } else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" +
                        list.get(position), holder.imageView, options);//获得好友头像
            }
        }
        // Set on every bind so the tap reports the position this row shows now.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry is turned into a full address, so the pager gets the whole set, not
                // just the tapped image.
                ArrayList<saypicts> plist = new ArrayList<saypicts>();
                for (int j = 0; j < list.size(); j++) {
                    saypicts as = new saypicts();
                    if (list.get(j).toString().contains("http")) {
                        as.setPict(list.get(j).toString());
                    } else {
                        as.setPict("http://203.0.113.10:8090/img/imgheadpic/" + list.get(j).toString());
                    }

                    // The url field carries the entry's index as text, e.g. "0", "1", "2".
                    as.setUrl(j + "");
                    plist.add(as);
                }

                imageBrower(position, plist);

            }
        });
        return convertView;
    }
    class ViewHolder {
        ImageView imageView;

    }
    /**
     * Starts the pager with all images under "image_urls" and the starting one under
     * "image_index"; context must be able to start activities.
     */
    protected void imageBrower(int position, ArrayList<saypicts> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }
    /**
     * Side is widthPixels / 2 - 42 with integer division: on a 1080-pixel-wide screen, 540 - 42 =
     * 498 pixels square.
     */
    private void tupian(ViewHolder holder){
        //设置图片大小按屏幕缩放
        DisplayMetrics dm = context.getResources()
                .getDisplayMetrics();
        int width = dm.widthPixels;// 窗口的宽度
        ViewGroup.LayoutParams para = holder.imageView.getLayoutParams();
        para.height = width / 2-42;// 控件的高强制设成：屏幕宽度/2-42
        para.width = width / 2-42;// 控件的宽强制设置成:屏幕宽度/2-42
        holder.imageView.setLayoutParams(para);
    }
    /**
     * Side is widthPixels / 3 - 25: a 1080-pixel-wide screen gives 360 - 25 = 335 pixels square.
     */
    private void tupian2(ViewHolder holder){
        //设置图片大小按屏幕缩放
        DisplayMetrics dm = context.getResources()
                .getDisplayMetrics();
        int width = dm.widthPixels;// 窗口的宽度
        ViewGroup.LayoutParams para = holder.imageView.getLayoutParams();
        para.height = width / 3-25;// 控件的高强制设成：屏幕宽度/3-25
        para.width = width / 3-25;// 控件的宽强制设置成:屏幕宽度/3-25
        holder.imageView.setLayoutParams(para);
    }
}
