/*
 * Creates BluetoothScoCtrl objects for dependency injection from a single Context provider, which
 * is resolved lazily.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BluetoothScoCtrl_Factory implements Factory<BluetoothScoCtrl> {
  private final Provider<Context> contextProvider;

  public BluetoothScoCtrl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothScoCtrl get() {
    // The Context is read from the provider only here, once per call, so the factory can exist
    // before any Context does, and every call constructs a new BluetoothScoCtrl.
    return newInstance(contextProvider.get());
  }

  public static BluetoothScoCtrl_Factory create(Provider<Context> contextProvider) {
    return new BluetoothScoCtrl_Factory(contextProvider);
  }

  public static BluetoothScoCtrl newInstance(Context context) {
    return new BluetoothScoCtrl(context);
  }
}
