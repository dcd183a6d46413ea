/*
 * Captures the Map<String, String> type so Gson can deserialize into it.
 */
package com.midetia.scooternavigation.ui.tripplanner

import com.google.gson.reflect.TypeToken

class SupportNumberTypeToken: TypeToken<Map<String, String>>()
