/*
 * Runs the Bluetooth LE link as a bound service. A client binds through LocalBinder, calls
 * IsOpened, names the target with setDeviceName, then calls Scan(true). A matching scan result
 * stops the scan and stores the address, which the client passes to Connect. The GATT callback
 * then discovers services, picks the characteristics and turns on notifications. writePackage only
 * sends once discovery has chosen a write characteristic, and Disconnect tears down both the scan
 * and the connection. IsOpened must run first: it is the only place mAdapter is set, and Scan and
 * Connect return early while it is null.
 */
package bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

/**
 * The link to a Bluetooth LE scale: scans for the device advertising the set name, connects,
 * subscribes to its notifying characteristic and writes commands to its writable one. It reports
 * through broadcasts: ACTION_BLUETOOTH_DEVICE_FOUND, _CONNECTED (once notifications are on),
 * _DISCONNECTED and _DATAARRIVED (each notification, as a byte[] extra under the action's name).
 * The scales' service and characteristic UUIDs are not known, so the first characteristic that
 * notifies and the first that can be written are used.
 */
public class BluetoothLEService_3 extends Service {
    public static final String ACTION_BLUETOOTH_DEVICE_FOUND = "com.bluetooth.ACTION_BLUETOOTH_DEVICE_FOUND";
    public static final String ACTION_BLUETOOTH_CONNECTED = "com.bluetooth.ACTION_BLUETOOTH_CONNECTED";
    public static final String ACTION_BLUETOOTH_DISCONNECTED = "com.bluetooth.ACTION_BLUETOOTH_DISCONNECTED";
    public static final String ACTION_BLUETOOTH_DATAARRIVED = "com.bluetooth.ACTION_BLUETOOTH_DATAARRIVED";
    /**
     * Descriptor on the notifying characteristic that receives ENABLE_NOTIFICATION_VALUE; the
     * callback for that write is what sends the CONNECTED broadcast.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final IBinder mBinder = new LocalBinder();
    /**
     * Set only by IsOpened; it stays null when the device has no Bluetooth manager or adapter.
     */
    private BluetoothAdapter mAdapter;
    private BluetoothLeScanner mScanner;
    /**
     * The current connection: Connect closes any earlier one before replacing it, and Disconnect
     * closes and clears it.
     */
    private BluetoothGatt mGatt;
    /**
     * Chosen during service discovery and cleared on disconnect, so writes before discovery or
     * after a drop are skipped without notice.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;
    private String mDeviceName;
    private String mDeviceAddress;
    /**
     * Keeps the scanner from being started or stopped twice, and lets onScanResult ignore results
     * that arrive after stopping.
     */
    private boolean mScanning;

    public class LocalBinder extends Binder {
        public BluetoothLEService_3 getService() {
            return BluetoothLEService_3.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** True when Bluetooth is on; otherwise asks the user to turn it on and returns false. */
    public boolean IsOpened(Context context) {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // Caches the adapter for Scan and Connect; a missing manager leaves it null, so those
        // calls do nothing.
        mAdapter = manager == null ? null : manager.getAdapter();
        if (mAdapter == null) {
            return false;
        }
        if (!mAdapter.isEnabled()) {
            // The enable dialog is asynchronous, so the caller gets false now and has to call
            // again after the user answers.
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return false;
        }
        return true;
    }

    /** The advertised name of the scale to look for. */
    public void setDeviceName(String name) {
        mDeviceName = name;
    }

    public String getDeviceAddress() {
        return mDeviceAddress;
    }

    public void Scan(boolean start) {
        // The scanner is fetched again on each call; it is null while Bluetooth is off, and then
        // nothing is started or stopped.
        if (mAdapter == null || (mScanner = mAdapter.getBluetoothLeScanner()) == null) {
            return;
        }
        // Only a change of state flips mScanning, so repeated Scan(true) calls register the
        // callback once.
        if (start && !mScanning) {
            mScanning = true;
            mScanner.startScan(mScanCallback);
        } else if (!start && mScanning) {
            mScanning = false;
            mScanner.stopScan(mScanCallback);
        }
    }

    public boolean Connect(String address) {
        if (mAdapter == null || address == null) {
            return false;
        }
        // Closes any earlier connection first, so only one GATT client is held at a time.
        if (mGatt != null) {
            mGatt.close();
        }
        BluetoothDevice device = mAdapter.getRemoteDevice(address);
        // autoConnect is false, so this is a direct attempt. A non-null result only means the
        // request went out; readiness comes later as ACTION_BLUETOOTH_CONNECTED.
        mGatt = device.connectGatt(this, false, mGattCallback);
        return mGatt != null;
    }

    public void writePackage(byte[] data) {
        if (mGatt == null || mWriteCharacteristic == null) {
            return;
        }
        // The value lives on the shared characteristic object, so it is set right before each
        // write.
        mWriteCharacteristic.setValue(data);
        mGatt.writeCharacteristic(mWriteCharacteristic);
    }

    public void Disconnect() {
        // Stops any running scan too, so a match found later cannot broadcast DEVICE_FOUND after
        // the disconnect.
        Scan(false);
        if (mGatt != null) {
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
        mWriteCharacteristic = null;
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // Prefers the name in the advertisement record and falls back to the device's cached
            // name, because either one can be missing.
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : null;
            if (name == null) {
                name = result.getDevice().getName();
            }
            // Results can still arrive after Scan(false), hence the mScanning check. Only an
            // exact, case-sensitive match on mDeviceName counts, and a null mDeviceName matches
            // nothing.
            if (mScanning && name != null && name.equals(mDeviceName)) {
                // Scanning stops before the broadcast, so only the first match is reported.
                Scan(false);
                mDeviceAddress = result.getDevice().getAddress();
                sendBroadcast(new Intent(ACTION_BLUETOOTH_DEVICE_FOUND));
            }
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Characteristics are only known after discovery, which continues in
                // onServicesDiscovered.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Clearing the write characteristic makes writePackage a no-op until a new
                // discovery.
                mWriteCharacteristic = null;
                sendBroadcast(new Intent(ACTION_BLUETOOTH_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Walks every characteristic of every service in discovery order. The first with
            // NOTIFY becomes the data source and the first with WRITE or WRITE_NO_RESPONSE becomes
            // the command target; both can be the same characteristic.
            BluetoothGattCharacteristic notify = null;
            for (BluetoothGattService service : gatt.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    int p = c.getProperties();
                    if (notify == null && (p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        notify = c;
                    }
                    if (mWriteCharacteristic == null && (p & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        mWriteCharacteristic = c;
                    }
                }
            }
            // Without a notifying characteristic no CONNECTED broadcast is sent, so the client
            // never learns the link is ready.
            if (notify == null) {
                return;
            }
            // This only turns on local delivery; the remote side starts sending once the
            // descriptor below is written.
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
            // With no configuration descriptor there is nothing to write, so the link is reported
            // ready at once.
            if (config == null) {
                sendBroadcast(new Intent(ACTION_BLUETOOTH_CONNECTED));
                return;
            }
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Reports ready on the configuration descriptor's write callback, whatever status it
            // carries.
            if (CLIENT_CONFIG.equals(descriptor.getUuid())) {
                sendBroadcast(new Intent(ACTION_BLUETOOTH_CONNECTED));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Intent intent = new Intent(ACTION_BLUETOOTH_DATAARRIVED);
            // The payload is stored under the action string itself, so receivers read it with
            // getByteArrayExtra(ACTION_BLUETOOTH_DATAARRIVED).
            intent.putExtra(ACTION_BLUETOOTH_DATAARRIVED, characteristic.getValue());
            sendBroadcast(intent);
        }
    };
}
