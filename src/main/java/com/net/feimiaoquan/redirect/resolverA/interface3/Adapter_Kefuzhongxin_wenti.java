/*
 * Feeds a list from question beans and shows only each bean's title. Rows are recycled through a
 * ViewHolder kept in the view tag. The list is read live, so changes to it need
 * notifyDataSetChanged before they show.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bean_kefuzhongxin_wenti;

import java.util.List;

/**
 * 客服中心某一类的热点问题列表，每行一个问题标题。
 */
public class Adapter_Kefuzhongxin_wenti extends BaseAdapter {
    private List<Bean_kefuzhongxin_wenti> list;
    private Context context;

    public Adapter_Kefuzhongxin_wenti(List<Bean_kefuzhongxin_wenti> list, Context context) {
        this.list = list;
        this.context = context;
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
        // The id is the row index, so a click listener's id argument equals the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated once and its TextView is cached in the tag. Recycled rows skip
        // findViewById and only get new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kefuzhongxin_wenti, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tv_title.setText(list.get(position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView tv_title;
    }
}
