/*
 * Yields SharedPreferences by passing the SharedPreferences from an injected provider through the
 * module's otaPrefs method. The factory stores the module and the provider, and every get()
 * resolves the provider and calls otaPrefs again.
 */
package com.zalnelia.bluconnect.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S20XOtaIntentInterfaceModule_OtaPrefsFactory implements Factory<SharedPreferences> {
  private final S20XOtaIntentInterfaceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public S20XOtaIntentInterfaceModule_OtaPrefsFactory(S20XOtaIntentInterfaceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences get() {
    // The incoming provider and the result have the same SharedPreferences type, so the result is
    // whatever otaPrefs returns for that input.
    return otaPrefs(module, sharedPreferencesProvider.get());
  }

  public static S20XOtaIntentInterfaceModule_OtaPrefsFactory create(
      S20XOtaIntentInterfaceModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new S20XOtaIntentInterfaceModule_OtaPrefsFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferences otaPrefs(S20XOtaIntentInterfaceModule instance,
      SharedPreferences sharedPreferences) {
    // A null result from otaPrefs makes checkNotNullFromProvides throw NullPointerException, so
    // the result is never null.
    return Preconditions.checkNotNullFromProvides(instance.otaPrefs(sharedPreferences));
  }
}
