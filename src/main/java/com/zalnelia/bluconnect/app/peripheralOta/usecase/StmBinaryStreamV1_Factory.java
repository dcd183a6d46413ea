/*
 * Builds StmBinaryStreamV1 objects for Dagger from a single MinimalBleInterfaceOta dependency. The
 * provider is stored at construction and is queried only inside get(). Each call to get() creates
 * a new StmBinaryStreamV1.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase;

import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StmBinaryStreamV1_Factory implements Factory<StmBinaryStreamV1> {
  private final Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider;

  public StmBinaryStreamV1_Factory(
      Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider) {
    this.minimalBleInterfaceOtaProvider = minimalBleInterfaceOtaProvider;
  }

  @Override
  public StmBinaryStreamV1 get() {
    // Asks the provider for a fresh value on every call instead of caching one, so a provider that
    // returns different BLE interface objects yields streams bound to different interfaces.
    return newInstance(minimalBleInterfaceOtaProvider.get());
  }

  public static StmBinaryStreamV1_Factory create(
      Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider) {
    return new StmBinaryStreamV1_Factory(minimalBleInterfaceOtaProvider);
  }

  public static StmBinaryStreamV1 newInstance(MinimalBleInterfaceOta minimalBleInterfaceOta) {
    return new StmBinaryStreamV1(minimalBleInterfaceOta);
  }
}
