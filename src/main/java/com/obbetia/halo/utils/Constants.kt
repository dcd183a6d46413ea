/*
 * Shared compile-time values: default main and overlay volumes, a minimum group-name length, image
 * aspect ratios and product-page links.
 */
package com.obbetia.halo.utils

object Constants {

    /**
     * The overlay default is lower than the main default.
     */
    const val HALO_DEFAULT_VOLUME = 12
    const val HALO_DEFAULT_OVERLAY_VOLUME = 7

    const val MINIMUM_GROUP_NAME_LENGTH = 2
    const val HALO_IMG_ASPECT_RATIO = 3.6444445f
    const val HALO_SCAN_IMG_ASPECT_RATIO = 1.3541666f

    const val HALO_KNOW_MORE_URL = "https://shop.example/products/smart-helmets-products-halo"
    const val HALO_BIT_KNOW_MORE_URL = "https://shop.example/products/smart-helmets-products-halo-bit"
}
