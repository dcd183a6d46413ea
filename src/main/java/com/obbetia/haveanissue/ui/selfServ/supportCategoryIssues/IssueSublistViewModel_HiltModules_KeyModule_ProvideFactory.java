/*
 * Serves KeyModule's constant true as a boxed Boolean through a stateless factory that is shared
 * as one instance.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues;

import dagger.internal.Factory;

public final class IssueSublistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IssueSublistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IssueSublistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final IssueSublistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IssueSublistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
