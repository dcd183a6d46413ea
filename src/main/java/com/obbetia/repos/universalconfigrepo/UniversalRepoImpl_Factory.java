/*
 * Creates UniversalRepoImpl, whose sole dependency is a FirebaseDBHelper obtained from a Provider
 * when get is called.
 */
package com.obbetia.repos.universalconfigrepo;

import com.obbetia.firebase.realtimedb.FirebaseDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UniversalRepoImpl_Factory implements Factory<UniversalRepoImpl> {
  private final Provider<FirebaseDBHelper> firebaseDBHelperProvider;

  public UniversalRepoImpl_Factory(Provider<FirebaseDBHelper> firebaseDBHelperProvider) {
    this.firebaseDBHelperProvider = firebaseDBHelperProvider;
  }

  @Override
  public UniversalRepoImpl get() {
    // Each call yields a separate UniversalRepoImpl. Any sharing of the database helper comes from
    // the Provider's binding.
    return newInstance(firebaseDBHelperProvider.get());
  }

  public static UniversalRepoImpl_Factory create(
      Provider<FirebaseDBHelper> firebaseDBHelperProvider) {
    return new UniversalRepoImpl_Factory(firebaseDBHelperProvider);
  }

  // Lets callers that already hold a FirebaseDBHelper build the repository without a Provider.
  public static UniversalRepoImpl newInstance(FirebaseDBHelper firebaseDBHelper) {
    return new UniversalRepoImpl(firebaseDBHelper);
  }
}
