/*
 * Lists the three kinds of document the screen can add or upload.
 */
package com.obbetia.home.ui.document.manageDocument

enum class DocumentType {
    DRIVING_LICENCE,
    REGISTRATION_CERTIFICATE,
    INSURANCE
}
