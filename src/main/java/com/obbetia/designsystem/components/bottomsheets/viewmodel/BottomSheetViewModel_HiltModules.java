/*
 * Declares two Dagger modules keyed by BottomSheetViewModel.class: BindsModule adds the view model
 * to a map of ViewModel bindings, and KeyModule adds a true flag to a Boolean map under the same
 * key. Private constructors keep all three classes from being instantiated.
 */
package com.obbetia.designsystem.components.bottomsheets.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BottomSheetViewModel_HiltModules {
  private BottomSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BottomSheetViewModel.class)
    public abstract ViewModel binds(BottomSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BottomSheetViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
