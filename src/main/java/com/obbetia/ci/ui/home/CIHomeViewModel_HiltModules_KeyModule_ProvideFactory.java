/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, with one shared instance returned by
 * create.
 */
package com.obbetia.ci.ui.home;

import dagger.internal.Factory;

@SuppressWarnings("ALL")
public final class CIHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CIHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CIHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
   * initialization guarantees that happens once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CIHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CIHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
