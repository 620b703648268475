/*
 * RecyclerView adapter listing running teams, one row each with name, address, population, picture
 * and an add button, plus an optional footer row that is either a loading view or an end view.
 * Footer views are inflated lazily by setLoadingViewShow and setEndViewShow and take the extra
 * last slot counted by getItemCount, and getItemViewType picks the footer type for that slot.
 * Tapping add marks the row's id in the requested set and posts message 199 to the caller's
 * handler; tapping the picture opens Other_details196 with that id.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.RoundImageView;
import com.net.feimiaoquan.redirect.resolverA.uiface.Other_details196;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 新好友adapter
 */

public class Newfriends_Adapter_01182 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public final static int VIEW_TYPE_NORMAL = 1;
    public final static int VIEW_TYPE_LOADING = 2;
    public final static int VIEW_TYPE_END = 3;
    /**
     * Single footer views, created on first show and reused for every later footer row.
     */
    protected View loadingView;
    protected View endView;
    protected Handler requesetHandler;
    protected boolean loadingViewShow = false;
    protected boolean endViewShow = false;
    private Context context;
    private List<Member_feimiaoquan_01178> list_friend;
    private DisplayImageOptions options;
    /** Ids of the runners whose add button was tapped; their rows keep showing "审核中...". */
    private Set<String> requested = new HashSet<String>();

    /**
     * The list is held by reference, so rows follow changes the caller makes to it once the
     * adapter is notified.
     */
    public Newfriends_Adapter_01182(Context context, List<Member_feimiaoquan_01178> articles, Handler mHandler) {
        this.context = context;
        this.list_friend = articles;
        this.requesetHandler = mHandler;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_NORMAL) {
            viewHolder = new Newfriends_Adapter_01182.NormalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newfriednsitem_01182, null, false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            viewHolder = new Newfriends_Adapter_01182.EmptyViewHolder(loadingView);
        } else if (viewType == VIEW_TYPE_END) {
            viewHolder = new Newfriends_Adapter_01182.EmptyViewHolder(endView);
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the last slot can be a footer, and the loading view wins when both are shown; e.g.
        // 5 teams with loading shown gives 6 slots, slot 5 is VIEW_TYPE_LOADING and slots 0 to 4
        // are normal.
        if (position == this.getItemCount() - 1) {
            if (loadingViewShow && loadingView != null) {

                return VIEW_TYPE_LOADING;
            } else if (endViewShow && endView != null) {
                return VIEW_TYPE_END;
            }
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof Newfriends_Adapter_01182.NormalHolder) {

            // Both click listeners capture this bind-time index and read the list again when
            // tapped.
            final int pos = position;
            String totlePage = list_friend.get(pos).getRunteam_name().toString();
            LogDetect.send(LogDetect.DataType.specialType, "totlePage----01215-----", totlePage);
            ((NormalHolder) holder).nickname.setText(totlePage);
            ((NormalHolder) holder).site.setText(list_friend.get(pos).getRunteam_address().toString());
            ((NormalHolder) holder).lastweekmileage.setText(list_friend.get(pos).getRunteam_population().toString());
            ((NormalHolder) holder).add_friend.setText(requested.contains(list_friend.get(pos).getId())
                    ? "审核中..." : ((NormalHolder) holder).add_friend_label);

            com.net.feimiaoquan.classroot.interface4.LogDetect.send(com.net.feimiaoquan.classroot.interface4.LogDetect.DataType.specialType, "适配器pos", pos);

            //头像
            if (list_friend.get(pos).getRunteam_image().toString().contains("http")) {
                // A picture value containing "http" is used as a full URL; any other value is
                // treated as a file name and appended to the server's head-picture path.
                ImageLoader.getInstance().displayImage(list_friend.get(pos).getRunteam_image().toString(), ((NormalHolder) holder).touxiang, options);
            } else {
                ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + list_friend.get(pos).getRunteam_image().toString(), ((NormalHolder) holder).touxiang, options);
            }

            ((NormalHolder) holder).add_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final String friends_id = list_friend.get(pos).getId();
                    // Recording the id before changing the label keeps "审核中..." on this row after
                    // it is scrolled away and rebound; a second tap sends the request again.
                    requested.add(friends_id);
                    ((NormalHolder) holder).add_friend.setText("审核中...");
                    // The handler gets what 199 with the team id as obj; no request is made here.
                    requesetHandler.sendMessage(requesetHandler.obtainMessage(199, friends_id));

                }
            });


            //跳转到头像详情
            ((NormalHolder) holder).touxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, Other_details196.class);
                    // Needed because context may not be an Activity, and starting an activity from
                    // a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("friends_id", list_friend.get(pos).getId());
                    context.startActivity(intent);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. One extra slot is added while the loading view or the
        // end view exists and is shown, so the footer never takes the last runner's place.
        return (list_friend == null ? 0 : list_friend.size())
                + (loadingView != null && loadingViewShow || endView != null && endViewShow ? 1 : 0);
    }



    /**
     * Sets the flag and inflates the loading view the first time it is shown; it does not notify
     * the adapter, so callers must refresh for the footer to appear or vanish.
     */
    public void setLoadingViewShow(boolean show) {

        this.loadingViewShow = show;
        if (this.loadingViewShow && loadingView == null) {
            loadingView = LayoutInflater.from(context).inflate(R.layout.item_loading_progress_01205, null);
        }

    }

    /**
     * Same as setLoadingViewShow for the end view, which takes the footer slot only when the
     * loading view is not shown.
     */
    public void setEndViewShow(boolean show) {

        this.endViewShow = show;
        if (this.endViewShow && endView == null) {
            endView = LayoutInflater.from(context).inflate(R.layout.item_horizontal_end_01205, null);
        }

    }


    class NormalHolder extends RecyclerView.ViewHolder {

        private RoundImageView touxiang;
        TextView nickname, site, lastweekmileage;
        Button add_friend;
        CharSequence add_friend_label;

        public NormalHolder(View convertView) {
            super(convertView);
            touxiang = (RoundImageView) itemView.findViewById(R.id.touxiang);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            site = (TextView) itemView.findViewById(R.id.site);
            lastweekmileage = (TextView) itemView.findViewById(R.id.lastweekmileage);
            add_friend = (Button) itemView.findViewById(R.id.add_friend);
            // Keeps the layout's original button text so a recycled row that was showing "审核中..."
            // for another id gets its normal label back.
            add_friend_label = add_friend.getText();
        }
    }

    /**
     * loadingview ,end view
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the shared footer view without binding anything; onBindViewHolder ignores these
         * holders.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

}
