/*
 * Supplies KeyModule's true flag to Dagger as a Boolean factory, with get() delegating to
 * KeyModule.provide(). create() returns one shared instance from a nested holder, which the JVM
 * initializes on first access.
 */
package com.obbetia.home.ui.liveLocationTrack;

import dagger.internal.Factory;

public final class LiveLocationTrackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveLocationTrackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveLocationTrackViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveLocationTrackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveLocationTrackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
