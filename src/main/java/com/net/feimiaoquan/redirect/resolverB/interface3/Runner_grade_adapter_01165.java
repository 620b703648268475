/*
 * Renders power-rating levels as a vertical timeline. Each row shows a level's name, whether it is
 * reached, and its mileage requirement. Rows are recycled through a HolderView tag. Every
 * visibility, icon and text on a row is set on each bind, so a recycled row never shows another
 * level's state. The two connector views above and below each marker are hidden at the ends of the
 * timeline. The last row is found from the listsize passed to the constructor, not from the list's
 * own size.
 */
package com.net.feimiaoquan.redirect.resolverB.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface2.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverB.getset.Bill_01165B;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class Runner_grade_adapter_01165 extends BaseAdapter {
    private DisplayImageOptions options;
    /**
     * Refers to the holder of the row being bound and changes on every getView call.
     */
    private HolderView holderView = null;
    private HorizontalListView listView;
    private Context context;
    private String friends_id;
    private Activity activity;
    private Intent intent;
    protected Handler requesetHandler;
    private List<Bill_01165B> articles;
    private int m;
    /**
     * The last row is at index listsize - 1. This value is fixed at construction and does not
     * follow later changes to articles.
     */
    private int listsize;
    // 构造方法
    public Runner_grade_adapter_01165(Context context, List<Bill_01165B> articles, Handler requesetHandler, int listsize) {
        // No view or activity reference is kept here; context is what inflates the rows.
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        this.listsize=listsize;
        //选择支持显示加载图片的形式
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
    @Override
    public int getCount() {
        // The row count follows the list, while the end-of-timeline check uses listsize, so the
        // two should agree.
        return articles.size();
    }
    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position is used as the id, matching the level order of the list.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflation and the six view lookups happen only when no recycled row is available.
        if (convertView == null) {
            holderView = new HolderView();
            LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器"+"_user_photo: ", "进入适配器,初始化");
            convertView = LayoutInflater.from(context).inflate(R.layout.runner_level_list_01165, null);//静态时间轴
            holderView.runner_v1 = convertView.findViewById(R.id.runner_v1);
            holderView.runner_v2 = convertView.findViewById(R.id.runner_v2);
            holderView.primary = (ImageView) convertView.findViewById(R.id.primary);
            holderView.is_level_img = (ImageView) convertView.findViewById(R.id.is_level_img);
            holderView.power_rating_name = (TextView) convertView.findViewById(R.id.power_rating_name);
            holderView.is_level = (TextView) convertView.findViewById(R.id.is_level);
            holderView.is_level_require = (TextView) convertView.findViewById(R.id.is_level_require);
            convertView.setTag(holderView);
        }
        else {if (convertView.getTag() instanceof HolderView) {
            // A recycled row reuses the cached views instead of searching the layout again.
            holderView = (HolderView) convertView.getTag();}
        }
        LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器"+"_等级名称: ", articles.get(position).getPower_rating_name());
        LogDetect.send(LogDetect.DataType.specialType, "pingjia_ListAdapter适配器"+"_position: ",position+",,listsize:"+listsize);
        // With listsize 3, row 0 hides runner_v1, row 2 hides runner_v2 and row 1 shows both. With
        // listsize 1 the position==0 branch wins, so the single row still shows runner_v2.
        if(position==0)
        {
            holderView.runner_v1.setVisibility(View.INVISIBLE);
            holderView.runner_v2.setVisibility(View.VISIBLE);
        }
        else if(position==(listsize-1))
        {
            holderView.runner_v1.setVisibility(View.VISIBLE);
            holderView.runner_v2.setVisibility(View.INVISIBLE);
        }else
        {
            holderView.runner_v1.setVisibility(View.VISIBLE);
            holderView.runner_v2.setVisibility(View.VISIBLE);
        }

        // Only the exact lowercase string yes counts as reached; any other value gets the
        // unfinished icons and 尚未达标.
        if (articles.get(position).getIs_level().equals("yes")) {
            holderView.primary.setImageResource(R.mipmap.icon_level_present);
            holderView.is_level_img.setImageResource(R.mipmap.icon_level_finished);
            holderView.is_level.setText("已达成");
        }else{
            holderView.primary.setImageResource(R.mipmap.icon_level2);
            holderView.is_level_img.setImageResource(R.mipmap.icon_level_unfinished);
            holderView.is_level.setText("尚未达标");
        }
        holderView.power_rating_name.setText(articles.get(position).getPower_rating_name());
        // A condition of exactly "0" shows 加入飞秒圈. Any other value becomes a threshold: 50 reads
        // 累计里程>=50公里.
        if(articles.get(position).getPower_rating_condition().equals("0")){
        holderView.is_level_require.setText("加入飞秒圈");
        }else{
            holderView.is_level_require.setText("累计里程>="+articles.get(position).getPower_rating_condition()+"公里");
        }
        // Returns the row with every field rebound for this level.
        return convertView;
    }
    /**
     * Caches one row's views, including the two plain connector views of the timeline.
     */
    class HolderView {
        private ImageView primary;
        private TextView power_rating_name;
        private TextView is_level;
        private TextView is_level_require;
        private ImageView is_level_img;
        private View runner_v1,runner_v2;
    }
}
