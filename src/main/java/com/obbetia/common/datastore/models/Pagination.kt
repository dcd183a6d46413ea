/*
 * Serializable paging details; every field defaults to null, so missing values decode as null.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    var pageNo: String? = null,
    var pageSize: String? = null,
    var totalCount: Int? = null,
    var totalPage: Int? = null
)
