// Stand-in for the Realtek DFU SDK (not the real library, which the registry does not serve): only the
// members BluConnect calls.
package com.realsil.sdk.dfu.model;

public final class BinParameters {
    public final String filePath;
    public final int storageType;

    private BinParameters(String filePath, int storageType) {
        this.filePath = filePath;
        this.storageType = storageType;
    }

    public static final class Builder {
        private String filePath;
        private int storageType;

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder storageType(int storageType) {
            this.storageType = storageType;
            return this;
        }

        public Builder filter(boolean enabled, byte[] filter) {
            return this;
        }

        public Builder sort(boolean enabled, int[] order) {
            return this;
        }

        public BinParameters build() {
            return new BinParameters(filePath, storageType);
        }
    }
}
