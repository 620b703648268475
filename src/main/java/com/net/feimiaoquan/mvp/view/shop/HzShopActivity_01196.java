/*
 * Runs a shop home screen. At start it sends background requests for banner entries, a paged item
 * grid and a home-page payload. Each request runs on its own Thread and gets the shared handler,
 * which the code then reads as messages with codes 204, 210 and 1961. Those cases fill the banner
 * slider and the two text links, the grid with scroll-driven paging, and the horizontal category
 * list plus ten fixed recommendation slots. The handler and the grid's scroll listener share the
 * paging state in pageno, totlepage, canPull and lastVisibleItem. Taps open detail or web screens
 * built from stored beans, and a SoundPool loaded during initData plays a sound for fbdh until
 * onDestroy releases it.
 */
package com.net.feimiaoquan.mvp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.mvp.presenter.base.ICallback;
import com.net.feimiaoquan.mvp.view.base.BaseActivity;
import com.net.feimiaoquan.redirect.resolverA.core.AutoScrollViewPager;
import com.net.feimiaoquan.redirect.resolverA.core.BaseViewPagerAdapter;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01152;
import com.net.feimiaoquan.redirect.resolverA.getset.Member_01196A;
import com.net.feimiaoquan.redirect.resolverA.getset.Page;
import com.net.feimiaoquan.redirect.resolverA.interface3.HorizontalListView;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01152;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01196A;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.net.feimiaoquan.redirect.resolverA.interface4.MyGridview_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.ShopFirstClassifyAdapter_01196;
import com.net.feimiaoquan.redirect.resolverA.interface4.feimiao_shopAdapter_01152;
import com.net.feimiaoquan.redirect.resolverA.uiface.Activity_lunbotu_web196_1;
import com.net.feimiaoquan.redirect.resolverA.uiface.activity_more_feibi196;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views found in initUI are used by initListener, the handler and onClick, so initUI must run
 * before any of them touch a view field.
 */
public class HzShopActivity_01196 extends BaseActivity {


    private LinearLayout back;
    private AutoScrollViewPager auto;
    /**
     * Replaced with a new instance by message 204 and by the shoplunbo callback, so the slider
     * shows whichever of the two set it last.
     */
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter2;
    private BaseViewPagerAdapter<String> mBaseViewPagerAdapter3;
    /**
     * Ten fixed recommendation slots. The suffix 1 to 10 lines up with the item's
     * recommend_position value in message 1961, and the name and num fields below use the same
     * numbering.
     */
    private ImageView feibi_image1, feibi_image2, feibi_image3, feibi_image4, feibi_image5, feibi_image6, feibi_image7, feibi_image8, feibi_image9, feibi_image10;
    private TextView feibi_name1, feibi_name2, feibi_name3, feibi_name4, feibi_name5, feibi_name6, feibi_name7, feibi_name8, feibi_name9, feibi_name10;
    private TextView feibi_num1, feibi_num2, feibi_num3, feibi_num4, feibi_num5, feibi_num6, feibi_num7, feibi_num8, feibi_num9, feibi_num10;
    private TextView more_tuijian, more_fenbi, shop_notice, shop_gonggao;
    private Intent intent;
    private Context context;
    /**
     * Built once, when page 1 arrives, and reused for later pages. Pages after the first only add
     * to list1 and call notifyDataSetChanged on it.
     */
    private feimiao_shopAdapter_01152 adapter;
    private MyGridview_01196 gridview;
    /**
     * Holds the grid items. The first page replaces it with page.getList(), and each later page
     * appends its items in order.
     */
    private List<Member_01152> list1 = new ArrayList<Member_01152>();
    private ArrayList<Member_01196A> list = new ArrayList<Member_01196A>();
    private ShopFirstClassifyAdapter_01196 adapter1;
    private HorizontalListView horizontalListView;
    /**
     * Replaced by every 204 message. The banner click listener indexes it by slider position,
     * which works because the slider pages come from its leading entries in the same order.
     */
    ArrayList<Lunbo_Bean> list_lunbo = new ArrayList<Lunbo_Bean>();
    /**
     * Both stay null until a 204 message arrives. onClick checks for null, so taps on the two text
     * links before then do nothing.
     */
    private Lunbo_Bean gonggao, notice;
    private DisplayImageOptions options;
    private TextView fbdh;


    @Override
    protected int getLayoutId() {
        return R.layout.shangcheng_01196;
    }

    @Override
    protected void beforeSetContentView() {
    }

    @Override
    protected void initUI() {

        // Memory and disc caching avoid reloading slot images on every redraw. RGB_565 stores 2
        // bytes per pixel instead of the 4 of ARGB_8888, at the cost of transparency.
        options =
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisc(true)
                        .bitmapConfig(Bitmap.Config.RGB_565)
                        .build();

        // Each lookup casts to the type the rest of the class expects. A layout that uses another
        // view type under one of these ids throws ClassCastException here.
        back = (LinearLayout) findViewById(R.id.back);
        auto = (AutoScrollViewPager) findViewById(android.support.design.R.id.auto);
        feibi_image1 = (ImageView) findViewById(R.id.feibi_image1);
        feibi_image2 = (ImageView) findViewById(R.id.feibi_image2);
        feibi_image3 = (ImageView) findViewById(R.id.feibi_image3);
        feibi_image4 = (ImageView) findViewById(R.id.feibi_image4);
        feibi_image5 = (ImageView) findViewById(R.id.feibi_image5);
        feibi_image6 = (ImageView) findViewById(R.id.feibi_image6);
        feibi_image7 = (ImageView) findViewById(R.id.feibi_image7);
        feibi_image8 = (ImageView) findViewById(R.id.feibi_image8);
        feibi_image9 = (ImageView) findViewById(R.id.feibi_image9);
        feibi_image10 = (ImageView) findViewById(R.id.feibi_image10);

        feibi_name1 = (TextView) findViewById(R.id.feibi_name1);
        feibi_name2 = (TextView) findViewById(R.id.feibi_name2);
        feibi_name3 = (TextView) findViewById(R.id.feibi_name3);
        feibi_name4 = (TextView) findViewById(R.id.feibi_name4);
        feibi_name5 = (TextView) findViewById(R.id.feibi_name5);
        feibi_name6 = (TextView) findViewById(R.id.feibi_name6);
        feibi_name7 = (TextView) findViewById(R.id.feibi_name7);
        feibi_name8 = (TextView) findViewById(R.id.feibi_name8);
        feibi_name9 = (TextView) findViewById(R.id.feibi_name9);
        feibi_name10 = (TextView) findViewById(R.id.feibi_name10);
        feibi_num1 = (TextView) findViewById(R.id.feibi_num1);
        feibi_num2 = (TextView) findViewById(R.id.feibi_num2);
        feibi_num3 = (TextView) findViewById(R.id.feibi_num3);
        feibi_num4 = (TextView) findViewById(R.id.feibi_num4);
        feibi_num5 = (TextView) findViewById(R.id.feibi_num5);
        feibi_num6 = (TextView) findViewById(R.id.feibi_num6);
        feibi_num7 = (TextView) findViewById(R.id.feibi_num7);
        feibi_num8 = (TextView) findViewById(R.id.feibi_num8);
        feibi_num9 = (TextView) findViewById(R.id.feibi_num9);
        feibi_num10 = (TextView) findViewById(R.id.feibi_num10);
        more_tuijian = (TextView) findViewById(R.id.more_tuijian);
        more_fenbi = (TextView) findViewById(R.id.more_fenbi);
        shop_notice = (TextView) findViewById(R.id.shop_notice);
        shop_gonggao = (TextView) findViewById(R.id.shop_gonggao);
        fbdh = (TextView) findViewById(R.id.fbdh);

        // The grid shows the paged items from message 210, and the horizontal list shows the
        // categories from message 1961.
        gridview = (MyGridview_01196) findViewById(R.id.gridview);
        horizontalListView = (HorizontalListView) findViewById(R.id.horizontalListView);
    }

    /**
     * Sends the mode "shop_notice" with the user id and "13" on a new thread. The handler goes
     * along, so the worker can post its answer back on the main thread.
     */
    public void shop_notice() {
        String mode = "shop_notice";
        String[] param = {Util.userid, "13"};
        UsersThread_01206_1 paymeThread = new UsersThread_01206_1(mode, param, handler);
        Thread thread = new Thread(paymeThread.runnable);
        thread.start();
    }

    /**
     * Same as shop_notice, but with mode "shop_gonggao" and "12" as the second parameter.
     */
    public void shop_gonggao() {
        String mode = "shop_gonggao";
        String[] param = {Util.userid, "12"};
        UsersThread_01206_1 paymeThread = new UsersThread_01206_1(mode, param, handler);
        Thread thread = new Thread(paymeThread.runnable);
        thread.start();
    }

    /**
     * Sends the banner request first, then the grid's first page through init and the home-page
     * data through init1. All three run on separate threads, so their answers can reach the
     * handler in any order, and each case updates only its own views.
     */
    @Override
    protected void initData() {
        String mode = "faxian_lunbotu";
        String[] param = {Util.userid, "13,12,4"};
        UsersThread_01206_1 paymeThread = new UsersThread_01206_1(mode, param, handler);
        Thread thread = new Thread(paymeThread.runnable);
        thread.start();
        init();
        init1();

        // Stored in aManager; initSP does not use it and calls getAssets again itself.
        aManager=getAssets();

        // A failure during sound setup, such as a missing asset, is only printed, so the screen
        // still opens. In that case only the sounds loaded before the failing step are in soundID.
        try {
            initSP();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    SoundPool soundPool;
    SoundPool mSoundPool;
    HashMap<Integer,Integer> soundMap = new HashMap<>();
    private AssetManager aManager;

    /**
     * Builds a one-stream pool and stores the id of a raw sound under key 1 of soundMap. It uses
     * its own pool and map, separate from mSoundPool and soundID.
     */
    private void initSounPool(){  soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        soundMap.put(1,soundPool.load(HzShopActivity_01196.this,R.raw.kaishipaobu,1));
    }

    /**
     * Creates a pool that can play up to five streams at once and loads five sounds under keys 1
     * to 5 of soundID. SoundPool.load returns at once and decodes in the background, so a play
     * call made before decoding finishes may give no sound.
     */
    private void initSP() throws Exception {
        mSoundPool = new SoundPool(5, AudioManager.STREAM_SYSTEM, 5);
        soundID.put(1, mSoundPool.load(HzShopActivity_01196.this, R.raw.liwushengyin, 1));
        // Sound 2 comes from the app's assets rather than res/raw, so it needs a file descriptor
        // from openFd; this throws IOException if the asset is absent.
        AssetFileDescriptor afd = getAssets().openFd("biaobiao.mp3");
        // The finally closes the descriptor once load has been called, even when load throws, so
        // it never stays open.
        try {
            soundID.put(2, mSoundPool.load(afd, 1));
        } finally {
            afd.close();
        }
        soundID.put(3, mSoundPool.load(HzShopActivity_01196.this, R.raw.kaishipaobu, 1));
        soundID.put(4, mSoundPool.load(HzShopActivity_01196.this, R.raw.xiaoxi, 1));
        soundID.put(5, mSoundPool.load(HzShopActivity_01196.this, R.raw.zhongwuhao, 1));
    }
    /**
     * Declared after initSP, but Java runs field initializers when the object is built, so the map
     * already exists when initData calls initSP. It maps keys 1 to 5 to the ids that load
     * returned.
     */
    private HashMap<Integer, Integer> soundID = new HashMap<Integer, Integer>();


    /**
     * The activity itself is the click listener for all six views, and onClick tells them apart by
     * view id.
     */
    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        more_tuijian.setOnClickListener(this);
        more_fenbi.setOnClickListener(this);
        shop_notice.setOnClickListener(this);
        shop_gonggao.setOnClickListener(this);
        fbdh.setOnClickListener(this);

    }

    /**
     * Asks for one grid page. The second parameter is the current pageno as text, so after one
     * scroll-triggered load it sends "2". The scroll listener raises pageno before calling here.
     */
    public void init() {
        String mode = "search_shop";
        String[] param = {"", pageno + ""};
        UsersThread_01152 paymeThread = new UsersThread_01152(mode, param, handler);
        Thread thread = new Thread(paymeThread.runnable);
        thread.start();
    }

    /**
     * Sends the user id with mode "mall_homepage_search". It shares the handler with the other
     * requests, so each answer must come back under its own message code.
     */
    public void init1() {
        String mode = "mall_homepage_search";
        String[] param = {Util.userid};
        UsersThread_01196A paymeThread = new UsersThread_01196A(mode, param, handler);
        Thread thread = new Thread(paymeThread.runnable);
        thread.start();
    }

    /**
     * The page last received or last asked for. It starts at 1 for the first request, and message
     * 210 overwrites it with the page number the server returns.
     */
    private int pageno = 1;
    /**
     * The total page count from the last page message. 0 means no data, and paging stops once
     * pageno equals it.
     */
    private int totlepage = 0;


    /**
     * Opens the web screen for a tapped slide. Position indexes list_lunbo directly, so it must
     * refer to one of the entries shown in the slider.
     */
    private BaseViewPagerAdapter.OnAutoViewPagerItemClickListener listener = new BaseViewPagerAdapter.OnAutoViewPagerItemClickListener<String>() {
        @Override
        public void onItemClick(int position, String data) {
            Lunbo_Bean bean = list_lunbo.get(position);
            // Entries whose photo item is empty do nothing on tap; any other value sends all five
            // fields to Activity_lunbotu_web196_1.
            if (!bean.getPhotoItem().equals("")) {
                Intent intent = new Intent();
                intent.putExtra("lunbotu_id", bean.getId());
                intent.putExtra("action", bean.getAction());
                intent.putExtra("photo_item", bean.getPhotoItem());
                intent.putExtra("name", bean.getName());
                intent.putExtra("link_item", bean.getLink_item());
                intent.setClass(HzShopActivity_01196.this, Activity_lunbotu_web196_1.class);
                startActivity(intent);
            }
        }
    };

    // The last two banner entries are the notice and announcement, not slider images
    private List<String> initData(ArrayList<Lunbo_Bean> list_lunbo) {
        // The loop stops two entries short of the end. With five entries it adds the photos at
        // indexes 0, 1 and 2. With exactly two entries the slider gets an empty list.
        List<String> data = new ArrayList<String>();
        for (int i = 0; i < list_lunbo.size() - 2; i++) {
            data.add(list_lunbo.get(i).getPhoto());
        }
        return data;
    }

    String shop_id;
    /**
     * Built with no Looper argument while the activity is being constructed, so it binds to the
     * main thread's looper. Every case below can therefore change views directly.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            String json;
            switch (what) {
                // obj carries the banner list. This case expects at least two entries, because the
                // last two are read as notice and gonggao.
                case 204:
                    @SuppressWarnings(value = {"unchecked"})
                    ArrayList<Lunbo_Bean> list_lunbo = (ArrayList<Lunbo_Bean>) msg.obj;
                    HzShopActivity_01196.this.list_lunbo = list_lunbo;
                    // loadImage hands each slide's photo string to Picasso as given, unlike
                    // shoplunbo, which adds a base path to values without "http".
                    mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(HzShopActivity_01196.this, listener) {
                        @Override
                        public void setSubTitle(TextView title, int position, String data) {

                        }

                        @Override
                        public void loadImage(ImageView imageView, int position, String data) {
                            Picasso.with(HzShopActivity_01196.this).load(data).into(imageView);
                        }
                    };
                    // The adapter is set on the pager first, and the slide photos are added
                    // afterwards.
                    auto.setAdapter(mBaseViewPagerAdapter);
                    mBaseViewPagerAdapter.add(initData(list_lunbo));
                    // Example: with five entries, index 4 becomes notice and index 3 becomes
                    // gonggao, and their names become the text of the two links.
                    notice = list_lunbo.get(list_lunbo.size() - 1);
                    shop_notice.setText(notice.getName());
                    gonggao = list_lunbo.get(list_lunbo.size() - 2);
                    shop_gonggao.setText(gonggao.getName());
                    break;
                // obj carries a Page. pageno and totlepage are copied from it before anything
                // else, so the scroll listener always compares against the latest server values.
                case 210:
                    @SuppressWarnings(value = {"unchecked"})
                    Page page = (Page) msg.obj;
                    pageno = page.getPageNo();
                    totlepage = page.getTotlePage();
                    // An empty result shows a toast and returns before the item click listener
                    // below is set.
                    if (totlepage == 0) {
                        Toast.makeText(HzShopActivity_01196.this, "暂时没有更多数据", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any page after the first adds its items to the existing list and adapter. It
                    // then sets canPull back to true, so the next bottom scroll may ask for
                    // another page.
                    if (pageno != 1) {
                        List<Member_01152> list2 = new ArrayList<Member_01152>();
                        list2 = page.getList();
                        int size = list2.size();
                        for (int i = 0; i < size; i++) {
                            list1.add(list2.get(i));
                        }
                        adapter.notifyDataSetChanged();
                        // Only this branch sets canPull back to true. The first page leaves it at
                        // its initial true value.
                        canPull = true;
                    } else {
                        // Page 1 replaces the list, builds a new adapter for it and attaches a
                        // fresh scroll listener. A later page 1 response therefore starts the grid
                        // over.
                        list1 = page.getList();
                        adapter = new feimiao_shopAdapter_01152(HzShopActivity_01196.this, gridview, list1);
                        gridview.setAdapter(adapter);
                        // Loads more when the user stops scrolling at the end of the grid.
                        // lastVisibleItem is recorded in onScroll and read here when scrolling
                        // stops.
                        gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
                           @Override
                            public void onScrollStateChanged(AbsListView view, int i){
                                // The condition holds when scrolling has stopped and the last item
                                // is visible. Example: with 20 items and last visible position 19,
                                // 19 + 1 equals 20, so it may load.
                                if (i == SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getCount()) {
                                    // Example: with totlepage 3, pages 2 and 3 are requested in
                                    // turn, and once pageno reaches 3 no more requests are made.
                                    if (pageno != totlepage) {
                                        // canPull goes false before pageno is raised, so repeated
                                        // idle events at the bottom send only one request until
                                        // that page arrives and sets it back.
                                        if (canPull) {
                                            canPull = false;
                                            pageno++;
                                            init();
                                        }
                                    }
                                }
                            }
                            @Override
                            public void onScroll(AbsListView view, int i, int i1, int i2) {
                            // Called on every scroll frame; it keeps the position of the last
                            // visible item.
                            lastVisibleItem = view.getLastVisiblePosition();
                            }
                        });
                    }
                   gridview .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            }
                        });
                    break;

                // obj is a JSON string. The top-level "list" array is read by index: element 0
                // holds the categories and element 1 holds the recommended items.
                case 1961:
                    json = (String) msg.obj;
                    ArrayList<Member_01196A> first_list1 = new ArrayList<Member_01196A>();
                    // Sends the raw response to LogDetect under a fixed tag before parsing.
                    LogDetect.send(LogDetect.DataType.specialType,"商城—01196—json",json);
                    try {
                        // Any missing key or wrong type throws JSONException. Views already
                        // updated keep their new values, because the catch below only prints the
                        // error.
                        JSONObject object1 = new JSONObject(json);
                        JSONArray array = object1.getJSONArray("list");

                        // First list: top-level categories
                        JSONArray ja1 = array.getJSONObject(0).getJSONArray("list");
                        for (int i = 0; i < ja1.length(); i++) {
                            JSONObject jo = ja1.getJSONObject(i);
                            Member_01196A bean = new Member_01196A();
                            bean.setFirst_id(jo.getString("id"));
                            bean.setType_name(jo.getString("type_name"));
                            bean.setPhoto(jo.getString("photo"));
                            first_list1.add(bean);
                        }
                        // The category list gets a new adapter on every 1961 message, built from
                        // that message's entries only.
                        adapter1 = new ShopFirstClassifyAdapter_01196(HzShopActivity_01196.this, first_list1);
                        horizontalListView.setAdapter(adapter1);
                        LogDetect.send(LogDetect.DataType.specialType,"商城—01196—json",first_list1);


                        // Second list: recommended items, one per display slot
                        JSONArray ja2 = array.getJSONObject(1).getJSONArray("list");
                        // Each item's recommend_position, "1" to "10", picks the display slot,
                        // and that slot's name, price, image and id are read from the same item.
                        // Positions outside "1" to "10" are ignored.
                        for (int j = 0; j < ja2.length(); j++) {
                            JSONObject jo = ja2.getJSONObject(j);
                            // The else-if chain puts each item into at most one slot. If two items
                            // give the same position, the later one overwrites that slot's text,
                            // image and listener.
                            if (ja2.getJSONObject(j).getString("recommend_position").equals("1")) {
                                // Copied into a final local so the click listener created below
                                // keeps this item's id. A field would show the id of whichever
                                // item was read last.
                                final String shopid = jo.getString("id");
                                feibi_name1.setText(jo.getString("shop_name"));
                                feibi_num1.setText(jo.getString("shop_fbprice"));
                                // A value containing "http" is loaded as it stands, and any other
                                // value is appended to the fixed image base path.
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image1, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image1, options);
                                }
                                // Opens HzShopDetails_01196 with this item's id. A slot that no
                                // item names keeps the listener and text it had before.
                                feibi_image1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("2")) {
                                final String shopid = jo.getString("id");
                                feibi_name2.setText(jo.getString("shop_name"));
                                feibi_num2.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image2, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image2, options);
                                }
                                feibi_image2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("3")) {
                                final String shopid = jo.getString("id");
                                feibi_name3.setText(jo.getString("shop_name"));
                                feibi_num3.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image3, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image3, options);
                                }
                                feibi_image3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("4")) {

                                final String shopid = jo.getString("id");
                                feibi_name4.setText(jo.getString("shop_name"));
                                feibi_num4.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image4, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image4, options);

                                }
                                feibi_image4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("5")) {

                                final String shopid = jo.getString("id");
                                feibi_name5.setText(jo.getString("shop_name"));
                                feibi_num5.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image5, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image5, options);
                                }
                                feibi_image5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("6")) {

                                final String shopid = jo.getString("id");
                                feibi_name6.setText(jo.getString("shop_name"));
                                feibi_num6.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image6, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image6, options);
                                }
                                feibi_image6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("7")) {
                                final String shopid = jo.getString("id");
                                feibi_name7.setText(jo.getString("shop_name"));
                                feibi_num7.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image7, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image7, options);
                                }
                                feibi_image7.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("8")) {

                                final String shopid = jo.getString("id");
                                feibi_name8.setText(jo.getString("shop_name"));
                                feibi_num8.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image8, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image8, options);
                                }
                                feibi_image8.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("9")) {
                                final String shopid = jo.getString("id");
                                feibi_name9.setText(jo.getString("shop_name"));
                                feibi_num9.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image9, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image9, options);
                                }
                                feibi_image9.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            } else if (jo.getString("recommend_position").equals("10")) {

                                final String shopid = jo.getString("id");
                                feibi_name10.setText(jo.getString("shop_name"));
                                feibi_num10.setText(jo.getString("shop_fbprice"));
                                if (jo.getString("shop_image").contains("http")) {
                                    ImageLoader.getInstance().displayImage(jo.getString("shop_image"), feibi_image10, options);
                                } else {
                                    ImageLoader.getInstance().displayImage("http://203.0.113.10:8090/img/imgheadpic/" + jo.getString("shop_image"), feibi_image10, options);
                                }
                                feibi_image10.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        intent = new Intent();
                                        intent.setClass(HzShopActivity_01196.this, HzShopDetails_01196.class);
                                        intent.putExtra("shop_id", shopid);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } catch (JSONException e) {
                        // If parsing fails partway, categories and earlier slots may be filled
                        // while later slots keep their old contents.
                        e.printStackTrace();
                    }


                    break;

            }
        }
    };

    /**
     * Rebuilds the slider from a JSON array of banner beans. Unlike message 204, it shows every
     * entry's photo and does not set notice, gonggao or list_lunbo.
     */
    ICallback shoplunbo = new NetCallback() {
        @Override
        public void onSuccess(Object object) {
            String json = (String) object;
            // fastjson maps each array element onto a Lunbo_Bean by property name, and the photo
            // of each bean, in order, becomes one slide.
            List<Lunbo_Bean> list_beanLunbo = JSON.parseArray(json, Lunbo_Bean.class);
            List<String> list_1 = new ArrayList<String>();
            for (int i = 0; i < list_beanLunbo.size(); i++) {
                list_1.add(list_beanLunbo.get(i).getPhoto());
            }
            mBaseViewPagerAdapter = new BaseViewPagerAdapter<String>(HzShopActivity_01196.this, listener) {
                @Override
                public void setSubTitle(TextView title, int position, String data) {

                }

                @Override
                public void loadImage(ImageView imageView, int position, String data) {

                    // Same URL rule as the recommendation slots: full URLs load directly, and
                    // other values get the image base path in front.
                    if (data.contains("http")) {
                        Picasso.with(HzShopActivity_01196.this).load(data).into(imageView);
                    } else {
                        Picasso.with(HzShopActivity_01196.this).load("http://203.0.113.10:8090/img/imgheadpic/" + data).into(imageView);
                    }
                }
            };
            auto.setAdapter(mBaseViewPagerAdapter);
            mBaseViewPagerAdapter.add(list_1);
        }
    };

    /**
     * Routes every click registered in initListener by view id. Ids that do not match any case do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more_tuijian:
                // The two "more" links open their list screens and reuse the shared intent field
                // for the new Intent.
                intent = new Intent(HzShopActivity_01196.this.getContext(), HzMoreTuiJian_01196.class);
                startActivity(intent);
                break;
            case R.id.more_fenbi:
                intent = new Intent(HzShopActivity_01196.this.getContext(), activity_more_feibi196.class);
                startActivity(intent);
                break;
            case R.id.shop_notice: {
                // The braces give this case its own local intent, kept apart from the one in the
                // gonggao case below, which lives in the switch's outer scope.
                if (notice == null) break;
                Intent intent = new Intent();
                intent.putExtra("lunbotu_id", notice.getId());
                intent.putExtra("action", notice.getAction());
                intent.putExtra("photo_item", notice.getPhotoItem());
                intent.putExtra("name", notice.getName());
                intent.putExtra("link_item", notice.getLink_item());
                intent.setClass(HzShopActivity_01196.this.getContext(), Activity_lunbotu_web196_1.class);
                startActivity(intent);
                break;
            }
            case R.id.shop_gonggao:

                // Ignored until a 204 message has set gonggao; afterwards it sends the same five
                // extras as a banner tap.
                if (gonggao == null) break;
                Intent intent = new Intent();
                intent.putExtra("lunbotu_id", gonggao.getId());
                intent.putExtra("action", gonggao.getAction());
                intent.putExtra("photo_item", gonggao.getPhotoItem());
                intent.putExtra("name", gonggao.getName());
                intent.putExtra("link_item", gonggao.getLink_item());
                intent.setClass(HzShopActivity_01196.this.getContext(), Activity_lunbotu_web196_1.class);
                startActivity(intent);

                break;
            case R.id.fbdh:
                // Plays sound key 1 with left and right volume 1, priority 0, no repeats and
                // normal playback rate.
                mSoundPool.play(soundID.get(1), 1, 1, 0, 0, 1);
                break;
        }
    }


    SwipeRefreshLayout refreshLayout;
   /**
    * Lets the next page be requested. The scroll listener sets it to false when it asks for a
    * page, and a later page's arrival sets it back to true.
    */
   private boolean canPull = true;
    /**
     * The last visible grid position, updated in onScroll and read when scrolling stops.
     */
    private int lastVisibleItem = 0;
    private ScrollView scrollView;

    @Override
    protected void onDestroy() {
        // The pool is released before the superclass teardown. The null check covers the case
        // where initData never reached initSP, which leaves mSoundPool unset.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        super.onDestroy();
    }




    }
