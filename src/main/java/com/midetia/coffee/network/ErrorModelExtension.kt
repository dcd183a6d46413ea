package com.midetia.coffee.network

import com.midetia.coffee.dataModels.errorModel.ErrorModel

/**
 * Receiver form of RequestBuilder.getErrorModel for the request helpers outside RequestBuilder.
 */
fun String.getErrorModel(): ErrorModel = RequestBuilder().getErrorModel(this)
