/*
 * Exposes a DeviceRepoImpl as the DeviceRepo interface. get() takes the implementation from its
 * Provider and routes it through RepositoryModule.Companion.deviceRepo, so injection sites see
 * only DeviceRepo.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.data.DeviceRepo;
import com.zalnelia.bluconnect.data.DeviceRepoImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_DeviceRepoFactory implements Factory<DeviceRepo> {
  private final Provider<DeviceRepoImpl> deviceRepoImplProvider;

  public RepositoryModule_Companion_DeviceRepoFactory(
      Provider<DeviceRepoImpl> deviceRepoImplProvider) {
    this.deviceRepoImplProvider = deviceRepoImplProvider;
  }

  @Override
  public DeviceRepo get() {
    // The implementation is fetched on each call, and sharing one instance depends on the
    // provider's scope.
    return deviceRepo(deviceRepoImplProvider.get());
  }

  public static RepositoryModule_Companion_DeviceRepoFactory create(
      Provider<DeviceRepoImpl> deviceRepoImplProvider) {
    return new RepositoryModule_Companion_DeviceRepoFactory(deviceRepoImplProvider);
  }

  public static DeviceRepo deviceRepo(DeviceRepoImpl deviceRepoImpl) {
    // If the companion returns null, NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.deviceRepo(deviceRepoImpl));
  }
}
