// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.model;

public class Throughput {
    public final long bytesPerSecond;

    public Throughput(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }
}
