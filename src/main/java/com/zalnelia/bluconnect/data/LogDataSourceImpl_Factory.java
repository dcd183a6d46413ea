/*
 * Builds LogDataSourceImpl objects for Dagger from a LogDao, a CoroutineScope and a Context. The
 * providers are held from construction and queried only when get() runs. Each call then creates a
 * new LogDataSourceImpl via newInstance.
 */
package com.zalnelia.bluconnect.data;

import android.content.Context;

import com.zalnelia.bluconnect.data.repository.local.room.logs.LogDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogDataSourceImpl_Factory implements Factory<LogDataSourceImpl> {
  private final Provider<LogDao> logDaoProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  public LogDataSourceImpl_Factory(Provider<LogDao> logDaoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider) {
    this.logDaoProvider = logDaoProvider;
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogDataSourceImpl get() {
    // The providers are read in the order DAO, scope, Context. This is the same order the
    // constructor takes them in newInstance.
    return newInstance(logDaoProvider.get(), scopeProvider.get(), contextProvider.get());
  }

  public static LogDataSourceImpl_Factory create(Provider<LogDao> logDaoProvider,
      Provider<CoroutineScope> scopeProvider, Provider<Context> contextProvider) {
    return new LogDataSourceImpl_Factory(logDaoProvider, scopeProvider, contextProvider);
  }

  // Builds the data source directly from concrete values without going through any provider.
  public static LogDataSourceImpl newInstance(LogDao logDao, CoroutineScope scope, Context context) {
    return new LogDataSourceImpl(logDao, scope, context);
  }
}
