/*
 * Enters ScooterOTAViewModel in Hilt's view model maps under a lazy class key. BindsModule maps
 * the key to the instance, and KeyModule maps the same key to true.
 */
package com.obbetia.account.ui.scooterOTAUpdates;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This class aggregates Hilt modules.
 */
public final class ScooterOTAViewModel_HiltModules {
  private ScooterOTAViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScooterOTAViewModel.class)
    public abstract ViewModel binds(ScooterOTAViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScooterOTAViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
