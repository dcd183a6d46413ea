// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.image;

import android.content.Context;
import com.realsil.sdk.dfu.model.BinParameters;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public final class LoadParams {
    final BinParameters binParameters;
    final OtaDeviceInfo otaDeviceInfo;

    private LoadParams(BinParameters binParameters, OtaDeviceInfo otaDeviceInfo) {
        this.binParameters = binParameters;
        this.otaDeviceInfo = otaDeviceInfo;
    }

    public static final class Builder {
        private BinParameters binParameters;
        private OtaDeviceInfo otaDeviceInfo;

        public Builder setWorkMode(int workMode) { return this; }
        public Builder setOtaDeviceInfo(OtaDeviceInfo info) { this.otaDeviceInfo = info; return this; }
        public Builder versionCheckEnabled(boolean enabled, int mask) { return this; }
        public Builder with(Context context) { return this; }
        public Builder binParameters(BinParameters parameters) { this.binParameters = parameters; return this; }
        public LoadParams build() { return new LoadParams(binParameters, otaDeviceInfo); }
    }
}
