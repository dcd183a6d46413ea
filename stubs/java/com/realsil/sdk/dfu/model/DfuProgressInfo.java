// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private final int bytesSent;
    private final int totalBytes;

    public DfuProgressInfo(int bytesSent, int totalBytes) {
        this.bytesSent = bytesSent;
        this.totalBytes = totalBytes;
    }

    public int getProgress() { return totalBytes == 0 ? 0 : (int) (100L * bytesSent / totalBytes); }

    @Override
    public String toString() { return "DfuProgressInfo{" + bytesSent + "/" + totalBytes + "}"; }
}
