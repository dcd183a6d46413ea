package com.midetia.scooternavigation.ui.search

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for reading the support numbers map.
 */
class SupportNumberTypeToken : TypeToken<Map<String, String>>()
