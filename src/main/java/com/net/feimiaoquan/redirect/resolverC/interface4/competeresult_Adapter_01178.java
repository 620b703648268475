/*
 * Binds a list of members to rows showing a nickname and a photo. Each row's two child views are
 * cached in a HolderView set as the view's tag; a recycled view with any other tag gets a holder
 * built from its own children. Photos load asynchronously through the shared ImageLoader, and
 * LogDetect entries are sent on each bind.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class competeresult_Adapter_01178 extends BaseAdapter {


	 List<Member_feimiaoquan_01178> list1;
    Context context;
    Resources resources;
    Drawable drawable;
    /**
     * Shared field, reassigned on each getView call to the holder of the row being bound.
     */
    HolderView holderview;
    private DisplayImageOptions options;
 public competeresult_Adapter_01178(List<Member_feimiaoquan_01178> list1, Context context) {
	this.list1 = list1;
	this.context=context;
	// Reads resources at once, so context must not be null.
	resources = this.context.getResources();
 }

 @Override
 public int getCount() {
  // 返回集合的条目个数
  return list1.size();
 }

 @Override
 public Object getItem(int position) {
  //根据指定位置返回数据
  return list1.get(position);
 }

 @Override
 public long getItemId(int position) {
  return position;
 }

 //返回集合中每一个条目的View视图
 @SuppressLint("NewApi")
@Override
 public View getView(final int position, View convertView, ViewGroup parent) {
	 
	 if (convertView==null) {
			// Inflated with a null parent, so the layout params on the item root in XML are not
			// applied.
			convertView=LayoutInflater.from(context).inflate(R.layout.competeresult_item_01178, null);
			holderview=new HolderView();
			holderview.photo=(ImageView)convertView.findViewById(R.id.photo);
			holderview.nickname=(TextView)convertView.findViewById(R.id.nickname);
			convertView.setTag(holderview);
	 } else if(convertView.getTag() instanceof HolderView){
		 holderview=(HolderView)convertView.getTag();
	 }else {
		 holderview=new HolderView();
			LogDetect.send(LogDetect.DataType.specialType,"columnitem_01178","适配器b");
		 holderview=new HolderView();
			holderview.photo=(ImageView)convertView.findViewById(R.id.photo);
			holderview.nickname=(TextView)convertView.findViewById(R.id.nickname);
			convertView.setTag(holderview);
	}
	LogDetect.send(LogDetect.DataType.specialType,"columnitem_01178","适配器c");
	// A null nickname is accepted by setText and shows empty text.
	holderview.nickname.setText(list1.get(position).getNickname());
	// An empty photo name clears the recycled ImageView and cancels its pending load. A null
	// name throws on contains().
	if(!"".equals(list1.get(position).getUser_photo())){
		if(list1.get(position).getUser_photo().contains("http://")){
			ImageLoader.getInstance().displayImage(list1.get(position).getUser_photo(), holderview.photo,options);
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list1.get(position).getUser_photo(), holderview.photo,options);
		}
	}else{
		// Cancelling stops a load still pending for the recycled view's earlier row from replacing
		// the cleared image.
		ImageLoader.getInstance().cancelDisplayTask(holderview.photo);
		holderview.photo.setImageDrawable(null);
	}
	return convertView;
 }
 class HolderView{
	 private ImageView photo;
	 private TextView nickname; 
 }

}
