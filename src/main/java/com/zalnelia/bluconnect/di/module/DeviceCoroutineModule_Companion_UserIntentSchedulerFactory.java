/*
 * Supplies the user-intent CoroutineScope from DeviceCoroutineModule.Companion. The factory
 * carries no fields, so create() returns one shared instance, and each get() asks the companion
 * for the scope again.
 */
package com.zalnelia.bluconnect.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DeviceCoroutineModule_Companion_UserIntentSchedulerFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return userIntentScheduler();
  }

  public static DeviceCoroutineModule_Companion_UserIntentSchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope userIntentScheduler() {
    // A null scope from the companion throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(DeviceCoroutineModule.Companion.userIntentScheduler());
  }

  /**
   * The holder pattern defers building the instance until create() first runs, and JVM class
   * initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final DeviceCoroutineModule_Companion_UserIntentSchedulerFactory INSTANCE = new DeviceCoroutineModule_Companion_UserIntentSchedulerFactory();
  }
}
