/*
 * Obtains a BuddiesDao from the BluConnectDb through RepositoryModule.Companion. No module
 * instance is stored, only a Provider for the database, which get() reads before calling the
 * static buddiesDao.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.data.repository.local.room.BluConnectDb;
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_BuddiesDaoFactory implements Factory<BuddiesDao> {
  private final Provider<BluConnectDb> bluConnectDbProvider;

  public RepositoryModule_Companion_BuddiesDaoFactory(Provider<BluConnectDb> bluConnectDbProvider) {
    this.bluConnectDbProvider = bluConnectDbProvider;
  }

  @Override
  public BuddiesDao get() {
    // The database is taken from the provider on each call, so this factory never holds a
    // BluConnectDb itself.
    return buddiesDao(bluConnectDbProvider.get());
  }

  public static RepositoryModule_Companion_BuddiesDaoFactory create(
      Provider<BluConnectDb> bluConnectDbProvider) {
    return new RepositoryModule_Companion_BuddiesDaoFactory(bluConnectDbProvider);
  }

  public static BuddiesDao buddiesDao(BluConnectDb bluConnectDb) {
    // A null DAO from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.buddiesDao(bluConnectDb));
  }
}
