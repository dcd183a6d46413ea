/*
 * Declares the hook a component uses to fill a ChargeForegroundService's fields.
 */
package com.peldedex.services.notificationmanager;

public interface ChargeForegroundService_GeneratedInjector {
  void injectChargeForegroundService(ChargeForegroundService chargeForegroundService);
}
