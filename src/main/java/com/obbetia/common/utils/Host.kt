package com.obbetia.common.utils

object Host {
     const val APP_BASE_URL = "app.scooter-maker.example"
     /**
      * Intent.isFirebaseDynamicLink compares Uri.host against this value, so it holds only the
      * host, with no scheme or path.
      */
     const val FIREBASE_DYNAMIC_LINK = "links.brand.example"

    /**
     * contain the Google map short links and its variant also
     */
    val TRUSTED_HOSTS_LIST = listOf("maps.app.goo.gl", "www.google.com", "goo.gl")
}
