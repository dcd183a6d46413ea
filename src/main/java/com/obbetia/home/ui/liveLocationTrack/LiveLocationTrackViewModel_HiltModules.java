/*
 * Registers LiveLocationTrackViewModel with Hilt through two Dagger modules, both keyed lazily by
 * its class. BindsModule adds the injected instance to a ViewModel map. KeyModule adds a true flag
 * to a Boolean map under the same key.
 */
package com.obbetia.home.ui.liveLocationTrack;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LiveLocationTrackViewModel_HiltModules {
  private LiveLocationTrackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LiveLocationTrackViewModel.class)
    public abstract ViewModel binds(LiveLocationTrackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LiveLocationTrackViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
