/*
 * Exposes a BuddiesDataSourceImpl as the BuddiesDataSource interface. get() fetches the
 * implementation from its Provider and passes it through
 * RepositoryModule.Companion.buddiesDataSource, so consumers depend only on the interface type.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.data.BuddiesDataSource;
import com.zalnelia.bluconnect.data.BuddiesDataSourceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_BuddiesDataSourceFactory implements Factory<BuddiesDataSource> {
  private final Provider<BuddiesDataSourceImpl> buddiesDataSourceImplProvider;

  public RepositoryModule_Companion_BuddiesDataSourceFactory(
      Provider<BuddiesDataSourceImpl> buddiesDataSourceImplProvider) {
    this.buddiesDataSourceImplProvider = buddiesDataSourceImplProvider;
  }

  @Override
  public BuddiesDataSource get() {
    // Each call asks the provider for an implementation, and any reuse across calls comes from the
    // provider's scope, not from this factory.
    return buddiesDataSource(buddiesDataSourceImplProvider.get());
  }

  public static RepositoryModule_Companion_BuddiesDataSourceFactory create(
      Provider<BuddiesDataSourceImpl> buddiesDataSourceImplProvider) {
    return new RepositoryModule_Companion_BuddiesDataSourceFactory(buddiesDataSourceImplProvider);
  }

  public static BuddiesDataSource buddiesDataSource(BuddiesDataSourceImpl buddiesDataSourceImpl) {
    // NullPointerException is thrown if the companion returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.buddiesDataSource(buddiesDataSourceImpl));
  }
}
