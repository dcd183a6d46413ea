/*
 * Registers ScooterLinkViewModel with Hilt through two Dagger modules keyed lazily by its class.
 * BindsModule maps the class to the injected ViewModel, and KeyModule maps the same key to a true
 * flag.
 */
package com.obbetia.home.ui.scooterLink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScooterLinkViewModel_HiltModules {
  private ScooterLinkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScooterLinkViewModel.class)
    public abstract ViewModel binds(ScooterLinkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScooterLinkViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
