/*
 * Registers NumberLoginViewModel under its class as a lazy key in two Dagger map multibindings.
 * BindsModule maps that key to the view model typed as ViewModel, and KeyModule maps the same key
 * to the constant true. The outer class only groups the two modules, and its private constructor
 * blocks instantiation.
 */
package com.obbetia.auth.ui.login.number;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NumberLoginViewModel_HiltModules {
  private NumberLoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NumberLoginViewModel.class)
    public abstract ViewModel binds(NumberLoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NumberLoginViewModel.class)
    public static boolean provide() {
      // The value is always true, so entries in this map differ only by their class key.
      return true;
    }
  }
}
