/*
 * Serializable sheet model with an optional header, subheader and footer around an item list;
 * absent fields decode to null or an empty list.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class SheetDataContent(
    val headerContent: HeaderContent? = null,
    val subHeadlineContent: SubHeaderContent? = null,
    val dataList: List<SheetItems> = listOf(),
    val footerContent: FooterContent? = null
)
