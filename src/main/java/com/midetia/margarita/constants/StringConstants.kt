/*
 * Internal string keys and names: a request-source header name, a logging flag key and keys for
 * the server URL configuration.
 */
package com.midetia.margarita.constants

internal const val NA = ""
internal const val SOURCEAPP = "SourceAppMargarita"
internal const val SOURCE_APP_HEADER = "X-Request-Source"
internal const val PRINT_LOGS = "margarita_print_logs"
internal const val BASE_URL = "BaseURL"
internal const val V1ROUTE = "V1Route"
internal const val V2ROUTE = "V2Route"
