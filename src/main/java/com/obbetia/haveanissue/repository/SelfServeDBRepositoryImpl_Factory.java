/*
 * Dagger factory that builds the repository from a provider of the database. get resolves the
 * provider on each call and hands the result to newInstance, so every call yields a new
 * repository; create wraps a provider, and newInstance takes an already built database.
 */
package com.obbetia.haveanissue.repository;

import com.obbetia.haveanissue.roomdb.config.AtherDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfServeDBRepositoryImpl_Factory implements Factory<SelfServeDBRepositoryImpl> {
  private final Provider<AtherDB> roomDBProvider;

  public SelfServeDBRepositoryImpl_Factory(Provider<AtherDB> roomDBProvider) {
    this.roomDBProvider = roomDBProvider;
  }

  @Override
  public SelfServeDBRepositoryImpl get() {
    return newInstance(roomDBProvider.get());
  }

  public static SelfServeDBRepositoryImpl_Factory create(Provider<AtherDB> roomDBProvider) {
    return new SelfServeDBRepositoryImpl_Factory(roomDBProvider);
  }

  public static SelfServeDBRepositoryImpl newInstance(AtherDB roomDB) {
    return new SelfServeDBRepositoryImpl(roomDB);
  }
}
