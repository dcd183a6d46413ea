/*
 * Adds TripPlannerViewModel to two Dagger class-keyed maps. BindsModule maps its class key to the
 * view model binding, and KeyModule maps the same key to a constant true entry.
 */
package com.midetia.scooternavigation.ui.tripplanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TripPlannerViewModel_HiltModules {
  private TripPlannerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TripPlannerViewModel.class)
    public abstract ViewModel binds(TripPlannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is a fixed marker value; this method has no inputs and no branches.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TripPlannerViewModel.class)
    @SuppressWarnings("deprecation")
    public static boolean provide() {
      return true;
    }
  }
}
