/*
 * Collects event name strings for the support screens, one parameter key, integer ids for three
 * support items and two charging status strings. Everything is a compile-time constant, so callers
 * share the exact spellings through Event.Support and Event, with no state and no call order to
 * respect.
 */
package com.obbetia.support.utils

object Event {
    object Support {
        const val OPERATIONAL_POPUP_CHAT_WITH_US_CLICKED = "operational_popup_chat_with_us_clicked"
        const val OPERATIONAL_POPUP_CALL_ATHER_CS_CLICKED = "operational_popup_call_ather_cs_clicked"

        const val NON_OPERATIONAL_CALL_RSA_CLICKED = "nonoperational_call_rsa_clicked"
        const val NON_OPERATIONAL_RAISE_TICKET_CLICKED = "nonoperational_raise_ticket_clicked"

        const val SELF_SERV_SCOOTER_SWITCHED = "self_serv_scooter_switched"

        /**
         * Unlike its neighbours, this value names a parameter rather than an event.
         */
        const val PARAM_CURRENT_SCOOTER_VIN = "current_scooter_vin"

        const val SUPPORT_CALL_ROADSIDE_ASSISTANCE = "call_roadside_assistance"

        const val CONTACT_SUPPORT_CLICKED = "contact_support_clicked"

        const val SUPPORT_ROADSIDE_ASSISTANCE_CLICKED = "support_roadside_assistance_clicked"
        const val SUPPORT_VEHICLE_MANUAL_CLICKED = "support_vehicle_manual_clicked"
        const val SUPPORT_MY_TICKETS_CLICKED = "support_my_tickets_clicked"
        const val SUPPORT_I_HAVE_AN_ISSUE_CLICKED = "support_i_have_an_issue_clicked"


        const val SUPPORT_VEHICLE_SERVICE_VIEW_CLICKED = "support_vehicle_service_view_clicked"
        const val SUPPORT_VEHICLE_SERVICE_EXPLORE_CLICKED = "support_vehicle_service_explore_clicked"
    }


    /**
     * Integer ids 0, 1 and 2; each must stay distinct for comparisons to tell the items apart.
     */
    const val SUPPORT_ITEM_ROADSIDE_ASSISTANCE = 0
    const val SUPPORT_ITEM_MY_TICKETS = 1
    const val SUPPORT_ITEM_VEHICLE_MANUAL = 2


    /**
     * Status values are lowercase text, so an equality check against them is case-sensitive.
     */
    const val STATUS_CHARGED = "charged"
    const val STATUS_CHARGING = "charging"

}
