/*
 * Yields an IntentInterface by handing a PeripheralOtaApp taken from a provider to the module's
 * intentInterface method. The constructor and create only store the module and the provider; each
 * get() resolves the provider again and calls the module again.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.app.peripheralOta.PeripheralOtaApp;
import com.zalnelia.bluconnect.devicecontrols.IntentInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class S20XOtaIntentInterfaceModule_IntentInterfaceFactory implements Factory<IntentInterface> {
  private final S20XOtaIntentInterfaceModule module;

  private final Provider<PeripheralOtaApp> peripheralOtaAppProvider;

  public S20XOtaIntentInterfaceModule_IntentInterfaceFactory(S20XOtaIntentInterfaceModule module,
      Provider<PeripheralOtaApp> peripheralOtaAppProvider) {
    this.module = module;
    this.peripheralOtaAppProvider = peripheralOtaAppProvider;
  }

  @Override
  public IntentInterface get() {
    // The provider is asked for a PeripheralOtaApp on every call, so the module method also runs
    // on every call.
    return intentInterface(module, peripheralOtaAppProvider.get());
  }

  public static S20XOtaIntentInterfaceModule_IntentInterfaceFactory create(
      S20XOtaIntentInterfaceModule module, Provider<PeripheralOtaApp> peripheralOtaAppProvider) {
    return new S20XOtaIntentInterfaceModule_IntentInterfaceFactory(module, peripheralOtaAppProvider);
  }

  public static IntentInterface intentInterface(S20XOtaIntentInterfaceModule instance,
      PeripheralOtaApp peripheralOtaApp) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // no caller ever receives a null IntentInterface.
    return Preconditions.checkNotNullFromProvides(instance.intentInterface(peripheralOtaApp));
  }
}
