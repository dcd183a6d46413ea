/*
 * Uploads and deletes user documents through Retrofit suspend calls.
 */
package com.obbetia.network.api

import com.obbetia.network.models.response.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DocumentService {

    @Multipart
    @POST("api/v1/documents")
    suspend fun uploadDocument(
        @Part("doc_type") docType: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part doc: MultipartBody.Part
    ): BaseResponse


    @DELETE("api/v1/documents/{id}")
    suspend fun deleteDocument(
        @Path("id") documentId: Int
    ): BaseResponse

}
