/*
 * Exposes the constant true from RideDetailsViewModel_HiltModules.KeyModule as a Dagger
 * Factory<Boolean>. create returns one instance shared by all callers, which the holder class
 * builds on first use. get boxes the result of provide.
 */
package com.obbetia.ridestories.ui.rideDetails;

import dagger.internal.Factory;

public final class RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RideDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RideDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
