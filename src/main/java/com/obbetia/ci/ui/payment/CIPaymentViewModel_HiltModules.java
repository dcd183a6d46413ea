package com.obbetia.ci.ui.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers CIPaymentViewModel for Hilt under one lazy class key, through a key module and a binds
 * module whose order in this file does not matter.
 */
public final class CIPaymentViewModel_HiltModules {
  private CIPaymentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies true under the CIPaymentViewModel key, flagging it as a view model Hilt may create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CIPaymentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected CIPaymentViewModel into the ViewModel map under the same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CIPaymentViewModel.class)
    public abstract ViewModel binds(CIPaymentViewModel vm);
  }
}
