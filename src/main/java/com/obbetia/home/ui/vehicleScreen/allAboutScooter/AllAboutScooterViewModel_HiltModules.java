/*
 * Registers AllAboutScooterViewModel with Hilt through two Dagger modules, both keyed lazily by
 * its class. BindsModule adds the injected instance to a ViewModel map. KeyModule adds a true flag
 * to a Boolean map under the same key.
 */
package com.obbetia.home.ui.vehicleScreen.allAboutScooter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllAboutScooterViewModel_HiltModules {
  private AllAboutScooterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllAboutScooterViewModel.class)
    public abstract ViewModel binds(AllAboutScooterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllAboutScooterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
