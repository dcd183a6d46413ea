/*
 * Lists API events, each paired with the string name read through eventName; DEFAULT carries an
 * empty name.
 */
package com.obbetia.common.utils

enum class APIEventName(val eventName: String) {
    DEFAULT(""),
    LOGOUT("logout"),
    VEHICLE_SERVICE_CENTERS("vehicle_service_centers"),
    SELF_SERV_STATUS("self_serv_status"),
    SELF_SERV_DATA("self_serv_data"),
    SELF_SERV_FEEDBACK("selfserve_feedback"),
    TICKET_REPLY("get_ticket_details"),
    DOCUMENT_UPLOAD("document_upload"),
    DOCUMENT_DELETE("document_delete"),
    ALEXA_CODE("alexa_acess_code_fetched"),
    ALEXA_AUTH("alex_enable"),
}
