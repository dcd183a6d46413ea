/*
 * Exposes the true value from KeyModule as a Dagger Factory<Boolean>. get() boxes the result of
 * the static provide(), and create() always returns the one instance that InstanceHolder builds on
 * first access.
 */
package com.obbetia.auth.ui.login.email;

import dagger.internal.Factory;

public final class EmailLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailLoginViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EmailLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
