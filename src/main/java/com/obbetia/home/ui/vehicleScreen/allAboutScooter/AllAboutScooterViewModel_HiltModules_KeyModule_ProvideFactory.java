/*
 * Supplies KeyModule's true flag to Dagger as a Boolean factory, with get() delegating to
 * KeyModule.provide(). create() returns one shared instance from a nested holder, which the JVM
 * initializes on first access.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter;

import dagger.internal.Factory;

public final class AllAboutScooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllAboutScooterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllAboutScooterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllAboutScooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllAboutScooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
