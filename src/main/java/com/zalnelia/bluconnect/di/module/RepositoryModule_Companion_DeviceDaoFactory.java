/*
 * Obtains a DeviceDao from the BluConnectDb through RepositoryModule.Companion. Only a Provider
 * for the database is stored, and get() reads it before calling the static deviceDao.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.data.repository.local.room.BluConnectDb;
import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_DeviceDaoFactory implements Factory<DeviceDao> {
  private final Provider<BluConnectDb> bluConnectDbProvider;

  public RepositoryModule_Companion_DeviceDaoFactory(Provider<BluConnectDb> bluConnectDbProvider) {
    this.bluConnectDbProvider = bluConnectDbProvider;
  }

  @Override
  public DeviceDao get() {
    // The database is requested from the provider on every call rather than captured once at
    // construction.
    return deviceDao(bluConnectDbProvider.get());
  }

  public static RepositoryModule_Companion_DeviceDaoFactory create(
      Provider<BluConnectDb> bluConnectDbProvider) {
    return new RepositoryModule_Companion_DeviceDaoFactory(bluConnectDbProvider);
  }

  public static DeviceDao deviceDao(BluConnectDb bluConnectDb) {
    // A null DAO from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.deviceDao(bluConnectDb));
  }
}
