/*
 * Registers CIHomeViewModel with Hilt's view model multibindings through two modules that use the
 * same lazy class key.
 */
package com.obbetia.ci.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("ALL")
public final class CIHomeViewModel_HiltModules {
  private CIHomeViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(CIHomeViewModel.class)
    public abstract ViewModel binds(CIHomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Puts true under the same key, marking the class as one that Hilt may create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CIHomeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
