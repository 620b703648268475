/*
 * Shows shoe labels as clickable text cells, one per Bill_01165C item in the list given to the
 * constructor. getView inflates the sousuopaoxie_label_01165 layout when no recycled cell is
 * available. It keeps that cell's TextView in a HolderView stored as the view's tag and fills it
 * with the item's nickname. Tapping a label starts sousuopaoxie_list2_01182, passing that nickname
 * and the current Util.userid as extras. The adapter reads the caller's list directly, so changes
 * to that list show up only after notifyDataSetChanged is called.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Bill_01165C;
import com.net.feimiaoquan.redirect.resolverC.uiface.sousuopaoxie_list2_01182;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class ShoesLabels_adapter_01165 extends BaseAdapter {
    private Context context;// 运行上下文
    private List<Bill_01165C> articles;// 信息集合
    /**
     * Built in the constructor with memory and disk caching and RGB_565 decoding, which takes 2
     * bytes per pixel instead of the 4 of ARGB_8888 and keeps no alpha channel.
     */
    private DisplayImageOptions options;
    /**
     * Holder of the cell currently being bound; it is reassigned on each getView call, so its
     * value only means something inside that call.
     */
    private HolderView holderView = null;
    private Intent intent;
    protected Handler requesetHandler;
    private Activity activity;
    private GridView listView;
    /**
     * Id of the most recently tapped item, set in the click listener.
     */
    private String friends_id;
    private int counter;

    /**
     * 显示鞋款标签的Adapter
     *
     * @param context
     * @param articles
     * @param requesetHandler
     */
    public ShoesLabels_adapter_01165(Context context,
                                     List<Bill_01165C> articles, Handler requesetHandler) {
        super();
        LogDetect.send(LogDetect.DataType.specialType,"pingjia_ListAdapter适配器: ", "Bills_ListAdapter_01165()");
        LogDetect.send(LogDetect.DataType.specialType,"pingjia_ListAdapter适配器_articles: ", articles);
        LogDetect.send(LogDetect.DataType.specialType,"pingjia_ListAdapter适配器_context: ", context);

        // The list is stored by reference, not copied, so getCount and getView always read its
        // current contents.
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
        //初始化DisplayImageOptions
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public int getCount() {
        // A null list throws here, so callers must pass at least an empty list.
        return articles.size();
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled cell, so a new one is inflated and its
        // TextView is looked up once; later reuse reads it from the tag instead of calling
        // findViewById again.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(this.context).inflate(
                    R.layout.sousuopaoxie_label_01165, null);
            holderView.sousuopaoxie_label = (TextView) convertView.findViewById(R.id.sousuopaoxie_label);
            convertView.setTag(holderView);
        } else {
            if (convertView.getTag() instanceof HolderView) {
                holderView = (HolderView) convertView.getTag();
            }
        }
        LogDetect.send(LogDetect.DataType.specialType,"pingjia_ListAdapter适配器_nickname: ", articles.get(0).getNickname());
        // The text is set on every bind because a recycled cell still shows the previous item's
        // label.
        holderView.sousuopaoxie_label.setText(articles.get(position).getNickname());
        // A new listener is attached on each bind and captures the final position, so a recycled
        // cell opens the item it now shows; for example, a cell reused for position 5 reads
        // articles.get(5) on tap.
        holderView.sousuopaoxie_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                friends_id = articles.get(position).getId();
                intent = new Intent();
                LogDetect.send(LogDetect.DataType.specialType,"----01182页面初始化控件-----", "jianzhen");
                intent.setClass(context, sousuopaoxie_list2_01182.class);

                LogDetect.send(LogDetect.DataType.specialType,"----01182页面初始化控件-----", "intent1");
                // param0 and param2 both carry the tapped item's nickname, param1 is the fixed
                // string "0", and param3 is the current user id.
                intent.putExtra("param0", articles.get(position).getNickname());
                intent.putExtra("param1", "0");
                intent.putExtra("param2", articles.get(position).getNickname());
                intent.putExtra("param3", Util.userid);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Per-cell cache of the label view, kept in the cell's tag so it can be reused without another
     * lookup.
     */
    class HolderView {
        private TextView sousuopaoxie_label;
    }
  }
