// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.model;

/** What to upgrade and how: target address, image file, channel and work mode. */
public class DfuConfig {
    private int channelType;
    private String address;
    private String filePath;
    private BinParameters binParameters;
    private int otaWorkMode;

    public int getChannelType() { return channelType; }
    public void setChannelType(int channelType) { this.channelType = channelType; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public BinParameters getBinParameters() { return binParameters; }
    public void setBinParameters(BinParameters binParameters) { this.binParameters = binParameters; }
    public int getOtaWorkMode() { return otaWorkMode; }
    public void setOtaWorkMode(int otaWorkMode) { this.otaWorkMode = otaWorkMode; }
}
