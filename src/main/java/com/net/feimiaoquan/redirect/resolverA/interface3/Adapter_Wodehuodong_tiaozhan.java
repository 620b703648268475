/*
 * Lists the user's challenges, one row per Bean_Wodehuodong_tiaozhan, and opens the matching
 * challenge screen when a row is tapped. getView either inflates item_wodehuodong_tiaozhan, binds
 * it and attaches a click listener, or reuses a recycled row and repeats the same binding. Both
 * paths then store the row index in relati_click's tag. On a tap the listener reads that tag and
 * picks one of four activity classes by the item's sort. It passes speed, time, mileage and a
 * fixed type of "search" as extras, and the intent field holds the Intent built by the last click.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_Wodehuodong_tiaozhan;
import com.net.feimiaoquan.redirect.resolverB.uiface.Speed_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Target_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Task_challenge_01201B;
import com.net.feimiaoquan.redirect.resolverB.uiface.Time_challenge_01201B;

import java.util.List;

public class Adapter_Wodehuodong_tiaozhan extends BaseAdapter {

    private Context context;
    private List<Bean_Wodehuodong_tiaozhan> list;
    /**
     * Replaced by a new Intent on every click and used only inside onClick, so no extras from an
     * earlier tap carry over.
     */
    private Intent intent;

    public Adapter_Wodehuodong_tiaozhan(Context context, List<Bean_Wodehuodong_tiaozhan> list) {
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
        // The position serves as the row id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new row gets its views looked up, its data bound and its click listener attached. The
        // listener is added only here, so reused rows keep it and rely on the tag set after the
        // if/else to know their position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wodehuodong_tiaozhan, null);
            viewHolder.tv_biaoti = (TextView) convertView.findViewById(R.id.title);
            viewHolder.tv_luchengshijian = (TextView) convertView.findViewById(R.id.luchengshijian);
            viewHolder.tv_shijian = (TextView) convertView.findViewById(R.id.shijian);
            viewHolder.img_ico = (ImageView) convertView.findViewById(R.id.img);
            viewHolder.tv_zhuangtai = (TextView) convertView.findViewById(R.id.zhuangtai);
            viewHolder.img_two = (ImageView) convertView.findViewById(R.id.img_two);
            viewHolder.relati_click = (RelativeLayout) convertView.findViewById(R.id.relati_click);
            viewHolder.tv_biaoti.setText(list.get(i).getSort());
            viewHolder.tv_shijian.setText(list.get(i).getSetTime());
            viewHolder.tv_zhuangtai.setText(list.get(i).getState());
            // Speed challenges show pace from getSpeed, and every other sort shows distance from
            // getMileage. Both append getTime, so speed 5 and time 1 read "配速：5千米\t\t时间：1小时".
            if (list.get(i).getSort().equals("竞速挑战")){
                viewHolder.tv_luchengshijian.setText("配速："+list.get(i).getSpeed()+"千米\t\t时间："+list.get(i).getTime()+"小时");
            }else {
                viewHolder.tv_luchengshijian.setText("路程："+list.get(i).getMileage()+"千米\t\t时间："+list.get(i).getTime()+"小时");
            }

            // Picks the icon by sort; a sort outside these four sets no image, leaving whatever
            // the view held.
            if (list.get(i).getSort().equals("竞速挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_jingsai);
            }else if (list.get(i).getSort().equals("时间挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_shijian);
            }else if (list.get(i).getSort().equals("任务挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_renwu);
            }else if (list.get(i).getSort().equals("目标挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_mubiao);
            }

            // The state picks the img_two background; only these three states set one.
            if (list.get(i).getState().equals("已完成")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_yiwancheng);
            } else if (list.get(i).getState().equals("未完成")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);
            } else if (list.get(i).getState().equals("进行中")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
            }


            viewHolder.relati_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 取当前绑定的行位置，复用的视图也能对应正确的数据
                    int position = (Integer) view.getTag();
                    intent=new Intent();
                    // The target class follows the same four sort values as the icon mapping.
                    if (list.get(position).getSort().equals("竞速挑战")){
                        intent.setClass(context, Speed_challenge_01201B.class);
                    }else if (list.get(position).getSort().equals("时间挑战")){
                        intent.setClass(context,Time_challenge_01201B.class);
                    }else if (list.get(position).getSort().equals("任务挑战")){
                        intent.setClass(context, Task_challenge_01201B.class);
                    }else if (list.get(position).getSort().equals("目标挑战")){
                        intent.setClass(context, Target_challenge_01201B.class);
                    }
                    // These extras are sent for every sort, with type fixed to "search".
                    intent.putExtra("speed",list.get(position).getSpeed());
                    intent.putExtra("time",list.get(position).getTime());
                    intent.putExtra("mileage",list.get(position).getMileage());
                    intent.putExtra("type","search");
                    context.startActivity(intent);
                }
            });
            // The holder is stored after the listener is attached, so a reused row brings both
            // back.
            convertView.setTag(viewHolder);
        } else {

            // The recycled path repeats the new-row binding for position i, so any change to what
            // a row shows must be made in both branches.
            viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.tv_biaoti.setText(list.get(i).getSort());
            viewHolder.tv_shijian.setText(list.get(i).getSetTime());
            viewHolder.tv_zhuangtai.setText(list.get(i).getState());
            if (list.get(i).getSort().equals("竞速挑战")){
                viewHolder.tv_luchengshijian.setText("配速："+list.get(i).getSpeed()+"千米\t\t时间："+list.get(i).getTime()+"小时");
            }else {
                viewHolder.tv_luchengshijian.setText("路程："+list.get(i).getMileage()+"千米\t\t时间："+list.get(i).getTime()+"小时");
            }

            if (list.get(i).getSort().equals("竞速挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_jingsai);
            }else if (list.get(i).getSort().equals("时间挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_shijian);
            }else if (list.get(i).getSort().equals("任务挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_renwu);
            }else if (list.get(i).getSort().equals("目标挑战")){
                viewHolder.img_ico.setImageResource(R.mipmap.ic_mubiao);
            }

            if (list.get(i).getState().equals("已完成")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_yiwancheng);
            } else if (list.get(i).getState().equals("未完成")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_weiwancheng);
            } else if (list.get(i).getState().equals("进行中")) {
                viewHolder.img_two.setBackgroundResource(R.drawable.shape_wodehuodong_item_jinxingzhong);
            }
        }
        // Runs on every call after binding, because onClick unboxes this tag as the row index. A
        // reused row thus opens the item it currently shows rather than the one it was built for.
        viewHolder.relati_click.setTag(i);

        return convertView;
    }

    /**
     * Holds the row's views so getView can rebind a recycled row without searching the layout
     * again.
     */
    class ViewHolder {
        TextView tv_biaoti, tv_luchengshijian, tv_shijian, tv_zhuangtai;
        ImageView img_ico, img_two;
        RelativeLayout relati_click;
    }
}
