/*
 * String constants for analytics event names and parameter values, mostly snake_case; OtpReceiver
 * passes the auto-fill pair from here to logAnalyticEvent.
 */
package com.obbetia.auth.utils

object Events {
     /**
      * A constant's name and its value can differ in wording, as here, so match logged events by
      * their value.
      */
     const val EVENT_LOGIN_WITH_MOBILE_CLICKED = "login_with_phone_no"
     const val EVENT_LOGIN_WITH_EMAIL_CLICKED = "login_with_email"
     const val EVENT_LOGIN_CONTINUE_BUTTON_CLICKED = "phone_no_continue"
     const val EVENT_EMAIL_CONTINUE_CLICKED = "email_continue"
     const val EVENT_SIGN_UP_CONTINUE_CLICKED = "sign_up_continue"
     const val EVENT_SIGN_UP_SCREEN_LOAD = "sign_up_screen_load"
     const val EVENT_BACK_BUTTON_CLICKED = "back_button"
     const val EVENT_PRIVACY_POLICY_LINK_CLICKED = "privacy_policy_link_clicked"
     const val EVENT_USER_AGREEMENT_LINK_CLICKED = "user_agreement_link_clicked"
     const val EVENT_OTP_SCREEN_EDIT_CLICKED = "otp_screen_edit"
     const val EVENT_RESEND_OTP_CLICKED = "resend_otp"
     const val EVENT_LOGIN_SCREEN_LOAD = "login_screen_load"


     const val EVENT_UPDATE_YOUR_NUM_CONTINUE = "update_your_num_continue"

     const val EVENT_UPDATE_NUMBER = "update_number"

     /**
      * This value uses mixed case, unlike the lowercase values around it.
      */
     const val EVENT_PARAM_CONTINUE_BUTTON_CLICKED = "continue_CTA_clicked"

     /**
      * The four PNBL values differ only in their final word: login, signup, update and add.
      */
     const val PNBL_LOGIN = "pnbl_login"

     const val PNBL_SIGNUP = "pnbl_signup"

     const val PNBL_UPDATE = "pnbl_update"

     const val PNBL_ADD = "pnbl_add"



     const val EVENT_ADD_YOUR_NUM_CONTINUE = "add_your_num_continue"

     const val EVENT_ADD_NUMBER = "add_number"

     const val EVENT_PARAM_NUMBER_SUBMIT = "phone_num_submit"

     const val EVENT_PARAM_SIGN_UP = "sign_up"

     const val EVENT_PARAM_EMAIL_SUBMIT = "email_submit"

     const val EVENT_LOGIN_SUCCESS = "login_success"

     const val EVENT_LOGIN_FAILED = "login_fail"

     const val EVENT_SIGNUP_SUCCESS = "signup_success"

     const val EVENT_SIGNUP_FAILED = "signup_fail"

     /**
      * The closed and load values start with verify_otp_screen, while the success and fail values
      * start with otp_verify.
      */
     const val EVENT_OTP_SCREEN_CLOSED = "verify_otp_screen_closed"

     const val EVENT_OTP_SCREEN_LOAD = "verify_otp_screen_load"

     const val EVENT_OTP_VERIFY_SUCCESS = "otp_verify_success"

     const val EVENT_OTP_VERIFY_FAIL = "otp_verify_fail"

     /**
      * OtpReceiver logs success after finding a digit run in an SMS and logs fail otherwise.
      */
     const val EVENT_OTP_AUTO_FILL_SUCCESS = "auto_fill_success"

     const val EVENT_OTP_AUTO_FILL_FAILED = "auto_fill_fail"

    const val EVENT_INCORRECT_OTP = "incorrect_otp"

    const val EVENT_NO_EMAIL_POPUP_LOGIN_WITH_PHONE_CLICK = "no_email_popup_login_with_phone_click"

    const val EVENT_NO_PHONE_POPUP_LOGIN_WITH_EMAIL_CLICK = "no_phone_popup_login_with_email_click"

    /**
     * These two values begin with an underscore, unlike the full event names above.
     */
    const val COUNTRY_CODE_DROPDOWN_CLICK="_country_code_dropdown_click"

    const val COUNTRY_CODE_SELECTED="_country_code_selected"

    const val EVENT_PARAM_COUNTRY_CODE = "country_code"

    const val LOGIN_NO_MOBILE = "login_no_phone"

    const val LOGIN_NO_EMAIL = "login_no_email"

    /**
     * Like the country code values, these three begin with an underscore.
     */
    const val SIGNUP="_signup"

    const val LOAD="_popup_load"

    const val CLOSED="_closed"

    /**
     * This value is a readable message with spaces rather than a snake_case event name.
     */
    const val DB_URL_NOT_FOUND = "User DB URL not found"

    const val PNBL_TROUBLE_LOGIN_CALL_CLICK = "pnbl_trouble_login_call_click"

    const val PNBL_TROUBLE_LOGIN_EMAIL_CLICK = "pnbl_trouble_login_email_click"

    const val PNBL_TROUBLE_LOGIN_CROSS_CLICK = "pnbl_trouble_login_cross_click"

    const val PNBL_LOGIN_SCREEN_NEED_HELP_CLICK = "pnbl_login_screen_need_help"
}
