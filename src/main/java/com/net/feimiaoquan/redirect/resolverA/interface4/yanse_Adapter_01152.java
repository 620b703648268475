/*
 * Shows a list of strings as selectable grid cells and reports the selected value to a Handler.
 * The caller sets the selected index with setSeclection; on each bind getView draws a frame around
 * the cell whose position matches that index and posts its text to the handler. The message code
 * depends on the yanse_adapter value given to the constructor, so several grids can report to one
 * handler and stay distinguishable. Because the frame and the message come only from getView, a
 * selection change shows up and is reported only once rows are bound again.
 */
package com.net.feimiaoquan.redirect.resolverA.interface4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class yanse_Adapter_01152 extends BaseAdapter {
    private Context context;
    private Activity activity;
    private Handler handler;
    private List<String> articles;
    private HolderView holderView = null;
    private GridView gridview;
    private DisplayImageOptions options;
    /**
     * Selected index; it starts at 0, so the first cell is framed and reported before any call to
     * setSeclection, and a value outside the list frames no cell and sends nothing.
     */
    private int location;
    /**
     * Chooses the message code: 300 sends 300, 22 sends 202, 32 sends 302, and any other value
     * sends 402.
     */
    private int yanse_adapter;
    /**
     * Last values sent under codes 202, 302, 402 and 300; they are written only when the selected
     * cell is bound.
     */
    private String num202 = "";
    private String num302 = "";
    private String num402 = "";
    private String yanse_num = "";

    /**
     * Leaves yanse_adapter at 0, so a grid built with this constructor always reports its
     * selection with code 402.
     */
    public yanse_Adapter_01152(Context context, GridView gridview, List<String> articles, Handler handler) {
        this.context = context;
        this.gridview = gridview;
        this.articles = articles;
        this.handler = handler;
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存
    }

    /**
     * Same as the four-argument constructor but also sets the code selector, for example 22 to
     * report under 202.
     */
    public yanse_Adapter_01152(Context context, GridView gridview, List<String> articles, Handler handler, int yanse_adapter) {
        this.context = context;
        this.gridview = gridview;
        this.articles = articles;
        this.yanse_adapter = yanse_adapter;
        this.handler = handler;
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build(); // 缓存
    }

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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:",
                "适配器开始++++++++++");
        // The item layout is inflated only when there is no recycled view; its single text view is
        // cached in the tag.
        if (convertView == null) {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.guige_item_01152, null);
            holderView.guige_num = (TextView) convertView.findViewById(R.id.guige_num);
            convertView.setTag(holderView);
        } else if (convertView.getTag() instanceof HolderView) {
            holderView = (HolderView) convertView.getTag();
        } else {
            holderView = new HolderView();
            convertView = LayoutInflater.from(context).inflate(R.layout.guige_item_01152, null);
            holderView.guige_num = (TextView) convertView.findViewById(R.id.guige_num);
            convertView.setTag(holderView);
        }

        LogDetect.send(LogDetect.DataType.specialType, "---------------:", articles.get(position));
        // The cell text is the list string itself.
        holderView.guige_num.setText(articles.get(position));

        LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:",
                articles.get(position));
        // 判断是否被选
        if (location == position) {
            // 把选择的值发送给handler
            if (yanse_adapter == 300) {
                // Code 300 passes the selected string through unchanged; toString on a String
                // returns the same text.
                yanse_num = articles.get(position).toString();
                // The message is sent every time the selected cell is bound, so repeated redraws
                // or scrolling can deliver the same value more than once.
                handler.sendMessage(handler.obtainMessage(300, yanse_num));

            } else if (yanse_adapter == 22) {
                num202 = articles.get(position).toString();
                handler.sendMessage(handler.obtainMessage(202, num202));

            } else if (yanse_adapter == 32) {
                // A selector of 32 maps to code 302.
                num302 = articles.get(position).toString();
                handler.sendMessage(handler.obtainMessage(302, num302));

            } else {
                // Covers every other selector, including the default 0.
                num402 = articles.get(position).toString();
                handler.sendMessage(handler.obtainMessage(402, num402));

            }

            LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152abdc:",
                    "***************************");

            // 给选中的数据加框
            holderView.guige_num.setBackgroundResource(R.drawable.yuanjiao_152);
        } else {
            // Every unselected cell gets the plain background, so a recycled view that was framed
            // before loses its frame.
            LogDetect.send(LogDetect.DataType.specialType, "size_Adapter_01152:",
                    "//////////////////////////");
            // 取消加框
            holderView.guige_num.setBackgroundResource(R.drawable.yuanjiao_01152);
        }
        return convertView;
    }

    /**
     * Only stores the index; the frame moves and the message is sent once the grid binds its rows
     * again.
     */
    public void setSeclection(int position) {
        location = position;
    }

    /**
     * Caches the cell's text view so it is looked up once per inflated cell.
     */
    class HolderView {
        public TextView guige_num;
    }
}
