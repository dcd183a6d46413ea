/*
 * A hook that a Dagger component uses to inject MainActivity's fields.
 */
package com.obbetia.emergencyfeatures;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
