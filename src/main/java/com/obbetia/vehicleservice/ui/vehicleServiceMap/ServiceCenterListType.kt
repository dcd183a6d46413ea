package com.obbetia.vehicleservice.ui.vehicleServiceMap

import com.obbetia.common.datastore.models.ServiceCenterData
import com.google.gson.reflect.TypeToken

/** Custom TypeToken to handle JSON parsing of [List] of [ServiceCenterData]
 * Type tokens used to utilize generic type information at Runtime (as type erasure makes generic type info unavailable at runtime). */
class ServiceCenterListType : TypeToken<List<ServiceCenterData>>()
