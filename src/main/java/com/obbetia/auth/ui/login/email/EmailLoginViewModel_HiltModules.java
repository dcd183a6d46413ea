/*
 * Registers EmailLoginViewModel for Hilt. BindsModule adds the injected instance to the ViewModel
 * map under its class key, and KeyModule adds true under the same LazyClassKey so the class is
 * recognised as an injectable view model.
 */
package com.obbetia.auth.ui.login.email;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailLoginViewModel_HiltModules {
  private EmailLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EmailLoginViewModel.class)
    public abstract ViewModel binds(EmailLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EmailLoginViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
