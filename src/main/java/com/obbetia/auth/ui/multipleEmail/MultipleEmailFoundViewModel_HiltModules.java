/*
 * Adds MultipleEmailFoundViewModel to two Dagger map multibindings under a lazy class key.
 * BindsModule supplies the view model itself as a ViewModel, and KeyModule supplies true for the
 * same key. The private constructors on the outer class and on both modules stop anyone from
 * instantiating them.
 */
package com.obbetia.auth.ui.multipleEmail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MultipleEmailFoundViewModel_HiltModules {
  private MultipleEmailFoundViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method carries no logic. Dagger maps the key to the already bound
     * MultipleEmailFoundViewModel, exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MultipleEmailFoundViewModel.class)
    public abstract ViewModel binds(MultipleEmailFoundViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MultipleEmailFoundViewModel.class)
    public static boolean provide() {
      // A fixed true, so the entry carries no data beyond its key.
      return true;
    }
  }
}
