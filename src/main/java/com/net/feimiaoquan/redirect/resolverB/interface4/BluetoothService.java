/*
 * Manages one Bluetooth LE heart-rate device. A broadcast receiver collects discovered devices
 * that pass an optional filter, Connent opens GATT to a chosen one, and the GATT callback looks up
 * the heart-rate, reminder and battery characteristics once services are found. GATT operations
 * are queued in bluetoothTask, and a background thread sends them one at a time, waiting for a
 * read, write or change callback before sending the next. While connected, a handler tick every 2
 * s re-queues the heart-rate notification enable and a battery read. Callers run
 * CheckAndEnableBluetooth and OnCreate before searching, and OnDestroy at the end.
 */
package com.net.feimiaoquan.redirect.resolverB.interface4;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import com.net.feimiaoquan.redirect.resolverB.getset.BluetoothTaskBean;
import com.net.feimiaoquan.redirect.resolverB.getset.TSLinkedList;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService {
    /**
     * 蓝牙功能正常
     * */
    public final static int BLUETOOTH_STATE_NORMAL = 0;
    /**
     * 蓝牙功能未开启
     * */
    public final static int BLUETOOTH_STATE_DISENABLED = 1;
    /**
     * 蓝牙功能硬件不支持
     * */
    public final static int BLUETOOTH_STATE_NOT_SUPPORT = 2;
    /**
     * Holds the application context, so registering the receiver does not tie the service to an
     * activity's lifetime.
     */
    private Context mContext = null;
    /**
     * Set only by CheckAndEnableBluetooth; StartSerch, CancleSerch and Connent dereference it, so
     * they throw NullPointerException until that method has run.
     */
    private BluetoothAdapter mBluetoothAdapter;

    private BluetoothGattCharacteristic mHeartRateCharacteristic = null;
    private BluetoothGattCharacteristic mThresholeWriteCharacteristic = null;
    private BluetoothGattCharacteristic mThresholeReadCharacteristic = null;
    private BluetoothGattCharacteristic mDeviceBatteryCharacteristic = null;
    private BluetoothGattService mHeartRateService = null;
    private BluetoothGattService mHeartRateThresholdService = null;
    private BluetoothGattService mDeviceBatteryService = null;
    /**
     * Assigned in onServicesDiscovered rather than at connect time, and cleared on disconnect; the
     * tick, queued writes and Disconnect all read it.
     */
    private BluetoothGatt mGatt = null;
    /**
     * Created on the thread that constructs the service, so mTickRun runs on that thread's Looper,
     * not on the worker.
     */
    private Handler mHandler = new Handler();
    private Thread taskThread;
    private Runnable mTaskRun = new Runnable() {
        @Override
        public void run() {
            taskRun();
        }
    };
    private Runnable mTickRun = new Runnable() {
        @Override
        public void run() {
            // Each tick queues another write enabling heart-rate notifications; nothing is queued
            // while no GATT or heart-rate characteristic is held.
            if(mGatt != null && mHeartRateCharacteristic != null) {
                BluetoothGattDescriptor dp = mHeartRateCharacteristic.getDescriptor(ConstantDefine.UUID_HEART_RATE_DESCRIPTOR);
                if (dp != null) {
                    newTask(BluetoothTaskBean.forWriteDescriptor(mGatt, dp, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE));
                }
            }
            if(mGatt != null && mDeviceBatteryCharacteristic != null){
                try {
                    // This 500 ms sleep blocks the handler's thread, because this Runnable runs
                    // there.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mGatt.setCharacteristicNotification(mDeviceBatteryCharacteristic, true);
                newTask(BluetoothTaskBean.forReadCharacteristic(mGatt, mDeviceBatteryCharacteristic));
            }
            // Reposts itself every 2 s until StopTickBLE removes it.
            mHandler.postDelayed(this, 2000);
        }
    };
    /**
     * Holds only devices accepted by the filter, in the order they were found; Connent's index and
     * GetDevices both use this order.
     */
    private List<BluetoothDevice> mDevicesList = new ArrayList<BluetoothDevice>();
    private EventInterface.VoidWithParamEvent<SmallStructs.DeviceInfo> mOnFindDevice = null;
    private EventInterface.VoidEvent mOnConnected = null;
    private EventInterface.VoidEvent mOnDisconnected = null;
    private EventInterface.VoidEvent mOnBeforSerch = null;
    private EventInterface.BoolWithParamEvent<SmallStructs.DeviceInfo> mDeviceFilter = null;
    private EventInterface.VoidWithParamEvent<byte []> mOnDataChanged = null;
    private EventInterface.VoidEvent mOnFindDeviceFinished = null;
    private EventInterface.HeartRateThresholdEvent mThresholdListener = null;
    private EventInterface.VoidWithParamEvent<Integer> mOnBatteryLevelChanged = null;

    private boolean mRunning = false;
    private boolean connected = false;

    /**
     * Cleared as each task is dispatched and set again by any read, write or change callback, so
     * only one queued GATT operation is sent until a callback arrives.
     */
    private volatile boolean taskNormal = true;
    /**
     * newTask fills this from the tick, setBroadcasteable and writeCharacteristicData; taskRun
     * drains it on the worker thread.
     */
    private TSLinkedList<BluetoothTaskBean> bluetoothTask = new TSLinkedList<>();

    /**
     * Queues one descriptor write for each descriptor of the characteristic. It chooses the
     * notification value when the characteristic supports notify, otherwise indication; with
     * neither property it writes back the descriptor's current value. A null characteristic is
     * ignored, so the optional reminder and battery characteristics can be passed without checks.
     */
    private void setBroadcasteable(BluetoothGattCharacteristic characteristic, BluetoothGatt gatt){
        if(characteristic == null) return;
        for(BluetoothGattDescriptor dp : characteristic.getDescriptors()){
            if(dp == null)continue;
            if((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0){
                dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            }else if((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0){
                dp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            newTask(BluetoothTaskBean.forWriteDescriptor(gatt, dp, dp.getValue()));
        }
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            // Runs on the GATT callback thread; the 600 ms sleep blocks it before discoverServices
            // is called, and any exception is dropped.
            if(newState == BluetoothGatt.STATE_CONNECTED){
                System.out.println("设备已连接");
                connected = true;
                if(mOnConnected != null) mOnConnected.OnTrigged();
                try {
                    Thread.sleep(600);
                    gatt.discoverServices();
                }catch (Exception e){}
            }else if(newState == BluetoothGatt.STATE_DISCONNECTED){
                System.out.println("设备已断开连接");
                connected = false;
                // Stops the tick and worker before closing, so no new queued task is dispatched to
                // the closed GATT.
                StopTickBLE();
                gatt.close();
                // Clears mGatt only if it still refers to this connection, so a newer connection
                // is not dropped.
                if(mGatt == gatt) mGatt = null;
                if(mOnDisconnected != null) mOnDisconnected.OnTrigged();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if(status == BluetoothGatt.GATT_SUCCESS){
                mHeartRateService = gatt.getService(ConstantDefine.UUID_HEART_RATE_SERVICE);
                if(mHeartRateService != null){
                    mHeartRateCharacteristic = mHeartRateService.getCharacteristic(ConstantDefine.UUID_HEART_RATE_CHARACTERISTIC);
                }
                mHeartRateThresholdService = gatt.getService(ConstantDefine.UUID_VIBRATION_REMINDER_SERVICE);
                if(mHeartRateThresholdService != null){
                    mThresholeReadCharacteristic = mHeartRateThresholdService.getCharacteristic(ConstantDefine.UUID_VIBRATION_REMINDER_READ_CHARACTERISTIC);
                    mThresholeWriteCharacteristic = mHeartRateThresholdService.getCharacteristic(ConstantDefine.UUID_VIBRATION_REMINDER_WRITE_CHARACTERISTIC);
                }
                mDeviceBatteryService = gatt.getService(ConstantDefine.UUID_BATTERY_SERVICE);
                if (mDeviceBatteryService != null){
                    mDeviceBatteryCharacteristic = mDeviceBatteryService.getCharacteristic(ConstantDefine.UUID_BATTERY_CHARACTERISTIC);
                }

                // Heart rate is required: without the service or characteristic, mGatt is pointed
                // at this connection only so that Disconnect can close it. The reminder and
                // battery characteristics are optional.
                if(mHeartRateService == null){
                    System.out.println("找不到心率服务");
                    mGatt = gatt;
                    Disconnect();
                    return;
                }
                if(mHeartRateCharacteristic == null){
                    System.out.println("找不到心率描述");
                    mGatt = gatt;
                    Disconnect();
                    return;
                }

                gatt.setCharacteristicNotification(mHeartRateCharacteristic, true);
                if(mThresholeReadCharacteristic != null) gatt.setCharacteristicNotification(mThresholeReadCharacteristic, true);
                setBroadcasteable(mThresholeReadCharacteristic, gatt);
                setBroadcasteable(mDeviceBatteryCharacteristic, gatt);
                // This first notification enable is written directly, bypassing the queue. Only
                // when the descriptor exists is mGatt set and the tick and worker started;
                // otherwise writeCharacteristicData keeps returning false.
                BluetoothGattDescriptor dp = mHeartRateCharacteristic.getDescriptor(ConstantDefine.UUID_HEART_RATE_DESCRIPTOR);
                if(dp != null){
                    dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(dp);
                    mGatt = gatt;
                    StartTickBLE();
                }else{
                    System.out.println("Could not get descriptor for characteristic! Notification are not enabled.");
                }
            }else{
                System.out.println("Unable to discover services");
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e("TAG_01205_BLE", "onCharacteristicRead:" + characteristic.getUuid().toString());
            if(characteristic.equals(mDeviceBatteryCharacteristic)){
                // Byte 0 of the battery characteristic value is reported as the level.
                int batteryLevel = Util.byteToInt(characteristic.getValue()[0]);
                Log.e("TAG_01205_BLE", "电量：" + batteryLevel);
                if(mOnBatteryLevelChanged != null) mOnBatteryLevelChanged.OnTrigged(batteryLevel);
            }
            // Set whatever the status, so a failed read, write or descriptor write still lets the
            // next queued task go.
            taskNormal = true;
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e("TAG_01205_BLE", "onCharacteristicWrite:" + characteristic.getUuid().toString());
            taskNormal = true;
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            taskNormal = true;
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.e("TAG_01205_BLE", "onCharacteristicChanged:" + characteristic.getUuid().toString());

            // The listener gets the heart-rate bytes raw and unparsed.
            if(mOnDataChanged != null && characteristic.equals(mHeartRateCharacteristic)){
                final byte [] raw = mHeartRateCharacteristic.getValue();
                mOnDataChanged.OnTrigged(raw);
            }else if(characteristic.equals(mThresholeReadCharacteristic) && mThresholdListener != null){
                byte [] data = mThresholeReadCharacteristic.getValue();
                boolean check = BleUtils.checkResponseData(data);
                if(check){
                    // Frames that fail checkResponseData, and commands other than 0x08 to 0x0b,
                    // are dropped without calling the listener.
                    switch (data[2]){
                        case 0x08:
                            mThresholdListener.setThresholdByAgeNotify(BleUtils.parseThresholdByAgeSettingNotify(data));
                            break;
                        case 0x09:
                            mThresholdListener.setThresholdNotify(BleUtils.parseThresholdSettingNotify(data));
                            break;
                        case 0x0a:
                            // threshold[0] stays 0 unless parseThreshold reports status 1.
                            int [] threshold = new int[]{0};
                            mThresholdListener.getThresholdNotify(BleUtils.parseThreshold(data, threshold), threshold[0]);
                            break;
                        case 0x0b:
                            mThresholdListener.disableVibrationNotify(BleUtils.parseDisableReminderNotify(data));
                            break;
                    }
                }
            }
            // Change notifications also release the queue, even though they do not answer a queued
            // operation.
            taskNormal = true;
        }
    };

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e("scan", action);
            if(action.equals(BluetoothDevice.ACTION_FOUND)){
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Skips devices already listed, so repeated ACTION_FOUND broadcasts for one device
                // leave one entry; with no filter set, every new device is accepted.
                if (!mDevicesList.contains(device)) {
                    SmallStructs.DeviceInfo info = new SmallStructs.DeviceInfo(device);
                    if(mDeviceFilter == null || mDeviceFilter.OnTrigged(info)) {
                        mDevicesList.add(device);
                        if (mOnFindDevice != null) {
                            mOnFindDevice.OnTrigged(new SmallStructs.DeviceInfo(device));
                        }
                    }
                }
            }else if(action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)){
                if(mOnFindDeviceFinished != null) mOnFindDeviceFinished.OnTrigged();
            }
        }
    };

    public BluetoothService(@NonNull Context context){
        mContext = context.getApplicationContext();
    }

    /**
     * Builds fresh wrappers on each call; their positions match the indexes Connent takes.
     */
    public List<SmallStructs.DeviceInfo> GetDevices(){
        List<SmallStructs.DeviceInfo> resum = new ArrayList<>();
        for(BluetoothDevice dev : mDevicesList){
            resum.add(new SmallStructs.DeviceInfo(dev));
        }
        return resum;
    }
    public void SetFindDeviceEvent(EventInterface.VoidWithParamEvent<SmallStructs.DeviceInfo> onFindDevice){
        mOnFindDevice = onFindDevice;
    }
    public void SetConnectedEvent(EventInterface.VoidEvent onConnected){
        mOnConnected = onConnected;
    }
    public void SetDiscannectedEvent(EventInterface.VoidEvent onDisconnected){
        mOnDisconnected = onDisconnected;
    }
    public void SetOnBeforSerch(EventInterface.VoidEvent onBeforSerch){
        mOnBeforSerch = onBeforSerch;
    }
    public void SetDeviceFilter(EventInterface.BoolWithParamEvent<SmallStructs.DeviceInfo> filter){
        mDeviceFilter = filter;
    }
    public void SetDataChangeEvent(EventInterface.VoidWithParamEvent<byte [] >onDataChange){
        mOnDataChanged = onDataChange;
    }
    public void SetOnDeviceoFindFinished(EventInterface.VoidEvent event){
        mOnFindDeviceFinished = event;
    }

    public void setThresholdListener(EventInterface.HeartRateThresholdEvent listener){
        mThresholdListener = listener;
    }

    public void setBatteryListener(EventInterface.VoidWithParamEvent<Integer> listener){
        mOnBatteryLevelChanged = listener;
    }

    public boolean isConnected(){ return connected; }

    /**
     * If a worker is already running, it is stopped and joined first, so only one loop drains the
     * queue.
     */
    private void startTaskRun(){
        if(mRunning && taskThread != null){
            stopTaskRun();
        }
        taskThread = new Thread(mTaskRun);
        taskThread.start();
    }

    private void stopTaskRun(){
        if(mRunning && taskThread != null){
            // Clears mRunning so the old loop exits, waits for it, then restores the flag so the
            // thread started next keeps looping.
            boolean oldState = mRunning;
            mRunning = false;
            try{
                taskThread.join();
            }catch (InterruptedException e){ e.printStackTrace(); }
            mRunning = oldState;
        }
    }

    private void newTask(BluetoothTaskBean bean){
        bluetoothTask.push(bean);
    }

    /**
     * Waits 1 s after start, then polls every 1 ms. A task is dispatched only once a battery
     * listener has been set, the previous operation has been acknowledged and the queue is
     * non-empty.
     */
    private void taskRun(){
        try{
            Thread.sleep(1000);
        }catch (InterruptedException e){ e.printStackTrace(); }
        while (mRunning){
            if(mOnBatteryLevelChanged != null && taskNormal && !bluetoothTask.isEmpty()){
                BluetoothTaskBean bean = bluetoothTask.pop();
                // Cleared before doTask, so a callback that arrives while doTask is still running
                // sets the flag true afterwards instead of being overwritten.
                taskNormal = false;
                bean.doTask();
            }
            try{
                Thread.sleep(1);
            }catch (InterruptedException e){ e.printStackTrace(); }
        }
    }

    public boolean writeThreshold(int value){
        return writeCharacteristicData(BleUtils.buildThresholdSetting(value));
    }
    public boolean writeThresholdByAge(int age){
        return writeCharacteristicData(BleUtils.buildThresholdByAgeSetting(age));
    }
    public boolean writeGetThresholdRequest(){
        return writeCharacteristicData(BleUtils.buildThresholdRequesting());
    }
    public boolean writeDisableReminder(){
        return writeCharacteristicData(BleUtils.buildDisableReminder());
    }
    public boolean writeCharacteristicData(byte [] data){
        // Requires the worker to be running, which happens only after services with a heart-rate
        // descriptor were found, and a reminder write characteristic; true means the frame was
        // queued, not delivered.
        if(!mRunning || mHeartRateService == null || mThresholeWriteCharacteristic == null){
            return false;
        }
        newTask(BluetoothTaskBean.forWriteCharacteristic(mGatt, mThresholeWriteCharacteristic, data));
        return true;
    }

    /**
     * A requestCode above 0 asks the system, through the activity, to enable Bluetooth, but the
     * result arrives later, so DISENABLED is still returned here.
     */
    public int CheckAndEnableBluetooth(Activity activity, int requestCode){
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter == null){
            return BLUETOOTH_STATE_NOT_SUPPORT;
        }
        if(!mBluetoothAdapter.isEnabled()){
            if(requestCode > 0){
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                activity.startActivityForResult(enableBtIntent, requestCode);
            }
            return BLUETOOTH_STATE_DISENABLED;
        }
        return BLUETOOTH_STATE_NORMAL;
    }

    IntentFilter filter;
    IntentFilter filter2;
    /**
     * One receiver is registered under two filters; the single unregisterReceiver in OnDestroy
     * removes both.
     */
    public void OnCreate(){
        filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        mContext.registerReceiver(mReceiver,filter);
        filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(mReceiver, filter2);
    }

    /**
     * Closes right after disconnecting and clears state itself; mOnDisconnected is not called from
     * here.
     */
    private void Disconnect(){
        if(mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        StopTickBLE();
        connected = false;
    }

    public void OnDestroy(){
        Disconnect();
        // Skipped when OnCreate never ran, since unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (filter != null||filter2!= null){
            mContext.unregisterReceiver(mReceiver);
            Log.e("destory", "解除注册");
        }
    }

    public void StartSerch(){
        // A scan in progress is left alone, so the list is not cleared mid-scan.
        if(mBluetoothAdapter.isDiscovering()) return;

        mDevicesList.clear();
        if(mOnBeforSerch != null) mOnBeforSerch.OnTrigged();

        if(connected) Disconnect();

        mBluetoothAdapter.startDiscovery();
    }

    public void CancleSerch(){
        if(mBluetoothAdapter.isDiscovering()){
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    public void Connent(int deviceIdx){
        CancleSerch();
        // deviceIdx indexes mDevicesList, in the same order GetDevices returns; an out-of-range
        // index throws IndexOutOfBoundsException.
        BluetoothDevice device = mDevicesList.get(deviceIdx);
        int bondState = device.getBondState();
        // The returned GATT is not stored; mGatt is set only once services are discovered.
        // autoConnect is false, so this is a direct connection attempt.
        BluetoothGatt bluetoothGatt = device.connectGatt(mContext.getApplicationContext(), false, mGattCallback);
        // For an unpaired device, pairing is started; if createBond returns false or throws, the
        // new connection is disconnected and closed.
        if (bondState == BluetoothDevice.BOND_NONE) {
            boolean sus = false;
            try {
                sus = device.createBond();//尝试主动配对
            } catch (Exception e) {

            }
            if (!sus) {
                bluetoothGatt.disconnect();
                bluetoothGatt.close();
            }
        }
    }

    private void StartTickBLE(){
        // Stops any earlier tick first so that only one mTickRun is posted; the first tick fires 2
        // s later.
        StopTickBLE();
        mRunning = true;
        mHandler.postDelayed(mTickRun, 2000);
        startTaskRun();
    }

    private void StopTickBLE(){
        mRunning = false;
        mHandler.removeCallbacks(mTickRun);
        stopTaskRun();
    }
}
