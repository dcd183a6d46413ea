package com.obbetia.connectedplatformlib.helpers

import io.ktor.client.statement.HttpResponse

/**
 * Receiver form of getErrorMessage(httpResponse), used by the request helpers.
 */
suspend fun HttpResponse.getErrorMessage(): String = getErrorMessage(this)
