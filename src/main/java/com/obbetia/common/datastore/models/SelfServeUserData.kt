/*
 * Parcelable holder for a chosen issue, category and subcategory; ids default to -1 and names to
 * empty strings, yet every field stays nullable and mutable.
 */
package com.obbetia.common.datastore.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfServeUserData(
    var issueId: Int? = -1,
    var issueName: String? = "",
    var categoryId: Int? = -1,
    var categoryName: String? = "",
    var subCategoryId: Int? = -1,
    var subCategoryName: String? = "",
    var subSubCategoryName: String? = "",
) : Parcelable
