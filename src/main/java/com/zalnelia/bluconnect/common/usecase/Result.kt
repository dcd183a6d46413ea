package com.zalnelia.bluconnect.common.usecase

sealed class Result<T> {
    /**
     * The value of a Success; null for Failure and Progress.
     */
    fun getIfSuccess(): T? = (this as? Success<T>)?.value

    data class Success<T>(val value: T): Result<T>()
    data class Failure<T>(val error: Throwable): Result<T>()
    /**
     * Defaults describe a 0 of 100 progress with no partial value yet.
     */
    data class Progress<T>(
        val currentProgress: Int = 0,
        val maxProgressValue: Int = 100,
        val value: T? = null
    ): Result<T>()
}
