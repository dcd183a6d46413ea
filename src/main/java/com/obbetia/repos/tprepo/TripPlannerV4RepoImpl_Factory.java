/*
 * Wraps a single KmmApiHelper Provider to create TripPlannerV4RepoImpl objects on demand.
 */
package com.obbetia.repos.tprepo;

import com.obbetia.networkutils.KmmApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TripPlannerV4RepoImpl_Factory implements Factory<TripPlannerV4RepoImpl> {
  private final Provider<KmmApiHelper> kmmApiHelperProvider;

  public TripPlannerV4RepoImpl_Factory(Provider<KmmApiHelper> kmmApiHelperProvider) {
    this.kmmApiHelperProvider = kmmApiHelperProvider;
  }

  @Override
  public TripPlannerV4RepoImpl get() {
    // Fetching the helper waits until a repository is requested, so each call receives whatever
    // instance the Provider yields at that moment.
    return newInstance(kmmApiHelperProvider.get());
  }

  public static TripPlannerV4RepoImpl_Factory create(Provider<KmmApiHelper> kmmApiHelperProvider) {
    return new TripPlannerV4RepoImpl_Factory(kmmApiHelperProvider);
  }

  // Direct construction path that needs no Provider.
  public static TripPlannerV4RepoImpl newInstance(KmmApiHelper kmmApiHelper) {
    return new TripPlannerV4RepoImpl(kmmApiHelper);
  }
}
