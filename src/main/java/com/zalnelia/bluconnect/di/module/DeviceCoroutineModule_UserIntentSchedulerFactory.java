/*
 * Supplies the user-intent CoroutineScope through the static
 * DeviceCoroutineModule.userIntentScheduler(). No fields are kept, so all create() calls share one
 * instance.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_UserIntentSchedulerFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return userIntentScheduler();
  }

  public static DeviceCoroutineModule_UserIntentSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope userIntentScheduler() {
    // A null scope from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.userIntentScheduler());
  }

  /**
   * Building the shared instance waits until create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_UserIntentSchedulerFactory INSTANCE = new DeviceCoroutineModule_UserIntentSchedulerFactory();
  }
}
