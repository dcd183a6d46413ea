// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro.model;

/** What the headset has reported so far. */
public final class DeviceInfo {
    public static final int INDICATOR_BATTERY = 39;

    private int activeBatteryValue = -1;
    private int inactiveBatteryValue = -1;

    public void setBattery(int active, int inactive) {
        activeBatteryValue = active;
        inactiveBatteryValue = inactive;
    }

    public RwsInfo wrapperRwsInfo() {
        return new RwsInfo(activeBatteryValue, inactiveBatteryValue);
    }
}
