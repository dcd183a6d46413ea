/*
 * Registers CIKnowMoreViewModel in Hilt's view model maps: one module binds the instance, the
 * other marks its key with a flag.
 */
package com.obbetia.ci.ui.knowMoreView;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings("ALL")
public final class CIKnowMoreViewModel_HiltModules {
  private CIKnowMoreViewModel_HiltModules() {}

  @Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Maps the lazy class key to the injected view model as a ViewModel; Dagger uses the parameter
     * as the value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CIKnowMoreViewModel.class)
    public abstract ViewModel binds(CIKnowMoreViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Provides true under the same key so Hilt knows this class has an injectable view model
     * binding.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CIKnowMoreViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
