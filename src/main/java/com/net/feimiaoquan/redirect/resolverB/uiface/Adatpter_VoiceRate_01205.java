/*
 * Single-choice list adapter whose item views are the TextViews that ArrayAdapter builds. Clicking
 * any item moves the selection to it and redraws the list, so only that row is marked. The chosen
 * position is read back through getSelecetdIdx.
 */
package com.net.feimiaoquan.redirect.resolverB.uiface;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * 语音提醒间隔选项（单选）：点击一项即选中它，选中项文字高亮。item 布局的根为 TextView。
 */
public class Adatpter_VoiceRate_01205 extends ArrayAdapter<String> {
    private int selectedIdx = 0;

    public Adatpter_VoiceRate_01205(Context context, int resource) {
        super(context, resource);
    }

    public int getSelecetdIdx() {
        return selectedIdx;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        boolean selected = position == selectedIdx;
        view.setSelected(selected);
        view.setTextColor(selected ? 0xfff23a1d : Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each view's listener captures its own position; notifyDataSetChanged re-runs
                // getView, so the previously selected row loses its highlight.
                selectedIdx = position;
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
