/*
 * Registers OnboardingViewModel with Hilt through two class-keyed map modules: one binds it as a
 * ViewModel, the other adds a true marker.
 */
package com.peldedex.ui.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    public abstract ViewModel binds(OnboardingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingViewModel.class)
    @SuppressWarnings("unchecked")
    public static boolean provide() {
      // Only the entry's presence matters; the true value carries no other meaning.
      return true;
    }
  }
}
