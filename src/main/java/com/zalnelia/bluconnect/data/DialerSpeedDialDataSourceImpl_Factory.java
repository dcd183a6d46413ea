/*
 * Builds DialerSpeedDialDataSourceImpl objects for Dagger from a DialerSpeedDialDao and a
 * CoroutineScope. Both providers are stored at construction and read only in get(). get() passes
 * the values through newInstance to the constructor, so each call returns a new object.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialerSpeedDialDataSourceImpl_Factory implements Factory<DialerSpeedDialDataSourceImpl> {
  private final Provider<DialerSpeedDialDao> daoProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DialerSpeedDialDataSourceImpl_Factory(Provider<DialerSpeedDialDao> daoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.daoProvider = daoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public DialerSpeedDialDataSourceImpl get() {
    // The DAO is obtained before the scope, following Java's left-to-right argument evaluation.
    return newInstance(daoProvider.get(), coroutineScopeProvider.get());
  }

  public static DialerSpeedDialDataSourceImpl_Factory create(
      Provider<DialerSpeedDialDao> daoProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    return new DialerSpeedDialDataSourceImpl_Factory(daoProvider, coroutineScopeProvider);
  }

  // Argument order mirrors the DialerSpeedDialDataSourceImpl constructor, with the DAO first and
  // the scope second.
  public static DialerSpeedDialDataSourceImpl newInstance(DialerSpeedDialDao dao,
      CoroutineScope coroutineScope) {
    return new DialerSpeedDialDataSourceImpl(dao, coroutineScope);
  }
}
