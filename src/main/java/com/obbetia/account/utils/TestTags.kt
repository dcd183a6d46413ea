/*
 * Holds one constant tag string named for the profile view's column.
 */
package com.obbetia.account.utils

object TestTags {
	const val PROFILE_VIEW_LAZY_COLUMN = "profile view"
}
