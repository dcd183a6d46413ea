package com.midetia.coronalite.helpers

import com.russhwolf.settings.Settings

/**
 * Stores the base URL of the server in the settings.
 */
object ServerURL {
  private val settings = Settings()

  /**
   * Persists across launches under the "CoronaLiteBaseURL" key.
   */
  fun setServerURL(baseURL: String) {
    settings.putString("CoronaLiteBaseURL", baseURL)
  }

  /**
   * Returns an empty string until setServerURL has been called.
   */
  val baseURL: String
    get() = settings.getString("CoronaLiteBaseURL", "")
}
