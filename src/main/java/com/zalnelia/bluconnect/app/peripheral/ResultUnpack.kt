package com.zalnelia.bluconnect.app.peripheral

import com.zalnelia.bluconnect.common.usecase.Result

/**
 * The value of a Success result when it is a T; null otherwise.
 */
internal inline fun <reified T> Result<*>.unpack(): T? = (this as? Result.Success<*>)?.value as? T
