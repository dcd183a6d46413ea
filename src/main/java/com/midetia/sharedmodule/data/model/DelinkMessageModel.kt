/*
 * Mutable text and flags for a delink message; the defaults give empty text with both flags false.
 */
package com.midetia.sharedmodule.data.model

class DelinkMessageModel(
    var isVisibleLogin: Boolean = false,
    var title: String = "",
    var description: String = "",
    var textOfProceed: String = "",
    var isCloseButton: Boolean = false
)
