/*
 * Declares the hook the dependency graph calls to fill the injected fields of a
 * StartChargingFragment.
 */
package com.midetia.scancharge.view.ui.startCharging;

public interface StartChargingFragment_GeneratedInjector {
  void injectStartChargingFragment(StartChargingFragment startChargingFragment);
}
