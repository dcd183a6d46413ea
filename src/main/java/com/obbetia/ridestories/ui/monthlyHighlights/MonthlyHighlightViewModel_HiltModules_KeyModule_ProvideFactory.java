/*
 * Exposes KeyModule's constant true as a boxed Boolean. create() returns one shared factory
 * instance, which the JVM builds the first time it initializes InstanceHolder, so repeated
 * create() calls return the same object.
 */
package com.obbetia.ridestories.ui.monthlyHighlights;

import dagger.internal.Factory;

public final class MonthlyHighlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MonthlyHighlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MonthlyHighlightViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MonthlyHighlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyHighlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
