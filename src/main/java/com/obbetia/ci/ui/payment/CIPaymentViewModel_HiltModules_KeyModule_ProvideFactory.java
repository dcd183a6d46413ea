/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, with create always returning the same
 * instance.
 */
package com.obbetia.ci.ui.payment;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CIPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CIPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module, so the key flag has one source; it returns true.
  public static boolean provide() {
    return CIPaymentViewModel_HiltModules.KeyModule.provide();
  }

  // Initialization-on-demand holder: the JVM builds INSTANCE once, on first use of create, with no
  // explicit locking.
  private static final class InstanceHolder {
    private static final CIPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CIPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
