// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.image;

/** Image file header: a little-endian 32-bit version per image slot. */
public class BinInfo {
    private final int[] versions;

    BinInfo(int[] versions) {
        this.versions = versions;
    }

    public int getVersion() { return versions.length > 0 ? versions[0] : 0; }

    public int getAppImageVersion(int index) { return index < versions.length ? versions[index] : 0; }
}
