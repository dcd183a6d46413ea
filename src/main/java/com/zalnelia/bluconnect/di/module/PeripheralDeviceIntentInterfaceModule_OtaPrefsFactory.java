/*
 * Derives the SharedPreferences used for OTA from another SharedPreferences. get() pulls the base
 * preferences from its Provider and hands them, together with the stored module, to the static
 * otaPrefs, which calls the module's otaPrefs().
 */
package com.zalnelia.bluconnect.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory implements Factory<SharedPreferences> {
  private final PeripheralDeviceIntentInterfaceModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory(
      PeripheralDeviceIntentInterfaceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferences get() {
    // The base preferences are fetched on each call and not kept, so this factory holds only the
    // module and the provider.
    return otaPrefs(module, sharedPreferencesProvider.get());
  }

  public static PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory create(
      PeripheralDeviceIntentInterfaceModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PeripheralDeviceIntentInterfaceModule_OtaPrefsFactory(module, sharedPreferencesProvider);
  }

  public static SharedPreferences otaPrefs(PeripheralDeviceIntentInterfaceModule instance,
      SharedPreferences preferences) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.otaPrefs(preferences));
  }
}
