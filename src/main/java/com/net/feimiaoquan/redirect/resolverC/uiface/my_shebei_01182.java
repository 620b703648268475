/*
 * Lists the configured devices and opens the right screen for a tapped one. A background thread
 * reads a bundled JSON asset into device beans and posts them to the main-thread handler with code
 * 211, which stores the list and binds the adapter. A tap resolves the device's home activity
 * class, calls its isConnected method through reflection, and starts the working activity when
 * that returns true, or the home activity otherwise.
 */
package com.net.feimiaoquan.redirect.resolverC.uiface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.getset.CallMethodResum;
import com.net.feimiaoquan.redirect.resolverB.util.Util;
import com.net.feimiaoquan.redirect.resolverC.getset.Bean_BLEDeviceBean_01205;
import com.net.feimiaoquan.redirect.resolverC.interface3.UsersThread_feimiaoquan_01182;
import com.net.feimiaoquan.redirect.resolverC.interface4.my_shebei_Adapter_01182;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class my_shebei_01182 extends Activity implements View.OnClickListener {
    private ListView lv1;
    private LinearLayout return_linear;
    private ImageView back;
    private my_shebei_Adapter_01182 adapter;
    /**
     * Set only by the handler on the main thread; it stays null until the asset has been read, and
     * until then the list view has no adapter and no rows to tap.
     */
    private ArrayList<Bean_BLEDeviceBean_01205> list;

    UsersThread_feimiaoquan_01182 usersThread;
    String mode = "";


    String[] params = {"1", "0"};


    //声明一个RelativeLayout组件
    private RelativeLayout textView;

    //声明一个线程
    Thread thread;
    //声明请求处理的Handler，收到设备列表后绑定到列表
    public Handler requestHandler = new Handler() {
        // Created in a field initializer while the activity is built on the main thread, so
        // messages run on the main looper and may touch the list view.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int f = msg.what;
            // 211 is the code the loader thread sends along with the parsed list; other codes are
            // ignored.
            if (f==211){


                list = (ArrayList<Bean_BLEDeviceBean_01205>)msg.obj;
                adapter = new my_shebei_Adapter_01182(list, my_shebei_01182.this);
                LogDetect.send(LogDetect.DataType.specialType, "myshoes----01182-----", "210");
                lv1.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setFullScreen(this);//设置全屏
        setContentView(R.layout.my_shebei_01182);//设备界面
        lv1 = (ListView)findViewById(R.id.listview);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bean_BLEDeviceBean_01205 bean = list.get(i);
                // Entries with no homeActivity, or an empty one, do nothing when tapped.
                if (bean!=null&&bean.getHomeActivity()!=null&&!bean.getHomeActivity().equals("")){
                    Class<?> myActClass = Util.parseClass(bean.getHomeActivity());

                    //          跳转前先调用设备是否连接的判断方法
                    Method method = Util.getMethod(myActClass, "isConnected");

                    // The reflected method is invoked with a null target, so no instance of the
                    // device activity is needed.
                    CallMethodResum resum =Util.callMethod(method,null);
                    Boolean ret = (Boolean) resum.getReturnObj();
                    //已连接则跳到工作页面
                    Class<?> workingClass = myActClass;
                    if (ret==true){
                        // Only when the call reports true; otherwise the home activity class
                        // itself is started.
                        workingClass = Util.parseClass(bean.getWorkingActiivty());
                    }
                    Intent it = new Intent(my_shebei_01182.this,workingClass);
                    startActivity(it);
                }
            }
        });
        return_linear = (LinearLayout)findViewById(R.id.return_linear);//返回启动执行事件
        return_linear.setOnClickListener(this);
        back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        // Reading and parsing happen off the main thread; the results reach the UI only through
        // requestHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String rel ="";
                    rel = Util.loadTextAsset(my_shebei_01182.this,"device/device_config.json");
                    //读取本地设备配置
                    JSONArray arr = JSONArray.parseArray(rel);
                    ArrayList<Bean_BLEDeviceBean_01205> list = new ArrayList<>();
                    // When parsing yields null, an empty list is still posted, so the screen shows
                    // no rows.
                    if (arr!=null){
                        for (int i=0;i<arr.size();i++){
                            JSONObject item = arr.getJSONObject(i);
                            Bean_BLEDeviceBean_01205 bean = new Bean_BLEDeviceBean_01205();
                            bean.setName(item.getString("name"));
                            bean.setPhoto(item.getString("photo"));
                            bean.setHomeActivity(item.getString("homeActivity"));
                            bean.setWorkingActivity(item.getString("workingActivity"));
                            // Each JSON object is read by the keys name, photo, homeActivity and
                            // workingActivity; fastjson's getString returns null for a missing
                            // key.
                            list.add(bean);
                        }
                    }
                    requestHandler.sendMessage(requestHandler.obtainMessage(211, list));

                } catch (IOException e) {

                    // On a read failure nothing is posted, and the list view keeps no adapter.
                    e.printStackTrace();
                }
            }
        }).start();



    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.return_linear:
                finish();//返回该finish（）
                break;
            case R.id.back://点击返回页面事件发生
                finish();//返回该finish（）
                break;
        }
    }
}
