/*
 * Mutable feedback state: a selection flag, chosen rating tags, a comment, and the rating kept as
 * a string.
 */
package com.midetia.sharedmodule.data.model

class FeedBackTagModel(
    var isSelected: Boolean = false,
    var ratingTagsList: List<RatingbarValue> = ArrayList(),
    var comment: String = "",
    var ratingValue: String = ""
)
