/*
 * Holds the string constants for notification handling: the key that names a notification's type
 * and the type values it is compared with, payload keys for title, body, ride, link, scooter and
 * target screen, and names for the charging sticky notification.
 */
package com.obbetia.common.utils

object Notification {
  /**
   * The NOTIFICATION_TYPE_* constants below are the type values; their strings must match the
   * payload exactly, and some differ from their constant names, for example the wallet and
   * charging start sticky types.
   */
  const val NOTIFICATION_TYPE = "type"
  const val NOTIFICATION_TYPE_TICKETS = "tickets"
  const val NOTIFICATION_TYPE_ALL_RIDES = "allrides"
  const val NOTIFICATION_TYPE_INSIGHTS = "insights"
  const val NOTIFICATION_TYPE_WALLET = "atherwallet"
  const val NOTIFICATION_TYPE_RIDE_DETAILS = "ridedetails"
  const val NOTIFICATION_TYPE_CHARGING_TAB = "charging"
  const val NOTIFICATION_TYPE_ACCOUNT_TAB = "profile"
  const val NOTIFICATION_TYPE_CHARGING_POINTS = "chargingpoints"
  const val NOTIFICATION_TYPE_START_STICKY = "chargingStartSticky"
  const val NOTIFICATION_TYPE_SELF_SERV = "selfserv"
  const val NOTIFICATION_TYPE_THEFT_TOW = "thefttow"
  const val NOTIFICATION_TYPE_LINK_OUT = "linkout"
  const val NOTIFICATION_TYPE_TPMS = "tpms"

  /**
   * The body is read from the "description" key, not from a key named body.
   */
  const val KEY_PN_BODY = "description"
  const val KEY_PN_TITLE = "title"

  const val STICKY_NOTIFICATION = "sticky_notification_for_charging"
  const val STICKY_NOTIFICATION_KEY = "STICKY_NOTIFICATION"
  const val STICKY_NOTIFICATION_TYPE = "STICKY_NOTIFICATION_TYPE"

  const val RIDE_ID = "rideId"
  const val LINK = "url"
  const val SCOOTER_ID = "scooter_id"
  const val TARGET_SCREEN = "targetScreen"
}
