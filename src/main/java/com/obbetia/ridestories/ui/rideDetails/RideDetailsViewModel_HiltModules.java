/*
 * Registers RideDetailsViewModel with Hilt under a LazyClassKey on its class. BindsModule maps
 * that key to RideDetailsViewModel.Factory, typed as Object rather than ViewModel, because a ride
 * id must be supplied before a view model can exist. KeyModule maps the same key to true.
 */
package com.obbetia.ridestories.ui.rideDetails;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RideDetailsViewModel_HiltModules {
  private RideDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RideDetailsViewModel.class)
    public abstract Object bind(RideDetailsViewModel.Factory f);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RideDetailsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
