/*
 * Supplies an EventInterface from the AppModule singleton with no inputs, so create() hands every
 * caller the same factory instance held in InstanceHolder.
 */
package com.peldedex.di;

import com.obbetia.networkutils.interfaces.EventInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEventInterfaceFactory implements Factory<EventInterface> {
  @Override
  public EventInterface get() {
    return provideEventInterface();
  }

  public static AppModule_ProvideEventInterfaceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventInterface provideEventInterface() {
    // Throws a NullPointerException when AppModule returns null, so an injected EventInterface is
    // never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventInterface());
  }

  /**
   * Initialized on first access only, which keeps creation lazy and thread-safe.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideEventInterfaceFactory INSTANCE = new AppModule_ProvideEventInterfaceFactory();
  }
}
