/*
 * Expandable list of medals grouped by plate. The constructor buckets the given medals by
 * getNickname() in first-seen order and keeps parallel groups and children lists. Each group has
 * exactly one child view: a four-column grid of that group's medals, backed by the adapter from
 * createGridAdapter. Tapping a medal starts the medal details activity with the medal's id and its
 * xunzhuanguishu value. Subclasses swap the grid adapter by overriding createGridAdapter.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.net.feimiaoquan.redirect.resolverA.interface3.MyGridView;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.net.feimiaoquan.redirect.resolverC.uiface.feimiao_xunzhangdetails_01178;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 成就勋章列表：按勋章所属板块（getNickname()，即 plate_name）分组，组名为板块名，
 * 每组一个子项：该板块全部勋章的网格（f1_GridViewAdapter_01178）。点勋章打开勋章详情
 * （extra "xunzhang_id"、"ismy" 为勋章的 xunzhuanguishu）。分组顺序同数据里板块首次出现的顺序。
 */
public class f1_list_Adapter_01178 extends BaseExpandableListAdapter {

    protected final Context context;
    /**
     * groups and children are parallel: index i of children holds the medals of the plate named at
     * index i of groups.
     */
    private final List<String> groups = new ArrayList<>();
    private final List<List<Member_feimiaoquan_01178>> children = new ArrayList<>();

    public f1_list_Adapter_01178(Context context, List<Member_feimiaoquan_01178> list) {
        this.context = context;
        // LinkedHashMap keeps plates in first-seen order; e.g. plates X, Y, X give groups [X, Y]
        // with two medals under X. A null plate is grouped under the empty string, and a null list
        // yields no groups.
        Map<String, List<Member_feimiaoquan_01178>> map = new LinkedHashMap<>();
        if (list != null) {
            for (Member_feimiaoquan_01178 m : list) {
                String plate = m.getNickname() == null ? "" : m.getNickname();
                List<Member_feimiaoquan_01178> sub = map.get(plate);
                if (sub == null) {
                    sub = new ArrayList<>();
                    map.put(plate, sub);
                }
                sub.add(m);
            }
        }
        for (Map.Entry<String, List<Member_feimiaoquan_01178>> e : map.entrySet()) {
            groups.add(e.getKey());
            children.add(e.getValue());
        }
    }

    /** 子项网格的适配器 */
    protected BaseAdapter createGridAdapter(List<Member_feimiaoquan_01178> medals) {
        return new f1_GridViewAdapter_01178(context, medals);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group shows all of its medals as one grid, so there is one child per group.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's full medal list, which matches the single grid child.
        return children.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which do not follow the data when it changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled TextView is reused; any other convertView is replaced with a new one.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        // 12dp padding on the left, top and right, and half of that below the title.
        tv.setPadding(pad, pad, pad, pad / 2);
        tv.setTextColor(Color.WHITE);
        tv.setText(groups.get(groupPosition));
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new grid is built on every call; convertView is not reused here.
        MyGridView grid = new MyGridView(context);
        grid.setNumColumns(4);
        // The click listener captures this group's list, and the grid position indexes it
        // directly.
        final List<Member_feimiaoquan_01178> medals = children.get(groupPosition);
        grid.setAdapter(createGridAdapter(medals));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, feimiao_xunzhangdetails_01178.class);
                intent.putExtra("xunzhang_id", medals.get(position).getId());
                intent.putExtra("ismy", medals.get(position).getXunzhuanguishu());
                context.startActivity(intent);
            }
        });
        return grid;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
