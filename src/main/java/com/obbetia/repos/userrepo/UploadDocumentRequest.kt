/*
 * Uploads a document by passing the document type, user id and file multipart parts unchanged to
 * documentService.uploadDocument and returning its BaseResponse.
 */
package com.obbetia.repos.userrepo

import com.obbetia.network.models.response.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody

private suspend fun UserRepoImpl.uploadDocumentRequest(
    documentTypeMultipartBody: RequestBody,
    userIdMultipartBody: RequestBody,
    docMultipartBody: MultipartBody.Part
): BaseResponse = documentService.uploadDocument(documentTypeMultipartBody, userIdMultipartBody, docMultipartBody)
