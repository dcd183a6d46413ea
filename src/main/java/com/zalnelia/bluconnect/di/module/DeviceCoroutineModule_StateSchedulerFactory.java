/*
 * Supplies the state-scheduler CoroutineScope through the static
 * DeviceCoroutineModule.stateScheduler(). The factory keeps no state, so every create() returns
 * the same instance.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_StateSchedulerFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return stateScheduler();
  }

  public static DeviceCoroutineModule_StateSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope stateScheduler() {
    // If the module method returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.stateScheduler());
  }

  /**
   * The holder is loaded on the first create(), which builds the shared factory exactly once.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_StateSchedulerFactory INSTANCE = new DeviceCoroutineModule_StateSchedulerFactory();
  }
}
