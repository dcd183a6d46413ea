/*
 * Exposes the true value from KeyModule.provide as a Dagger Factory. The holder class creates one
 * shared instance when create is first called, so every create returns that same object.
 */
package com.obbetia.home.ui.document.detailDocument;

import dagger.internal.Factory;

public final class DetailDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DetailDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DetailDocumentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DetailDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
