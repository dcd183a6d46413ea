/*
 * Builds RideGridGroupDataSourceImpl objects for Dagger from a RideGridGroupDao, a PeripheralDao,
 * a BuddiesDao, MusicSharingPrefs and a CoroutineScope. The five providers are captured at
 * construction and resolved only when get() runs. get() hands all five values to newInstance,
 * which passes them to the constructor in the same order. Nothing is cached here, so each call
 * produces a separate data-source object.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao;
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao;
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupDao;
import com.zalnelia.bluconnect.data.repository.local.sharedpref.MusicSharingPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RideGridGroupDataSourceImpl_Factory implements Factory<RideGridGroupDataSourceImpl> {
  private final Provider<RideGridGroupDao> daoProvider;

  private final Provider<PeripheralDao> peripheralDaoProvider;

  // The field is named buddyDaoProvider while the type is BuddiesDao. The same DAO type is also
  // passed to BuddiesDataSourceImpl.
  private final Provider<BuddiesDao> buddyDaoProvider;

  private final Provider<MusicSharingPrefs> musicSharingPrefsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public RideGridGroupDataSourceImpl_Factory(Provider<RideGridGroupDao> daoProvider,
      Provider<PeripheralDao> peripheralDaoProvider, Provider<BuddiesDao> buddyDaoProvider,
      Provider<MusicSharingPrefs> musicSharingPrefsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.daoProvider = daoProvider;
    this.peripheralDaoProvider = peripheralDaoProvider;
    this.buddyDaoProvider = buddyDaoProvider;
    this.musicSharingPrefsProvider = musicSharingPrefsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public RideGridGroupDataSourceImpl get() {
    // The providers are resolved left to right: group DAO, peripheral DAO, buddies DAO,
    // music-sharing prefs, scope. If one throws, the providers after it are not asked.
    return newInstance(daoProvider.get(), peripheralDaoProvider.get(), buddyDaoProvider.get(), musicSharingPrefsProvider.get(), coroutineScopeProvider.get());
  }

  public static RideGridGroupDataSourceImpl_Factory create(
      Provider<RideGridGroupDao> daoProvider, Provider<PeripheralDao> peripheralDaoProvider,
      Provider<BuddiesDao> buddyDaoProvider,
      Provider<MusicSharingPrefs> musicSharingPrefsProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new RideGridGroupDataSourceImpl_Factory(daoProvider, peripheralDaoProvider, buddyDaoProvider, musicSharingPrefsProvider, coroutineScopeProvider);
  }

  // The two DAO parameters of different types, PeripheralDao and BuddiesDao, sit between the group
  // DAO and the prefs. Callers must keep this exact constructor order.
  public static RideGridGroupDataSourceImpl newInstance(RideGridGroupDao dao,
      PeripheralDao peripheralDao, BuddiesDao buddyDao, MusicSharingPrefs musicSharingPrefs,
      CoroutineScope coroutineScope) {
    return new RideGridGroupDataSourceImpl(dao, peripheralDao, buddyDao, musicSharingPrefs, coroutineScope);
  }
}
