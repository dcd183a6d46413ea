/*
 * Keeps one lazily built Retrofit instance with a Gson converter and hands it to every caller
 * until resetClient clears it.
 */
package com.obbetia.repos.supportRepo

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DownloadVideoRetroClient {

    private var retrofit: Retrofit? = null

    fun getClient(baseUrl: String): Retrofit {

        // Only the first call's baseUrl is used; later calls get the cached instance whatever URL
        // they pass.
        if (retrofit == null) {

            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }

    fun resetClient() {
        retrofit = null
    }
}
