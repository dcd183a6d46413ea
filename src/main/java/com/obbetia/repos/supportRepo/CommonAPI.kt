/*
 * Exposes a factory that builds the video download service on top of the shared cached Retrofit
 * client.
 */
package com.obbetia.repos.supportRepo

object CommonAPI {



    fun getDownloadURLService(baseUrl:String): SelfServVideoDownloadService {
        return DownloadVideoRetroClient.getClient(baseUrl).create(SelfServVideoDownloadService::class.java)
    }





}
