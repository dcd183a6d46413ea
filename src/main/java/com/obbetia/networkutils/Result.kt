package com.obbetia.networkutils

/**
 * Outcome of a repository or API call: [Loading] first, then [Success] or one of the [Error]s.
 */
sealed class Result<out T> {

    data object Loading : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    /**
     * Common parent of the two failure forms, so callers can read the exception and message
     * without telling them apart.
     */
    sealed class Error<out T> : Result<T>() {
        abstract val exception: Throwable?
        abstract val errorMessage: String
    }

    /**
     * A failure without a structured error body (no connection, timeouts, parse errors ...).
     */
    data class GenericError(
        override val exception: Throwable? = null,
        override val errorMessage: String = exception?.message.orEmpty(),
        val errorCode: Int? = null,
    ) : Error<Nothing>() {
        constructor(error: Throwable?) : this(exception = error)
        constructor(message: String) : this(exception = null, errorMessage = message)
    }

    /**
     * A failure that carries the server's error model ([errorResponse]) or raw body ([errorBody]).
     */
    data class CustomError<out T>(
        val errorResponse: Any? = null,
        val errorCode: Int? = null,
        override val exception: Throwable? = null,
        override val errorMessage: String = exception?.message.orEmpty(),
        val errorBody: Any? = null,
        val statusCode: Int? = null,
    ) : Error<T>() {
        constructor(
            error: Any?,
            internalCode: Int?,
            errorMessage: String = "",
        ) : this(errorResponse = error, errorCode = internalCode, errorMessage = errorMessage)
    }
}
