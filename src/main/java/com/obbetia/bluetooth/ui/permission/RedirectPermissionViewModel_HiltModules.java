/*
 * Puts RedirectPermissionViewModel into two Dagger map multibindings under a lazy class key: the
 * abstract BindsModule binds the class as a ViewModel, and KeyModule supplies a boolean for the
 * same key.
 */
package com.obbetia.bluetooth.ui.permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RedirectPermissionViewModel_HiltModules {
  private RedirectPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedirectPermissionViewModel.class)
    public abstract ViewModel binds(RedirectPermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RedirectPermissionViewModel.class)
    public static boolean provide() {
      // A constant true, so this entry only records that the key is bound.
      return true;
    }
  }
}
