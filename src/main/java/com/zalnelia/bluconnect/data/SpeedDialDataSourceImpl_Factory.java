/*
 * Builds SpeedDialDataSourceImpl objects for Dagger from a SpeedDialDao and a CoroutineScope. The
 * providers are held from construction and read only when get() runs. Each call returns a new
 * SpeedDialDataSourceImpl.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeedDialDataSourceImpl_Factory implements Factory<SpeedDialDataSourceImpl> {
  private final Provider<SpeedDialDao> daoProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SpeedDialDataSourceImpl_Factory(Provider<SpeedDialDao> daoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.daoProvider = daoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SpeedDialDataSourceImpl get() {
    // The DAO is fetched before the scope, in Java's left-to-right argument order.
    return newInstance(daoProvider.get(), coroutineScopeProvider.get());
  }

  public static SpeedDialDataSourceImpl_Factory create(Provider<SpeedDialDao> daoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SpeedDialDataSourceImpl_Factory(daoProvider, coroutineScopeProvider);
  }

  // Builds the data source directly from a DAO and a scope. get() also routes through this method.
  public static SpeedDialDataSourceImpl newInstance(SpeedDialDao dao,
      CoroutineScope coroutineScope) {
    return new SpeedDialDataSourceImpl(dao, coroutineScope);
  }
}
