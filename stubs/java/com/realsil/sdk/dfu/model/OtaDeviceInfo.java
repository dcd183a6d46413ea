// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.model;

/** What the target reported when the DFU channel opened. */
public class OtaDeviceInfo {
    private final int otaHeaderImageVersion;

    public OtaDeviceInfo(int otaHeaderImageVersion) {
        this.otaHeaderImageVersion = otaHeaderImageVersion;
    }

    public int getOtaHeaderImageVersion() { return otaHeaderImageVersion; }
}
