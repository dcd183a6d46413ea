/*
 * Registers OTPViewModel under a lazy class key in two Dagger map multibindings. BindsModule
 * contributes the view model as a ViewModel, and KeyModule contributes the constant true. The
 * private constructors keep the outer holder and the modules from being instantiated.
 */
package com.obbetia.auth.ui.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OTPViewModel_HiltModules {
  private OTPViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OTPViewModel.class)
    public abstract ViewModel binds(OTPViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OTPViewModel.class)
    public static boolean provide() {
      // Constant true; only the class key distinguishes this entry.
      return true;
    }
  }
}
