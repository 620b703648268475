/*
 * Lists running-group activities, one row per Bean_wodepaotuan_yuedingpao, and opens the activity
 * detail screen with the item's id when a row is tapped. A new row is inflated from
 * item_wodehuodong_yuedingpao, bound, and given its image through Universal Image Loader and a
 * click listener. A recycled row is rebound the same way, but its image goes through Picasso with
 * ic_default3 on error. Both paths end by storing the position in activity_lin's tag, which the
 * listener reads to find the item, and each row's status picks the img_bg2 background shape.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_wodepaotuan_yuedingpao;
import com.net.feimiaoquan.redirect.resolverA.uiface.Details_activities_01196A;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Wodehuodong_yuedingpao extends BaseAdapter {

    private Context context;
    private List<Bean_wodepaotuan_yuedingpao> list;

    public Adapter_Wodehuodong_yuedingpao(Context context, List<Bean_wodepaotuan_yuedingpao> list) {
        this.context = context;
        this.list = list;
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
        // Row ids are plain positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // Only a new row looks up its views and attaches the click listener; the holder then rides
        // in the row's tag for reuse.
        if (convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_wodehuodong_yuedingpao,null);
            viewHolder.tv_time=(TextView)convertView.findViewById(R.id.tv_time);
            viewHolder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
            viewHolder.tv_zhuangtai=(TextView)convertView.findViewById(R.id.tv_zhuangtai);
            viewHolder.img_bg1=(ImageView)convertView.findViewById(R.id.img_bg1);
            viewHolder.img_bg2=(ImageView)convertView.findViewById(R.id.img_bg2);
            viewHolder.tv_zhuangtai.setText(list.get(position).getStatus());
            viewHolder.tv_time.setText(list.get(position).getDeadline());
            viewHolder.tv_title.setText(list.get(position).getUsername());
            viewHolder.activity_lin=(LinearLayout)convertView.findViewById(R.id.activity_lin);
            // A photo value containing "http" is loaded as a full URL; any other value is appended
            // to a fixed server image path.
            if (list.get(position).getActivityPhoto().toString().contains("http")){
                ImageLoader.getInstance().displayImage(list.get(position).getActivityPhoto().toString(), viewHolder.img_bg1);
            }else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getActivityPhoto().toString(), viewHolder.img_bg1);
            }

            // "已结束" shares the drawable the challenge adapter uses for "未完成"; a status outside
            // these three sets no background.
            if (list.get(position).getStatus().equals("报名中")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_baomingzhong);
            }else if (list.get(position).getStatus().equals("已结束")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);
            }else if (list.get(position).getStatus().equals("进行中")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
            }

            // Attached once per inflated row. The row index comes from the tag set after the
            // if/else, so a recycled row opens the item it now shows.
            viewHolder.activity_lin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 取当前绑定的行位置，复用的视图也能对应正确的数据
                    int index = (Integer) view.getTag();
                    Intent intent=new Intent();
                    intent.setClass(context, Details_activities_01196A.class);
                    // The id is logged before the intent is sent, and passed on as the
                    // "activity_id" extra.
                    LogDetect.send(LogDetect.DataType.specialType,
                            "运动团活动id: ", list.get(index).getId());
                    intent.putExtra("activity_id",list.get(index).getId());
                    context.startActivity(intent);
                }
            });
            convertView.setTag(viewHolder);
        }else {
            // Recycled rows repeat the text and background binding of the new-row path, so changes
            // to what a row shows belong in both branches.
            viewHolder=(ViewHolder)convertView.getTag();
            viewHolder.tv_zhuangtai.setText(list.get(position).getStatus());
            viewHolder.tv_time.setText(list.get(position).getDeadline());
            viewHolder.tv_title.setText(list.get(position).getUsername());

            if (list.get(position).getActivityPhoto().toString().contains("http")){
                // Here the image goes through Picasso, which shows ic_default3 when the load
                // fails.
                Picasso.with(context).load(list.get(position).getActivityPhoto().toString()).error(R.mipmap.ic_default3).into(viewHolder.img_bg1);
            }else {
                Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getActivityPhoto()).error(R.mipmap.ic_default3).into(viewHolder.img_bg1);
            }

            if (list.get(position).getStatus().equals("报名中")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_baomingzhong);
            }else if (list.get(position).getStatus().equals("已结束")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);
            }else if (list.get(position).getStatus().equals("进行中")){
                viewHolder.img_bg2.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
            }
        }
        // Must run on every call, since onClick unboxes this tag as the row index.
        viewHolder.activity_lin.setTag(position);
        return convertView;
    }

    /**
     * Caches the row's views; activity_lin is also the tap target.
     */
    class ViewHolder{
        TextView tv_time,tv_title,tv_zhuangtai;
        ImageView img_bg1,img_bg2;
        LinearLayout activity_lin;
    }
}
