/*
 * Exposes the constant true from PreviousRidesViewModel_HiltModules.KeyModule as a Dagger
 * Factory<Boolean>. Every create call returns one shared instance, which the holder class builds
 * the first time it is accessed. get boxes the boolean that provide returns.
 */
package com.obbetia.ridestories.ui.previousRides;

import dagger.internal.Factory;

public final class PreviousRidesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PreviousRidesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PreviousRidesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PreviousRidesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviousRidesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
