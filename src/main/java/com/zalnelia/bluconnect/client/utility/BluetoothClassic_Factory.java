/*
 * Supplies BluetoothClassic objects through one shared factory that holds no state. get()
 * constructs a new BluetoothClassic on every call and takes no arguments.
 */
package com.zalnelia.bluconnect.client.utility;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BluetoothClassic_Factory implements Factory<BluetoothClassic> {
  @Override
  public BluetoothClassic get() {
    return newInstance();
  }

  public static BluetoothClassic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BluetoothClassic newInstance() {
    return new BluetoothClassic();
  }

  // The holder class postpones building the shared factory until create() first reads INSTANCE.
  // JVM class initialization ensures that this happens only once, even under concurrent calls.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final BluetoothClassic_Factory INSTANCE = new BluetoothClassic_Factory();
  }
}
