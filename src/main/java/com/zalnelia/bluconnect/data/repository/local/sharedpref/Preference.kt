/*
 * Typed preference key with a default; stored names get a bluconnect_ prefix.
 */
package com.zalnelia.bluconnect.data.repository.local.sharedpref

abstract class Preference<out T>(
    private val _tag: String,
    val default: T
) {
    val tag: String get() = "bluconnect_" + _tag
}
