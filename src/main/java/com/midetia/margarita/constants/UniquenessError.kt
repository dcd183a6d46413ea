/*
 * Ties each uniqueness failure kind to a fixed integer error code.
 */
package com.midetia.margarita.constants

enum class UniquenessError(val errorCode: Int) {
    EMAIL_ERROR(152),
    CONTACT_NO_ERROR(153),
    EMAIL_AND_CONTACT_NO_ERROR(151);
}
