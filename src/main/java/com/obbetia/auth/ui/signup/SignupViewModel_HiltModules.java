/*
 * Places SignupViewModel in two Dagger map multibindings under a lazy class key. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps it to true. The outer class only
 * namespaces the modules, and its private constructor blocks instances.
 */
package com.obbetia.auth.ui.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignupViewModel_HiltModules {
  private SignupViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed. Dagger widens the existing SignupViewModel binding to ViewModel for the
     * map entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SignupViewModel.class)
    public abstract ViewModel binds(SignupViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignupViewModel.class)
    public static boolean provide() {
      // The value never varies; the entry's meaning lies in its class key.
      return true;
    }
  }
}
