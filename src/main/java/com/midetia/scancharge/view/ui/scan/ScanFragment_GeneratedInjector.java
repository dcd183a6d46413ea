/*
 * Declares the hook the dependency graph calls to fill the injected fields of a ScanFragment.
 */
package com.midetia.scancharge.view.ui.scan;

public interface ScanFragment_GeneratedInjector {
  void injectScanFragment(ScanFragment scanFragment);
}
