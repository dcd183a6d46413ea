/*
 * Declares the hook the dependency graph calls to fill the injected fields of an
 * AtherScanActivity.
 */
package com.midetia.scancharge.view.ui.activity;

public interface AtherScanActivity_GeneratedInjector {
  void injectAtherScanActivity(AtherScanActivity atherScanActivity);
}
