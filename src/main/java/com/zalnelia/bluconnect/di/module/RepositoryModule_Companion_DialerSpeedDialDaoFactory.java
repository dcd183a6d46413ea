/*
 * Obtains a DialerSpeedDialDao from the BluConnectDb through RepositoryModule.Companion. The
 * factory stores only a Provider for the database, reads it in get(), and passes the result to the
 * static dialerSpeedDialDao, which can also be called directly with a database.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.data.repository.local.room.BluConnectDb;
import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_DialerSpeedDialDaoFactory implements Factory<DialerSpeedDialDao> {
  private final Provider<BluConnectDb> bluConnectDbProvider;

  public RepositoryModule_Companion_DialerSpeedDialDaoFactory(
      Provider<BluConnectDb> bluConnectDbProvider) {
    this.bluConnectDbProvider = bluConnectDbProvider;
  }

  @Override
  public DialerSpeedDialDao get() {
    // Each call asks the provider for the database, so this factory never caches a BluConnectDb or
    // a DAO.
    return dialerSpeedDialDao(bluConnectDbProvider.get());
  }

  public static RepositoryModule_Companion_DialerSpeedDialDaoFactory create(
      Provider<BluConnectDb> bluConnectDbProvider) {
    return new RepositoryModule_Companion_DialerSpeedDialDaoFactory(bluConnectDbProvider);
  }

  public static DialerSpeedDialDao dialerSpeedDialDao(BluConnectDb bluConnectDb) {
    // A null DAO from the companion throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.dialerSpeedDialDao(bluConnectDb));
  }
}
