/*
 * Fetches the scooter database URLs for the signed-in user in one GET.
 */
package com.obbetia.network.api

import com.obbetia.network.models.response.firebase.ScooterDbUrlResponse
import retrofit2.http.GET

interface FirebaseApiService {

    @GET("api/v1/auth/user/scooters/firebase-dbs")
    suspend fun getScooterDbUrls(): ScooterDbUrlResponse

}
