/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared factory. create()
 * returns that instance, which the JVM builds once, the first time create() touches
 * InstanceHolder.
 */
package com.obbetia.ridestories.ui.allHighlights;

import dagger.internal.Factory;

public final class AllHighlightsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AllHighlightsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AllHighlightsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AllHighlightsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllHighlightsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
