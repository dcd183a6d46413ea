/*
 * Two optional offer descriptions, connect and service, both null until assigned.
 */
package com.midetia.sharedmodule.data.model

data class OfferBannerDetails(
    var connect: OfferDescription? = null,
    var service : OfferDescription? = null,
)
