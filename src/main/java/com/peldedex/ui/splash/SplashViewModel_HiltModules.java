/*
 * Registers SplashViewModel with Hilt through two class-keyed map modules: one binds it as a
 * ViewModel, the other adds a true marker.
 */
package com.peldedex.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @SuppressWarnings("unchecked")
    public static boolean provide() {
      // The value is only a marker; its presence under the key is what counts.
      return true;
    }
  }
}
