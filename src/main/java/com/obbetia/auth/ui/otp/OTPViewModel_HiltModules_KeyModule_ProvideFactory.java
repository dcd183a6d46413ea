/*
 * Serves KeyModule's constant true through a Dagger Factory<Boolean>. get() boxes the static
 * provide(), which forwards to OTPViewModel_HiltModules.KeyModule.provide(). create() returns one
 * shared instance.
 */
package com.obbetia.auth.ui.otp;

import dagger.internal.Factory;

public final class OTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OTPViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loading this nested class on the first create() call creates INSTANCE once, and JVM class
   * initialization keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final OTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
