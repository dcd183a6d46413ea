// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.core;

public final class RtkConfigure {
    final boolean debugEnabled;
    final boolean printLog;

    private RtkConfigure(boolean debugEnabled, boolean printLog) {
        this.debugEnabled = debugEnabled;
        this.printLog = printLog;
    }

    public static final class Builder {
        private boolean debugEnabled;
        private boolean printLog;

        public Builder debugEnabled(boolean enabled) {
            this.debugEnabled = enabled;
            return this;
        }

        public Builder printLog(boolean printLog) {
            this.printLog = printLog;
            return this;
        }

        public RtkConfigure build() {
            return new RtkConfigure(debugEnabled, printLog);
        }
    }
}
