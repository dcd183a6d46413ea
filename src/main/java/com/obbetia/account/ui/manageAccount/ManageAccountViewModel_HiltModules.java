/*
 * Adds ManageAccountViewModel to Hilt's view model maps under a lazy class key. BindsModule maps
 * the key to the instance, and KeyModule maps the same key to true, which marks the class as
 * available.
 */
package com.obbetia.account.ui.manageAccount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This class aggregates Hilt modules.
 */
public final class ManageAccountViewModel_HiltModules {
  private ManageAccountViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManageAccountViewModel.class)
    public abstract ViewModel binds(ManageAccountViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageAccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
