/*
 * Holds content description strings for images, here for add.
 */
package com.midetia.scooternavigation.utils

object ContentDescription {
    const val IMAGE_ADD = "image_add"
}
