/*
 * Hosts the activity screen: a banner carousel on top and a two-page ViewPager below, with two tab
 * labels and an underline image under each. onCreateView binds the views, starts the banner
 * request on a worker thread, builds the pager from two child fragments, and picks the start page
 * from the default_page that newInstance stored. The banner reply arrives at requestHandler, which
 * fills and starts the Banner and opens a web page activity when an item is tapped. Tab clicks and
 * swipes stay in step because both end in onPageSelected, which recolors the underlines.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.classroot.util.Util;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.getset.Lunbo_Bean;
import com.net.feimiaoquan.redirect.resolverA.interface3.ScanActivity;
import com.net.feimiaoquan.redirect.resolverA.interface3.UsersThread_01206_1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HuodongFragment01152 extends Fragment implements View.OnClickListener {

    /**
     * default_page is read later by onCreateView and passed to toSubPage, so "赛事" opens page 1 and
     * any other non-null value opens page 0.
     */
    public static HuodongFragment01152 newInstance(String default_page){
        HuodongFragment01152 huodongFragment = new HuodongFragment01152();
        huodongFragment.default_page = default_page;
        return huodongFragment;
    }


        private Context mContext;
        private View mBaseView;
        private ImageView img_erweima;
        private LinearLayout search_lr;


        private TextView tiaozhan;
        private TextView saishi;
        private Banner banner;
        private ImageView saishi_xian;
        private ImageView tiaozhan_xian;
        private String default_page = "";
        private ViewPager viewpager;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            mContext = getActivity();
            mBaseView = inflater.inflate(R.layout.vfragment_196, null);
            img_erweima=(ImageView) mBaseView. findViewById(R.id.img_erweima);
            img_erweima.setOnClickListener(this);
            tiaozhan=(TextView) mBaseView.findViewById(R.id.tiaozhan);
            tiaozhan.setOnClickListener(this);

            saishi=(TextView) mBaseView.findViewById(R.id.saishi);
            saishi.setOnClickListener(this);
            banner=(Banner)mBaseView.findViewById(R.id.header);

            saishi_xian=(ImageView) mBaseView.findViewById(R.id.saishi_xian);
            tiaozhan_xian=(ImageView)mBaseView. findViewById(R.id.tiaozhan_xian);
            // The reply is handled by requestHandler, so the banner is filled only when message
            // 204 arrives.
            getData_lunbotu();

            List<Fragment> fragments = new ArrayList<Fragment>();

            // This order fixes the indices used in onPageSelected, onClick and toSubPage: 0 is the
            // 挑战 page and 1 the 赛事 page.
            fragments.add(new VFragment_tiaozhan_01152());
            fragments.add(new VFragment_saishi_01152());

            viewpager=(ViewPager) mBaseView.findViewById(R.id.viewpager1);
            // Uses the child fragment manager, so the pages belong to this fragment and not to the
            // activity.
            FragAdapter adapter=new FragAdapter(getChildFragmentManager(), fragments);
            viewpager.setAdapter(adapter);
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Log.d("测试代码","onPageScrolled滑动中"+position);
                }

                @Override
                public void onPageSelected(int position) {
                    Log.d("测试代码","onPageSelected选中了"+position);
                    // The selected tab's underline gets #D5541D and the other gets #333339. With
                    // two pages, only positions 0 and 1 arrive here.
                    if (position == 0) {
                        tiaozhan_xian.setBackgroundColor(Color.parseColor("#D5541D"));
                        saishi_xian.setBackgroundColor(Color.parseColor("#333339"));
                    }else if(position == 1){
                        saishi_xian.setBackgroundColor(Color.parseColor("#D5541D"));
                        tiaozhan_xian.setBackgroundColor(Color.parseColor("#333339"));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // States 1, 2 and 0 are ViewPager's SCROLL_STATE_DRAGGING,
                    // SCROLL_STATE_SETTLING and SCROLL_STATE_IDLE; they are only logged.
                    if(state == 1){
                        Log.d("测试代码","onPageScrollStateChanged=======正在滑动SCROLL_STATE_DRAGGING");
                    }else if(state == 2){
                        Log.d("测试代码","onPageScrollStateChanged=======自动沉降SCROLL_STATE_SETTLING");
                    }else if(state == 0){
                        Log.d("测试代码","onPageScrollStateChanged=======空闲状态SCROLL_STATE_IDLE");
                    }
                }
            });
            // With two pages, a limit of 2 keeps both child fragments alive, so a swipe does not
            // rebuild either one.
            viewpager.setOffscreenPageLimit(2);
            // Runs after setAdapter, because toSubPage moves the pager and needs its pages in
            // place.
            toSubPage(default_page);
            LogDetect.send(LogDetect.DataType.specialType, "Fragment_1: ", "here");

            return mBaseView;
        }
    /**
     * Overrides dispatchMessage and calls super first, so normal delivery still happens. It then
     * handles only what == 204, whose obj is cast to the list of banner items.
     */
    private Handler requestHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);

            if (msg.what==204){
                final List<Lunbo_Bean> list1 = (List<Lunbo_Bean>) msg.obj;

                ArrayList<String> mListImage = new ArrayList<>();
                ArrayList<String> mListTitle = new ArrayList<>();

                // A null or empty list only shows a toast, and the banner is left unconfigured.
                if (list1==null||list1.size()==0){
                    Toast.makeText(getActivity(),"数据解析异常",Toast.LENGTH_LONG).show();
                }else{
                    LogDetect.send(LogDetect.DataType.basicType,"01152 lunbo ",list1.size());
                    // Builds two parallel lists, so image i and title i come from the same item.
                    // For example, three items give three images and three titles in the same
                    // order.
                    for (int i=0;i<list1.size();i++) {
                        mListImage.add(list1.get(i).getPhoto());
                        mListTitle.add(list1.get(i).getPhotoItem());
                    }
                    banner.setImages(mListImage);

                    banner.setImageLoader(new GlideImageLaoder());
                    banner.setBannerAnimation(Transformer.Tablet);
                    banner.setBannerTitles(mListTitle);
                    banner.setDelayTime(3000);
                    banner.setBackgroundColor(mContext.getResources().getColor(R.color.black));
                    banner.setIndicatorGravity(6);
                    banner.start();
                    // list1 is final so the listener can index it; position is the slide index,
                    // which matches the order of the lists above.
                    banner.setOnBannerListener( new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Only items with a non-empty photo item open Activity_lunbotu_web196;
                            // tapping any other item does nothing.
                            if (!list1.get(position).getPhotoItem().equals("")){
                                Intent intent1 = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("lunbotu_id", list1.get(position).getId());
                                bundle.putString("action", list1.get(position).getAction());
                                bundle.putString("photo_item", list1.get(position).getPhotoItem());
                                bundle.putString("name", list1.get(position).getName());
                                intent1.putExtras(bundle);
                                intent1.setClass(getActivity(),Activity_lunbotu_web196.class);
                                startActivity(intent1);
                            }
                        }
                    });

                }
            }
        }
    };



        private void getData_lunbotu() {
        String mode="faxian_lunbotu";
        // The request parameters are the current user id and "2", and the reply goes to
        // requestHandler.
        String [] params={Util.userid,"2"};
        UsersThread_01206_1 b=new UsersThread_01206_1(mode, params, requestHandler);
        Thread thread=new Thread(b.runnable);
        thread.start();
    }

        // Banner image loader backed by Universal Image Loader
        public class GlideImageLaoder extends ImageLoader{


                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // path is one of the strings added in requestHandler, so the cast to
                        // String holds. Loading is handed to the Universal Image Loader singleton
                        // with the options field.
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String)path, imageView, options);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        return null;
                    }
            }

        private DisplayImageOptions options;

        @Override
        public void onClick(View v) {
            // The tab labels switch pages with a smooth scroll, which then fires onPageSelected to
            // recolor the underlines. The scan icon opens ScanActivity.
            switch (v.getId()){
                case R.id.img_erweima:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ScanActivity .class);
                    startActivity(intent);

                    break;
                case R.id.tiaozhan:
                    viewpager.setCurrentItem(0, true);

                    break;
                case R.id.saishi:
                    viewpager.setCurrentItem(1, true);


                    break;

            }
        }
        /**
         * Pager adapter over a fixed list of prebuilt fragments: getItem returns the same instance
         * for a position, and the count is the list size.
         */
        public class FragAdapter extends FragmentPagerAdapter {

                private List<Fragment> mFragments;

                public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
                    super(fm);
                    mFragments = fragments;
                }

                @Override
                public Fragment getItem(int position) {
                    return mFragments.get(position);
                }

                @Override
                public int getCount() {
                    return mFragments.size();
                }
            }


    /**
     * 直接跳转到挑战页面还是赛事页面
     * @param subPage
     */
    public void  toSubPage(String subPage){
        // A null subPage leaves the pager where it is, and an unknown label falls back to page 0.
        // viewpager must already be set, so this works only after onCreateView.
        if (subPage != null){
            switch (subPage){
                case "挑战":
                    viewpager.setCurrentItem(0);
                    break;
                case "赛事":
                    viewpager.setCurrentItem(1);
                    break;
                    default:
                        viewpager.setCurrentItem(0);
                        break;

            }
        }
    }

    IntentFilter netFilter;



    BroadcastReceiver netChangeReciver;


}
