/*
 * Declares the string event names for service-history actions (calling, messaging, directions,
 * invoice viewing) and two names for invalid invoice URLs.
 */
package com.obbetia.pwa.utils

const val SERVICE_HISTORY_CALL_CLICKED = "vs_pwa_call"
const val SERVICE_HISTORY_WHATSAPP_CLICKED = "vs_pwa_whatsapp"
const val SERVICE_HISTORY_DIRECTION_CLICKED = "vs_pwa_direction"
const val SERVICE_HISTORY_DOWNLOAD_INVOICE_CLICKED = "vs_pwa_view_invoice"
const val SERVICE_HISTORY_INVALID_URL = "vs_invalid_invoice_url"
const val SERVICE_HISTORY_INVALID_URL_PARAM = "vs_invoice_url_param "
