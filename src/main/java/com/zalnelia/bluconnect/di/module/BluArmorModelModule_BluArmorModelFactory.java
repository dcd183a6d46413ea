/*
 * Supplies the BluArmorModel from a BluArmorModelModule. get() passes the stored module to the
 * static bluArmorModel method, and callers can also invoke that method directly with any module
 * instance.
 */
package com.zalnelia.bluconnect.di.module;

import com.zalnelia.bluconnect.BluArmorModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BluArmorModelModule_BluArmorModelFactory implements Factory<BluArmorModel> {
  private final BluArmorModelModule module;

  public BluArmorModelModule_BluArmorModelFactory(BluArmorModelModule module) {
    this.module = module;
  }

  @Override
  public BluArmorModel get() {
    return bluArmorModel(module);
  }

  public static BluArmorModelModule_BluArmorModelFactory create(BluArmorModelModule module) {
    return new BluArmorModelModule_BluArmorModelFactory(module);
  }

  public static BluArmorModel bluArmorModel(BluArmorModelModule instance) {
    // Rejects a null from the module with NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(instance.bluArmorModel());
  }
}
