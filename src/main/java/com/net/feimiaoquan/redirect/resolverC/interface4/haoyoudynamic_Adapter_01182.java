/*
 * Fills sousuopaoxie_list_item_01182 rows from Member_feimiaoquan_01182 records. Each row shows a
 * shoe image, a name, a rating, either a comment count or a no-comments notice, and a user number.
 * The constructor builds disk-cached RGB_565 image options that every image load uses. getView
 * reuses rows through a HolderView stored as each row's tag and binds the record at that position.
 * It also sets a listener on the xiangqing layout that opens Runfriend_comment_01196A with the
 * record's id as shoe_id. getCount, getItem and getItemId each pass the size or the item to
 * LogDetect.send before returning.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Runfriend_comment_01196A;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.logging.Handler;

@SuppressWarnings({"unused", "deprecation"})
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)

public class haoyoudynamic_Adapter_01182 extends BaseAdapter {
    // Held by reference, so later changes the caller makes to it show up once the adapter is told
    // to refresh.
    private ArrayList<Member_feimiaoquan_01182> list;
    protected Handler requesetHandler;
    private Context context;
    // Holder of the row being bound; each getView call replaces it.
    private HolderView holderView = null;
    private PopupWindow popupWindow;
    private Activity activity;
    private int m;
    private ListView listview;
    private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类


    public haoyoudynamic_Adapter_01182(ArrayList<Member_feimiaoquan_01182> list,
                                       Context context) {

        this.context = context;
        this.list = list;
        this.requesetHandler = requesetHandler;

        // Memory caching is off and disk caching is on. RGB_565 decoding uses two bytes per pixel
        // instead of four, giving up colour depth to save memory.
        options = new DisplayImageOptions.Builder().cacheInMemory(false) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565) // 图片解码类型
                .build();
    }

    @Override
    public int getCount() {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.size());
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.get(position));
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        LogDetect.send(LogDetect.DataType.specialType, "feimiao_jiaoyijilv适配器: ", list.get(position));
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row: inflate it, look up its child views once and keep them in the tag for later
        // reuse.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.sousuopaoxie_list_item_01182, null);
            holderView.img = (ImageView) convertView.findViewById(R.id.img);
            holderView.shone_name = (TextView) convertView.findViewById(R.id.shone_name);
            holderView.comment_level = (RatingBar) convertView.findViewById(R.id.comment_level);
            holderView.comment_number = (TextView) convertView.findViewById(R.id.comment_number);
            holderView.xiangqing = (LinearLayout) convertView.findViewById(R.id.xiangqing);

            holderView.pinglun = (TextView) convertView.findViewById(R.id.pinglun);
            holderView.zanwupinglun = (TextView) convertView.findViewById(R.id.zanwupinglun);

            LogDetect.send(LogDetect.DataType.basicType, "Adapter_01182:", "pinglun");

            holderView.user_number = (TextView) convertView.findViewById(R.id.user_number);
            LogDetect.send(LogDetect.DataType.basicType, "Adapter_01182: ", list.get(position).getUser_number());//说明加载了
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182--------------: ", position);
        // 跑鞋图片
        if (list.get(position).getShoe_photo().contains("http")) {
            // Photo text containing http anywhere counts as a full URL and is loaded as is;
            // anything else, an empty name included, is joined to the server's head-picture path
            // below.
            ImageLoader.getInstance().displayImage(list.get(position).getShoe_photo(), holderView.img, options);
        } else {
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090" + "/img/imgheadpic/" + list.get(position).getShoe_photo(), holderView.img, options);
        }


        holderView.shone_name.setText(list.get(position).getShone_name());
        // Comment level must be numeric text, because Float.parseFloat throws
        // NumberFormatException otherwise; "4.5" sets a rating of 4.5.
        holderView.comment_level.setRating(Float.parseFloat(list.get(position).getComment_level()));


        //用于显示当前动态评论数据
        if ("".equals(list.get(position).getComment_number()) || "0".equals(list.get(position).getComment_number())) {
            // An empty count and "0" are treated alike: the notice is shown, while the count, its
            // label and the rating bar are hidden. Any other text, such as "3", reverses all four.
            holderView.zanwupinglun.setText("暂无评论");
            holderView.zanwupinglun.setVisibility(View.VISIBLE);
            holderView.comment_number.setVisibility(View.GONE);
            holderView.pinglun.setVisibility(View.GONE);
            holderView.comment_level.setVisibility(View.GONE);

        } else {
            // Both branches set all four visibilities, which a reused row needs so it does not
            // keep the previous record's layout.
            holderView.comment_level.setVisibility(View.VISIBLE);
            holderView.zanwupinglun.setVisibility(View.GONE);
            holderView.comment_number.setVisibility(View.VISIBLE);
            holderView.pinglun.setVisibility(View.VISIBLE);
            holderView.comment_number.setText(list.get(position).getComment_number());
            LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182: ", (list.get(position).getComment_number()));//说明加载了
        }

        holderView.user_number.setText(list.get(position).getUser_number());


        //---------设置跳转到动态详情
        holderView.xiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final position and reads the list only when clicked,
                // so the id sent belongs to the record at that position at click time. Each bind
                // of a reused row replaces the old listener.
                Intent intent_xiangqing = new Intent(context, Runfriend_comment_01196A.class);//跳转到详情页面
                //传递shoe_id值，
                intent_xiangqing.putExtra("shoe_id", list.get(position).getId());
                context.startActivity(intent_xiangqing);
            }
        });
        LogDetect.send(LogDetect.DataType.specialType, "Adapter_01182: ", (list.get(position).getUser_number()));//说明加载了


        return convertView;
    }


    // Child views of one row, looked up once when the row is inflated and kept in its tag.
    class HolderView {
        private ImageView img;
        private TextView shone_name;
        private RatingBar comment_level;
        private TextView comment_number;
        private LinearLayout xiangqing;
        private TextView pinglun;
        private TextView zanwupinglun;
        private TextView user_number;
    }
}
