/*
 * Shows the current user's own posts in a pull-to-refresh list with delete enabled. DynamicMoudle
 * drives the list and calls back into this activity for each page request, the header view and the
 * footer view. Pages are fetched on a new thread that reports to the handler the module supplies.
 * The header shows the avatar, the nickname and a background image passed in through openIt.
 * Publishing a new post opens the compose screen for a result and reloads the list when it
 * returns.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01182;
import com.net.feimiaoquan.redirect.resolverC.uiface.DynamicMoudle;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

public class Activity_MyDynamic_01205 extends Activity implements View.OnClickListener, DynamicMoudle.DynamicDataListener {


    private LinearLayout return_linear;
    private DynamicMoudle dynamicMoudle;
    private ListView list_paoyoudongtai;
    private LinearLayout fabudongtai;
    private SwipeRefreshLayout refreshLayout;

    private String bgImgUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_dynamic_01205);
        Intent bd=getIntent();
        // Read once here and used by getHeaderView, so callers are expected to go through openIt,
        // which sets this extra.
        bgImgUrl=bd.getStringExtra("bg_image");
        initView();
    }

    private void initView() {
        return_linear = (LinearLayout) findViewById(R.id.return_linear);
        return_linear.setOnClickListener(this);
        fabudongtai = (LinearLayout) findViewById(R.id.fabudongtai);
        fabudongtai.setOnClickListener(this);
        list_paoyoudongtai = (ListView) findViewById(R.id.list_paoyoudongtai);
        refreshLayout= (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        // This activity is passed as the data listener. setShowDelete must be called before show()
        // so the first rendering already allows deletion.
        dynamicMoudle = new DynamicMoudle(this,list_paoyoudongtai, refreshLayout,this);
        dynamicMoudle.setShowDelete(true);
        dynamicMoudle.show();
   }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the module first. Request code 1, used for the compose
        // screen in onClick, then triggers a full reload.
        dynamicMoudle.onActivityResult(requestCode,resultCode,data);
        if (requestCode == 1) {
            dynamicMoudle.reload();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_linear:
                finish();
                break;
            case R.id.fabudongtai:
                Intent intent2 = new Intent(Activity_MyDynamic_01205.this, Fabudongtai_01196.class);
                intent2.putExtra("huati", "");
                // Request code 1 ties this launch to the reload in onActivityResult.
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    }
                }
                return;
        }
    }

    @Override
    public int getRequestCode() {
        // Fixed value handed to DynamicMoudle through the listener interface.
        return 9092;
    }

    @Override
    public void onRequestData(int pageIdx, Handler handler) {
        String func="user_say_art_search_ss";
        // Parameters are the user id twice, the page index as text (page 2 becomes "2"), and an
        // empty last value.
        String[] params={Util.userid,Util.userid,pageIdx+"",""};
        UsersThread_01182 thread_01182 = new UsersThread_01182(func, params, handler);
        // The request runs on its own thread so the UI thread is not blocked; the result goes to
        // the module's handler.
        Thread thread = new Thread(thread_01182.runnable);
        thread.start();
    }
    @Override
    public View getHeaderView() {
        View headView=LayoutInflater.from(this).inflate(R.layout.item_haoyoudongtaihead_activity,null);
        ImageView img_phono,bgimage;
        TextView tv_name,tv_km;
        img_phono=(ImageView) headView.findViewById(R.id.img_phono);
        bgimage=(ImageView) headView.findViewById(R.id.bgimage);
        tv_name=(TextView) headView.findViewById(R.id.tv_name);
        tv_km=(TextView) headView.findViewById(R.id.tv_km);
        // A head picture value containing "http" is loaded as a full URL. Otherwise it is treated
        // as a file name under the server's head-picture path.
        if(Util.headpic.contains("http")){
            Picasso.with(this).load(Util.headpic).into(img_phono);
        }else{
            Picasso.with(this).load("http://203.0.113.10:8090/img/imgheadpic/" + Util.headpic).into(img_phono);
        }
        //创建Options
        DisplayImageOptions options;
        // Caches in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888,
        // and a fixed drawable is shown if loading fails.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.mipmap.mmexport1544692049070)
                .build();
        tv_name.setText(Util.nickname);
        // Unlike the avatar check above, this one uses startsWith, so only values beginning with
        // "http" count as full URLs.
        if(bgImgUrl.startsWith("http")){
            ImageLoader.getInstance().displayImage(bgImgUrl,bgimage,options);
        }else{
            ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/"+bgImgUrl,bgimage,options);
        }
        return headView;
    }

    @Override
    public View getFooterView(int count) {
        View footerView;
        // A non-empty list gets the loading footer; an empty one (count 0) gets the empty-list
        // view.
        if(count>0){
            footerView=LayoutInflater.from(this).inflate(R.layout.item_jiazaizhong,null);
        }else{
            footerView=LayoutInflater.from(this).inflate(R.layout.view_empty_list_01205,null);
        }
        return footerView;
    }

    /**
     * Preferred entry point: it puts the background image under the "bg_image" key that onCreate
     * reads.
     */
    public static void openIt(Context context,String bgImage){
        Intent intent=new Intent(context,Activity_MyDynamic_01205.class);
        intent.putExtra("bg_image",bgImage);
        context.startActivity(intent);
    }
}
