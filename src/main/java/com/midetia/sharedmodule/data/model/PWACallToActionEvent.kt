/*
 * Names the eight call-to-action events; reordering entries changes their ordinals.
 */
package com.midetia.sharedmodule.data.model

enum class PWACallToActionEvent {
    BACK,
    PAY,
    UNAUTHORIZED,
    CALL,
    WHATSAPP,
    DOWNLOAD,
    TARGETSCREEN,
    OPEN_MAP
}
