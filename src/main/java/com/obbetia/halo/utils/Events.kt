/*
 * String constants for analytics: event names first, then parameter keys and the values those keys
 * take. Being const val, each string is copied into its call sites at compile time, so a changed
 * value reaches a caller only when that caller is recompiled.
 */
package com.obbetia.halo.utils

// Constants
object Events {
    // Analytics Constants
    const val HALO_PAGE_VIEWED = "halo_page_viewed"

    /**
     * Pairing-flow events share the halo_pairing_ prefix, which keeps them apart from the
     * halo_page_ and halo_another_ groups below.
     */
    const val HALO_PAIRING_HALO_BIT_TOGGLE_PRESSED = "halo_pairing_halo_bit_toggle_pressed"
    const val HALO_PAIRING_KNOW_MORE_CLICKED = "halo_pairing_know_more_clicked"
    const val HALO_PAIRING_CONNECT_CLICKED = "halo_pairing_connect_clicked"
    /**
     * The string shortens instruction and confirm, so it does not spell out the constant name.
     */
    const val HALO_PAIRING_INSTRUCTION_CONFIRMATION_CLICKED = "halo_pairing_instr_confirm_clicked"

    const val HALO_PAGE_CONNECT_CLICKED = "halo_page_connect_clicked"
    const val HALO_PAGE_DISCONNECT_CLICKED = "halo_page_disconnect_clicked"
    const val HALO_PAGE_DELETE_CLICKED = "halo_page_delete_clicked"
    const val HALO_PAGE_DELETE_DEACTIVATE_ELLIPSES_CLICKED =
        "halo_page_delete_deactivate_ellipses_clicked"
    const val HALO_PAGE_VIEW_TUTORIAL_CLICKED = "halo_page_view_tutorial_clicked"
    const val HALO_PAGE_FACTORY_RESET_CANCEL_CLICKED = "halo_page_factory_reset_cancel_clicked"
    const val HALO_PAGE_FACTORY_RESET_CONTINUE_CLICKED = "halo_page_factory_reset_continue_clicked"
    const val HALO_PAGE_FACTORY_RESET_CLICKED = "halo_page_factory_reset_clicked"

    const val HALO_PAGE_BALANCED_BASS_TOGGLE_CLICKED = "halo_page_balanced_bass_toggle_clicked"
    const val HALO_MUSIC_TOGGLE_CLICKED = "halo_music_toggle_clicked"
    const val HALO_CHITCHAT_TOGGLE_CLICKED = "halo_chitchat_toggle_clicked"
    /**
     * The halo_another_ events form their own group, with connect, disconnect and delete names
     * separate from the halo_page_ ones.
     */
    const val HALO_ANOTHER_CONNECT_CLICKED = "halo_another_connect_clicked"
    const val HALO_ANOTHER_QR_TOGGLE_CLICKED = "halo_another_qr_toggle_clicked"
    const val HALO_ANOTHER_SHARED_DEVICE_CLICKED = "halo_another_shared_device_clicked"
    const val HALO_ANOTHER_TROUBLE_CONNECTING_CLICKED = "halo_another_trouble_connecting_clicked"
    const val HALO_ANOTHER_DISCONNECT_CLICKED = "halo_another_disconnect_clicked"
    const val HALO_ANOTHER_DELETE_CLICKED = "halo_another_delete_clicked"

    /**
     * From here on the strings look like parameter keys and values rather than event names.
     */
    const val TOGGLE_VALUE = "toggle_value"

    const val HALO_TYPE = "halo_type"
    const val HALO_BIT = "halo_bit"
    const val COLOR = "color"

    const val FINAL_TOGGLE = "final_toggle"
    const val ON = "on"
    const val OFF = "off"
    const val SUCCESS = "success"

    const val FIRMWARE_VERSION = "firmware_version"
    /**
     * The string is the full serial_number, not the short constant name.
     */
    const val SNO = "serial_number"

    const val BIT = "bit"
    const val HALO = "halo"

    const val HALO_CONNECTED_STATUS = "halo_connected_status"
    const val CONNECTION_TYPE = "connection_type"

    const val USER_TYPE = "user_type"
    /**
     * The constant name and its string use different wording. Callers receive the string.
     */
    const val ATHER_USER = "ather_owner"
    const val NON_ATHER_USER = "non_ather"

    const val SHOW_QR = "show_qr"
    const val SCAN_QR = "scan_qr"
    const val HALO_QR_SCANNED = "halo_qr_scanned"

    /**
     * These two names match the wording of the balanced-bass toggle event above.
     */
    const val BALANCED = "balanced"
    const val BASS_BOOST = "bass_boost"
}
