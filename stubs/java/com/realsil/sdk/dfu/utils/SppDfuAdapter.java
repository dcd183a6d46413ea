// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Firmware update over an RFCOMM (SPP) channel: connect to the target, then stream the image file
 * in chunks, reporting progress to the callback.
 */
public final class SppDfuAdapter extends DfuAdapter {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CHUNK = 512;
    private static SppDfuAdapter instance;

    private final Context context;
    private DfuHelperCallback callback;
    private volatile BluetoothSocket socket;
    private OtaDeviceInfo otaDeviceInfo = new OtaDeviceInfo(0);

    private SppDfuAdapter(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SppDfuAdapter getInstance(Context context) {
        if (instance == null) instance = new SppDfuAdapter(context);
        return instance;
    }

    public boolean isInitalized() {
        return callback != null;
    }

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        callback.onStateChanged(STATE_INIT_OK);
        return true;
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    @SuppressLint("MissingPermission")
    public boolean connectDevice(ConnectParams params) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || params.address == null) return false;
        new Thread(() -> {
            try {
                BluetoothSocket newSocket = adapter.getRemoteDevice(params.address).createRfcommSocketToServiceRecord(SPP_UUID);
                newSocket.connect();
                socket = newSocket;
                if (callback != null) {
                    callback.onTargetInfoChanged(otaDeviceInfo);
                    callback.onStateChanged(STATE_PREPARED);
                }
            } catch (IOException e) {
                if (callback != null) callback.onStateChanged(STATE_DISCONNECTED);
            }
        }, "SppDfuAdapter-connect").start();
        return true;
    }

    /** Streams the configured image to the connected target; false when nothing can be sent. */
    public boolean startOtaProcedure(DfuConfig config, OtaDeviceInfo info, boolean checkVersion) {
        BluetoothSocket current = socket;
        if (current == null || config.getFilePath() == null) return false;
        File file = new File(config.getFilePath());
        if (!file.isFile()) return false;
        new Thread(() -> {
            int total = (int) file.length();
            int sent = 0;
            try (FileInputStream in = new FileInputStream(file)) {
                OutputStream out = current.getOutputStream();
                byte[] buffer = new byte[CHUNK];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    sent += read;
                    if (callback != null) callback.onProgressChanged(new DfuProgressInfo(sent, total));
                }
                out.flush();
                if (callback != null) callback.onProcessStateChanged(0);
            } catch (IOException e) {
                if (callback != null) callback.onError(1, 0);
            }
        }, "SppDfuAdapter-ota").start();
        return true;
    }
}
