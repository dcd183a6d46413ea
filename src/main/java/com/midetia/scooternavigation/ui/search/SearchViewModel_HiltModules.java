/*
 * Registers SearchViewModel under its own class key in two Dagger map multibindings. BindsModule
 * maps the key to the view model binding, and KeyModule maps the same key to true.
 */
package com.midetia.scooternavigation.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The view model binding is contributed as a ViewModel map entry, not as a separate object.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchViewModel.class)
    @SuppressWarnings("deprecation")
    public static boolean provide() {
      return true;
    }
  }
}
