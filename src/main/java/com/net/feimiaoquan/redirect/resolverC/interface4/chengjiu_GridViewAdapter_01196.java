/*
 * Fills a grid with one picture per item, loaded asynchronously through the shared ImageLoader.
 * Each cell's ImageView is kept in a HolderView attached as the view's tag, so recycled cells skip
 * findViewById. A picture value containing "http" is used as a full URL; any other value is taken
 * as a file name under the server's head-picture folder.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class chengjiu_GridViewAdapter_01196 extends BaseAdapter{
    private final List<Member_feimiaoquan_01178> articles;
    private Context context;
    /**
     * Shared field, reassigned on every getView call; it holds only the holder of the cell bound
     * last.
     */
    private HolderView holderView =null;
    private DisplayImageOptions options;
    public chengjiu_GridViewAdapter_01196(Context context, List<Member_feimiaoquan_01178> gridStr) {
        this.articles=gridStr;
        this.context = context;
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

        if(convertView==null){
            holderView=new HolderView();
            // Inflated with a null parent, so the layout params on the item layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.myxunzhang_item_sort_gridview_01178,null);
            holderView. myxunzhang=(ImageView)convertView.findViewById(R.id.myxunzhang);
            convertView.setTag(holderView);
        }else if(convertView.getTag() instanceof  HolderView){
            holderView = (HolderView)convertView.getTag();
        }
            if(articles.get(position).getPicture().contains("http")){
                ImageLoader.getInstance().displayImage(articles.get(position).getPicture(), holderView. myxunzhang,options);
            }else{
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+articles.get(position).getPicture(), holderView. myxunzhang,options);
            }
        return convertView;
    }
    //定义内部类
    //在getView中将每个item中返回的控件传到自定义的包装器HolderView
    //调用setTag()将包装器与每个item的View连接起来

    class HolderView{
        private ImageView  myxunzhang;
    }
}
