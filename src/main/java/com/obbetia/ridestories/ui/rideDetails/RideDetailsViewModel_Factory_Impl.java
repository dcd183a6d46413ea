/*
 * Adapts RideDetailsViewModel_Factory to the RideDetailsViewModel.Factory interface, so code
 * holding only the interface can create a view model for a given ride id. The instance
 * create(rideId) delegates to the wrapped factory's get. Both static methods wrap one new adapter
 * in an InstanceFactory, so the provider they return hands back that same adapter each time. The
 * two differ only in the provider type they return.
 */
package com.obbetia.ridestories.ui.rideDetails;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RideDetailsViewModel_Factory_Impl implements RideDetailsViewModel.Factory {
  private final RideDetailsViewModel_Factory delegateFactory;

  RideDetailsViewModel_Factory_Impl(RideDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RideDetailsViewModel create(long rideId) {
    return delegateFactory.get(rideId);
  }

  public static Provider<RideDetailsViewModel.Factory> create(
      RideDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RideDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<RideDetailsViewModel.Factory> createFactoryProvider(
      RideDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new RideDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
