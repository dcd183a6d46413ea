/*
 * Exposes the true marker from HaloScanViewModel's KeyModule as a Boolean, with create() returning
 * one holder-created factory.
 */
package com.obbetia.halo.ui.scan;

import dagger.internal.Factory;

public final class HaloScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the holder's instance, created once on first use, so every caller of create() shares
   * it.
   */
  public static HaloScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HaloScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HaloScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaloScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
