/*
 * Hands out the KeyModule's constant true as a boxed Boolean through one shared factory object.
 */
package com.obbetia.halo.ui.connectedDevice;

import dagger.internal.Factory;

public final class HaloConnectedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HaloConnectedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HaloConnectedViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on first access to this class, so create() lazily
   * returns the same object every time.
   */
  private static final class InstanceHolder {
    private static final HaloConnectedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaloConnectedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
