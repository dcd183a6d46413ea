/*
 * Hook a Hilt component implements to fill MainActivity's injected fields.
 */
package com.peldedex.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
