/*
 * Searches for Bluetooth devices through a BluetoothService, lists the ones whose names pass a
 * filter, connects to the tapped one and opens the device working screen once the link is up. The
 * service is shared with Activity_FeiMiao_DeviceHome_01205 through its static bleSuit field. It is
 * reused when that class reports a connection; otherwise a new service is created and stored
 * there. The find, connect and filter callbacks are registered before any search starts. The
 * search itself starts only after the Bluetooth permissions are held and the adapter is usable.
 * Backing out destroys and clears the shared service unless it is connected.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverB.interface4.BluetoothService;
import com.net.feimiaoquan.redirect.resolverB.interface4.EventInterface;
import com.net.feimiaoquan.redirect.resolverB.interface4.PermissionListener;
import com.net.feimiaoquan.redirect.resolverB.interface4.PermissionManager;
import com.net.feimiaoquan.redirect.resolverB.interface4.SmallStructs;
import com.net.feimiaoquan.redirect.resolverB.uiface.PopWindowYesNo;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

public class Activity_Feimiao_HeartRateDeviceSearching_01205 extends Activity {

    public final static int REQUEST_CODE_BLUE_PERMISSION = 9500;
    public final static int REQUEST_CODE_OPEN_BLUETOOTH = 9600;
    private ListView listView;
    /**
     * Holds the found devices in arrival order; ArrayAdapter shows each DeviceInfo's toString() in
     * the device_name view.
     */
    private ArrayAdapter<SmallStructs.DeviceInfo> deviceInfoArrayAdapter;
    /**
     * Either created here or taken from the home screen's static field; every callback and
     * onBackPressed reads it without a null check except onBackPressed.
     */
    BluetoothService mSuit = null;
    private  final static String[] blue_permissions={
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Util.setFullScreen(this);
        setContentView(R.layout.activity_feimiao_device_searching_01205);
        listView = findViewById(R.id.listView);
        deviceInfoArrayAdapter = new ArrayAdapter<>(this, R.layout.item_feimiao_device_01205,R.id.device_name);
        listView.setAdapter(deviceInfoArrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row index rather than the DeviceInfo. Rows are only ever appended,
                // one per find event, so the index follows the order in which devices were
                // reported.
                mSuit.Connent(position);
            }
        });
        // A connected service is reused so its live link is not replaced. A new service is
        // published to the home screen at once, so both screens share it.
        boolean alreayHave=Activity_FeiMiao_DeviceHome_01205.isConnected();
        if(!alreayHave){
            mSuit = new BluetoothService(getApplicationContext());
            Activity_FeiMiao_DeviceHome_01205.bleSuit=mSuit;
        }else{
            mSuit=Activity_FeiMiao_DeviceHome_01205.bleSuit;
        }
        mSuit.SetFindDeviceEvent(new EventInterface.VoidWithParamEvent<SmallStructs.DeviceInfo>() {
            @Override
            public void OnTrigged(SmallStructs.DeviceInfo info) {
                // Devices reach the list only after passing the filter set below, assuming the
                // service applies the filter before firing this event.
                deviceInfoArrayAdapter.add(info);
                deviceInfoArrayAdapter.notifyDataSetChanged();
            }
        });

        mSuit.SetConnectedEvent(new EventInterface.VoidEvent() {
            @Override
            public void OnTrigged() {
                //链接上了，开始跳转
                Activity_Feimiao_HeartRateDeviceSearching_01205.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Activity_Feimiao_HeartRateDeviceSearching_01205.this.startActivity(new Intent(Activity_Feimiao_HeartRateDeviceSearching_01205.this,Activity_Feimiao_DeviceWorking_01205.class));
                        // Finishing removes the search screen, so going back from the working
                        // screen skips it.
                        Activity_Feimiao_HeartRateDeviceSearching_01205.this.finish();
                    }
                });
            }
        });

        mSuit.SetDeviceFilter(new EventInterface.BoolWithParamEvent<SmallStructs.DeviceInfo>() {
            @Override
            public boolean OnTrigged(SmallStructs.DeviceInfo info) {
                // A device with no info or no name is always rejected.
                if (info == null || info.mName == null) {
                    return false;
                }
                String name = info.mName;
                Log.e("find_device, name is:", name);
                //名称长度是9,前缀是"FM",后面7位都是数字
                if (name.length() == 9 && name.startsWith("FM")) {
                    //后面的名称必须是数字
                    int iLen = name.length();
                    // Starts at index 2 to skip the two-letter prefix already checked.
                    for (int i = 2; i < iLen; i++) {
                        char c = name.charAt(i);
                        if (c < '0' || c > '9') {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // When a shared service was reused, no permission check or search start happens here.
        if(!alreayHave){
            if(PermissionManager.checkPermissions(this,blue_permissions)){
                InitBluetooth();
            }else{
                // The result arrives through onRequestPermissionsResult, which hands it to
                // PermissionManager to call this listener.
                PermissionManager.requestPermissions(this, blue_permissions, REQUEST_CODE_BLUE_PERMISSION, new PermissionListener() {
                    @Override
                    public void onAllPermissionGranted() {
                        InitBluetooth();
                    }
                    @Override
                    public void onPermissionDenied(String deniedPermission,int code) {
                        PopWindowYesNo pop = new PopWindowYesNo(Activity_Feimiao_HeartRateDeviceSearching_01205.this, null, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {
                                // Both dialog buttons end here. The service is not connected yet,
                                // so onBackPressed destroys it and clears the shared field.
                                onBackPressed();
                            }

                            @Override
                            public void onClickNo() {
                                onClickYes();
                            }
                        });
                        pop.setTitle("提示").setContent("您拒绝了蓝牙权限导致无法开启蓝牙服务，请前往设置页面进行授权后重试!").setCancelText("取消").setSubmitText("确认").setClickSpaceCancel(false).showNow(Gravity.CENTER);
                    }
                });
            }
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the open-Bluetooth request is handled. OK re-checks the adapter with request code 0
        // and starts the search; any other result backs out.
        if (requestCode == REQUEST_CODE_OPEN_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                mSuit.CheckAndEnableBluetooth(this,0);
                OnSuitCreate();
            } else {
                onBackPressed();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, the listener passed to PermissionManager.requestPermissions
        // would never be called.
        PermissionManager.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }
    /**
     * BLUETOOTH_STATE_NORMAL starts the search at once. BLUETOOTH_STATE_NOT_SUPPORT shows a failure
     * dialog after 500 ms. Any other status does nothing here.
     */
    void InitBluetooth() {
        // Uses the same request code that onActivityResult checks, so a result returned under it
        // continues there.
        int bluetoothStatus = mSuit.CheckAndEnableBluetooth(Activity_Feimiao_HeartRateDeviceSearching_01205.this,REQUEST_CODE_OPEN_BLUETOOTH);
        if (bluetoothStatus != BluetoothService.BLUETOOTH_STATE_NORMAL) {
            if (bluetoothStatus == BluetoothService.BLUETOOTH_STATE_NOT_SUPPORT) {
                // The dialog is posted on a Handler created on the calling thread. It appears 500
                // ms later, and either button backs out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PopWindowYesNo pop = new PopWindowYesNo(Activity_Feimiao_HeartRateDeviceSearching_01205.this, null, new PopWindowYesNo.IOnClickYeNo() {
                            @Override
                            public void onClickYes() {
                                onBackPressed();
                            }

                            @Override
                            public void onClickNo() {
                                onClickYes();
                            }
                        });
                        pop.setTitle("提示").setContent("访问蓝牙设备失败！请检查您手机蓝牙模块的工作情况！").setCancelText("取消").setSubmitText("确认").setClickSpaceCancel(false).showNow(Gravity.CENTER);
                    }
                }, 500);
            }
        }else{
            OnSuitCreate();
        }
    }

    /**
     * Called from InitBluetooth on a normal adapter state and from onActivityResult after the user
     * enables Bluetooth. OnCreate runs before StartSerch.
     */
    void OnSuitCreate(){
        mSuit.OnCreate();
        mSuit.StartSerch();
    }
    @Override
    public void onBackPressed() {
        // A connected service is kept for the home screen. An unconnected one is destroyed, and
        // the static field is nulled so the next visit builds a fresh service.
        if(mSuit!=null){
            if(!mSuit.isConnected()){
                mSuit.OnDestroy();
                Activity_FeiMiao_DeviceHome_01205.bleSuit=null;
            }
        }
        super.onBackPressed();
    }
}
