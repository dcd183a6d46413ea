/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get returns the boxed constant true. The
 * factory holds no state, so create always returns the same shared instance.
 */
package com.midetia.scancharge.view.ui.activity;

import dagger.internal.Factory;

public final class ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScanActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is not loaded, and the instance is not built, until create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScanActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
