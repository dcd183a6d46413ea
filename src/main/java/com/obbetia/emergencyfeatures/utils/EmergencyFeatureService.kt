package com.obbetia.emergencyfeatures.utils

import com.midetia.sharedmodule.utils.AppTypeEnum
import com.midetia.sharedmodule.utils.ShareModulesService

/**
 * Module settings read by the emergency screen's bindings; the app type follows the shared module
 * configuration.
 */
object EmergencyFeatureService {
    fun getAppType(): AppTypeEnum = ShareModulesService.appType ?: AppTypeEnum.ATHER_APP
}
