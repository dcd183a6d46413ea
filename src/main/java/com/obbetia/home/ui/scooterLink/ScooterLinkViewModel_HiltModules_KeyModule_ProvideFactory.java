/*
 * Exposes KeyModule's true flag as a Dagger Boolean factory whose get() calls KeyModule.provide().
 * create() always returns the single holder-held instance.
 */
package com.obbetia.home.ui.scooterLink;

import dagger.internal.Factory;

public final class ScooterLinkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ScooterLinkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ScooterLinkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ScooterLinkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScooterLinkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
