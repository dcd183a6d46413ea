/*
 * Serves the constant true from FAQViewModel_HiltModules.KeyModule as a boxed Dagger Factory; it
 * has no state, so create() hands out the single holder instance.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq;

import dagger.internal.Factory;

public final class FAQViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FAQViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FAQViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created lazily, once, when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    private static final FAQViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FAQViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
