/*
 * Supplies the state-scheduler CoroutineScope from DeviceCoroutineModule.Companion. The factory
 * holds no fields, so create() returns a single shared instance, and every get() call goes back to
 * the companion method.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_Companion_StateSchedulerFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return stateScheduler();
  }

  public static DeviceCoroutineModule_Companion_StateSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope stateScheduler() {
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.Companion.stateScheduler());
  }

  /**
   * The instance is created lazily when create() first loads this class, and only once per class
   * loader.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_Companion_StateSchedulerFactory INSTANCE = new DeviceCoroutineModule_Companion_StateSchedulerFactory();
  }
}
