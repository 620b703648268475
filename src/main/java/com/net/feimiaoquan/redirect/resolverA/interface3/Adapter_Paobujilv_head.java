/*
 * Draws a list of label strings and marks one index as selected: getView sets each row's text and
 * colors its bottom view one way for the selected index and another way for every other row.
 * Select only stores the index, so rows change color the next time getView binds them.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

import java.util.List;

public class Adapter_Paobujilv_head extends BaseAdapter
{

	/**
	 * Selected index, compared with each position in getView; it defaults to 0, so the first row
	 * is marked before Select is ever called.
	 */
	private int positions;
	private List<String> listData;
	private Context context;

	public Adapter_Paobujilv_head(List<String> list, Context context)
	{
		this.context = context;
		listData = list;
	}

	public int getCount()
	{
		return listData.size();
	}

	public Object getItem(int position)
	{
		return listData.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{

		ViewHolder viewHolder;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_paobujilv_head, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_name = (TextView) convertView
					.findViewById(R.id.tv_itempaobujilv);
			viewHolder.view_dibu = convertView
					.findViewById(R.id.view_itempaobujilv);
			viewHolder.linear_click = (LinearLayout) convertView
					.findViewById(R.id.linear_click);


			// Text is set on both the inflate path and the reuse path, because a recycled row
			// still holds its previous label.
			viewHolder.tv_name.setText(listData.get(position));
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.tv_name.setText(listData.get(position));
		}
        // Both branches set a color, so a recycled row that was selected before loses the mark
        // when it is rebound to another position.
        if(positions == position){
			viewHolder.view_dibu.setBackgroundColor(Color.parseColor("#D8434D"));
		}else{
			viewHolder.view_dibu.setBackgroundColor(Color.parseColor("#1C1D21"));
		}

		return convertView;
	}
   /**
    * Stores the index only and does not refresh any view; rows already on screen keep their old
    * color until getView runs for them again.
    */
   public void Select(int position){
		this.positions=position;
   }
	class ViewHolder
	{

		TextView tv_name;

		View view_dibu;

		LinearLayout linear_click;

	}


}
