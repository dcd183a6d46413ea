/*
 * Declares the method through which a Dagger component injects an AtherCameraActivity.
 */
package com.obbetia.camera;

public interface AtherCameraActivity_GeneratedInjector {
  void injectAtherCameraActivity(AtherCameraActivity atherCameraActivity);
}
