/*
 * Builds a StickyNotification by passing a Context and an AtherNotificationManager straight to its
 * constructor, both taken from providers when get() runs. The Context provider is resolved first,
 * and each get() yields a newly constructed object.
 */
package com.peldedex.services.notificationmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickyNotification_Factory implements Factory<StickyNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<AtherNotificationManager> managerProvider;

  public StickyNotification_Factory(Provider<Context> contextProvider,
      Provider<AtherNotificationManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public StickyNotification get() {
    return newInstance(contextProvider.get(), managerProvider.get());
  }

  public static StickyNotification_Factory create(Provider<Context> contextProvider,
      Provider<AtherNotificationManager> managerProvider) {
    return new StickyNotification_Factory(contextProvider, managerProvider);
  }

  public static StickyNotification newInstance(Context context,
      AtherNotificationManager manager) {
    // Takes the same dependencies as AppModule's provideStickyNotification but has no null check,
    // since a constructor cannot return null.
    return new StickyNotification(context, manager);
  }
}
