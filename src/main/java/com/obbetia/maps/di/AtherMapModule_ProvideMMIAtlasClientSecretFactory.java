/*
 * Wraps the module's Atlas client secret as a Factory<String>. Both get and the static method read
 * AtherMapModule.INSTANCE on every call.
 */
package com.obbetia.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtherMapModule_ProvideMMIAtlasClientSecretFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMMIAtlasClientSecret();
  }

  public static AtherMapModule_ProvideMMIAtlasClientSecretFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMMIAtlasClientSecret() {
    // A null from the module stops here with NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(AtherMapModule.INSTANCE.provideMMIAtlasClientSecret());
  }

  private static final class InstanceHolder {
    private static final AtherMapModule_ProvideMMIAtlasClientSecretFactory INSTANCE = new AtherMapModule_ProvideMMIAtlasClientSecretFactory();
  }
}
