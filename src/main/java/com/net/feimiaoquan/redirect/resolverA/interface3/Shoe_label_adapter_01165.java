/*
 * Backs a list with Bill_01165 items and shows each item's shoe label in a recycled TextView. The
 * item list is read live, and the constructor also keeps a Handler in a protected field.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;

import java.util.List;

/**
 * 跑鞋评价页的鞋款标签（横向列表），每项显示 getShoe_label()；点击由列表的 OnItemClickListener 处理。
 */
public class Shoe_label_adapter_01165 extends BaseAdapter {
    private Context context;
    private List<Bill_01165> articles;
    protected Handler requesetHandler;

    public Shoe_label_adapter_01165(Context context, List<Bill_01165> articles, Handler requesetHandler) {
        this.context = context;
        this.articles = articles;
        this.requesetHandler = requesetHandler;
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
        // Position doubles as id, so the OnItemClickListener's id equals the index into articles.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView label;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sousuopaoxie_label_01165, null);
            label = (TextView) convertView.findViewById(R.id.sousuopaoxie_label);
            // The row binds only this one view, so the tag holds the TextView directly instead of
            // a holder object.
            convertView.setTag(label);
        } else {
            label = (TextView) convertView.getTag();
        }
        // Recycled rows always get their text replaced, so a label from an earlier position never
        // lingers.
        label.setText(articles.get(position).getShoe_label());
        return convertView;
    }
}
