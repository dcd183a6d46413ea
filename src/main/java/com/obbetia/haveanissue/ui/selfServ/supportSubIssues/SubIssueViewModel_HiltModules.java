/*
 * Enters SubIssueViewModel into Hilt's ViewModel maps. BindsModule binds it as a ViewModel under
 * its class key, and KeyModule records true under the same key so the key set lists this class.
 */
package com.obbetia.haveanissue.ui.selfServ.supportSubIssues;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubIssueViewModel_HiltModules {
  private SubIssueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubIssueViewModel.class)
    public abstract ViewModel binds(SubIssueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubIssueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
