/*
 * Constant strings gathered on one object, most of them snake_case tags for text fields and icons.
 */
package com.obbetia.auth.utils

object ContentDescription {
    const val EDIT_ICON = "edit_icon"
    const val OTP = "otp_field"
    /**
     * Unlike the snake_case tags, this value and the right arrow and dropdown values are readable
     * phrases.
     */
    const val RESEND_BUTTON_TEXT = "Resend OTP"
    const val MESSAGE_POPUP_ICON = "message_popup_icon"
    const val MAIL_POPUP_ICON = "mail_popup_icon"
    const val RIGHT_ARROW_ICON = "Right arrow icon"
    const val DROP_DOWN_ICON = "Dropdown icon"
    const val EMAIL_ADDRESS = "email_address_text_field"
    const val FIRST_NAME = "first_name_text_field"
    const val LAST_NAME = "last_name_text_field"
    const val NUMBER = "mobile_number_text_field"
    const val COUNTRY_CODE = "country_code_text_field"
    const val MULTIPLE_EMAIL = "multiple_email_text_field"

}
