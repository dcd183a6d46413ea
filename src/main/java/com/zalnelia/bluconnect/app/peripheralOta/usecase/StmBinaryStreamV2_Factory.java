/*
 * Builds StmBinaryStreamV2 objects for Dagger from three dependencies: a MinimalBleInterfaceOta, a
 * LogDataSource and a BluArmorModel. The three providers are kept in fields from construction and
 * are read only when get() runs. get() then passes the values to newInstance, which calls the
 * constructor with the arguments in the same order. Each call produces a new stream object.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase;

import com.zalnelia.bluconnect.BluArmorModel;
import com.zalnelia.bluconnect.app.ble.MinimalBleInterfaceOta;
import com.zalnelia.bluconnect.data.LogDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StmBinaryStreamV2_Factory implements Factory<StmBinaryStreamV2> {
  private final Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider;

  private final Provider<LogDataSource> logDataSourceProvider;

  // Of the three dependencies, only this one sets StmBinaryStreamV2 apart from the V1 factory,
  // which has no model or log source.
  private final Provider<BluArmorModel> bluArmorModelProvider;

  public StmBinaryStreamV2_Factory(Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider,
      Provider<LogDataSource> logDataSourceProvider, Provider<BluArmorModel> bluArmorModelProvider) {
    this.minimalBleInterfaceOtaProvider = minimalBleInterfaceOtaProvider;
    this.logDataSourceProvider = logDataSourceProvider;
    this.bluArmorModelProvider = bluArmorModelProvider;
  }

  @Override
  public StmBinaryStreamV2 get() {
    // The providers are asked in left-to-right order: BLE interface, then log source, then model.
    // This order matters only if a provider has side effects.
    return newInstance(minimalBleInterfaceOtaProvider.get(), logDataSourceProvider.get(), bluArmorModelProvider.get());
  }

  public static StmBinaryStreamV2_Factory create(
      Provider<MinimalBleInterfaceOta> minimalBleInterfaceOtaProvider,
      Provider<LogDataSource> logDataSourceProvider, Provider<BluArmorModel> bluArmorModelProvider) {
    return new StmBinaryStreamV2_Factory(minimalBleInterfaceOtaProvider, logDataSourceProvider, bluArmorModelProvider
    );
  }

  // Parameter order must match the StmBinaryStreamV2 constructor exactly. Reordering the arguments
  // here would pass the wrong object only where the types coincide, and otherwise the code would
  // fail to compile.
  public static StmBinaryStreamV2 newInstance(MinimalBleInterfaceOta minimalBleInterfaceOta,
      LogDataSource logDataSource, BluArmorModel bluArmorModel) {
    return new StmBinaryStreamV2(minimalBleInterfaceOta, logDataSource, bluArmorModel);
  }
}
