/*
 * Registers FAQViewModel in two Dagger map multibindings keyed by its class. BindsModule adds the
 * view model as a ViewModel entry, and KeyModule adds a true flag under the same class key.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FAQViewModel_HiltModules {
  /**
   * Private because the class only groups the nested modules and is never instantiated.
   */
  private FAQViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FAQViewModel.class)
    public abstract ViewModel binds(FAQViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FAQViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
