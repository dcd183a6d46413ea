package com.midetia.coronalite.services

import com.midetia.coronalite.dataModels.errorModel.CustomError

/**
 * Called with the response time in seconds and the decoded reply.
 */
typealias SuccessBlock<T> = (Double, T) -> Unit

/**
 * Called once when a request fails; the error may be missing when nothing could be reported.
 */
typealias APIFailureBlock = (CustomError?) -> Unit

/**
 * Success callback of the single-request helpers: response time in seconds and the decoded reply.
 */
typealias APIsResponseCallBackSuccess<T> = (Double, T) -> Unit

/**
 * Failure callback of the single-request helpers.
 */
typealias APIsResponseCallBackFailure = (CustomError) -> Unit
