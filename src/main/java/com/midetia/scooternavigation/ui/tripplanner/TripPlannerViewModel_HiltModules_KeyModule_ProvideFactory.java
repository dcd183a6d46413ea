/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. get() boxes the constant true, and
 * create() hands back one shared factory object.
 */
package com.midetia.scooternavigation.ui.tripplanner;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TripPlannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  @SuppressWarnings("deprecation")
  public Boolean get() {
    return provide();
  }

  public static TripPlannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("deprecation")
  public static boolean provide() {
    return TripPlannerViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder is initialised by the JVM only once, on first access. Because of that, every
  // create() call returns the same INSTANCE.
  private static final class InstanceHolder {
    @SuppressWarnings("deprecation")
    private static final TripPlannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TripPlannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
