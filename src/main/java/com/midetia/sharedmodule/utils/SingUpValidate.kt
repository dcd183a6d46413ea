/*
 * Enumerates four sign-up input fields: full name, mobile number, password, email.
 */
package com.midetia.sharedmodule.utils

enum class SingUpValidate {
    FULL_NAME,
    MOBILE_NUMBER,
    PASSWORD,
    EMAIL_ID,
}
