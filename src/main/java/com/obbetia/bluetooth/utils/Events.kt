/*
 * Registry of event name strings, all public compile-time constants read as Events.NAME. Entries
 * are grouped by a shared prefix per screen or feature, and within a group each value is mostly
 * the constant's name lowercased with EVENT_ dropped. Because const val values are inlined where
 * used, a changed string reaches only code compiled against it, and two constants holding the same
 * string could not be told apart by whatever receives them.
 */
package com.obbetia.bluetooth.utils

/**
 * Suppresses the inspection that proposes narrowing members to private, so every constant stays
 * reachable from outside the object.
 */
@Suppress("MemberVisibilityCanBePrivate")
object Events {
    /**
     * These two names carry no EVENT_ prefix, unlike every entry from the bt_connectivity_ group
     * down to settings_decline_call.
     */
    const val ATHER_USER = "ather_owner"
    const val USER_TYPE = "user_type"

    /**
     * bt_connectivity_ group: one name per tapped control, each value ending in _clicked.
     */
    const val EVENT_BT_CONNECTIVITY_ADD_HALO_CLICKED = "bt_connectivity_add_halo_clicked"
    const val EVENT_BT_CONNECTIVITY_ADD_SCOOTER_CLICKED = "bt_connectivity_add_scooter_clicked"
    const val EVENT_BT_CONNECTIVITY_BACK_CLICKED = "bt_connectivity_back_clicked"
    const val EVENT_BT_CONNECTIVITY_CONNECT_CLICKED = "bt_connectivity_connect_clicked"
    const val EVENT_BT_CONNECTIVITY_DELETE_CLICKED = "bt_connectivity_delete_clicked"
    const val EVENT_BT_CONNECTIVITY_DISCONNECT_CLICKED = "bt_connectivity_disconnect_clicked"
    const val EVENT_BT_CONNECTIVITY_FAQ_CLICKED = "bt_connectivity_faq_clicked"
    const val EVENT_BT_CONNECTIVITY_TAP_CLICKED = "bt_connectivity_tap_clicked"
    const val EVENT_BT_CONNECTIVITY_TAP_DEL_CLICKED = "bt_connectivity_tap_del_clicked"
    const val EVENT_BT_CONNECTIVITY_UNPAIR_CANCEL_CLICKED = "bt_connectivity_unpair_cancel_clicked"
    const val EVENT_BT_CONNECTIVITY_UNPAIR_CLICKED = "bt_connectivity_unpair_clicked"

    /**
     * A match on the prefix bt_connect covers both this group and bt_connectivity_; only
     * bt_connect_ with its underscore isolates this one.
     */
    const val EVENT_BT_CONNECT_ADD_HALO_CLICKED = "bt_connect_add_halo_clicked"
    const val EVENT_BT_CONNECT_ADD_SCOOTER_CLICKED = "bt_connect_add_scooter_clicked"
    const val EVENT_BT_CONNECT_BACK_CLICKED = "bt_connect_back_clicked"
    const val EVENT_BT_CONNECT_FAQ_CLICKED = "bt_connect_faq_clicked"

    const val EVENT_BT_PAIRED_DEVICES = "bt_paired_devices"

    const val EVENT_BT_PERM_GIVE_PERM_CLICKED = "bt_perm_give_perm_clicked"
    const val EVENT_BT_PERM_TROUBLE_CLICKED = "bt_perm_trouble_clicked"
    const val EVENT_BT_PERM_VIEWED = "bt_perm_viewed"

    /**
     * connect_device_ group covers the intro: viewed, get started clicked, and swiped right.
     */
    const val EVENT_CONNECT_DEVICE_GET_STARTED_CLICKED = "connect_device_get_started_clicked"
    const val EVENT_CONNECT_DEVICE_INTRO_VIEWED = "connect_device_intro_viewed"
    const val EVENT_CONNECT_DEVICE_SWIPED_RIGHT = "connect_device_swiped_right"

    const val EVENT_ENABLE_FEAT_BACK_CLICKED = "enable_feat_back_clicked"
    /**
     * The battery optimisation entries cover one click, one view and all four swipe directions,
     * each wrapped onto a second line for length only.
     */
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_CLICKED =
        "enable_feat_enable_btry_optimisation_clicked"
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_SWIPED_DOWN =
        "enable_feat_enable_btry_optimisation_swiped_down"
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_SWIPED_LEFT =
        "enable_feat_enable_btry_optimisation_swiped_left"
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_SWIPED_RIGHT =
        "enable_feat_enable_btry_optimisation_swiped_right"
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_SWIPED_UP =
        "enable_feat_enable_btry_optimisation_swiped_up"
    const val EVENT_ENABLE_FEAT_ENABLE_BTRY_OPTIMISATION_VIEWED =
        "enable_feat_enable_btry_optimisation_viewed"
    /**
     * Notification entries pair clicked and viewed with swipes up and down only.
     */
    const val EVENT_ENABLE_FEAT_ENABLE_NOTIF_CLICKED = "enable_feat_enable_notif_clicked"
    const val EVENT_ENABLE_FEAT_ENABLE_NOTIF_SWIPED_DOWN = "enable_feat_enable_notif_swiped_down"
    const val EVENT_ENABLE_FEAT_ENABLE_NOTIF_SWIPED_UP = "enable_feat_enable_notif_swiped_up"
    const val EVENT_ENABLE_FEAT_ENABLE_NOTIF_VIEWED = "enable_feat_enable_notif_viewed"
    /**
     * Same words as ENABLE_NOTIF_CLICKED in swapped order; the two strings differ, so each records
     * separately.
     */
    const val EVENT_ENABLE_FEAT_NOTIF_ENABLE_CLICKED = "enable_feat_notif_enable_clicked"
    const val EVENT_ENABLE_FEAT_SHOW_BTRY_OPTIMISATION_CLICKED =
        "enable_feat_show_btry_optimisation_clicked"
    const val EVENT_ENABLE_FEAT_START_PAIRING_CLICKED = "enable_feat_start_pairing_clicked"
    /**
     * Ends in _status rather than a click, view or swipe suffix, as PAIRING_PERM_SCREEN_STATUS
     * also does.
     */
    const val EVENT_ENABLE_FEAT_STATUS = "enable_feat_status"
    const val EVENT_ENABLE_FEAT_TROUBLE_CLICKED = "enable_feat_trouble_clicked"
    const val EVENT_ENABLE_FEAT_VIEWED = "enable_feat_viewed"

    const val EVENT_PAIRING_BACK_CLICKED = "pairing_back_clicked"
    /**
     * Popup family: pair code and pair device each have an accept and a decline name, and the
     * popup itself has allow contact and two swipes.
     */
    const val EVENT_PAIRING_PAIR_CODE_POPUP_ACCEPT_CLICKED =
        "pairing_pair_code_popup_accept_clicked"
    const val EVENT_PAIRING_PAIR_CODE_POPUP_DECLINE_CLICKED =
        "pairing_pair_code_popup_decline_clicked"
    const val EVENT_PAIRING_PAIR_DEVICE_POPUP_ACCEPT_CLICKED =
        "pairing_pair_device_popup_accept_clicked"
    const val EVENT_PAIRING_PAIR_DEVICE_POPUP_DECLINE_CLICKED =
        "pairing_pair_device_popup_decline_clicked"
    const val EVENT_PAIRING_PAIR_POPUP_ALLOW_CONTACT_CLICKED =
        "pairing_pair_popup_allow_contact_clicked"
    const val EVENT_PAIRING_PAIR_POPUP_SWIPED_DOWN = "pairing_pair_popup_swiped_down"
    const val EVENT_PAIRING_PAIR_POPUP_SWIPED_UP = "pairing_pair_popup_swiped_up"
    const val EVENT_PAIRING_PERM_BTM_NOTIF_SWIPED_DOWN = "pairing_pairing_perm_btm_notif_swiped_down"
    const val EVENT_PAIRING_PERM_BTM_NOTIF_SWIPED_UP = "pairing_perm_btm_notif_swiped_up"
    const val EVENT_PAIRING_PERM_CLICKED = "perm_clicked"
    const val EVENT_PAIRING_PERM_GIVE_CLICKED = "pairing_perm_give_clicked"
    const val EVENT_PAIRING_PERM_NEXT_CLICKED = "pairing_perm_next_clicked"
    const val EVENT_PAIRING_PERM_NEXT_VIEWED = "pairing_perm_next_viewed"
    const val EVENT_PAIRING_PERM_SCREEN_STATUS = "pairing_perm_screen_status"
    const val EVENT_PAIRING_PERM_VIEWED = "pairing_perm_viewed"
    const val EVENT_PAIRING_SCANNING_VIEWED = "pairing_scanning_viewed"
    const val EVENT_PAIRING_SUCCESFULL_VIEWED = "pairing_succesfull_viewed"

    const val EVENT_PERM_BACK_CLICKED = "perm_back_clicked"


    /**
     * settings_decline_call_ entries: the bare name and _off carry no action suffix, the rest end
     * in _viewed or _clicked.
     */
    const val EVENT_SETTINGS_DECLINE_CALL = "settings_decline_call"
    const val EVENT_SETTINGS_DECLINE_CALL_VIEWED = "settings_decline_call_viewed"
    const val EVENT_SETTINGS_DECLINE_CALL_SAVE_CLICKED = "settings_decline_call_save_clicked"
    const val EVENT_SETTINGS_DECLINE_CALL_OFF = "settings_decline_call_off"
    const val EVENT_SETTINGS_DECLINE_CALL_RESET_CLICKED = "settings_decline_call_reset_clicked"


    /**
     * halo_ names skip the EVENT_ prefix, so each value is simply its name lowercased.
     */
    const val HALO_BLUETOOTH_CLICKED = "halo_bluetooth_clicked"
    const val HALO_PAIRING_ADD_HALO_CLICKED = "halo_pairing_add_halo_clicked"

}
