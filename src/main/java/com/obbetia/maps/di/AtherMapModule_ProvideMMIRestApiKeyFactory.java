/*
 * Provides the REST API key string from AtherMapModule.INSTANCE to injection sites through a
 * lazily created single factory instance.
 */
package com.obbetia.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtherMapModule_ProvideMMIRestApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMMIRestApiKey();
  }

  public static AtherMapModule_ProvideMMIRestApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMMIRestApiKey() {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at provision
    // time, rather than later at the point of use.
    return Preconditions.checkNotNullFromProvides(AtherMapModule.INSTANCE.provideMMIRestApiKey());
  }

  private static final class InstanceHolder {
    private static final AtherMapModule_ProvideMMIRestApiKeyFactory INSTANCE = new AtherMapModule_ProvideMMIRestApiKeyFactory();
  }
}
