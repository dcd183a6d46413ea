/*
 * Wraps KeyModule.provide's constant true in a Boolean factory. create() always hands back the
 * same stateless instance, since nothing differs between calls.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue;

import dagger.internal.Factory;

public final class HaveAnIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HaveAnIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HaveAnIssueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is loaded only on the first create(), which gives lazy, thread-safe
   * creation of the single INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HaveAnIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveAnIssueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
