/*
 * Delivers the map SDK key string from AtherMapModule through a Factory whose single instance is
 * held lazily.
 */
package com.obbetia.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtherMapModule_ProvideMMIMapSDKKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMMIMapSDKKey();
  }

  public static AtherMapModule_ProvideMMIMapSDKKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMMIMapSDKKey() {
    // The value is not cached: each get asks the module again and rejects null.
    return Preconditions.checkNotNullFromProvides(AtherMapModule.INSTANCE.provideMMIMapSDKKey());
  }

  private static final class InstanceHolder {
    private static final AtherMapModule_ProvideMMIMapSDKKeyFactory INSTANCE = new AtherMapModule_ProvideMMIMapSDKKeyFactory();
  }
}
