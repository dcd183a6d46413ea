// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro.vendor;

import com.realsil.sdk.bbpro.BeeError;
import com.realsil.sdk.bbpro.BeeProManager;
import com.realsil.sdk.bbpro.profile.MmiReq;

/** Vendor commands, written to the manager's open SPP channel. */
public final class VendorClient {
    public static final byte OPCODE_SET_VOLUME = 0x05;
    public static final byte OPCODE_GET_BUD_INFO = 0x06;

    private final BeeProManager manager;

    public VendorClient(BeeProManager manager) {
        this.manager = manager;
    }

    public BeeError sendAppReq(MmiReq req) {
        return manager.write(req.encode());
    }

    public BeeError setVolume(int level) {
        if (level < 0 || level > 255) return new BeeError(BeeError.INVALID_PARAMETER, "volume out of range");
        return manager.write(new byte[] {OPCODE_SET_VOLUME, (byte) level});
    }

    /** Asks the headset for its bud information; the answer arrives as a device-info indication. */
    public BeeError getBudInfo() {
        return manager.write(new byte[] {OPCODE_GET_BUD_INFO});
    }
}
