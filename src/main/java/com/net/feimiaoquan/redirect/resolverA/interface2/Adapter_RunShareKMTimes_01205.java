/*
 * List adapter for per-kilometre split rows built from PeiSuBean_01205 items, showing at most 10
 * rows unless showAll is set. On first use, getView inflates a row through the nested ViewHolder
 * and keeps the holder in the view's tag. On every call it fills the row with the item at that
 * index. BaseViewHolder splits a row into a layout id, view lookup in initViews, and filling in
 * updateView.
 */
package com.net.feimiaoquan.redirect.resolverA.interface2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.PeiSuBean_01205;

import java.util.List;

public class Adapter_RunShareKMTimes_01205 extends BaseAdapter {

    private Context mContext;
    private List<PeiSuBean_01205> list;
    /**
     * When false, getCount caps the rows at 10. A new value takes effect only when the list view
     * next asks for getCount, for example after notifyDataSetChanged.
     */
    private boolean showAll = false;

    public Adapter_RunShareKMTimes_01205(@NonNull Context context, List<PeiSuBean_01205> list) {
        this.mContext = context;
        this.list = list;
    }


    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    public int getCount() {
        // With 25 items this gives 10 rows normally and 25 with showAll; a null list gives 0.
        return list == null ? 0 : (showAll ? list.size() : Math.min(10,list.size()));
    }


    /**
     * The full item count, ignoring the 10-row cap.
     */
    public int getTotalCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Null only for a null or empty list; an index outside a non-empty list throws from
        // List.get.
        return list == null || list.isEmpty() ? null : list.get(i);
    }

    public PeiSuBean_01205 getItemBean(int i) {
        return list == null || list.isEmpty() ? null : list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BaseViewHolder<PeiSuBean_01205> holder;
        if (view == null) {
            holder = new ViewHolder(mContext);
            view = holder.createView();
            view.setTag(holder);
        } else {
            // Reused rows carry the holder that was put in the tag when they were created.
            holder = (BaseViewHolder) view.getTag();
        }
        holder.updateView(getItemBean(i), i);
        return view;
    }

    private class ViewHolder extends BaseViewHolder<PeiSuBean_01205> {
        public TextView tvDistance;
        public TextView tvTimes;
        public TextView tvPeiSu;


        public <T> ViewHolder(@NonNull Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.item_run_share_time_every_km_01205;
        }

        @Override
        public PeiSuBean_01205 getData(int position) {
            return getItemBean(position);
        }

        @Override
        public void updateView(PeiSuBean_01205 data, int position) {
            // Seconds are split into minutes and seconds without padding, so 125 shows as 2'5''.
            tvTimes.setText((data.getDuration() / 60) + "'" + (data.getDuration() % 60) + "''");
            // The label comes from the 1-based index, not from the item, so position 0 shows
            // "1KM".
            tvDistance.setText((position + 1) + "KM" );
            tvPeiSu.setText((data.getSpeedSeconds() / 60) + "'" + (data.getSpeedSeconds() % 60) + "''");
        }

        @Override
        protected void initViews(View view) {
            tvDistance = (TextView) view.findViewById(R.id.distance);
            tvTimes = (TextView) view.findViewById(R.id.time);
            tvPeiSu = (TextView) view.findViewById(R.id.peisu);

        }
    }

    public static abstract class BaseViewHolder<T> {

        private Context mContext;

        public <T> BaseViewHolder(@NonNull Context context) {
            mContext = context;
        }

        protected Context getContext() {
            return mContext;
        }

        /**
         * Inflates the layout without a parent, then lets the subclass find its views. The text
         * fields exist only after this has run.
         */
        public View createView() {
            View view = LayoutInflater.from(mContext).inflate(getLayout(), null);
            initViews(view);
            return view;
        }

        public abstract int getLayout();

        public abstract T getData(int position);

        public abstract void updateView(T data, int position);

        protected abstract void initViews(View view);

    }

}
