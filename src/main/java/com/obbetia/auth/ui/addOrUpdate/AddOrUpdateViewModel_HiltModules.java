/*
 * Binds AddOrUpdateViewModel into Hilt's map of view models keyed by class. BindsModule exposes
 * the injected instance as a ViewModel, while KeyModule adds true under the same LazyClassKey to
 * mark the class as available for injection.
 */
package com.obbetia.auth.ui.addOrUpdate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddOrUpdateViewModel_HiltModules {
  private AddOrUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddOrUpdateViewModel.class)
    public abstract ViewModel binds(AddOrUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddOrUpdateViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
