/*
 * Adds PermissionViewModel to two Dagger map multibindings keyed lazily by its class: BindsModule
 * maps it to the ViewModel type, and KeyModule adds a boolean entry under the same key.
 */
package com.obbetia.bluetooth.ui.permission;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PermissionViewModel_HiltModules {
  private PermissionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PermissionViewModel.class)
    public abstract ViewModel binds(PermissionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PermissionViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so this entry records only that the class key exists.
      return true;
    }
  }
}
