/*
 * Builds AudioFocusCtrl objects for dependency injection by taking a Context from the held
 * provider at each request and passing it to the constructor.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioFocusCtrl_Factory implements Factory<AudioFocusCtrl> {
  private final Provider<Context> contextProvider;

  public AudioFocusCtrl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioFocusCtrl get() {
    // The Context is fetched on every call rather than when the factory is built, so each get()
    // returns a new AudioFocusCtrl.
    return newInstance(contextProvider.get());
  }

  public static AudioFocusCtrl_Factory create(Provider<Context> contextProvider) {
    return new AudioFocusCtrl_Factory(contextProvider);
  }

  public static AudioFocusCtrl newInstance(Context context) {
    return new AudioFocusCtrl(context);
  }
}
