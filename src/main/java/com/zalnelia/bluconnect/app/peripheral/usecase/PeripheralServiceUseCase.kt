/*
 * Extends UseCase with empty onLoad and onDestroy hooks and a default fwResponse that publishes
 * each response as Success on resultStateFlow.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase

interface PeripheralServiceUseCase<RequestT, ResponseT> : UseCase<RequestT, ResponseT>  {
    fun onLoad() {}
    fun fwResponse(response: ResponseT){
        resultStateFlow.tryEmit(Result.Success(response))
    }

    fun onDestroy() {}
}
