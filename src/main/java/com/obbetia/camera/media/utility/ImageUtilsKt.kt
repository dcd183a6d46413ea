/*
 * Target size that createBitmapAndScaleImage divides by to choose its sample size.
 */
package com.obbetia.camera.media.utility

const val TARGET_WIDTH = 1024

const val TARGET_HEIGHT = 768
