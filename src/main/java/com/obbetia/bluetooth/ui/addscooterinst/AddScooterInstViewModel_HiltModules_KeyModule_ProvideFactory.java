/*
 * Supplies the Boolean for the AddScooterInstViewModel KeyModule entry: get() boxes the result of
 * the static provide(), which forwards to KeyModule.provide() and so yields true.
 */
package com.obbetia.bluetooth.ui.addscooterinst;

import dagger.internal.Factory;

public final class AddScooterInstViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddScooterInstViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddScooterInstViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single shared instance until create() first reads it,
   * through the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final AddScooterInstViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddScooterInstViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
