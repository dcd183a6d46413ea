/*
 * Builds PeripheralDataSourceImpl objects for Dagger from a BuddiesCollection, a PeripheralDao and
 * a CoroutineScope. The three providers are kept from construction and read only inside get().
 * Each get() call forwards the values through newInstance and creates a new
 * PeripheralDataSourceImpl.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao;
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddiesCollection;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeripheralDataSourceImpl_Factory implements Factory<PeripheralDataSourceImpl> {
  // This is a BuddiesCollection from the remote Firestore package, placed first in the constructor
  // ahead of the local PeripheralDao.
  private final Provider<BuddiesCollection> collectionProvider;

  private final Provider<PeripheralDao> daoProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public PeripheralDataSourceImpl_Factory(Provider<BuddiesCollection> collectionProvider,
      Provider<PeripheralDao> daoProvider, Provider<CoroutineScope> coroutineScopeProvider) {
    this.collectionProvider = collectionProvider;
    this.daoProvider = daoProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public PeripheralDataSourceImpl get() {
    // The providers are queried in order: collection, DAO, scope.
    return newInstance(collectionProvider.get(), daoProvider.get(), coroutineScopeProvider.get());
  }

  public static PeripheralDataSourceImpl_Factory create(
      Provider<BuddiesCollection> collectionProvider, Provider<PeripheralDao> daoProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new PeripheralDataSourceImpl_Factory(collectionProvider, daoProvider, coroutineScopeProvider);
  }

  public static PeripheralDataSourceImpl newInstance(BuddiesCollection collection,
      PeripheralDao dao, CoroutineScope coroutineScope) {
    return new PeripheralDataSourceImpl(collection, dao, coroutineScope);
  }
}
