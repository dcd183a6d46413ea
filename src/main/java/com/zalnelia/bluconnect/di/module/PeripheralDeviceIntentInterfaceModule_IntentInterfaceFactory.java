/*
 * Builds an IntentInterface by passing a PeripheralApp to a PeripheralDeviceIntentInterfaceModule.
 * The PeripheralApp comes through a Provider that is read inside get() rather than in the
 * constructor, so the app is resolved only when an IntentInterface is requested, and again on each
 * request.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.app.peripheral.PeripheralApp;
import com.zalnelia.bluconnect.devicecontrols.IntentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory implements Factory<IntentInterface> {
  private final PeripheralDeviceIntentInterfaceModule module;

  private final Provider<PeripheralApp> peripheralAppProvider;

  public PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory(
      PeripheralDeviceIntentInterfaceModule module,
      Provider<PeripheralApp> peripheralAppProvider) {
    this.module = module;
    this.peripheralAppProvider = peripheralAppProvider;
  }

  @Override
  public IntentInterface get() {
    // Provider.get() runs on every call, and whether the same PeripheralApp comes back depends on
    // how that provider is scoped.
    return intentInterface(module, peripheralAppProvider.get());
  }

  public static PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory create(
      PeripheralDeviceIntentInterfaceModule module,
      Provider<PeripheralApp> peripheralAppProvider) {
    return new PeripheralDeviceIntentInterfaceModule_IntentInterfaceFactory(module, peripheralAppProvider);
  }

  public static IntentInterface intentInterface(PeripheralDeviceIntentInterfaceModule instance,
      PeripheralApp peripheralApp) {
    // A null IntentInterface from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.intentInterface(peripheralApp));
  }
}
