// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro;

import android.bluetooth.BluetoothDevice;
import com.realsil.sdk.bbpro.model.DeviceInfo;

/** Manager events; state codes: 260 disconnected, 261 connecting, 262 disconnecting, 263 connected, 264 data synced. */
public abstract class BumblebeeCallback {
    public void onStateChanged(int state) {
    }

    public void onConnectionStateChanged(BluetoothDevice device, int status, int newState) {
    }

    public void onDeviceInfoChanged(DeviceInfo deviceInfo, int indication) {
    }
}
