/*
 * Delegates to the API service's getScooterDbUrls call and returns its result unchanged.
 */
package com.obbetia.repos.scooterrepo

import com.obbetia.network.api.FirebaseApiService

private suspend fun fetchScooterDbUrls(firebaseApiService: FirebaseApiService) =
    firebaseApiService.getScooterDbUrls()
