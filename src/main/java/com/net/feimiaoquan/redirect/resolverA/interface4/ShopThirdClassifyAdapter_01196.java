/*
 * Binds a list of category rows, each showing only its type name. The layout is chosen when a view
 * is first inflated: level "2" gets the first layout and every other level the second. No view
 * types are declared, so a recycled view keeps the layout it was first inflated with, whatever the
 * level of the row it is reused for.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ShopThirdClassifyAdapter_01196 extends BaseAdapter {
    private Context context;
    private List<Member_01196A> articles;
    private Context activity;
    private HorizontalListView listview;
    /**
     * Shared holder field, reassigned on each getView call before it is used.
     */
    private ViewHolder viewHolder = null;
    private Intent intent;
    protected Handler requesetHandler;
    private DisplayImageOptions options;


    /**
     * Keeps the caller's list reference. Elements are read as Member_01196A when rows are bound.
     */
    public ShopThirdClassifyAdapter_01196(Context context, List list, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "ShopThirdClassifyAdapter_01196----Adapter适配器: ", "ShopThirdClassifyAdapter_01196");
        this.context = context;
        this.articles = list;
        this.requesetHandler = handler;
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * ListView获取数据/获取数据大小
     */
    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用的holder对象
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Calling equals on getLevel() requires every row to have a non-null level.
            if (articles.get(position).getLevel().equals("2")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_detail_item1_01196, null);
                viewHolder.third_type_name = (TextView) convertView.findViewById(R.id.third_type_name);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_detail_item2_01196, null);
                // Both layouts are searched for the same text view id, so the holder field is
                // filled the same way on either branch.
                viewHolder.third_type_name = (TextView) convertView.findViewById(R.id.third_type_name);
            }
            convertView.setTag(viewHolder);
        } else {
            // The tag is cast without a type check, so any view passed back here must be one this
            // adapter inflated and tagged.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the text is rebound on reuse; the layout does not change.
        viewHolder.third_type_name.setText(articles.get(position).getType_name());
        return convertView;
    }

    private class ViewHolder {
        private TextView third_type_name;
    }

}
