/*
 * Link labels joined by a non-breaking space, which keeps each label on one line.
 */
package com.obbetia.auth.utils

object TermsCondition {
    const val USER_AGREEMENT = "User\u00a0agreement"


    const val PRIVACY_POLICY = "Privacy\u00a0policy"

    const val URL = "URL"
}
