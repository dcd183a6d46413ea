/*
 * Builds a new DeviceRepoImpl from a DeviceDao provider on each call to get(), querying the
 * provider at that time.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.room.device.DeviceDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceRepoImpl_Factory implements Factory<DeviceRepoImpl> {
  private final Provider<DeviceDao> deviceDaoProvider;

  public DeviceRepoImpl_Factory(Provider<DeviceDao> deviceDaoProvider) {
    this.deviceDaoProvider = deviceDaoProvider;
  }

  @Override
  public DeviceRepoImpl get() {
    return newInstance(deviceDaoProvider.get());
  }

  public static DeviceRepoImpl_Factory create(Provider<DeviceDao> deviceDaoProvider) {
    return new DeviceRepoImpl_Factory(deviceDaoProvider);
  }

  // Builds the repository straight from a DeviceDao without going through a provider. get() relies
  // on this path too.
  public static DeviceRepoImpl newInstance(DeviceDao deviceDao) {
    return new DeviceRepoImpl(deviceDao);
  }
}
