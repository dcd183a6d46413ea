/*
 * Registers MonthlyHighlightViewModel with Hilt by adding an entry to two maps under one class
 * key: BindsModule binds the view model as a ViewModel entry, and KeyModule adds a constant true
 * to a map of Boolean.
 */
package com.obbetia.ridestories.ui.monthlyHighlights;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MonthlyHighlightViewModel_HiltModules {
  private MonthlyHighlightViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MonthlyHighlightViewModel.class)
    public abstract ViewModel binds(MonthlyHighlightViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MonthlyHighlightViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
