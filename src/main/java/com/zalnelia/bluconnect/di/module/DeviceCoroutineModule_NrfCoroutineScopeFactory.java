/*
 * Supplies the nrf CoroutineScope by calling the static DeviceCoroutineModule.nrfCoroutineScope()
 * directly rather than going through the companion. A single stateless factory instance serves
 * every create().
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_NrfCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return nrfCoroutineScope();
  }

  public static DeviceCoroutineModule_NrfCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope nrfCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.nrfCoroutineScope());
  }

  /**
   * The instance is built when create() first touches this holder, and JVM class initialisation
   * does it once.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_NrfCoroutineScopeFactory INSTANCE = new DeviceCoroutineModule_NrfCoroutineScopeFactory();
  }
}
