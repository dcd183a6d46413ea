/*
 * Exposes the module's MMI Atlas client id string as a Factory, through one shared factory
 * instance.
 */
package com.obbetia.maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtherMapModule_ProvideMMIAtlasClientIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMMIAtlasClientId();
  }

  public static AtherMapModule_ProvideMMIAtlasClientIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMMIAtlasClientId() {
    // Dagger's check throws NullPointerException if the module method returns null, so get never
    // yields null.
    return Preconditions.checkNotNullFromProvides(AtherMapModule.INSTANCE.provideMMIAtlasClientId());
  }

  // The holder class creates the instance only on first access through create.
  private static final class InstanceHolder {
    private static final AtherMapModule_ProvideMMIAtlasClientIdFactory INSTANCE = new AtherMapModule_ProvideMMIAtlasClientIdFactory();
  }
}
