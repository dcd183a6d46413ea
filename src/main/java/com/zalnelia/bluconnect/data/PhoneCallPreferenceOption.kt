/*
 * Ways incoming calls are handled: by hand, or answered or rejected automatically for all, known
 * or unknown callers.
 */
package com.zalnelia.bluconnect.data

enum class PhoneCallPreferenceOption {
    MANUAL,
    AUTO_ANSWER_ALL,
    AUTO_REJECT_ALL,
    AUTO_ANSWER_KNOWN,
    AUTO_REJECT_UNKNOWN,
    AUTO_ANSWER_KNOWN_AND_AUTO_REJECT_UNKNOWN
}
