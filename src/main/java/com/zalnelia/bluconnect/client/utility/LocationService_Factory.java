/*
 * Supplies LocationService objects through one shared, stateless factory. Each call to get()
 * builds a new LocationService with no arguments.
 */
package com.zalnelia.bluconnect.client.utility;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocationService_Factory implements Factory<LocationService> {
  @Override
  public LocationService get() {
    return newInstance();
  }

  public static LocationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationService newInstance() {
    return new LocationService();
  }

  // Same lazy holder as the other stateless factories. Every create() call returns this single
  // LocationService_Factory, while get() still makes a new LocationService each time.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final LocationService_Factory INSTANCE = new LocationService_Factory();
  }
}
