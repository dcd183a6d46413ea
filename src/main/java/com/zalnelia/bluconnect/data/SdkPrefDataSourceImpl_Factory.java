/*
 * Builds SdkPrefDataSourceImpl objects for Dagger from SdkPrefs and a CoroutineScope. Both
 * providers are stored at construction and queried only in get(). Each call creates a new
 * SdkPrefDataSourceImpl through newInstance.
 */
package com.zalnelia.bluconnect.data;

import com.zalnelia.bluconnect.data.repository.local.sharedpref.SdkPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkPrefDataSourceImpl_Factory implements Factory<SdkPrefDataSourceImpl> {
  // The provider holds SdkPrefs, a type from the sharedpref package, even though it is named after
  // shared preferences in general.
  private final Provider<SdkPrefs> sharedPreferenceProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SdkPrefDataSourceImpl_Factory(Provider<SdkPrefs> sharedPreferenceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public SdkPrefDataSourceImpl get() {
    return newInstance(sharedPreferenceProvider.get(), coroutineScopeProvider.get());
  }

  public static SdkPrefDataSourceImpl_Factory create(
      Provider<SdkPrefs> sharedPreferenceProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SdkPrefDataSourceImpl_Factory(sharedPreferenceProvider, coroutineScopeProvider);
  }

  // Takes the prefs object first and the scope second, matching the SdkPrefDataSourceImpl
  // constructor.
  public static SdkPrefDataSourceImpl newInstance(SdkPrefs sharedPreference,
      CoroutineScope coroutineScope) {
    return new SdkPrefDataSourceImpl(sharedPreference, coroutineScope);
  }
}
