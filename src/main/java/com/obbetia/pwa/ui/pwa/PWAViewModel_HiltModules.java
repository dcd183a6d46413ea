/*
 * Registers PWAViewModel with Dagger through two map contributions under the same lazy class key.
 * BindsModule maps that key to the view model binding, and KeyModule maps it to true.
 */
package com.obbetia.pwa.ui.pwa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PWAViewModel_HiltModules {
  private PWAViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PWAViewModel.class)
    public abstract ViewModel binds(PWAViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PWAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
