/*
 * Shows the detail page for one shop item and lets the user pick a size, a format and a quantity
 * before going on to the exchange page. onCreate binds the views, reads "shop_id" from the
 * launching Intent and calls init(). init() and onResume() both run a UsersThread_01152
 * "search_shop_detail" request on a new thread. requestHandler receives the reply on the main
 * thread: the 210 branch fills the banner, texts, price fields, option grids and detail-image
 * list. The 205 and 300 branches record the chosen size and format, which onClick later forwards
 * to feimiao_address_01152 along with the prices and quantity.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ChatActivity_KF;
import com.net.feimiaoquan.classroot.interface4.openfire.uiface.ImgPageActivity;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.view.shop.HzShopActivity_01196;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.Pic_item_Adapter;
import com.net.feimiaoquan.redirect.resolverA.interface3.Shop_pic_item_adapter_196;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.ListViewForScrollView196;
import com.net.feimiaoquan.redirect.resolverA.interface4.Shop_pic_adapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.size_Adapter_01152;
import com.net.feimiaoquan.redirect.resolverA.interface4.yanse_Adapter_01152;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class feimiao_tuiguangShopDetails196 extends Activity implements
        View.OnClickListener{
    private GridView gridview;
    private GridView gridview1;
    private TextView duihuan,sales;
    private TextView jia;
    private TextView jian;
    private TextView shuliang;
    private TextView shop_fb;
    private TextView shop_jiage;
    private LinearLayout kefu;

    private size_Adapter_01152 adapter;
    private yanse_Adapter_01152 adapter1;

    // 轮播图
    private ViewPager viewPager;
    private ViewPager vp_main_viewpager;
    private ImageView photo;

    private ListViewForScrollView196 shop_piclv;
    private DisplayImageOptions options;
    /**
     * Created on the main thread, so every branch runs there and may touch views; the worker
     * started by init() and the two option adapters all receive this handler.
     */
    private Handler requestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 判断发送请求
            switch (msg.what) {
                // Code 205 is the one handed to the size adapter; msg.obj is kept as the chosen
                // size and later sent as "num".
                case 205:
                    num = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "205中的num值", num);
                    break;
                // Code 300 is the one handed to the format adapter; msg.obj is kept as the chosen
                // format and later sent as "yanse_num".
                case 300:
                    yanse_num = (String) msg.obj;
                    LogDetect.send(LogDetect.DataType.specialType, "300中的num值", yanse_num);
                    break;
                case 210:
                    LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================",
                            "进210");
                    // The 210 branch assumes msg.obj is an ArrayList<Member_01152> and reads only
                    // its first element.
                    ArrayList<Member_01152> list = (ArrayList<Member_01152>) msg.obj;
                    // An empty reply shows a toast and leaves the page, prices and grids
                    // unchanged.
                    if (list.size() == 0) {
                        Toast.makeText(feimiao_tuiguangShopDetails196.this, "暂时没有更多数据",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //加载轮播图
                    String pic = list.get(0).getShop_pic();
                    // Banner image URLs come from one comma-separated field; each is loaded
                    // through GlideImageLaoder using the options built in onCreate.
                    imageslist = subStringHeadPicList(pic);
                    banner.setImages(imageslist);
                    banner.setImageLoader(new GlideImageLaoder());
                    //设置转场动画
                    banner.setBannerAnimation(Transformer.CubeOut);
                    //设置自动轮播的时间间隔
                    banner.setDelayTime(99999);
                    //设置自定义轮播背景
                    banner.setBackgroundColor(getResources().getColor(R.color.black));
                    //设置指示器的位置
                    banner.setIndicatorGravity(6);
                    //开启轮播
                    banner.start();

                    title.setText(list.get(0).getShop_name());
                    intro.setText(list.get(0).getShop_explain());

                    //飞币金额
                    fbMoney = Double.parseDouble(list.get(0).getFb_money());
                    //游戏专用飞币
                    payFlyCurrency = Double.parseDouble(list.get(0).getPay_fly_currency());
                    //飞币总额
                    myFbTotal = fbMoney + payFlyCurrency;
                    //商家设置的飞币
                    shopFbPrice = Double.parseDouble(list.get(0).getShop_fbprice());
                    //商品价格
                    shopPrice = Double.parseDouble(list.get(0).getShop_price());

                    // The price fields above come from Double.parseDouble, so a null or
                    // non-numeric server value throws before these texts are set. The user's total
                    // is balance plus game currency, e.g. 30.5 + 20.0 gives 50.5.
                    shop_fb.setText(list.get(0).getShop_fbprice());
                    shop_jiage.setText(list.get(0).getShop_price());
                    sales.setText(list.get(0).getSales());

                    //尺码
                    String chima = list.get(0).getShop_size();
                    // Both the size and format grids are built from comma-separated strings split
                    // by subStringList.
                    List<String> list_a = subStringList(chima);
                    adapter = new size_Adapter_01152(feimiao_tuiguangShopDetails196.this,
                            gridview, list_a, requestHandler, 205);
                    gridview.setAdapter(adapter);
                    gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            LogDetect.send(LogDetect.DataType.specialType, "feimiao_shop", "点击事件");
                            // Moves the highlighted cell to the tapped position and redraws the
                            // grid.
                            adapter.setSeclection(position);
                            adapter.notifyDataSetChanged();
                        }
                    });

                    //规格
                    String guima = list.get(0).getShop_format();
                    List<String> list_b = subStringList(guima);
                    adapter1 = new yanse_Adapter_01152(feimiao_tuiguangShopDetails196.this,
                            gridview1, list_b, requestHandler, 300);
                    gridview1.setAdapter(adapter1);
                    gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            // Same highlight update for the format grid.
                            adapter1.setSeclection(position);
                            adapter1.notifyDataSetChanged();
                        }
                    });

                    //商品详情图片
                    String shoppic = list.get(0).getDetail_pic();
                    // Each URL from the comma-separated detail field becomes one row of the
                    // detail-image list.
                    List<String> shoppiclist = subStringPicList(shoppic);
                    adapter_01196 = new Shop_pic_adapter_01196(
                            feimiao_tuiguangShopDetails196.this, shoppiclist, requestHandler);
                    shop_piclv.setAdapter(adapter_01196);
                    break;

                default:
                    break;
            }
        }
    };
    private Pic_item_Adapter mAdapter;
    private Context context;
    private Intent intent;
    private GridView gv_shop_pic;
    private Shop_pic_item_adapter_196 shop_pic_adapter_196;
    private Shop_pic_adapter_01196 adapter_01196;

    /**
     * Stays "" until onCreate reads the "shop_id" extra, and is null if that extra is missing.
     */
    private String shop_id = "";
    /**
     * Both stay "" until a 205 or 300 message arrives, and are then forwarded as-is by the
     * exchange click.
     */
    private String num = "";
    private String yanse_num = "";
    private String chima = "";
    private String guima = "";
    /**
     * Quantity picked with the +/- buttons. The minus button keeps it at 1 or more, and the plus
     * button has no upper limit.
     */
    private int First_num = 1;

    //我的飞币总额
    double myFbTotal = 0;

    //商家飞币
    double shopFbPrice = 0;

    //商品价格
    double shopPrice = 0;

    //飞币余额
    double fbMoney = 0;

    //游戏飞币
    double payFlyCurrency = 0;

    private TextView title, intro;

    private ArrayList<String> pageview;
    private LinearLayout zhuye;

    private Banner banner;
    List<String> imageslist;
    List<String> tu;

    /**
     * Avatar URL passed as "headpic" when the customer-service chat is opened.
     */
    private String friends_photo = "http://203.0.113.10:8090/img/shoppic/蓝色.jpg";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feimiao_tuiguang_shop_details196);

        /*获取轮播图控件id*/
        banner = findViewById(R.id.header);
        gv_shop_pic = (GridView) findViewById(R.id.gv_shop_pic);

        shop_fb = (TextView) findViewById(R.id.shop_fb);
        shop_jiage = (TextView) findViewById(R.id.shop_jiage);
        sales = (TextView) findViewById(R.id.sales);
        // The title view is looked up with an id from the com.yalantis.ucrop R class, not the
        // app's own R.
        title=(TextView) findViewById(com.yalantis.ucrop.R.id.title);
        shuliang = (TextView) findViewById(R.id.shuliang);
        intro=(TextView) findViewById(R.id.intro);
        gridview = (GridView) findViewById(R.id.gridview);
        gridview1 = (GridView) findViewById(R.id.gridview1);
        shop_piclv=(ListViewForScrollView196) findViewById(R.id.shop_piclv);

        duihuan = (TextView) findViewById(R.id.duihuan);
        duihuan.setOnClickListener(this);

        jian = (TextView) findViewById(R.id.jian);
        jian.setOnClickListener(this);

        jia = (TextView) findViewById(R.id.jia);
        jia.setOnClickListener(this);

        kefu = (LinearLayout) findViewById(R.id.kefu);
        kefu.setOnClickListener(this);

        zhuye = (LinearLayout) findViewById(R.id.zhuye);
        zhuye.setOnClickListener(this);

        //加载商品图片
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true) // 设置下载的图片是否缓存在SD卡中
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        LogDetect.send(LogDetect.DataType.specialType,
                "feimiao_shopDetails_01152——（）：", "初始化控件-----完成");

        intent = getIntent();
        // shop_id must be read before init(), because init() puts it in the request parameters.
        shop_id = intent.getStringExtra("shop_id");
        init();
    }

    /**
     * Sends the current user id and shop_id as the "search_shop_detail" request on a new thread;
     * the result comes back through requestHandler.
     */
    public void init() {
        LogDetect.send(LogDetect.DataType.specialType, "商品id：===========================",
                shop_id);
        String mode = "search_shop_detail";
        String[] paramsMap = new String[] { Util.userid ,shop_id};
        UsersThread_01152 usersThread = new UsersThread_01152(mode, paramsMap,
                requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }

    /**
     * Issues the same detail request again each time the activity resumes, so the page is refilled
     * by another 210 message.
     */
    @Override
    public void onResume() {
        super.onResume();
        String mode = "search_shop_detail";
        String[] paramsMap = new String[] { Util.userid ,shop_id};
        UsersThread_01152 usersThread = new UsersThread_01152(mode, paramsMap,
                requestHandler);
        Thread thread = new Thread(usersThread.runnable);
        thread.start();

    }
    /**
     * Banner image loader that hands each path, cast to String, to the Universal Image Loader
     * singleton with the shared options.
     */
    public class GlideImageLaoder extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                    .displayImage((String) path, imageView, options);
        }

        @Override
        public ImageView createImageView(Context context) {
          return null;
        }
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.back:
                finish();
                break;

            // 商品的数量+1
            case R.id.jia:
                // Each tap adds one and shows the new count in shuliang.
                First_num = First_num + 1;
                LogDetect.send(LogDetect.DataType.specialType, "商品数量加", First_num);
                shuliang.setText("" + First_num);
                break;
            // 最少选择一个商品
            // 商品-1
            case R.id.jian:
                // A decrement is refused at 1, so the quantity never drops below 1.
                if (First_num <= 1) {
                    Toast.makeText(this, "最少选择一个", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    First_num = First_num - 1;
                    LogDetect.send(LogDetect.DataType.specialType, "商品数量减",
                            First_num);
                    shuliang.setText("" + First_num);
                }
                break;

            // 飞币兑换
            case R.id.duihuan:
                // Prices are sent as text via "" + double, so 12 becomes "12.0". Size and format
                // go as "" if the user chose none.
                intent = new Intent();
                intent.setClass(this, feimiao_address_01152.class);
                Bundle bundle = new Bundle();
                //商家设置的飞币
                bundle.putString("shop_fb", "" + shopFbPrice);

                //商品价格
                bundle.putString("shop_jiage", "" + shopPrice);

                //我的飞币总额
                bundle.putString("my_fb", "" + myFbTotal);

                bundle.putString("shop_id", "" + shop_id);

                bundle.putString("num", "" + num);

                bundle.putString("yanse_num", "" + yanse_num);

                bundle.putString("shuliang", "" + First_num);
                intent.putExtras(bundle);
                startActivity(intent);

                break;


            // Opens the support chat with a fixed contact id "1", a display name and the avatar
            // URL above.
            case R.id.kefu:
                intent = new Intent();
                intent.setClass(this, ChatActivity_KF.class);
                intent.putExtra("id", "1");
                intent.putExtra("nickname", "飞秒客服");
                intent.putExtra("headpic",friends_photo);
                startActivity(intent);
                break;


            //进入商家首页
            case R.id.zhuye:
                // Opens the merchant home page without passing shop_id.
                intent = new Intent();
                intent.setClass(this, HzShopActivity_01196.class);
                startActivity(intent);
                break;

            default:
                break;
        }

    }

    /**
     * Backing list for MyAdapter, which pages through these views in list order.
     */
    private List<View> views = new ArrayList<View>();
    class MyAdapter extends PagerAdapter {

        // 设置ViewPager的数量
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            // Each page's key object is its own View, so a page matches only itself.
            return arg0 == arg1;
        }

        // 滑动过程切换图片
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Adds the view at this position to the container and returns it as the page key.
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        // 滑动过程移除图片
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view at this position from the container.
            View v = views.get(position);
            container.removeView(v);
        }
    }

    //规格
    private List<String> subStringList(String string) {
        // Splits on commas, trimming the remainder after each cut. For example "S, M,L" gives "S",
        // "M", "L". A string with no comma gives one item, so "" gives a list with one empty
        // string.
        List<String> list = new ArrayList<String>();
        while (true) {
            int aa = string.indexOf(",");
            if (aa == -1) {
                list.add(string.toString().trim());

                return list;
            }
            // The piece before the comma is added untrimmed, so the first item keeps any leading
            // spaces.
            list.add(string.substring(0, aa));
            string = string.substring(aa + 1).toString().trim();

        }
    }
    /**
     * Same comma split as subStringList, used for the banner URLs.
     */
    private List<String> subStringHeadPicList(String string) {
        List<String> list = new ArrayList<String>();
        while (true) {
            int aa = string.indexOf(",");
            if (aa == -1) {
                list.add(string.toString().trim());

                return list;
            }
            list.add(string.substring(0, aa));
            string = string.substring(aa + 1).toString().trim();

        }
    }

    //商品图片
    private List<String> subStringPicList(String string) {
        // Same comma split, used for the detail-image URLs.
        List<String> list = new ArrayList<String>();
        while (true) {
            int aa = string.indexOf(",");
            if (aa == -1) {
                list.add(string.toString().trim());

                return list;
            }
            list.add(string.substring(0, aa));
            string = string.substring(aa + 1).toString().trim();

        }
    }

    //给ListView设置高度
    public void setListViewHeight(ListView listview) {
        // Sets a ListView's height to fit all its rows; a list with no adapter is left alone.
        ListAdapter adapter = listview.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Measures every row through the adapter. For example, three rows of 100px each total 300.
        for (int i = 0, len = adapter.getCount(); i < len; i++) {
            View listItem = adapter.getView(i, null, listview);
            //计算子项View 的宽高
            listItem.measure(1, 1);

            //统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        //listView的总高度等于子分割线数量（子项 比分割线数量少1）乘以分割线高度
        totalHeight = totalHeight + (listview.getDividerHeight() * Math.max(adapter.getCount() - 1, 0));
        // With a divider height of 2, the three rows above become 300 + 2×2 = 304, and padding is
        // added on top.
        ViewGroup.LayoutParams param = listview.getLayoutParams();
        param.height = totalHeight + listview.getPaddingTop() + listview.getPaddingBottom();
        listview.setLayoutParams(param);
    }
    /**
     * Click handler that opens ImgPageActivity with the stored msg as the "url" extra; position is
     * kept but not read.
     */
    class onClick implements View.OnClickListener {
        String msg;
        int position;


        public onClick(int position, String msg) {
            this.position = position;
            this.msg = msg;
        }

        @Override
        public void onClick(View v) {
            String msg2 = msg;
            Intent intentImg = new Intent(feimiao_tuiguangShopDetails196.this,
                    ImgPageActivity.class);
            intentImg.putExtra("url", msg2);
            startActivity(intentImg);

        }

    }


}
