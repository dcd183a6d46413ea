/*
 * Declares the contract for observing banner lists for one scooter generation as a flow of Result
 * values.
 */
package com.obbetia.repos.universalconfigrepo

import com.obbetia.common.datastore.models.BannerData
import com.obbetia.networkutils.Result
import kotlinx.coroutines.flow.Flow

interface UniversalConfigRepo {
    fun observeFireBaseData(scooterGenerationId :String): Flow<Result<List<BannerData>>>
}
