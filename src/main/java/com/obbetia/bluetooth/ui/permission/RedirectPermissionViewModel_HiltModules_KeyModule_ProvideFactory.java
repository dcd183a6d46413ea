/*
 * Exposes KeyModule.provide() as a Dagger factory. get() boxes its constant true, and create()
 * always returns the same shared instance.
 */
package com.obbetia.bluetooth.ui.permission;

import dagger.internal.Factory;

public final class RedirectPermissionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedirectPermissionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RedirectPermissionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the instance until create() first runs, and class
   * initialization guarantees this happens only once.
   */
  private static final class InstanceHolder {
    private static final RedirectPermissionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedirectPermissionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
