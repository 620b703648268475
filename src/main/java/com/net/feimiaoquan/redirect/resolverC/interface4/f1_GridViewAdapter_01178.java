package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class f1_GridViewAdapter_01178 extends BaseAdapter{
    private final List<Member_feimiaoquan_01178> gridStr;
    private Context context;
    private DisplayImageOptions options;
    public f1_GridViewAdapter_01178(Context context, List<Member_feimiaoquan_01178> gridStr) {
        this.gridStr=gridStr;
        this.context = context;
    }
    @Override
    public int getCount() {
        return gridStr.size();
    }
    @Override
    public Object getItem(int position) {
        return gridStr.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context,R.layout.myxunzhang_item_sort_gridview_01178, null);
            holder. iv_sorp=(ImageView)convertView.findViewById(R.id.myxunzhang);
            convertView.setTag(holder);
        } else {
            // Assumes every recycled view came from this adapter and carries a ViewHolder tag; any
            // other tag throws ClassCastException.
            holder = (ViewHolder)convertView.getTag();
        }
        //加载页面图片
        initImage(position,holder);
        return convertView;
    }
    //加载图片
    private void initImage(int position, ViewHolder holder) {
            // Constant first, so a null group falls to the head-picture branch instead of
            // throwing.
            if("my".equals(gridStr.get(position).getXunzhuanguishu())) {//我的勋章
                // Example: "m1.png" with group "my" loads from the myxunzhang folder URL ending in
                // "/m1.png". A null photo throws on contains().
                if(gridStr.get(position).getUser_photo().contains("http://")){
                    ImageLoader.getInstance().displayImage(gridStr.get(position).getUser_photo(), holder. iv_sorp,options);
                }else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/myxunzhang/" + gridStr.get(position).getUser_photo(), holder.iv_sorp, options);
                }
            }else{//头像目录下的图片
                if(gridStr.get(position).getUser_photo().contains("http://")){
                    ImageLoader.getInstance().displayImage(gridStr.get(position).getUser_photo(), holder. iv_sorp,options);
                }else {
                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + gridStr.get(position).getUser_photo(), holder.iv_sorp, options);
                }
            }
    }

    /**
     * Caches the cell's ImageView so findViewById runs only when a cell is inflated.
     */
    class ViewHolder {
        private ImageView iv_sorp;
    }
}
