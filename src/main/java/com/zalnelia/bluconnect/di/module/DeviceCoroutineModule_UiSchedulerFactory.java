/*
 * Supplies the UI-scheduler CoroutineScope by calling the static
 * DeviceCoroutineModule.uiScheduler(). The factory is stateless, so create() always returns one
 * shared instance.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_UiSchedulerFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return uiScheduler();
  }

  public static DeviceCoroutineModule_UiSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope uiScheduler() {
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.uiScheduler());
  }

  /**
   * The holder class creates the instance lazily and once, on the first create().
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_UiSchedulerFactory INSTANCE = new DeviceCoroutineModule_UiSchedulerFactory();
  }
}
