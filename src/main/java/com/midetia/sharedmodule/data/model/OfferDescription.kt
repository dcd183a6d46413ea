/*
 * Holds offer text for new and existing users, each defaulting to empty.
 */
package com.midetia.sharedmodule.data.model

data class OfferDescription(
    var newUser: String = "",
    var existingUser: String = ""
)
