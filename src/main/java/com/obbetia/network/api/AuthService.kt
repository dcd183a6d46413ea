/*
 * Retrofit endpoints for logout and for linking Alexa; each is a suspend call that returns a
 * parsed response body.
 */
package com.obbetia.network.api

import com.obbetia.network.models.request.AlexaRequest
import com.obbetia.network.models.response.AlexaResponse
import com.obbetia.network.models.response.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    /**
     * Passes the Authorization header per call; the overload below sends only fcm_token.
     */
    @GET("api/v1/auth/logout")
    suspend fun logout(
        @Header("Authorization") token: String,
        @Query("fcm_token") fcmToken: String
    ): BaseResponse


    @GET("api/v1/auth/logout")
    suspend fun logout(
        @Query("fcm_token") fcmToken: String,
    ): BaseResponse

    /**
     * Same logout path as above, with an added device query parameter.
     */
    @GET("api/v1/auth/logout")
    suspend fun logoutAll(@Query("fcm_token") fcmToken: String, @Query("device") deviceId: String): BaseResponse

    /**
     * Client id and secret travel as query parameters on a POST with no body.
     */
    @POST("auth/v1/alexa/code")
    suspend fun getAlexaAuthorizationCode(
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String
    ): AlexaResponse

    @POST("auth/v1/alexa/enable")
    suspend fun authorizeAlexa(@Body alexaRequest: AlexaRequest) : BaseResponse
}
