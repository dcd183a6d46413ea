package com.obbetia.account.ui.account;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register AccountViewModel in the ViewModel maps, keyed by its class.
 */
public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
    /* This class is not intended to be instantiated. */
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
      super();
    }

    /**
     * The map value is only a marker; the LazyClassKey entry records that AccountViewModel is
     * registered, and the boolean carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
      super();
    }

    /**
     * Registers the instance under the same class key as KeyModule so both maps stay in step for
     * lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AccountViewModel.class)
    public abstract ViewModel binds(AccountViewModel vm);
  }
}
