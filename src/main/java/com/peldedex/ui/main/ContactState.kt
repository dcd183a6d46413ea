/*
 * Enumerates three contact states: NO_CONTACT, NOT_VERIFIED and VERIFIED.
 */
package com.peldedex.ui.main

enum class ContactState {
    NO_CONTACT,
    NOT_VERIFIED,
    VERIFIED
}
