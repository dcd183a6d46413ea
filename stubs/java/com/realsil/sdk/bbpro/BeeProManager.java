// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import com.realsil.sdk.bbpro.model.DeviceInfo;
import com.realsil.sdk.bbpro.vendor.VendorClient;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects to a headset over an RFCOMM (SPP) socket, writes commands to it and reads indications
 * back. Incoming frames: [39, activeBattery, inactiveBattery] is a battery indication.
 */
public class BeeProManager {
    public static final int STATE_DISCONNECTED = 260;
    public static final int STATE_CONNECTING = 261;
    public static final int STATE_DISCONNECTING = 262;
    public static final int STATE_CONNECTED = 263;
    public static final int STATE_DATA_SYNCED = 264;
    public static final byte OPCODE_CHANGE_NAME = 0x07;

    private final Context context;
    private final List<BumblebeeCallback> callbacks = new CopyOnWriteArrayList<>();
    private final VendorClient vendorClient = new VendorClient(this);
    private final DeviceInfo deviceInfo = new DeviceInfo();
    private BeeProParams params = new BeeProParams.Builder().build();
    private volatile BluetoothSocket socket;
    private volatile BluetoothDevice connectedDevice;

    public BeeProManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void initialize(BeeProParams params) {
        this.params = params;
    }

    public void addManagerCallback(BumblebeeCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public VendorClient getVendorClient() {
        return vendorClient;
    }

    public boolean isConnected() {
        BluetoothSocket current = socket;
        return current != null && current.isConnected();
    }

    public BluetoothDevice getConnectedDevice() {
        return isConnected() ? connectedDevice : null;
    }

    /** Starts connecting in the background; 0 when the attempt started. */
    @SuppressLint("MissingPermission")
    public int startConnect(ConnectionParameters parameters) {
        if (parameters.device == null || parameters.uuid == null) return BeeError.INVALID_PARAMETER;
        if (isConnected()) return BeeError.SUCCESS;
        notifyState(STATE_CONNECTING);
        new Thread(() -> {
            try {
                BluetoothSocket newSocket = parameters.device.createRfcommSocketToServiceRecord(parameters.uuid);
                newSocket.connect();
                socket = newSocket;
                connectedDevice = parameters.device;
                for (BumblebeeCallback callback : callbacks) {
                    callback.onConnectionStateChanged(parameters.device, 0, 2);
                }
                notifyState(STATE_CONNECTED);
                if (params.syncDataWhenConnected) notifyState(STATE_DATA_SYNCED);
                readLoop(newSocket);
            } catch (IOException e) {
                socket = null;
                connectedDevice = null;
                notifyState(STATE_DISCONNECTED);
            }
        }, "BeeProManager-connect").start();
        return BeeError.SUCCESS;
    }

    public void disconnect() {
        BluetoothSocket current = socket;
        if (current == null) return;
        notifyState(STATE_DISCONNECTING);
        socket = null;
        connectedDevice = null;
        try {
            current.close();
        } catch (IOException ignored) {
            // Already closed.
        }
        notifyState(STATE_DISCONNECTED);
    }

    /** Asks the headset to rename itself; type 1 is the BR/EDR (classic) name. */
    public BeeError changeDeviceName(byte type, String name) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[nameBytes.length + 2];
        frame[0] = OPCODE_CHANGE_NAME;
        frame[1] = type;
        System.arraycopy(nameBytes, 0, frame, 2, nameBytes.length);
        return write(frame);
    }

    /** Writes one frame to the open channel. */
    public BeeError write(byte[] frame) {
        BluetoothSocket current = socket;
        if (current == null || !current.isConnected()) return new BeeError(BeeError.NOT_CONNECTED, "not connected");
        try {
            current.getOutputStream().write(frame);
            current.getOutputStream().flush();
            return new BeeError(BeeError.SUCCESS, "");
        } catch (IOException e) {
            return new BeeError(BeeError.SEND_FAILED, String.valueOf(e.getMessage()));
        }
    }

    private void readLoop(BluetoothSocket current) {
        try {
            InputStream input = current.getInputStream();
            byte[] buffer = new byte[64];
            int read;
            while (socket == current && (read = input.read(buffer)) > 0) {
                if (buffer[0] == DeviceInfo.INDICATOR_BATTERY && read >= 3) {
                    deviceInfo.setBattery(buffer[1] & 0xFF, buffer[2] & 0xFF);
                    for (BumblebeeCallback callback : callbacks) {
                        callback.onDeviceInfoChanged(deviceInfo, DeviceInfo.INDICATOR_BATTERY);
                    }
                }
            }
        } catch (IOException ignored) {
            // Channel closed.
        }
        if (socket == current) {
            socket = null;
            connectedDevice = null;
            notifyState(STATE_DISCONNECTED);
        }
    }

    private void notifyState(int state) {
        for (BumblebeeCallback callback : callbacks) callback.onStateChanged(state);
    }
}
