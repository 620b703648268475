/*
 * Same medal grouping and click handling as f1_list_Adapter_01178, but each group's grid is backed
 * by f2_GridViewAdapter_01178.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.widget.BaseAdapter;

import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;

import java.util.List;

/**
 * 活动勋章列表：分组和点击同 f1_list_Adapter_01178，网格用 f2_GridViewAdapter_01178。
 */
public class f2_list_Adapter_01178 extends f1_list_Adapter_01178 {

    public f2_list_Adapter_01178(Context context, List<Member_feimiaoquan_01178> list) {
        super(context, list);
    }

    @Override
    protected BaseAdapter createGridAdapter(List<Member_feimiaoquan_01178> medals) {
        return new f2_GridViewAdapter_01178(context, medals);
    }
}
