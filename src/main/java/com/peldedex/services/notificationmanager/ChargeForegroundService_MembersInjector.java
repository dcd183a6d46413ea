/*
 * Sets the scooterRepo and stickyNotification fields on a ChargeForegroundService that already
 * exists. injectMembers pulls one value from each provider, repository first, and passes them to
 * two static setters that assign the fields directly, so those fields must be visible from this
 * package in ChargeForegroundService.
 */
package com.peldedex.services.notificationmanager;

import com.obbetia.repos.scooterrepo.ScooterRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeForegroundService_MembersInjector implements MembersInjector<ChargeForegroundService> {
  private final Provider<ScooterRepo> scooterRepoProvider;

  private final Provider<StickyNotification> stickyNotificationProvider;

  public ChargeForegroundService_MembersInjector(Provider<ScooterRepo> scooterRepoProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    this.scooterRepoProvider = scooterRepoProvider;
    this.stickyNotificationProvider = stickyNotificationProvider;
  }

  public static MembersInjector<ChargeForegroundService> create(
      Provider<ScooterRepo> scooterRepoProvider,
      Provider<StickyNotification> stickyNotificationProvider) {
    return new ChargeForegroundService_MembersInjector(scooterRepoProvider, stickyNotificationProvider);
  }

  @Override
  public void injectMembers(ChargeForegroundService instance) {
    injectScooterRepo(instance, scooterRepoProvider.get());
    injectStickyNotification(instance, stickyNotificationProvider.get());
  }

  public static void injectScooterRepo(ChargeForegroundService instance, ScooterRepo scooterRepo) {
    instance.scooterRepo = scooterRepo;
  }

  public static void injectStickyNotification(ChargeForegroundService instance,
      StickyNotification stickyNotification) {
    instance.stickyNotification = stickyNotification;
  }
}
