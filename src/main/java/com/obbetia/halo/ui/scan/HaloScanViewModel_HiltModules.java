/*
 * Adds HaloScanViewModel to two maps keyed by its class. KeyModule supplies a true marker, and
 * BindsModule supplies the view model itself, exposed as ViewModel.
 */
package com.obbetia.halo.ui.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HaloScanViewModel_HiltModules {
  private HaloScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HaloScanViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same key as the marker entry, so both maps refer to this class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HaloScanViewModel.class)
    public abstract ViewModel binds(HaloScanViewModel viewModel);
  }
}
