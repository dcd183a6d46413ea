/*
 * Provides KeyModule's fixed true value, boxed as a Boolean, through one stateless factory
 * instance that create() returns on every call.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues;

import dagger.internal.Factory;

public final class SubIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubIssueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: JVM class loading builds INSTANCE once, thread-safely, on the
   * first create().
   */
  private static final class InstanceHolder {
    private static final SubIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubIssueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
