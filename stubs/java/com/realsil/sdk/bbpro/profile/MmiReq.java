// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro.profile;

/** A one-byte MMI (man-machine interface) action request sent to the headset. */
public final class MmiReq {
    public static final byte OPCODE = 0x04;
    private final byte mmiAction;

    private MmiReq(byte mmiAction) {
        this.mmiAction = mmiAction;
    }

    /** Wire form: opcode, action. */
    public byte[] encode() {
        return new byte[] {OPCODE, mmiAction};
    }

    public static final class Builder {
        private final byte mmiAction;

        public Builder(byte mmiAction) {
            this.mmiAction = mmiAction;
        }

        public MmiReq build() {
            return new MmiReq(mmiAction);
        }
    }
}
