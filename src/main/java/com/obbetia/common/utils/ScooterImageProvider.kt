/*
 * Resolves a scooter image URL by converting the scooter to basic info and asking the config
 * manager for the requested image type.
 */
package com.obbetia.common.utils

import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.toBasicScooterInfo

class ScooterImageProvider(
    val sessionManager: SessionManager,
    val atherConfigManager: AtherConfigManager,
) {

    fun getSelectedScooterImageUrl(
        imageType: AtherConfigManager.ImageType,
        scooter: Scooter? = sessionManager.getUserSession().selectedScooter
    ): String? {
        // A null scooter or null basic info returns null without querying the config.
        return scooter?.toBasicScooterInfo()?.let { scooterInfo ->
            atherConfigManager.getScooterImage(
                scooterInfo,
                imageType,
            )
        }
    }
}
