/*
 * Registers IssueSublistViewModel in Hilt's ViewModel maps. BindsModule exposes it as a ViewModel
 * under its class key, and KeyModule puts true under that same key so the key set shows that a
 * binding exists.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IssueSublistViewModel_HiltModules {
  private IssueSublistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IssueSublistViewModel.class)
    public abstract ViewModel binds(IssueSublistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IssueSublistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
