package com.net.feimiaoquan.records;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;

import com.net.feimiaoquan.redirect.resolverB.interface4.ConstantDefine;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The heart-rate strap, played with Robolectric's Bluetooth shadows: a bonded device that a scan finds, whose GATT
 * server holds the heart-rate service (notifies beats), the battery service (answers reads) and the vibration
 * reminder service (answers the commands written to it: give the reminder value, set it, switch it off).
 */
final class Strap {
    final BluetoothDevice device;
    private final BluetoothGattCharacteristic heartRate = characteristic(ConstantDefine.UUID_HEART_RATE_CHARACTERISTIC);
    private final BluetoothGattCharacteristic battery = characteristic(ConstantDefine.UUID_BATTERY_CHARACTERISTIC);
    private final BluetoothGattCharacteristic reminderOut =
            characteristic(ConstantDefine.UUID_VIBRATION_REMINDER_READ_CHARACTERISTIC);
    private final BluetoothGattCharacteristic reminderIn =
            characteristic(ConstantDefine.UUID_VIBRATION_REMINDER_WRITE_CHARACTERISTIC);
    /** The reminder value the strap keeps, 0 when off. */
    int reminder;
    private byte[] answered;

    Strap(String name, String address, int batteryLevel, int reminder) {
        device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        battery.setValue(new byte[]{(byte) batteryLevel});
        this.reminder = reminder;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    private static BluetoothGattCharacteristic characteristic(java.util.UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(ConstantDefine.UUID_HEART_RATE_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    private static BluetoothGattService service(java.util.UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService s = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic c : characteristics) {
            s.addCharacteristic(c);
        }
        return s;
    }

    /** Answers a scan as the system does: the found device is broadcast. */
    void advertise(Context context) {
        context.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    /** The connection the app opened to the strap, null before it connects. */
    BluetoothGatt gatt() {
        List<BluetoothGatt> all = shadowOf(device).getBluetoothGatts();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Accepts the app's connection and offers its services to the discovery that follows. */
    void accept() {
        shadowOf(gatt()).addDiscoverableService(service(ConstantDefine.UUID_HEART_RATE_SERVICE, heartRate));
        shadowOf(gatt()).addDiscoverableService(service(ConstantDefine.UUID_BATTERY_SERVICE, battery));
        shadowOf(gatt()).addDiscoverableService(service(ConstantDefine.UUID_VIBRATION_REMINDER_SERVICE, reminderOut, reminderIn));
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
    }

    /** One heart beat measurement notified to the app (flags 0: one byte of beats a minute). */
    void beat(int bpm) {
        heartRate.setValue(new byte[]{0, (byte) bpm});
        shadowOf(gatt()).getGattCallback().onCharacteristicChanged(gatt(), heartRate);
    }

    /** Answers the reminder command the app wrote last, once: value asked (0x0a), set (0x09), switched off (0x0b). */
    void answer() {
        byte[] in = shadowOf(gatt()).getLatestWrittenBytes();
        if (in == null || in == answered || in.length < 4) {
            return;
        }
        answered = in;
        switch (in[2]) {
            case 0x0a:
                notifyReminder(new byte[]{(byte) 0xd2, 6, 0x0a, 1, (byte) reminder, 0});
                break;
            case 0x09:
                reminder = in[3] & 0xff;
                notifyReminder(new byte[]{(byte) 0xd2, 5, 0x09, 1, 0});
                break;
            case 0x0b:
                reminder = 0;
                notifyReminder(new byte[]{(byte) 0xd2, 5, 0x0b, 1, 0});
                break;
            default:
                break;
        }
    }

    /** The last command the app wrote to the reminder service. */
    byte[] lastWritten() {
        return shadowOf(gatt()).getLatestWrittenBytes();
    }

    private void notifyReminder(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xff;
        }
        frame[frame.length - 1] = (byte) sum;
        reminderOut.setValue(frame);
        shadowOf(gatt()).getGattCallback().onCharacteristicChanged(gatt(), reminderOut);
    }
}
