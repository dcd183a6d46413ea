// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro.model;

/** Battery of the active and inactive bud of a true-wireless pair. */
public final class RwsInfo {
    public final int activeBatteryValue;
    public final int inactiveBatteryValue;

    public RwsInfo(int activeBatteryValue, int inactiveBatteryValue) {
        this.activeBatteryValue = activeBatteryValue;
        this.inactiveBatteryValue = inactiveBatteryValue;
    }

    public int getActiveBatteryValue() {
        return activeBatteryValue;
    }
}
