/*
 * Provides the true marker from AddOrUpdateViewModel_HiltModules.KeyModule as a Dagger Factory.
 * get() boxes the result of the static provide(), and create() returns a single instance that is
 * built when InstanceHolder is first accessed.
 */
package com.obbetia.auth.ui.addOrUpdate;

import dagger.internal.Factory;

public final class AddOrUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddOrUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddOrUpdateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddOrUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddOrUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
