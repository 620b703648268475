/*
 * Binds a list of category rows to a list view, showing each row's type name in one of two layouts
 * chosen by the row's level, with "2" getting its own layout. getViewTypeCount and getItemViewType
 * split rows into the same two groups that getView inflates, so a recycled view always has the
 * layout its row needs. The row whose index was last passed to setSeclection is drawn orange and
 * every other row white. The colour is only re-evaluated when getView runs again for a row.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public class ShopSecondClassifyAdapter_01196 extends BaseAdapter {
    private Context context;
    private List<Member_01196A> articles;
    private Context activity;
    private HorizontalListView listview;
    private Intent intent;
    protected Handler requesetHandler;
    private DisplayImageOptions options;
    private int location;
    private String second_id;
    private String level = "";


    /**
     * Keeps the given list by reference, so later changes to it show up on the next bind. Elements
     * are read as Member_01196A, so any other element type fails with a ClassCastException inside
     * getView.
     */
    public ShopSecondClassifyAdapter_01196(Context context, List articles, Handler handler) {
        LogDetect.send(LogDetect.DataType.specialType, "ShopFirstClassifyAdapter_01196----Adapter适配器: ", "ShopFirstClassifyAdapter_01196");
        this.context = context;
        this.articles = articles;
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
        // The id is just the position, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Putting the literal first means a null level is counted as type 1 instead of throwing.
        return "2".equals(articles.get(position).getLevel()) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 重用的holder对象
        HolderView holderView = null;
        // The layout is picked from the row's level only when a view is first inflated. A recycled
        // view comes from the same view type, so its layout matches the new row's level.
        if (convertView == null) {
            holderView = new HolderView();
            level = articles.get(position).getLevel();
            LogDetect.send(LogDetect.DataType.specialType, "分类名", level);
            // Unlike getItemViewType, this comparison needs a non-null level. The two layouts
            // expose different text view ids, so the holder is bound to whichever id its layout
            // has.
            if (level.equals("2")) {
                convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_detail_item1_01196, null);
                holderView.type_name = (TextView) convertView.findViewById(R.id.second_type_name);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.secondclass_detail_item2_01196, null);
                holderView.type_name = (TextView) convertView.findViewById(R.id.third_type_name);
            }
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        }
        LogDetect.send(LogDetect.DataType.specialType, "list——this: ", articles.get(position).getType_name());
        holderView.type_name.setText(articles.get(position).getType_name());
        second_id = articles.get(position).getSecond_id();
        // The location field starts at 0, so row 0 is highlighted until a selection is made. After
        // setSeclection(3), row 3 is drawn orange (#fe3e03) and all other rows white.
        if (location == position) {
            holderView.type_name.setTextColor(Color.parseColor("#fe3e03"));
        } else {
            holderView.type_name.setTextColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }

    //高亮关键字
    public void setSeclection(int position) {
        // Only stores the index. The adapter requests no redraw, so rows already on screen keep
        // their old colour until they are bound again.
        this.location = position;
    }

    public void setId(String id) {
        // getView also overwrites second_id with the id of each row it binds, so this value lasts
        // only until the next bind.
        second_id = id;
    }

    public void setLevel(String level) {
        // The next inflation in getView replaces this value with the level of the row being
        // inflated.
        this.level = level;
    }

    /**
     * Cached in the row view's tag so a recycled row skips the findViewById lookup.
     */
    public class HolderView {
        public TextView type_name; // 分类名

    }
}
