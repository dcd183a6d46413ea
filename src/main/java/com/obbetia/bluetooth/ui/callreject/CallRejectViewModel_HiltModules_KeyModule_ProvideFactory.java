/*
 * Provides the true flag for the CallRejectViewModel KeyModule entry; get() boxes the result of
 * the static provide(), which forwards to KeyModule.provide().
 */
package com.obbetia.bluetooth.ui.callreject;

import dagger.internal.Factory;

public final class CallRejectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance on every call, since the factory holds no state.
   */
  public static CallRejectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallRejectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CallRejectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallRejectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
