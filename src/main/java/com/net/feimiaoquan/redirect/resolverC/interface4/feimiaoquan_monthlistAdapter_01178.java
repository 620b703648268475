/*
 * Fills a ranked list of Member_feimiaoquan_01178 items using the weekcontributeitem_01178 row
 * layout, with avatar, nickname, the mileage text as stored, and a marker chosen by position.
 * getView creates or reuses a row through a HolderView in the view tag, rebinds every field and
 * loads or clears the avatar. It shows gold, silver and bronze icons for the first three positions
 * and a 1-based number for the rest. Rank comes from list order only; the adapter never sorts.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(16)
public class feimiaoquan_monthlistAdapter_01178 extends BaseAdapter {
    /**
     * Not copied; getCount, getItem and getView all index the caller's list directly.
     */
    List<Member_feimiaoquan_01178> list1;
    Context context;
    Drawable drawable;
    /**
     * Holds the holder of whichever row getView is binding at the moment.
     */
    HolderView holderview;
    Resources resources;
    private DisplayImageOptions options;
    public feimiaoquan_monthlistAdapter_01178(List<Member_feimiaoquan_01178> list1, Context context) {
        this.list1 = list1;
        this.context = context;
        this.resources = this.context.getResources();
    }
    @Override
    public int getCount() {
        return list1.size();
    }
    @Override
    public Object getItem(int position) {
        return list1.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are not stable across list changes.
        return position;
    }
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a recycled view, inflate a row and cache its five child views in a new holder.
        if(convertView==null){
            convertView=LayoutInflater.from(this.context).inflate(R.layout.weekcontributeitem_01178, null);
            holderview=new HolderView();
            holderview.touxiang=(ImageView)convertView.findViewById(R.id.touxiang);
            holderview.numberimg=(ImageView)convertView.findViewById(R.id.numberimg);
            holderview.nickname=(TextView)convertView.findViewById(R.id.nickname);
            holderview.numbertext=(TextView)convertView.findViewById(R.id.numbertext);
            holderview.run_num=(TextView)convertView.findViewById(R.id.run_num);
            convertView.setTag(holderview);
        }else{
            if(convertView.getTag() instanceof HolderView){
                holderview=(HolderView) convertView.getTag();
            }else{
                // A recycled view tagged with something else gets a fresh holder built from its
                // own child views, and is then re-tagged.
                holderview=new HolderView();
                LogDetect.send(LogDetect.DataType.specialType,"yuecontributeitem_01178", "适配器b");
                holderview=new HolderView();
                holderview.touxiang=(ImageView)convertView.findViewById(R.id.touxiang);
                holderview.numberimg=(ImageView)convertView.findViewById(R.id.numberimg);
                holderview.nickname=(TextView)convertView.findViewById(R.id.nickname);
                holderview.numbertext=(TextView)convertView.findViewById(R.id.numbertext);
                holderview.run_num=(TextView)convertView.findViewById(R.id.run_num);
                convertView.setTag(holderview);
            }
        }
        LogDetect.send(LogDetect.DataType.specialType,"yuecontributeitem_01178", "适配器c");
        holderview.nickname.setText(list1.get(position).getNickname());
        // The getTotalmileage text is shown as it is, with no parsing, rounding or unit, so a
        // non-numeric value cannot throw here as it does in feimiao_yuerunnumAdapter_01178.
        holderview.run_num.setText(list1.get(position).getTotalmileage());
        // An empty photo name skips loading and clears the avatar.
        if (!"".equals(list1.get(position).getUser_photo())) {
            // full URLs are shown as they are, bare file names get the server prefix
            if(list1.get(position).getUser_photo().contains("http://")
                    || list1.get(position).getUser_photo().contains("https://")) {
                ImageLoader.getInstance()
                        .displayImage(
                                list1.get(position).getUser_photo(),
                                holderview.touxiang, options);
            }else{
                ImageLoader.getInstance()
                        .displayImage(
                                "http://203.0.113.20:8090/img/imgheadpic/"
                                        + list1.get(position).getUser_photo(),
                                holderview.touxiang, options);
            }

        }else{
            // Clearing the drawable and cancelling any pending load keep a recycled row from
            // showing a photo meant for an earlier item.
            ImageLoader.getInstance().cancelDisplayTask(holderview.touxiang);
            holderview.touxiang.setImageDrawable(null);
        }
        // Visibility is set both ways in each branch, since a reused row may come from a number
        // row or an icon row.
        if(position==0||position==1||position==2){
            holderview.numbertext.setVisibility(View.GONE);
            holderview.numberimg.setVisibility(View.VISIBLE);
            if(position==0){
                holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_gold);
            }
            if(position==1){
                holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_silver);
            }
            if(position==2){
                holderview.numberimg.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_bronze);
            }
        }
        // The number view is shown and the icon hidden; position 3 shows 4 and position 9 shows
        // 10.
        if(position>2){
            holderview.numbertext.setVisibility(View.VISIBLE);
            holderview.numberimg.setVisibility(View.GONE);
            holderview.numbertext.setText(""+(position+1));
        }
        return convertView;
    }
    /**
     * One row's child views, looked up once and then reused on each bind.
     */
    class HolderView{
        private ImageView touxiang;
        private ImageView numberimg;
        private TextView nickname;
        private TextView numbertext;
        private TextView run_num;
    }
}
