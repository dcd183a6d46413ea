/*
 * Wraps a response in one of four states, each filling the shared status, data and message fields,
 * so callers can read any Result through the base properties or match on the subtype. Only Failure
 * takes a caller-supplied error; the others fill message with a placeholder error of code 0 and a
 * default ErrorModel().
 */
package com.midetia.sharedmodule.data.state

import com.midetia.sharedmodule.data.model.errorModel.CustomError
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel
import com.midetia.sharedmodule.utils.Status

/**
 * The out variance lets a Result<Subtype> stand where a Result<Supertype> is expected.
 */
sealed class Result<out Response>
constructor(
    val status: Status, val data: Response?, val message: CustomError
) {
    data class Success<out Response> constructor(val successData: Response?) :
        Result<Response>(
            status = Status.SUCCESS,
            data = successData,
            message = CustomError(
                errorCode = 0,
                errorModel = ErrorModel()
            )
        )

    /**
     * A failure can still carry a response body, exposed through data as errorBody.
     */
    data class Failure<out Response> constructor(
        val exception: CustomError, val errorBody: Response?
    ) :
        Result<Response>(status = Status.FAILURE, data = errorBody, message = exception)

    data class Loading<out Response> constructor(val loading: Response?) :
        Result<Response>(
            status = Status.LOADING,
            data = loading,
            message = CustomError(
                errorCode = 0,
                errorModel = ErrorModel()
            )
        )

    /**
     * Differs from Loading only in status; both accept null data.
     */
    data class Initial<out Response> constructor(val initial: Response?) :
        Result<Response>(
            status = Status.INITIAL,
            data = initial,
            message = CustomError(
                errorCode = 0,
                errorModel = ErrorModel()
            )
        )
}
