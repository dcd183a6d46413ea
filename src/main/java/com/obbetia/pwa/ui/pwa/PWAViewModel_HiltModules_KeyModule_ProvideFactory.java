/*
 * Supplies the boxed true value from KeyModule.provide through one shared factory that keeps no
 * state.
 */
package com.obbetia.pwa.ui.pwa;

import dagger.internal.Factory;

public final class PWAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PWAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PWAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final PWAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PWAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
