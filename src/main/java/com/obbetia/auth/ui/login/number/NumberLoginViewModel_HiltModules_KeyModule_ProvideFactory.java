/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. get() boxes the result of the
 * static provide(), which delegates to KeyModule.provide(). create() hands out one shared
 * instance.
 */
package com.obbetia.auth.ui.login.number;

import dagger.internal.Factory;

public final class NumberLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NumberLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NumberLoginViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds INSTANCE only when create() first touches it. JVM class initialization
   * guarantees this happens once, even across threads.
   */
  private static final class InstanceHolder {
    private static final NumberLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NumberLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
