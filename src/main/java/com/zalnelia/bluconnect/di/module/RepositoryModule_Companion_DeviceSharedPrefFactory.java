/*
 * Opens the device SharedPreferences from an Android Context through RepositoryModule.Companion.
 * The Context arrives by Provider and is read in get(), so no Context is held beyond that
 * Provider.
 */
package com.zalnelia.bluconnect.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_Companion_DeviceSharedPrefFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_Companion_DeviceSharedPrefFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on every call, and the preferences are then obtained from it by the
    // companion method.
    return deviceSharedPref(contextProvider.get());
  }

  public static RepositoryModule_Companion_DeviceSharedPrefFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_Companion_DeviceSharedPrefFactory(contextProvider);
  }

  public static SharedPreferences deviceSharedPref(Context context) {
    // A null SharedPreferences from the companion throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.deviceSharedPref(context));
  }
}
