/*
 * Builds OtaBinaryCtrlSx objects for Dagger from a Context and an OtaDataSource. Both providers
 * are held unused until get() runs. Each call to get() then constructs a new OtaBinaryCtrlSx
 * rather than reusing an earlier one.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase;

import android.content.Context;

import com.zalnelia.bluconnect.data.OtaDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtaBinaryCtrlSx_Factory implements Factory<OtaBinaryCtrlSx> {
  private final Provider<Context> contextProvider;

  private final Provider<OtaDataSource> otaDataSourceProvider;

  public OtaBinaryCtrlSx_Factory(Provider<Context> contextProvider,
      Provider<OtaDataSource> otaDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.otaDataSourceProvider = otaDataSourceProvider;
  }

  @Override
  public OtaBinaryCtrlSx get() {
    return newInstance(contextProvider.get(), otaDataSourceProvider.get());
  }

  public static OtaBinaryCtrlSx_Factory create(Provider<Context> contextProvider,
      Provider<OtaDataSource> otaDataSourceProvider) {
    return new OtaBinaryCtrlSx_Factory(contextProvider, otaDataSourceProvider);
  }

  // This path never touches the providers, so a caller that already holds both values can build an
  // OtaBinaryCtrlSx directly without wrapping them in providers.
  public static OtaBinaryCtrlSx newInstance(Context context, OtaDataSource otaDataSource) {
    return new OtaBinaryCtrlSx(context, otaDataSource);
  }
}
