/*
 * Builds NrfBinaryStream objects for Dagger from a Context and a LogDataSource. The two providers
 * are stored when the factory is built and are not asked for values until get() runs. As a result,
 * each call to get() creates a new NrfBinaryStream from whatever the providers return at that
 * moment.
 */
package com.zalnelia.bluconnect.app.peripheralOta.usecase;

import android.content.Context;

import com.zalnelia.bluconnect.data.LogDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NrfBinaryStream_Factory implements Factory<NrfBinaryStream> {
  private final Provider<Context> contextProvider;

  private final Provider<LogDataSource> logDataSourceProvider;

  public NrfBinaryStream_Factory(Provider<Context> contextProvider,
      Provider<LogDataSource> logDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.logDataSourceProvider = logDataSourceProvider;
  }

  @Override
  public NrfBinaryStream get() {
    // The Context is requested before the LogDataSource because Java evaluates arguments left to
    // right, so any provider side effects happen in that order.
    return newInstance(contextProvider.get(), logDataSourceProvider.get());
  }

  public static NrfBinaryStream_Factory create(Provider<Context> contextProvider,
      Provider<LogDataSource> logDataSourceProvider) {
    return new NrfBinaryStream_Factory(contextProvider, logDataSourceProvider);
  }

  public static NrfBinaryStream newInstance(Context context, LogDataSource logDataSource) {
    return new NrfBinaryStream(context, logDataSource);
  }
}
