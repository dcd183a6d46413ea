/*
 * Defines event names and related strings as compile-time constants, grouped into nested objects
 * so callers write Event.Account.ACCOUNT_FORUM_CLICKED and the same constant name could exist in
 * two groups without clashing. Every constant is internal, so only code in this module can
 * reference it, and as const vals the strings are inlined at each use site. Callers see only the
 * string value, so renaming a constant keeps behaviour while editing a value changes every use.
 */
package com.obbetia.account.utils

object Event {
    /**
     * Several values do not follow their constant names: MY_PROFILE_ADD_HOME_CLICKED is
     * "profile_add_home_clicked" and MY_PROFILE_LOCATE_ON_MAP_CLICKED starts with "map_btm_card",
     * so look up the string rather than deriving it from the name.
     */
    object MyProfile {
        internal const val MAP_BTM_CARD_SEARCH_CLICKED = "map_btm_card_search_clicked"
        internal const val MAP_BTM_CARD_SEARCH_CROSS_CLICKED = "map_btm_card_search_cross_clicked"
        internal const val MY_PROFILE_ADD_ADDRESS_BACK_CLICKED = "my_profile_add_address_back_clicked"
        internal const val MY_PROFILE_ADD_HOME_CLICKED = "profile_add_home_clicked"
        internal const val MY_PROFILE_ADD_WORK_CLICKED = "profile_add_work_clicked"
        internal const val MY_PROFILE_BACK_CLICKED = "my_profile_back_clicked"
        internal const val MY_PROFILE_DELETE_HOME_CLICKED = "profile_delete_home_clicked"
        internal const val MY_PROFILE_DELETE_WORK_CLICKED = "profile_delete_work_clicked"
        /**
         * The confirm constants hold "_saved" values, not "_clicked" ones.
         */
        internal const val MY_PROFILE_HOME_CONFIRM_CLICKED = "my_profile_home_saved"
        internal const val MY_PROFILE_LOCATE_ON_MAP_CLICKED = "map_btm_card_locate_on_map_clicked"
        internal const val MY_PROFILE_WORK_CONFIRM_CLICKED = "my_profile_work_saved"
    }

    /**
     * Unlike the click constants elsewhere, these are short single terms such as "enabled" and
     * "all" rather than full event names.
     */
    object NotificationSettings {
        internal const val NOTIFICATION_ENABLED = "enabled"
        internal const val NOTIFICATION_SETTINGS_CHANGE = "notification_settings_change"
        internal const val PRELOAD_FREQUENT_ROUTES = "preload_frequent_routes"
        internal const val NOTIFICATION_TYPE = "notification_type"
        internal const val ALL = "all"
        internal const val CHARGING_ALERT = "charging_alert"
        internal const val STICKY_NOTIFICATION = "sticky_notification"
    }

    /**
     * Most values are bare action words such as "back" and "delete" rather than screen-prefixed
     * names; DELETE_DEACTIVATE_ACCOUNT_CLICKED here and ACCOUNT_DELETE_DEACTIVATE_ACCOUNT_CLICKED
     * in Account hold different strings.
     */
    object ManageAccount {
        internal const val CTA_TYPE = "cta_type"
        internal const val MANAGE_ACCOUNT_BACK_CLICK = "back"
        internal const val DEACTIVATE_BUTTON_CLICK = "deactivate "
        internal const val DELETE_BUTTON_CLICK = "delete"
        internal const val CLEAR_DUES_BUTTON_CLICK = "clear_dues"
        internal const val TERMS_AND_CONDITIONS_CLICKED = "terms_and_conditions"
        internal const val PAYMENT_API_FAILURE = "deactivation_payment_api_failure"
        internal const val SCOOTER_CHARGE_IN_PROGRESS = "charging_in_progress"
        internal const val PAYMENT_NULL_DATA = "payment_null"
        internal const val DELETE_DEACTIVATE_ACCOUNT_CLICKED = "delete_deactivate_account_clicked"
    }

    /**
     * PROFILE_VOICE_ASSISTANCE_CLICKED sits in this group even though its string has the
     * "profile_" prefix rather than "account_".
     */
    object Account {
        internal const val ACCOUNT_MY_PROFILE_CLICKED = "account_my_profile_clicked"
        internal const val ACCOUNT_CHARGING_HISTORY_CLICKED = "account_charging_history_clicked"
        internal const val ACCOUNT_MY_SCOOTERS_CLICKED = "account_my_scooters_clicked"
        internal const val ACCOUNT_ACCESSORIES_CLICKED = "account_accessories_clicked"
        internal const val ACCOUNT_MERCH_STORE_CLICKED = "account_merch_store_clicked"
        internal const val ACCOUNT_FORUM_CLICKED = "account_forum_clicked"
        internal const val ACCOUNT_LOGOUT_CLICKED = "account_logout_clicked"
        internal const val ACCOUNT_LOGOUT_CONFIRM_CLICKED = "account_logout_confirm_clicked"
        internal const val ACCOUNT_LOGOUT_CANCEL_CLICKED = "account_logout_cancel_clicked"
        internal const val ACCOUNT_PURCHASE_TERMS_CLICKED = "account_purchase_terms_clicked"
        internal const val ACCOUNT_TERMS_AND_PRIVACY_CLICKED = "account_terms_and_privacy_clicked"
        internal const val ACCOUNT_SCOOTER_SELECTED = "account_scooter_selected"
        internal const val ACCOUNT_SCOOTER_OTA_CLICKED = "account_scooter_ota_clicked"
        internal const val ACCOUNT_PWA_PROFILE_OPTION_CLICKED = "account_pwa_profile_option_clicked"
        internal const val ACCOUNT_PWA_PROFILE_OPTION_TEXT = "account_pwa_profile_option_text"
        internal const val PROFILE_VOICE_ASSISTANCE_CLICKED = "profile_voice_assistance_clicked"
        internal const val ACCOUNT_DELETE_DEACTIVATE_ACCOUNT_CLICKED = "account_delete_deactive_account_clicked"
        internal const val ACCOUNT_NOTIFICATION_SETTINGS_CLICKED = "account_notification_settings_clicked"
    }

    /**
     * VOICE_ASSISTANCE_AUTHORISE_CANCEL_CLICKED holds "voice_assistance_cancel_clicked", without
     * "authorise", so its string shares no prefix with the authorise constant's.
     */
    object VoiceAssistance {
        internal const val VOICE_ASSISTANCE_CONNECT_CLICKED = "voice_assistance_connect_clicked"
        internal const val VOICE_ASSISTANCE_AUTHORISE_CLICKED = "voice_assistance_authorise_clicked"
        internal const val VOICE_ASSISTANCE_AUTHORISE_CANCEL_CLICKED = "voice_assistance_cancel_clicked"
        internal const val VOICE_ASSISTANCE_LINK_SUCCESS = "voice_assistance_link_success"
        internal const val VOICE_ASSISTANCE_LINKED_CLICKED = "voice_assistance_linked_clicked"
        internal const val VOICE_ASSISTANCE_LINK_FAILURE = "voice_assistance_link_failure"
    }
}
