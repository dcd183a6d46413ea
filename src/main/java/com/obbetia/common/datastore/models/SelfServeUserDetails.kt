/*
 * Carries an issue plus category, subcategory and sub-subcategory details, serializable through
 * both kotlinx.serialization and Java serialization.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * Omitted fields default to -1 or empty, but stay nullable, so explicit nulls still decode.
 */
@Serializable
data class SelfServeUserDetails(
    var issueId: Int? = -1,
    var issueName: String? = "",
    var categoryId: Int? = -1,
    var categoryName: String? = "",
    var subCategoryId: Int? = -1,
    var subCategoryName: String? = "",
    var subSubCategoryName: String? = ""
) : java.io.Serializable
