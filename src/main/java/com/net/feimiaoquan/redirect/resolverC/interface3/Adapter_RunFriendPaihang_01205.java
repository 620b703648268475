/*
 * Renders leaderboard rows, each showing a rank, avatar, nickname and distance from one
 * Bean_RunPaihang_01205. getView inflates a row only when no recycled view is passed in. It caches
 * the row's child views in a ViewHolder stored as the view's tag, then binds the bean at that
 * position. Ranks 1 to 3 get medal backgrounds, and all other ranks show their number.
 */
package com.net.feimiaoquan.redirect.resolverC.interface3;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Bean_RunPaihang_01205;
import com.net.feimiaoquan.redirect.resolverC.uiface.DataListMoudle;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class Adapter_RunFriendPaihang_01205 extends DataListMoudle.IStandardBaseAdapter<Bean_RunPaihang_01205> {

    /**
     * Context, list and handler go straight to the base adapter, which supplies the getContext and
     * getBean calls used below.
     */
    public Adapter_RunFriendPaihang_01205(Context context, List list, Handler mhandler) {
        super(context,list,mhandler);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // attached with setTag. Otherwise the holder saved earlier is read back, which skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_run_pai_hang_01205, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.setData(getBean(position));
        return convertView;
    }

    private static class ViewHolder {
        public TextView tvMingci;//名次（金银铜牌）
        public ImageView ivPhoto;//头像
        public TextView tvName;//姓名
        public TextView tvDistance;//距离

        public ViewHolder(View view) {
            tvMingci = (TextView)view.findViewById(R.id.mingci);
            ivPhoto=(ImageView) view.findViewById(R.id.headerImg);
            tvName=(TextView)view.findViewById(R.id.nickname);
            tvDistance=(TextView)view.findViewById(R.id.distance);
        }

        public void setData(Bean_RunPaihang_01205 bean) {
            // Every branch sets both the background and the text, because a recycled row may still
            // show the medal or number of its previous bean. For example, rank 4 clears the
            // background to transparent and shows "4".
            switch (bean.getMingci()) {
                case 1:
                    tvMingci.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_gold);//金牌
                    tvMingci.setText("");
                    break;
                case 2:
                    tvMingci.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_silver);//银牌
                    tvMingci.setText("");
                    break;
                case 3:
                    tvMingci.setBackgroundResource(R.mipmap.icon_crew_contribution_rank_bronze);//铜牌
                    tvMingci.setText("");
                    break;
                default:
                    tvMingci.setBackgroundColor(Color.TRANSPARENT);//标序号
                    tvMingci.setText(bean.getMingci() + "");
                    break;
            }
            // A photo value starting with "http" is loaded as given. Any other value is treated as
            // a file name and appended to a fixed image-server prefix.
            if (bean.getPhoto().startsWith("http")) {
                ImageLoader.getInstance().displayImage(bean.getPhoto(),ivPhoto);
            } else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + bean.getPhoto(),ivPhoto);
            }
            tvName.setText(bean.getNickname());
            // Distance gets a KM suffix, so a distance of 5.2 shows as "5.2KM".
            tvDistance.setText(bean.getDistance()+"KM");
        }
    }
}
