/*
 * Fills the sessionManager and atherNotificationManager fields of an already constructed
 * FirebaseMessaging object. injectMembers resolves both providers and writes the session manager
 * first, then the notification manager, through two public static setters that can also be called
 * one at a time. Because the fields are assigned directly, FirebaseMessaging must keep them
 * visible from this package.
 */
package com.peldedex.services.firebasemessaging;

import com.obbetia.common.datastore.SessionManager;
import com.peldedex.services.notificationmanager.AtherNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessaging_MembersInjector implements MembersInjector<FirebaseMessaging> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AtherNotificationManager> atherNotificationManagerProvider;

  public FirebaseMessaging_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<AtherNotificationManager> atherNotificationManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.atherNotificationManagerProvider = atherNotificationManagerProvider;
  }

  public static MembersInjector<FirebaseMessaging> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<AtherNotificationManager> atherNotificationManagerProvider) {
    return new FirebaseMessaging_MembersInjector(sessionManagerProvider, atherNotificationManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseMessaging instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAtherNotificationManager(instance, atherNotificationManagerProvider.get());
  }

  public static void injectSessionManager(FirebaseMessaging instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAtherNotificationManager(FirebaseMessaging instance,
      AtherNotificationManager atherNotificationManager) {
    instance.atherNotificationManager = atherNotificationManager;
  }
}
