/*
 * Pairs a user ID with an app-intro flag, which default to 0 and false.
 */
package com.midetia.sharedmodule.data.preference.dataStore

data class UserIDAppIntro(
     var userID: Int = 0,
     var appIntro: Boolean = false
)
