/*
 * Supplies the nrf CoroutineScope from DeviceCoroutineModule.Companion. The factory has no state,
 * so create() returns one shared instance, and each get() calls the companion method again.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_Companion_NrfCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return nrfCoroutineScope();
  }

  public static DeviceCoroutineModule_Companion_NrfCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope nrfCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.Companion.nrfCoroutineScope());
  }

  /**
   * The holder class builds the shared factory on the first call to create(), and JVM class
   * initialisation guarantees it is created only once.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_Companion_NrfCoroutineScopeFactory INSTANCE = new DeviceCoroutineModule_Companion_NrfCoroutineScopeFactory();
  }
}
