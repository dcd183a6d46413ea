// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro;

/** Result of a request: code 0 is success. */
public final class BeeError {
    public static final int SUCCESS = 0;
    public static final int NOT_CONNECTED = 1;
    public static final int INVALID_PARAMETER = 2;
    public static final int SEND_FAILED = 3;

    public final int code;
    public final String message;

    public BeeError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }
}
