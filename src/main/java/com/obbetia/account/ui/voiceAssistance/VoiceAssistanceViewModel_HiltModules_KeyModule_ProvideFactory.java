/*
 * Supplies KeyModule's marker value to Dagger as a Factory<Boolean>. get() and the static
 * provide() both delegate to KeyModule.provide(), which returns true, and create() hands out a
 * single shared instance that the holder class builds on first access.
 */
package com.obbetia.account.ui.voiceAssistance;

import dagger.internal.Factory;

public final class VoiceAssistanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoiceAssistanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoiceAssistanceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VoiceAssistanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceAssistanceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
