/*
 * Holds app configuration as a serializable data class in which every field has a default, so
 * kotlinx.serialization can decode stored data that lacks some or all fields.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * With no stored data, showOnboarding and isFirstInstall start as true; copy() is shallow, so
 * copies share one bottomSheetContent map unless a new map is passed.
 */
@Serializable
data class AtherConfigData(
    val showOnboarding : Boolean = true,
    val isFirstInstall: Boolean = true,
    val bottomSheetContent: MutableMap<String, SheetDataContent> = HashMap(),
    val skuColorAndAssetMapping : SKUMapping? = null,
    val rangeModes : RangeModes? = null,
    val countryCodeList: List<CountryCodeItem> = emptyList(),
    val termsConditionsUrl: TermsConditionsUrl = TermsConditionsUrl(),
    val appLoginSupportNumber: String = "",
    val appOpenCount: Int = 0,
    val featureDiscoveryData: FeatureDiscoveryData = FeatureDiscoveryData(),
)
