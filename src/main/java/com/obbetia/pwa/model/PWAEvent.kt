/*
 * Eight event kinds with no extra fields; each constant has only its name and declaration order.
 */
package com.obbetia.pwa.model

enum class PWAEvent {
    BACK,
    PAY,
    UNAUTHORIZED,
    CALL,
    WHATSAPP,
    DOWNLOAD,
    TARGETSCREEN,
    OPEN_MAP
}
