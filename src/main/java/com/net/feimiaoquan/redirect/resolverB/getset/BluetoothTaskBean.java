/*
 * Packs one GATT request, its target and its payload into an object that the caller runs through
 * doTask when it chooses. Each static factory sets the task type together with the matching
 * target, a characteristic or a descriptor, and doTask switches on that type to call the Android
 * GATT method. The boolean result only reports whether the request was set up and started; the
 * outcome of the operation arrives later through the GATT callback.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

/**描述：该类保存着一个蓝牙操作所需要的bean，如BluetoothGatt
 * @类名 BluetoothTaskBean
 */
public class BluetoothTaskBean {

	public static final int TASK_TYPE_WRITE_CHARACTERISTIC = 1;
	public static final int TASK_TYPE_READ_CHARACTERISTIC = 2;
	public static final int TASK_TYPE_WRITE_DESCRIPTOR = 3;
	
	private BluetoothGatt gatt;
	private BluetoothGattCharacteristic characteristic;
	private BluetoothGattDescriptor descriptor;
	private int taskType;
	private byte[] datas;

	public static BluetoothTaskBean forWriteCharacteristic(
			BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic, byte[] datas) {
		BluetoothTaskBean taskBean = new BluetoothTaskBean();
		taskBean.gatt = gatt;
		taskBean.characteristic = characteristic;
		taskBean.taskType = TASK_TYPE_WRITE_CHARACTERISTIC;
		taskBean.datas = datas;
		return taskBean;
	}
	
	public static BluetoothTaskBean forWriteDescriptor(
			BluetoothGatt gatt,
			BluetoothGattDescriptor descriptor, byte[] datas) {
		BluetoothTaskBean taskBean = new BluetoothTaskBean();
		taskBean.gatt = gatt;
		taskBean.descriptor = descriptor;
		taskBean.taskType = TASK_TYPE_WRITE_DESCRIPTOR;
		taskBean.datas = datas;
		return taskBean;
	}
	
	public static BluetoothTaskBean forReadCharacteristic(
			BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic) {
		BluetoothTaskBean taskBean = new BluetoothTaskBean();
		taskBean.gatt = gatt;
		taskBean.characteristic = characteristic;
		taskBean.taskType = TASK_TYPE_READ_CHARACTERISTIC;
		return taskBean;
	}

	public int getTaskType() {
		return taskType;
	}

	/**
	 * Changing the type after construction must keep it in step with the target the factory set,
	 * because each helper dereferences only its own target field.
	 */
	public void setTaskType(int taskType) {
		this.taskType = taskType;
	}

	public byte[] getDatas() {
		return datas;
	}

	public void setDatas(byte[] datas) {
		this.datas = datas;
	}

	/**
	 * Any type other than the three constants matches no branch and returns false without touching
	 * the GATT.
	 */
	public boolean doTask() {
		boolean isSuccess = false;
		switch (taskType) {
		case TASK_TYPE_WRITE_CHARACTERISTIC:
			isSuccess = writeCharacteristic();
			break;
		case TASK_TYPE_READ_CHARACTERISTIC:
			isSuccess = readCharacteristic();
			break;
		case TASK_TYPE_WRITE_DESCRIPTOR:
			isSuccess = writeDescriptor();
		default:
			break;
		}
		return isSuccess;
	}
	
	/**
	 * Both steps always run, so the write is started even if setValue returned false; the result
	 * is true only when both succeeded.
	 */
	private boolean writeCharacteristic() {
		boolean isDataSetSuccess = characteristic.setValue(datas);
		boolean isWriteSuccess = gatt.writeCharacteristic(characteristic);
		return isDataSetSuccess && isWriteSuccess;
	}
	
	private boolean readCharacteristic() {
		return gatt.readCharacteristic(characteristic);
	}
	
	private boolean writeDescriptor() {
		boolean isDataSetSuccess = descriptor.setValue(datas);
		boolean isWriteSuccess = gatt.writeDescriptor(descriptor);
		return isDataSetSuccess && isWriteSuccess;
	}
	
}
