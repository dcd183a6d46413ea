/*
 * Supplies the KeyModule true flag for PairViewModel; get() and provide() both forward to
 * PairViewModel_HiltModules.KeyModule.provide().
 */
package com.obbetia.bluetooth.ui.pair;

import dagger.internal.Factory;

public final class PairViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PairViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PairViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single stateless instance is created when create() first reads it.
   */
  private static final class InstanceHolder {
    private static final PairViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PairViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
