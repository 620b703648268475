/*
 * Fills a ListView of Member_feimiaoquan_01178 items using challenge_item_01178 rows of seven text
 * views. getView inflates a row or reuses a recycled one through a HolderView in its tag. It then
 * rebinds every text view, since a recycled row still holds the text of the item it showed before.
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
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(16)
public class fmq_challenge_Adapter_01178 extends BaseAdapter {
    List<Member_feimiaoquan_01178> list1;
    Context context;
    Drawable drawable;
    /**
     * Replaced on each getView call by the holder of the row being bound.
     */
    HolderView holderview;
    Resources resources;
    private DisplayImageOptions options;
    public fmq_challenge_Adapter_01178(List<Member_feimiaoquan_01178> list1, Context context) {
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
        // The position serves as the id, so ids change when the list changes.
        return position;
    }
    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For a new row, inflate it and cache the seven text views in a fresh holder.
        if(convertView==null){
            convertView=LayoutInflater.from(this.context).inflate(R.layout.challenge_item_01178, null);
            holderview=new HolderView();
            holderview.tiaozhantext=(TextView)convertView.findViewById(R.id.tiaozhantext);
            holderview.time=(TextView)convertView.findViewById(R.id.time);
            holderview.statue=(TextView)convertView.findViewById(R.id.statue);
            holderview.mileage=(TextView)convertView.findViewById(R.id.mileage);
            holderview.feibi=(TextView)convertView.findViewById(R.id.feibi);
            holderview.zhanli=(TextView)convertView.findViewById(R.id.zhanli);
            holderview.jifen=(TextView)convertView.findViewById(R.id.jifen);
            convertView.setTag(holderview);
        }else{
            // A recycled row normally carries its holder in the tag, so no view lookups are
            // repeated.
            if(convertView.getTag() instanceof HolderView){
                holderview=(HolderView) convertView.getTag();
            }else{
                holderview=new HolderView();
                LogDetect.send(LogDetect.DataType.specialType,"fmq_challenge_Adapter_01178", "适配器b");
                holderview=new HolderView();
                holderview.tiaozhantext=(TextView)convertView.findViewById(R.id.tiaozhantext);
                holderview.time=(TextView)convertView.findViewById(R.id.time);
                holderview.statue=(TextView)convertView.findViewById(R.id.statue);
                holderview.mileage=(TextView)convertView.findViewById(R.id.mileage);
                holderview.feibi=(TextView)convertView.findViewById(R.id.feibi);
                holderview.zhanli=(TextView)convertView.findViewById(R.id.zhanli);
                holderview.jifen=(TextView)convertView.findViewById(R.id.jifen);
                convertView.setTag(holderview);
            }
        }
        LogDetect.send(LogDetect.DataType.specialType,"fmq_challenge_Adapter_01178", "适配器c");
        LogDetect.send(LogDetect.DataType.specialType,"fmq_challenge_Adapter_01178", position);
        // The views are fed by getters whose names differ from theirs: tiaozhantext shows
        // getSortLetters, and statue shows getStime.
        holderview.tiaozhantext.setText(list1.get(position).getSortLetters());
        holderview.time.setText(list1.get(position).getTime());
        holderview.statue.setText(list1.get(position).getStime());
        // String concatenation never throws here; a null mileage shows as the text nullKM.
        holderview.mileage.setText(list1.get(position).getMileage()+"KM");
        // The getFly_num, getPower_num and getIntegral_num values go to setText as they are, with
        // no unit or formatting.
        holderview.feibi.setText(list1.get(position).getFly_num());
        holderview.zhanli.setText(list1.get(position).getPower_num());
        holderview.jifen.setText(list1.get(position).getIntegral_num());
        return convertView;
    }
    /**
     * Caches the seven text views of one row so each bind skips findViewById.
     */
    class HolderView{
        private TextView tiaozhantext;
        private TextView time;
        private TextView statue;
        private TextView mileage;
        private TextView feibi;
        private TextView zhanli;
        private TextView jifen;
    }
}
