/*
 * Registers ManageDocumentViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the class key to the instance as a ViewModel, and KeyModule maps the same key
 * to true.
 */
package com.obbetia.home.ui.document.manageDocument;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManageDocumentViewModel_HiltModules {
  private ManageDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManageDocumentViewModel.class)
    public abstract ViewModel binds(ManageDocumentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageDocumentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
