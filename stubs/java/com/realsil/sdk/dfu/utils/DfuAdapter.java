// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.Throughput;

/** Adapter states: 258 initialized, 527 target connected and ready, 260 disconnected. */
public abstract class DfuAdapter {
    public static final int STATE_INIT_OK = 258;
    public static final int STATE_DISCONNECTED = 260;
    public static final int STATE_PREPARED = 527;

    public abstract static class DfuHelperCallback {
        public void onStateChanged(int state) {}
        public void onTargetInfoChanged(OtaDeviceInfo otaDeviceInfo) {}
        public void onProcessStateChanged(int processState) {}
        public void onProcessStateChanged(int processState, Throughput throughput) {}
        public void onProgressChanged(DfuProgressInfo dfuProgressInfo) {}
        public void onError(int type, int code) {}
    }
}
