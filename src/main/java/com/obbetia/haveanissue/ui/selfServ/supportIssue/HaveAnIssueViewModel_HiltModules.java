/*
 * Adds HaveAnIssueViewModel to Hilt's ViewModel multibindings. The abstract binds method maps the
 * class key to the ViewModel itself, and KeyModule's provide maps the same key to true, marking
 * the class as injectable.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HaveAnIssueViewModel_HiltModules {
  private HaveAnIssueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HaveAnIssueViewModel.class)
    public abstract ViewModel binds(HaveAnIssueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HaveAnIssueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
