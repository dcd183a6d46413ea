/*
 * Non-null user profile fields: the strings default to empty and userId to 0.
 */
package com.midetia.sharedmodule.data.preference.dataStore

data class UserDetails(
    var name: String = "",
    var token: String = "",
    var userId: Int = 0,
    var contactNo: String = "",
    var emailId: String = ""
)
