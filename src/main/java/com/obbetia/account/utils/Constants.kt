/*
 * Package-level constants shared across the account code: error text, banner aspect ratios,
 * charging status strings, link URLs and a minimum payable amount. Being top-level and public, any
 * importer can reference them.
 */
package com.obbetia.account.utils

const val ERROR_MESSAGE = "Something went wrong, please try after sometime!"

/**
 * Default, linked and unlinked banners each have their own Float ratio, so changing one leaves the
 * others alone.
 */
const val ALEXA_DEFAULT_IMAGE_ASPECT_RATIO = 2.523077f
const val ALEXA_LINKED_BANNER_ASPECT_RATIO = 3.288889f
const val ALEXA_UNLINKED_BANNER_ASPECT_RATIO = 1.5025381f


/**
 * Lowercase strings; plain string equality against them is case-sensitive.
 */
const val STATUS_CHARGED = "charged"
const val STATUS_CHARGING = "charging"

const val MODEL = "model"

// Tag related constants
const val NEW_TAG_DEFAULT_PERIOD = 30

// Forum related constants
const val FORUM_URL = "https://app.vendor.example/login_to_discourse_via_token?token="

// Accessories related constants
const val ACCESSORIES_URL = "https://www.vendor.example/accessories?utm_source=VendorApp&utm_medium=Profile_section&utm_campaign=App_Accessories"

// Merchandise related constants
const val MERCHANDISE_URL = "https://shop.vendor.example/collections/all-of-them?utm_source=VendorApp&utm_medium=Profile_section&utm_campaign=App_Merch"

const val STRING_PLACEHOLDER = "random"

const val MIN_PAYABLE_AMOUNT = 1.0f
