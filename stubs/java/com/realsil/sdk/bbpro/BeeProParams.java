// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro;

public final class BeeProParams {
    final boolean syncDataWhenConnected;
    final boolean serverEnabled;
    final boolean connectA2dp;
    final boolean listenHfp;

    private BeeProParams(Builder builder) {
        this.syncDataWhenConnected = builder.syncDataWhenConnected;
        this.serverEnabled = builder.serverEnabled;
        this.connectA2dp = builder.connectA2dp;
        this.listenHfp = builder.listenHfp;
    }

    public static final class Builder {
        private boolean syncDataWhenConnected;
        private boolean serverEnabled;
        private boolean connectA2dp;
        private boolean listenHfp;

        public Builder syncDataWhenConnected(boolean value) {
            syncDataWhenConnected = value;
            return this;
        }

        public Builder serverEnabled(boolean value) {
            serverEnabled = value;
            return this;
        }

        public Builder connectA2dp(boolean value) {
            connectA2dp = value;
            return this;
        }

        public Builder listenHfp(boolean value) {
            listenHfp = value;
            return this;
        }

        public BeeProParams build() {
            return new BeeProParams(this);
        }
    }
}
