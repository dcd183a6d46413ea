/*
 * Holds one optional string, awsServiceCenterMarker, which defaults to null.
 */
package com.midetia.sharedmodule.data.model

data class AtherBaseUrlModel(val awsServiceCenterMarker: String? = null)
