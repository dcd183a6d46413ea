/*
 * Registers AddScooterInstViewModel in Dagger map multibindings under its class as a lazy key:
 * BindsModule maps the instance to the ViewModel type, and KeyModule adds a Boolean under the same
 * key.
 */
package com.obbetia.bluetooth.ui.addscooterinst;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddScooterInstViewModel_HiltModules {
  private AddScooterInstViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddScooterInstViewModel.class)
    public abstract ViewModel binds(AddScooterInstViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddScooterInstViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entry carries nothing beyond its key.
      return true;
    }
  }
}
