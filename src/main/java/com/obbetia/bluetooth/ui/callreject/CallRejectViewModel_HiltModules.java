/*
 * Registers CallRejectViewModel in Dagger map multibindings keyed lazily by its class: BindsModule
 * binds the concrete instance to the ViewModel type, and KeyModule puts a Boolean under that same
 * class key.
 */
package com.obbetia.bluetooth.ui.callreject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallRejectViewModel_HiltModules {
  private CallRejectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CallRejectViewModel.class)
    public abstract ViewModel binds(CallRejectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CallRejectViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry's key is its only content.
      return true;
    }
  }
}
