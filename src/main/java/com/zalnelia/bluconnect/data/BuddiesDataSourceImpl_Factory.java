/*
 * Builds BuddiesDataSourceImpl objects for Dagger from a BuddiesDao, a PeripheralDao and a
 * CoroutineScope. The three providers are captured at construction and read only in get(). get()
 * forwards the values to newInstance and so to the constructor. Nothing is cached here, so
 * repeated get() calls give separate data-source objects unless the binding is scoped elsewhere.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao;
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BuddiesDataSourceImpl_Factory implements Factory<BuddiesDataSourceImpl> {
  private final Provider<BuddiesDao> daoProvider;

  private final Provider<PeripheralDao> peripheralDaoProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public BuddiesDataSourceImpl_Factory(Provider<BuddiesDao> daoProvider,
      Provider<PeripheralDao> peripheralDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.daoProvider = daoProvider;
    this.peripheralDaoProvider = peripheralDaoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BuddiesDataSourceImpl get() {
    // The providers are queried left to right: buddies DAO, peripheral DAO, then scope.
    return newInstance(daoProvider.get(), peripheralDaoProvider.get(), coroutineScopeProvider.get());
  }

  public static BuddiesDataSourceImpl_Factory create(Provider<BuddiesDao> daoProvider,
      Provider<PeripheralDao> peripheralDaoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new BuddiesDataSourceImpl_Factory(daoProvider, peripheralDaoProvider, coroutineScopeProvider);
  }

  // The static path skips all providers, which lets tests or manual wiring pass concrete DAOs and
  // a scope directly.
  public static BuddiesDataSourceImpl newInstance(BuddiesDao dao, PeripheralDao peripheralDao,
      CoroutineScope coroutineScope) {
    return new BuddiesDataSourceImpl(dao, peripheralDao, coroutineScope);
  }
}
