// Stand-in for the Realtek Bluetooth SDK (not the real library, which the registry does not serve): only
// the members BluConnect calls.
package com.realsil.sdk.bbpro;

import android.bluetooth.BluetoothDevice;
import java.util.UUID;

public final class ConnectionParameters {
    final BluetoothDevice device;
    final int transport;
    final UUID uuid;

    private ConnectionParameters(Builder builder) {
        this.device = builder.device;
        this.transport = builder.transport;
        this.uuid = builder.uuid;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public static final class Builder {
        private final BluetoothDevice device;
        private int transport;
        private UUID uuid;

        public Builder(BluetoothDevice device) {
            this.device = device;
        }

        /** 1: SPP over BR/EDR. */
        public Builder transport(int transport) {
            this.transport = transport;
            return this;
        }

        public Builder uuid(UUID uuid) {
            this.uuid = uuid;
            return this;
        }

        public ConnectionParameters build() {
            return new ConnectionParameters(this);
        }
    }
}
