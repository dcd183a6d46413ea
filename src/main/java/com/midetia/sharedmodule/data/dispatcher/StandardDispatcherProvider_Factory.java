/*
 * Dagger factory for StandardDispatcherProvider. create() returns one shared factory kept in a
 * lazily loaded holder class, while get() and newInstance() build a new provider on every call.
 */
package com.midetia.sharedmodule.data.dispatcher;

import dagger.internal.Factory;

public final class StandardDispatcherProvider_Factory implements Factory<StandardDispatcherProvider> {
  @Override
  public StandardDispatcherProvider get() {
    return newInstance();
  }

  public static StandardDispatcherProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StandardDispatcherProvider newInstance() {
    return new StandardDispatcherProvider();
  }

  private static final class InstanceHolder {
    private static final StandardDispatcherProvider_Factory INSTANCE = new StandardDispatcherProvider_Factory();
  }
}
