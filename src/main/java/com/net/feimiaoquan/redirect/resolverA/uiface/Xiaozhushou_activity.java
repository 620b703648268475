/*
 * Shows the current hour and plays one of five preloaded greeting clips chosen by that hour.
 * onCreate loads the clips into a SoundPool under keys 1 to 5. It then posts a runnable that runs
 * 1200 ms later, formats the hour, shows it and plays the matching clip. onDestroy cancels that
 * pending runnable and then releases the pool.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/*小助手界面  根据当前小时播放对应的问候提示音*/
public class Xiaozhushou_activity extends Activity{
	 SoundPool  soundPool;//声音池
	 HashMap<Integer,Integer> soundMap = new HashMap<Integer, Integer>();
	 private int date_int;//获取现在的小时
	 private Handler handler;
	 private Runnable runnable;
	 private TextView tv_time;//显示小时
	 protected void onCreate(@Nullable Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState); 
		 setContentView(R.layout.xiaozhushou_activity);
		 tv_time=(TextView)findViewById(R.id.tv_time); 
		 // Loading starts before the delayed post; SoundPool loads asynchronously, so the 1.2 s
		 // wait gives the clips time to load before play is called.
		 initSounPool();
		 handler=new Handler();
		 handler.postDelayed(runnable=new Runnable() {
			
			@Override
			public void run() {
				initView();
			}
		},1200);
	 }
	 private void initSounPool() {
			// 实例化SoundPool，并把各时段的问候音频加载到其中
			soundPool =  new SoundPool(3, AudioManager.STREAM_SYSTEM, 5);
			// Keys 1 to 5 map to the sound IDs returned by load; initView only looks up these
			// keys, so it stays in step with this table.
			soundMap.put(1, soundPool.load(this, R.raw.zaochenhao, 1));
			soundMap.put(2, soundPool.load(this, R.raw.shangwuhao, 1));
			soundMap.put(3, soundPool.load(this, R.raw.zhongwuhao, 1));
			soundMap.put(4, soundPool.load(this, R.raw.xiawuaho, 1));
			soundMap.put(5, soundPool.load(this, R.raw.wanshanghao, 1));
		}
	 private void initView() {
			
			 SimpleDateFormat sdf = new SimpleDateFormat("HH",Locale.getDefault());
		     String date_s=sdf.format(new Date());//获取系统时间的小时 类似为14
		     tv_time.setText(date_s);
		     date_int=Integer.parseInt(date_s);//再转成int
		     // Hour ranges: 6–7 gives clip 1, 8–11 clip 2, 12 clip 3, 13–18 clip 4, and everything
		     // else (19–23 and 0–5) falls to clip 5. For example, at hour 5 the test 5>5 fails, so
		     // the last branch plays clip 5.
		     if(date_int>5&&date_int<8)
		     	 soundPool.play(soundMap.get(1), 1, 1, 1, 0, 1);
		     else if(date_int>=8&&date_int<12)
		    	 soundPool.play(soundMap.get(2), 1, 1, 1, 0, 1);
             else if(date_int>=12&&date_int<13)
            	 soundPool.play(soundMap.get(3), 1, 1, 1, 0, 1);
		     else if(date_int>=13&&date_int<19)
		    	 soundPool.play(soundMap.get(4), 1, 1, 1, 0, 1);
		     else  
          		 soundPool.play(soundMap.get(5), 1, 1, 1, 0, 1);
		
		}
	 @Override
		protected void onDestroy() {
		   // The callback is removed before release, so leaving within the first 1200 ms cannot
		   // make the runnable call play on a released pool.
		   handler.removeCallbacks(runnable);
		   soundPool.release();
		   super.onDestroy();

		}
	
}
