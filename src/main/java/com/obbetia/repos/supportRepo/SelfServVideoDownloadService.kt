package com.obbetia.repos.supportRepo

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The body must be closed after reading.
 */
interface SelfServVideoDownloadService {

    /***
     * The @Streaming annotation keeps the response from being eagerly consumed and
     * loaded into the memory
     */
    @Streaming
    @GET
    /**
     * This returns a response body with the url provided
     */
    suspend fun downloadVideo(
        @Url
        url: String
    ): Response<ResponseBody>

}
