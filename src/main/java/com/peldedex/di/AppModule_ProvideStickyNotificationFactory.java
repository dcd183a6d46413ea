/*
 * Produces a StickyNotification through AppModule, needing a Context and an
 * AtherNotificationManager, both taken from providers when get() runs. The static
 * provideStickyNotification takes both objects directly and rejects a null result.
 * StickyNotification_Factory builds the same type by calling its constructor directly, whereas
 * this one leaves construction to AppModule.
 */
package com.peldedex.di;

import android.content.Context;

import com.peldedex.services.notificationmanager.AtherNotificationManager;
import com.peldedex.services.notificationmanager.StickyNotification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStickyNotificationFactory implements Factory<StickyNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<AtherNotificationManager> atherNotificationManagerProvider;

  public AppModule_ProvideStickyNotificationFactory(Provider<Context> contextProvider,
      Provider<AtherNotificationManager> atherNotificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.atherNotificationManagerProvider = atherNotificationManagerProvider;
  }

  @Override
  public StickyNotification get() {
    // The Context provider is resolved before the notification manager provider; if the first
    // throws, the second is never asked.
    return provideStickyNotification(contextProvider.get(), atherNotificationManagerProvider.get());
  }

  public static AppModule_ProvideStickyNotificationFactory create(
      Provider<Context> contextProvider,
      Provider<AtherNotificationManager> atherNotificationManagerProvider) {
    return new AppModule_ProvideStickyNotificationFactory(contextProvider, atherNotificationManagerProvider);
  }

  public static StickyNotification provideStickyNotification(Context context,
      AtherNotificationManager atherNotificationManager) {
    // A null StickyNotification from AppModule becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStickyNotification(context, atherNotificationManager));
  }
}
