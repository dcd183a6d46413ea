/*
 * Suspending pass-through that asks DocumentService to delete the document with the given integer
 * key and returns its response.
 */
package com.obbetia.repos.userrepo

import com.obbetia.network.api.DocumentService
import com.obbetia.network.models.response.BaseResponse

internal suspend fun deleteDocumentRequest(service: DocumentService, documentKey: Int): BaseResponse {
    return service.deleteDocument(documentKey)
}
