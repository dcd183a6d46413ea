/*
 * Pairs each one-time-code request kind with a fixed integer code.
 */
package com.obbetia.common.datastore.models

enum class OtpRequesterType(val value: Int) {
    LOGIN_OTP_VIA_NUMBER(1),
    LOGIN_OTP_VIA_EMAIL(2),
    SIGNUP_OTP_VIA_EMAIL(3),
    OTP_VIA_NUMBER_AND_TOKEN(4),
    OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN(5);

    companion object {
        /**
         * Throws NoSuchElementException for unmatched codes such as 6.
         */
        fun find(value: Int): OtpRequesterType = OtpRequesterType.entries.first { it.value == value }
    }
}
