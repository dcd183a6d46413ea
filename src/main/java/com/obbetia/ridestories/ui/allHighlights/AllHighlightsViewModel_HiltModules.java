/*
 * Registers AllHighlightsViewModel with Hilt by adding an entry to two maps under the same class
 * key: BindsModule puts the view model into a map of ViewModel, and KeyModule puts a constant true
 * into a map of Boolean.
 */
package com.obbetia.ridestories.ui.allHighlights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AllHighlightsViewModel_HiltModules {
  private AllHighlightsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AllHighlightsViewModel.class)
    public abstract ViewModel binds(AllHighlightsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AllHighlightsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
