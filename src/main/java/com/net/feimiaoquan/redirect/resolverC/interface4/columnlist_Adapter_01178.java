/*
 * Binds a list of article items to rows showing a picture, title, referral text and one extra
 * line. The type given to the constructor picks that line: "推荐" hides yanimg1 and shows the
 * article type, while any other value, null included, shows yanimg1 and the read count. Rows reuse
 * their views through a HolderView tag. Each bound row overwrites the adapter's position and id
 * fields and sends log entries through LogDetect.
 */
package com.net.feimiaoquan.redirect.resolverC.interface4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverC.getset.Member_feimiaoquan_01178;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class columnlist_Adapter_01178 extends BaseAdapter {

	/**
	 * position and id hold the row bound most recently, not a fixed item, since getView overwrites
	 * them on every call.
	 */
	int position;
	String type="";
	String id="";
	List<Member_feimiaoquan_01178> list1;
    Context context;
    Resources resources;
    Drawable drawable;
    HolderView holderview;
    private DisplayImageOptions options;
    Intent intent;
 public columnlist_Adapter_01178(List<Member_feimiaoquan_01178> list1, Context context,String type) {
	this.list1 = list1;
	this.context=context;
	this.type=type;
	// Reads resources at once, so context must not be null.
	resources = this.context.getResources();
	intent=new Intent();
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
			convertView=LayoutInflater.from(context).inflate(R.layout.columnitem_01178, null);
			holderview=new HolderView();
			holderview.touxiang=(ImageView)convertView.findViewById(R.id.touxiang);
			holderview.yanimg1=(ImageView)convertView.findViewById(R.id.yanimg1);
			holderview.title=(TextView)convertView.findViewById(R.id.title);
			holderview.content=(TextView)convertView.findViewById(R.id.content);//专栏简介
			holderview.readnum=(TextView)convertView.findViewById(R.id.readnum);//阅读量
			holderview.l1=(LinearLayout)convertView.findViewById(R.id.l1);
			convertView.setTag(holderview);
	 } else if(convertView.getTag() instanceof HolderView){
		 holderview=(HolderView)convertView.getTag();
	 }else {
		 holderview=new HolderView();
			LogDetect.send(LogDetect.DataType.specialType,"columnitem_01178","适配器b");
		 holderview=new HolderView();
			holderview.touxiang=(ImageView)convertView.findViewById(R.id.touxiang);
			holderview.yanimg1=(ImageView)convertView.findViewById(R.id.yanimg1);
			holderview.title=(TextView)convertView.findViewById(R.id.title);
			holderview.content=(TextView)convertView.findViewById(R.id.content);//专栏简介
			holderview.readnum=(TextView)convertView.findViewById(R.id.readnum);//阅读量
		 	holderview.l1=(LinearLayout)convertView.findViewById(R.id.l1);
			convertView.setTag(holderview);
	}
	LogDetect.send(LogDetect.DataType.specialType,"columnitem_01178","适配器c");
 	this.position=position;
 	id=list1.get(position).getId();
 	LogDetect.send(LogDetect.DataType.specialType,"id: ",id);
	// Constant first, so a null type compares false instead of throwing.
	if("推荐".equals(type)){
		holderview.yanimg1.setVisibility(View.GONE);
		holderview.readnum.setText(list1.get(position).getArticle_type());
	}else{
		holderview.yanimg1.setVisibility(View.VISIBLE);
		holderview.readnum.setText(list1.get(position).getArticle_readnum());
	}
	holderview.title.setText(list1.get(position).getArticle_name());
	holderview.content.setText(list1.get(position).getArticle_referral());
	// An empty image name loads nothing and clears the reused ImageView. A null name
	// throws on contains().
	if(!"".equals(list1.get(position).getArticle_img())){
		if(list1.get(position).getArticle_img().contains("http://")){
			ImageLoader.getInstance().displayImage(list1.get(position).getArticle_img(), holderview.touxiang,options);
		}else{
			ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+list1.get(position).getArticle_img(), holderview.touxiang,options);
		}
	}else{
		// Cancelling first stops a load still running for this reused ImageView's earlier row from
		// drawing over the cleared image.
		ImageLoader.getInstance().cancelDisplayTask(holderview.touxiang);
		holderview.touxiang.setImageDrawable(null);
	}
	return convertView;
 }
 /**
  * Caches the row's child views so findViewById runs only when a holder is built.
  */
 class HolderView{
	 private LinearLayout l1;
	 private ImageView touxiang;
	 private ImageView yanimg1;
	 private TextView title; 
	 private TextView content;
	 private TextView readnum;
 }

}
