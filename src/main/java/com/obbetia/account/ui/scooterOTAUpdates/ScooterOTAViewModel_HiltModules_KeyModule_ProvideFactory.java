/*
 * Exposes KeyModule.provide as a Factory<Boolean> for ScooterOTAViewModel's key-map entry.
 * create() returns one shared instance.
 */
package com.obbetia.account.ui.scooterOTAUpdates;

import dagger.internal.Factory;

public final class ScooterOTAViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScooterOTAViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScooterOTAViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder only on first use, which makes the single instance lazy and
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScooterOTAViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScooterOTAViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
