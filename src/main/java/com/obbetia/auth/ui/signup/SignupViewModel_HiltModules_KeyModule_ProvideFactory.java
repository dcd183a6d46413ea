/*
 * Turns KeyModule's constant true into a Dagger Factory<Boolean>. get() boxes the static
 * provide(), which delegates to SignupViewModel_HiltModules.KeyModule.provide(). create() gives
 * out one shared factory.
 */
package com.obbetia.auth.ui.signup;

import dagger.internal.Factory;

public final class SignupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is initialized once, when create() first references this holder. The JVM's
   * class-initialization lock makes that safe across threads.
   */
  private static final class InstanceHolder {
    private static final SignupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
