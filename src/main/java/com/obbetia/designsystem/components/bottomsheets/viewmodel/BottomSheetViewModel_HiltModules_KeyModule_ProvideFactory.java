/*
 * Wraps KeyModule.provide as a Dagger Factory<Boolean>. The factory has no state, so create()
 * returns one shared instance held in InstanceHolder, and get() boxes the constant true that the
 * module returns.
 */
package com.obbetia.designsystem.components.bottomsheets.viewmodel;

import dagger.internal.Factory;

public final class BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
