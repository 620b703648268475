/*
 * Android screen for trying out a Bluetooth heart-rate device through BluetoothService: it lists
 * found devices, connects to a tapped one, shows the heart rate and reads or writes a threshold.
 * onCreate wires the buttons and the service events, then checks the Bluetooth permissions. Once
 * they are granted, InitBluetooth asks the service to enable Bluetooth, and when it is on
 * OnSuitCreate starts the service and a search. Service events drive the list adapter and the log
 * text, with text updates sent through runOnUiThread. The permission and enable-Bluetooth replies
 * come back through onRequestPermissionsResult and onActivityResult, and onDestroy shuts the
 * service down.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface4.BleUtils;
import com.net.feimiaoquan.redirect.resolverB.interface4.BluetoothService;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventInterface;
import com.net.feimiaoquan.redirect.resolverB.interface4.PermissionListener;
import com.net.feimiaoquan.redirect.resolverB.interface4.PermissionManager;
import com.net.feimiaoquan.redirect.resolverB.interface4.SmallStructs;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;

import java.util.ArrayList;

public class Activity_BluetoothDeviceSimple_01205 extends Activity implements
        EventInterface.HeartRateThresholdEvent {

    /**
     * Request code passed to PermissionManager.requestPermissions; the answer comes back through
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_BLUE_PERMISSION = 9500;
    /**
     * Request code given to CheckAndEnableBluetooth in InitBluetooth; onActivityResult matches it
     * to recognise the reply to that request.
     */
    public static final int REQUEST_CODE_OPEN_BLUETOOTH = 9600;

    /**
     * Checked and requested together in onCreate; only when all of them are granted does the
     * listener go on to InitBluetooth.
     */
    private static final String[] blue_permissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    private TextView tvLog = null;
    private Button btSet = null;
    private Button btGet = null;
    private Button btnDisable = null;

    /**
     * Created in onCreate after the click listeners are set; the listeners read it only when
     * clicked, and onCreate has finished by then, so it is assigned.
     */
    BluetoothService mSuit = null;
    private ListView lv;
    /**
     * Backs the ListView; rows are added from the service's find-device event and cleared before
     * each search.
     */
    private MyDeviceListAdapter adapter;



    /**
     * The order matters: views and listeners first, then the service and its events, and only then
     * the permission check, because both permission branches call InitBluetooth, which uses mSuit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bluetooth_device_simple_01205);
        tvLog = (TextView)findViewById(R.id.tvLog);

        btSet = (Button)findViewById(R.id.btnSet);
        btSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The threshold written is always 50; the button text changes at once, not when
                // setThresholdNotify reports the result of the write.
                int val = 50;

                Log.e("TAG_01205_BLE", "writeThresholeData : " + val);
                mSuit.writeThreshold(val);

                btSet.setText("设置阀值" + val);
            }
        });
        btGet = (Button)findViewById(R.id.btnGet);
        btGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only sends the request; the value arrives later through getThresholdNotify,
                // which shows it on this button.
                mSuit.writeGetThresholdRequest();
            }
        });
        btnDisable = (Button) findViewById(R.id.btnDisable);
        btnDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSuit.writeDisableReminder();
            }
        });

        Button bt = (Button)findViewById(R.id.start);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSuit.StartSerch();
            }
        });

        lv = (ListView)findViewById(R.id.lv);
        adapter = new MyDeviceListAdapter();
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tapped row index is passed straight to the service as the device to connect
                // to.
                mSuit.Connent(position);
            }
        });

        /*******************************/
        mSuit = new BluetoothService(getApplicationContext());

        //添加新发现设备事件
        mSuit.SetFindDeviceEvent(new EventInterface.VoidWithParamEvent<SmallStructs.DeviceInfo>(){
            // Each found device the service reports is handed to AddDevice; the adapter drops
            // duplicates.
            public void OnTrigged(SmallStructs.DeviceInfo p)
            {
                AddDevice(p);
            }
        });
        //设置设备搜索完成事件
        mSuit.SetOnDeviceoFindFinished(new EventInterface.VoidEvent() {
            public void OnTrigged() {
            }
        });
        //设置数据改变事件
        mSuit.SetDataChangeEvent(new EventInterface.VoidWithParamEvent<byte[]>(){
            public void OnTrigged(byte[] raw) {
                // The raw notification bytes are decoded by BleUtils.parseHeartRate, and the
                // number is shown in the log text.
                int value = BleUtils.parseHeartRate(raw);
                setTVText("心率:" + value);
            }
        });
        //设置搜索前事件
        mSuit.SetOnBeforSerch(new EventInterface.VoidEvent() {
            // Runs before a search starts, so the results of an earlier search are cleared first.
            public void OnTrigged() {
                ClearList();
                setTVText("正在搜索...");
            }
        });
        //设置搜索完毕事件
        mSuit.SetOnDeviceoFindFinished(new EventInterface.VoidEvent() {
            public void OnTrigged() {
                setTVText("搜索完毕");
            }
        });
        //设置连接成功事件
        mSuit.SetConnectedEvent(new EventInterface.VoidEvent() {
            public void OnTrigged() {
            }
        });

        // Threshold replies come back to this activity through the HeartRateThresholdEvent methods
        // at the end of the class.
        mSuit.setThresholdListener(this);

        //设置设备过滤规则
        mSuit.SetDeviceFilter(new EventInterface.BoolWithParamEvent<SmallStructs.DeviceInfo>(){
            public boolean OnTrigged(SmallStructs.DeviceInfo p)
            {
                if (p == null || p.mName == null)
                    return false;

                // Worked cases: "FM1234567" passes; "FM123456" fails the length test; "FM12345A7"
                // fails in the loop below at index 7; a null device or name has already returned
                // false.
                String name = p.mName;
                Log.e("find_device, name is:", name);

                // 名称须为 "FM" 加 7 位数字
                if (name.length() != 9 || !name.startsWith("FM"))
                    return false;

                int iMax = name.length();
                // Starts at index 2 to skip the prefix checked above; any character outside '0' to
                // '9' rejects the device.
                for (int i=2; i<iMax; i++)
                {
                    char c = name.charAt(i);
                    if (c < '0' || c > '9')
                        return false;
                }

                return true;
            }
        });


        /*****************************************************************/
        // 请求获取权限：
        if (!PermissionManager.checkPermissions(Activity_BluetoothDeviceSimple_01205.this,
                blue_permissions)) {// 例：这个Activity中只有一个请求，就不用再区分
            // When any permission is missing, the flow continues in the listener below once the
            // user answers.
            PermissionManager.requestPermissions(
                    this,
                    blue_permissions,
                    REQUEST_CODE_BLUE_PERMISSION,
                    new PermissionListener() {

                        @Override
                        public void onAllPermissionGranted() {
                            InitBluetooth();
                        }
                        @Override
                        public void onPermissionDenied(String deniedPermission, int requestCode) {
                            // On denial a dialog is shown, and both of its buttons call
                            // onBackPressed, which leaves the page.
                            new PopWindowYesNo(Activity_BluetoothDeviceSimple_01205.this, tvLog , new PopWindowYesNo.IOnClickYeNo() {
                                @Override
                                public void onClickYes() {
                                    onBackPressed();
                                }

                                @Override
                                public void onClickNo() {
                                    onClickYes();
                                }
                            }).setTitle("提示").setContent("您拒绝了蓝牙权限导致无法开启蓝牙服务，请前往设置页面进行授权后重试!").setCancelText("取消").setSubmitText("确认").setClickSpaceCancel(false)
                                    .showNow(Gravity.CENTER);
                        }
                    }
            );
        } else { // 已经同意授权：
            // The permissions are already held, so Bluetooth is enabled straight away.
            InitBluetooth();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reply to the request made with REQUEST_CODE_OPEN_BLUETOOTH in InitBluetooth.
        if (requestCode == REQUEST_CODE_OPEN_BLUETOOTH) {// 例：这个页面只有一个用途，也就不用else if了
            if (resultCode == Activity.RESULT_OK) {
                // If the user agreed, the service is checked again, this time with request code 0,
                // and then started with a search; a refusal leaves the page.
                mSuit.CheckAndEnableBluetooth(this, 0);
                OnSuitCreate();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the answer to PermissionManager, which received the listener in onCreate.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * BLUETOOTH_STATE_NORMAL means Bluetooth is already on, so the service starts with a search.
     * BLUETOOTH_STATE_NOT_SUPPORT shows an error dialog after a 500 ms delay. Any other result does
     * nothing here.
     */
    void InitBluetooth() {
        //启动蓝牙
        int value = mSuit.CheckAndEnableBluetooth(Activity_BluetoothDeviceSimple_01205.this, REQUEST_CODE_OPEN_BLUETOOTH);
        if (value == BluetoothService.BLUETOOTH_STATE_NORMAL) {//已经成功启动蓝牙
            OnSuitCreate();
        } else if (value == BluetoothService.BLUETOOTH_STATE_NOT_SUPPORT) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same pattern as the permission dialog: both choices leave the page.
                    new PopWindowYesNo(Activity_BluetoothDeviceSimple_01205.this, tvLog, new PopWindowYesNo.IOnClickYeNo() {
                        @Override
                        public void onClickYes() {
                            onBackPressed();
                        }

                        @Override
                        public void onClickNo() {
                            onClickYes();
                        }
                    }).setTitle("提示").setContent("访问蓝牙设备失败！请检查您手机蓝牙模块的工作情况！").setCancelText("取消").setSubmitText("确认").setClickSpaceCancel(false)
                            .showNow(Gravity.CENTER);
                }
            }, 500);
        }
    }


    /**
     * Starts the service and then a search. It is called from InitBluetooth when the state is
     * BLUETOOTH_STATE_NORMAL and from onActivityResult after RESULT_OK.
     */
    void OnSuitCreate()
    {
        mSuit.OnCreate();
        mSuit.StartSerch();

    }


    /**
     * Posts the text change to the UI thread, so service callbacks can call it from any thread;
     * text is final so that the Runnable can capture it.
     */
    void setTVText(final String text)
    {
        runOnUiThread(new Runnable() {
            public void run() {
                tvLog.setText(text);
            }
        });
    }



    /**
     * Unlike setTVText, AddDevice and ClearList change the adapter and call notifyDataSetChanged
     * on the calling thread.
     */
    private void AddDevice(SmallStructs.DeviceInfo device)
    {
        adapter.addDevice(device);
        adapter.notifyDataSetChanged();
    }
    private void ClearList()
    {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps found devices in the order they arrive; its positions are the ones passed to Connent
     * when a row is tapped.
     */
    private class MyDeviceListAdapter extends BaseAdapter {
        private ArrayList<SmallStructs.DeviceInfo> mLeDevices;
        private LayoutInflater mInflator;

        public MyDeviceListAdapter() {
            super();
            mLeDevices = new ArrayList<SmallStructs.DeviceInfo>();
            mInflator = Activity_BluetoothDeviceSimple_01205.this.getLayoutInflater();
        }

        public void addDevice(SmallStructs.DeviceInfo device) {
            // contains uses DeviceInfo.equals to decide whether a device is already in the list.
            if (!mLeDevices.contains(device)) {
                mLeDevices.add(device);
            }
        }

        public SmallStructs.DeviceInfo getDevice(int position) {
            return mLeDevices.get(position);
        }

        public void clear() {
            mLeDevices.clear();
        }

        @Override
        public int getCount() {
            return mLeDevices.size();
        }

        @Override
        public Object getItem(int i) {
            return mLeDevices.get(i);
        }

        /**
         * The row id is simply the position.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Each row is inflated once and then reused; the ViewHolder stored in the tag saves
            // repeated findViewById calls.
            if (view == null) {
                view = mInflator.inflate(R.layout.listitem_bluetooth_device_01205, null);
                viewHolder = new ViewHolder();
                viewHolder.deviceAddress = (TextView) view.findViewById(R.id.device_address);
                viewHolder.deviceName = (TextView) view.findViewById(R.id.device_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            try {
                SmallStructs.DeviceInfo device = mLeDevices.get(i);
                final String deviceName = device.mName;
                // A null or empty name shows "未知设备" in its place.
                if (deviceName != null && deviceName.length() > 0)
                    viewHolder.deviceName.setText(deviceName);
                else
                    viewHolder.deviceName.setText("未知设备");

                viewHolder.deviceAddress.setText(device.mAddres);
            } catch (Exception ex) {

            }
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        // The service is shut down whenever the page goes: back (also when a permission or
        // Bluetooth dialog sends the user back), finish or recreation.
        mSuit.OnDestroy();
        super.onDestroy();
    }

    static class ViewHolder {
        TextView deviceName;
        TextView deviceAddress;
    }

    /**
     * Only the threshold read has a visible effect; the other three replies are ignored.
     */
    @Override
    public void setThresholdByAgeNotify(int resultCode) {

    }

    @Override
    public void setThresholdNotify(int resultCode) {

    }

    @Override
    public void getThresholdNotify(int resultCode, final int threshold) {
        // runOnUiThread lets this update the button whatever thread the service reports on;
        // threshold is final so that it can be captured.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                btGet.setText("心率阀值" + threshold);
            }
        });
    }

    @Override
    public void disableVibrationNotify(int resultCode) {

    }
}
