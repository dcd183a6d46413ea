/*
 * Refills a caller-supplied list with banners: first an optional vehicle-service banner, then
 * enabled banners from the banner result. Errors and loading in either result add nothing.
 */
package com.obbetia.home.ui.home

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.isEnabled
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.Result

private fun HomeViewModel.combineBannerData(
    vehicleServiceStatusData: Result<Scooter.VehicleService>,
    bannerDataResult: Result<List<BannerData>>,
    bannerDataList: ArrayList<BannerData>,
): ArrayList<BannerData> {
    // The list is reused, so clearing stops entries from an earlier call piling up; the same
    // instance is returned.
    bannerDataList.clear()
    when (vehicleServiceStatusData) {
        is Result.Success -> {
            // A banner needs a non-blank subStatus plus a title or description; for example an
            // empty title with description "x" still qualifies.
            vehicleServiceStatusData.data.let { vehicleServiceResponse ->
                if (vehicleServiceResponse.subStatus.isNotBlank() && (vehicleServiceResponse.title.isNotEmpty() || vehicleServiceResponse.description.isNotEmpty())) {
                    val vehicleServiceBannerData = getFireBaseDataFromRemoteConfig(vehicleServiceResponse)
                    if (vehicleServiceBannerData != null) {
                        bannerDataList.add(vehicleServiceBannerData)
                    }
                }
                // Checked separately, so the example above both tries the banner and logs this
                // event.
                if (vehicleServiceResponse.subStatus.isNotBlank() && vehicleServiceResponse.title.isBlank()) {
                    // Title is empty, log analytics event
                    val params = HashMap<String, Any>()
                    params["vs_home_title_param"] = "Title is empty for ${vehicleServiceResponse.subStatus}"
                    logAnalyticEvent("vs_home_banner_title_error", customParam = params)
                }
            }
        }

        is Result.GenericError -> {}
        is Result.CustomError -> {}
        Result.Loading -> {}
    }

    when (bannerDataResult) {
        is Result.Success -> {
            bannerDataResult.data.let { bannerResponse ->
                bannerResponse.forEach { response ->
                    if (response.isEnabled == true) {
                        // Only isEnabled exactly true passes, so null counts as off; banners whose
                        // type is reported closed are then skipped.
                        if (!isClosedFireBaseBanner(response.type)) {
                            bannerDataList.add(response)
                        }
                    }
                }
            }
        }

        is Result.GenericError -> {}
        is Result.CustomError -> {}
        Result.Loading -> {}
    }

    // Return list of modified banner data
    return bannerDataList
}
