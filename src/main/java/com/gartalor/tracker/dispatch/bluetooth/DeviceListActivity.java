package com.gartalor.tracker.dispatch.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gartalor.tracker.R;
import com.gartalor.tracker.helpers.GartalorLog;

import java.util.Set;

/**
 * Lists the paired Bluetooth devices, one "name\naddress" row each. Tapping a row returns
 * RESULT_OK with the device's address in the "DeviceAddress" extra, which
 * CompletedJobFragment_AMap reads to connect the receipt printer; Back returns RESULT_CANCELED.
 */
public class DeviceListActivity extends Activity implements AdapterView.OnItemClickListener {

    private static final String EXTRA_DEVICE_ADDRESS = "DeviceAddress";

    BluetoothAdapter myBluetoothAdapter;
    ArrayAdapter<String> myPairedDevicesAdapter;
    TextView myPairedTitleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list);
        // Cancelled until a device is picked, so Back hands nothing to the caller.
        setResult(Activity.RESULT_CANCELED);
        try {
            myPairedTitleTV = (TextView) findViewById(R.id.title_paired_devices);
            myPairedDevicesAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
            ListView aPairedLV = (ListView) findViewById(R.id.paired_devices);
            aPairedLV.setAdapter(myPairedDevicesAdapter);
            aPairedLV.setOnItemClickListener(this);

            myBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (myBluetoothAdapter != null) {
                Set<BluetoothDevice> aPairedDevices = myBluetoothAdapter.getBondedDevices();
                for (BluetoothDevice aDevice : aPairedDevices) {
                    myPairedDevicesAdapter.add(aDevice.getName() + "\n" + aDevice.getAddress());
                }
            }
            if (myPairedDevicesAdapter.getCount() == 0) {
                myPairedTitleTV.setText("No paired devices");
            }
        } catch (Exception e) {
            // Without the Bluetooth permission getBondedDevices throws; the list stays empty.
            e.printStackTrace();
            GartalorLog.logDispatch("DeviceListActivity " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (myBluetoothAdapter != null) {
                myBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            myBluetoothAdapter.cancelDiscovery();
            // The row text ends with the 17-character MAC address, e.g. "00:11:22:AA:BB:CC".
            String aInfo = ((TextView) view).getText().toString();
            String aAddress = aInfo.substring(aInfo.length() - 17);
            Intent aResult = new Intent();
            aResult.putExtra(EXTRA_DEVICE_ADDRESS, aAddress);
            setResult(Activity.RESULT_OK, aResult);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
