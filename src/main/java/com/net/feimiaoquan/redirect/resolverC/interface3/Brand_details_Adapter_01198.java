/*
 * Binds each Runner_01198C in the list to a brand-detail row, reusing inflated views through a
 * HolderView kept in the row's tag. Comment and user counts arrive as strings: "0" or an empty
 * string switches the row to placeholder text, and anything else shows the rating and the counts.
 * Shoe photos are loaded with cached RGB_565 options by appending the stored name to a fixed
 * image-server prefix.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.LogDetect.DataType;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runfriend_comment_01196A;
import com.net.feimiaoquan.redirect.resolverC.getset.Runner_01198C;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Rows for a brand's shoes showing photo, name, rating, comment count and user count. Tapping the
 * details area opens the shoe's comments (Runfriend_comment_01196A) with that row's shoe_id.
 */
@SuppressWarnings("deprecation")
public class Brand_details_Adapter_01198 extends BaseAdapter {
    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private HolderView holderView = null;
    private Context context;
    private Activity activity;
    private ListView listview;
    private List<Runner_01198C> articles;
    private DisplayImageOptions options;
    // 当去请求网络的时候， 请求结果的消息使用这个消息回显出来
    protected Handler requesthandler = null;
    /**
     * Replaced on every details tap; it holds only the most recently launched intent.
     */
    private Intent intent;

    public Brand_details_Adapter_01198(Context context, ListView mlistview, Activity mactivity,
                   List<Runner_01198C> articles, Handler requestHandler) {
        LogDetect.send(DataType.specialType, "Brand_details_Adapter_ListAdapter适配器: ",
                "Bills_ListAdapter_01198()");
        this.context = context;
        this.activity = mactivity;
        this.listview = mlistview;
        this.articles = articles;
        this.requesthandler = requestHandler;
        // Caches images in memory and on disk and decodes them as RGB_565 to halve bitmap memory
        // compared with ARGB_8888.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        return articles.size();

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Inflates and looks up the six child views only when there is no recycled row. Otherwise
        // the holder comes back from the tag.
        if (convertView == null) {
            this.holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_details_iteam_01198, null);
            this.holderView.shoe_photo = (ImageView) convertView.findViewById(R.id.shoe_photo);
            this.holderView.shoe_name = (TextView) convertView.findViewById(R.id.shoe_name);
            this.holderView.comment_number = (TextView) convertView.findViewById(R.id.comment_number);
            this.holderView.user_number = (TextView) convertView.findViewById(R.id.user_number);
            this.holderView.comment_level = (RatingBar) convertView.findViewById(R.id.comment_level);
            this.holderView.details = (LinearLayout) convertView.findViewById(R.id.details);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }
        // The shoe photo is always prefixed with no "http" check, so getShoe_photo must hold a
        // bare file name.
        ImageLoader.getInstance().displayImage(
                "http://203.0.113.10:8090/img/imgheadpic/" + articles.get(position).getShoe_photo(),
                holderView.shoe_photo, options);
        holderView.shoe_name.setText(articles.get(position).getShoe_name());
        // Counts are compared with equals, so they must not be null. Both "0" and "" mean there
        // are no comments: the rating bar is hidden and the no-comment text is shown.
        if(articles.get(position).getComment_number().equals("0")||articles.get(position).getComment_number().equals(""))
        {
            // GONE frees the bar's space. The else branch sets VISIBLE again because a recycled
            // row may still have it hidden.
            holderView.comment_level.setVisibility(View.GONE);
            holderView.comment_number.setText("暂无评论");
        }
        else
        {
            holderView.comment_level.setVisibility(View.VISIBLE);
            // When comments exist, comment_level must parse as a float. For example, "4.5" sets
            // the rating to 4.5, while a non-numeric value throws NumberFormatException.
            holderView.comment_level.setRating(Float.parseFloat(articles.get(position).getComment_level()));
            holderView.comment_number.setText(articles.get(position).getComment_number()+"条评论");
        }
        // Same rule for the user count: "0" or "" shows the nobody-uses text, and otherwise "12"
        // becomes 有12人在用.
        if(articles.get(position).getUser_number().equals("0")||articles.get(position).getUser_number().equals(""))
        {
            holderView.user_number.setText("暂无人使用");
        }
        else
        {
            holderView.user_number.setText("有"+articles.get(position).getUser_number()+"人在用");
        }
        // Set again on every bind so a tap uses this position's shoe_id even after the row has
        // been recycled.
        holderView.details.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                intent=new Intent();
                // Starts the activity from the adapter's context, so that context must be one that
                // can launch activities, such as the hosting Activity.
                intent.setClass(context, Runfriend_comment_01196A.class);
                intent.putExtra("shoe_id", articles.get(position).getShoe_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }
    /**
     * Holds the six child views of one inflated row and is stored in that row's tag.
     */
    public class HolderView {
        private ImageView shoe_photo;
        private TextView shoe_name;
        private TextView comment_number;
        private RatingBar comment_level;
        private TextView user_number;
        private LinearLayout details;
    }
}
