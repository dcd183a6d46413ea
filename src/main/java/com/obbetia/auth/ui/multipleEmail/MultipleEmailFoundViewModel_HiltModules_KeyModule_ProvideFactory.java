/*
 * Wraps KeyModule's constant true in a Dagger Factory<Boolean>. get() boxes the static provide(),
 * which forwards to MultipleEmailFoundViewModel_HiltModules.KeyModule.provide(). create() hands
 * back a single shared factory.
 */
package com.obbetia.auth.ui.multipleEmail;

import dagger.internal.Factory;

public final class MultipleEmailFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MultipleEmailFoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MultipleEmailFoundViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when create() first loads this nested class. The JVM runs that
   * initialization exactly once, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MultipleEmailFoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultipleEmailFoundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
