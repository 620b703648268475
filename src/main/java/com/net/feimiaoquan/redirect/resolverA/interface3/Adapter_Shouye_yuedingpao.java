/*
 * Shows a list of run groups, each with its name, address and photo, and opens the group detail
 * screen when the row or its button is tapped. getView inflates a row once, caches its five
 * widgets in a holder kept in the view's tag, then rebinds the text, the image and both listeners
 * for the current position. Both taps start the same activity with the same group_id and differ
 * only in the isShenqing extra.
 */
package com.net.feimiaoquan.redirect.resolverA.interface3;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Bill_01165;
import com.net.feimiaoquan.redirect.resolverA.uiface.Run_group_details_01198;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Adapter_Shouye_yuedingpao extends BaseAdapter {
	private Context context;
	private List<Bill_01165> list;

	public Adapter_Shouye_yuedingpao(Context context, List<Bill_01165> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list is read without a null check, so it must be set before the list view asks for
		// its size.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_yuedingpao, null);
			// These lookups run only for a freshly inflated row; recycled rows reuse the holder
			// from the tag.
			viewHolder.but_item_yuedingpao = convertView.findViewById(R.id.but_item_yuedingpao);
			viewHolder.linear_item_yuedingpao = convertView.findViewById(R.id.linear_item_yuedingpao);
			viewHolder.item_yuedingpao_img = convertView.findViewById(R.id.item_yuedingpao_img);
			viewHolder.item_yuedingpao_title = convertView.findViewById(R.id.item_yuedingpao_title);
			viewHolder.item_yuedingpao_content = convertView.findViewById(R.id.item_yuedingpao_content);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.item_yuedingpao_content.setText(list.get(position).getRunteam_address());
		viewHolder.item_yuedingpao_title.setText(list.get(position).getRunteam_name());
		// Relative photo names are served from the image server
		if(list.get(position).getPhoto().toString().contains("http")){
			Picasso.with(context).load(list.get(position).getPhoto().toString()).error(R.mipmap.ic_default).into( viewHolder.item_yuedingpao_img);
		}else {
			Picasso.with(context).load("http://203.0.113.10:8090/img/imgheadpic/"+list.get(position).getPhoto().toString()).error(R.mipmap.ic_default).into( viewHolder.item_yuedingpao_img);
		}


		viewHolder.linear_item_yuedingpao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, Run_group_details_01198.class);
				// position is the final parameter captured by this listener and is renewed on
				// every bind, so a recycled row opens the group it now shows.
				intent.putExtra("group_id", list.get(position).getId());
				intent.putExtra("isShenqing", "no");
				context.startActivity(intent);
			}
		});
		viewHolder.but_item_yuedingpao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context, Run_group_details_01198.class);
				intent.putExtra("group_id", list.get(position).getId());
				// Same target as the row tap; only the isShenqing value is yes here.
				intent.putExtra("isShenqing", "yes");
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView item_yuedingpao_title;
		private TextView item_yuedingpao_content;
		private Button but_item_yuedingpao;
		private LinearLayout linear_item_yuedingpao;
		private ImageView item_yuedingpao_img;
	}
}
