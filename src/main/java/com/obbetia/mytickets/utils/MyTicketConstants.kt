package com.obbetia.mytickets.utils

/**
 * File types a ticket reply may attach and the reasons an attachment is refused.
 */
object MyTicketConstants {
    /** Documents offered by the "browse" picker. */
    val MIME_TYPES = arrayOf("application/pdf", "video/mp4")

    /** Images offered by the gallery picker. */
    val MIME_TYPES_DOCS = arrayOf("image/jpeg", "image/jpg", "image/png")

    const val MULTI_TYPE_IMAGE = "image/*"

    enum class ERROR_TYPE {
        MAX_FILE_SIZE,
        MAX_NO_OF_FILES,
        INVALID_FILE_TYPE
    }
}
