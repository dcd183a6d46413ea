/*
 * Registers VoiceAssistanceViewModel with Hilt's class-keyed view model map. BindsModule exposes
 * the injected instance as a ViewModel under its class key, and KeyModule puts true under the same
 * LazyClassKey so the class is known to be an injectable view model.
 */
package com.obbetia.account.ui.voiceAssistance;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoiceAssistanceViewModel_HiltModules {
  private VoiceAssistanceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VoiceAssistanceViewModel.class)
    public abstract ViewModel binds(VoiceAssistanceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VoiceAssistanceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
