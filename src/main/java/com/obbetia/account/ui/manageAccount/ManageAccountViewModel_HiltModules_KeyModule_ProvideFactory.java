/*
 * Wraps KeyModule.provide in a Factory<Boolean> so Dagger can fill ManageAccountViewModel's
 * key-map entry. create() returns one shared instance.
 */
package com.obbetia.account.ui.manageAccount;

import dagger.internal.Factory;

public final class ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageAccountViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised only on first access, so the single instance is created lazily
   * and thread-safely by the JVM.
   */
  private static final class InstanceHolder {
    private static final ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
