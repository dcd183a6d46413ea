/*
 * Collects the string keys that name injected values, grouped by kind into base URLs, Retrofit
 * instances, API keys and HTTP client factories. SharedModule passes these constants to @Named, so
 * a provider and every injection point must use the same constant to match. Two bindings of the
 * same type with equal strings would clash, so values must stay unique across all groups.
 */
package com.obbetia.common.di

object KodeinTag {
    const val appName = "appName"

    const val ather = "ather"
    const val atherMap = "atherMap"

    const val clientSecret = "ather-client-secret"
    const val jsonMediaType = "jsonMediaType"
    const val appVersion = "appVersion"
    const val rideId = "rideId"

    object BaseUrl {
        /**
         * Each public value in this group begins with this prefix followed by a hyphen.
         */
        private const val tag = "base-url"

        const val ather = "base-url-ather"
        const val evtetro = "base-url-evtetro"
        const val pwa = "base-url-pwa"
        const val postHog ="base-url-posthog"
        const val routes ="base-url-routes"
        const val googlePlaces ="base-url-google-places"
        const val subscription = "base-url-subscription"

    }

    object Retrofit {
        /**
         * Each public value here begins with this prefix plus a hyphen, such as retrofit-routes.
         */
        private const val tag = "retrofit"
        const val ather = "retrofit-ather"
        const val evtetro = "retrofit-evtetro"
        const val googlePlaces = "retrofit-google-places"
        const val routes = "retrofit-routes"
        const val downloader = "retrofit-downloader"
    }

    object ApiKey {
        const val googlePlaces = "api-key-google-places"
        const val postHog ="api-key-posthog"

        /**
         * All values in this group and in Evtetro begin with this prefix plus a hyphen.
         */
        private const val tag = "api-key"
        object Evtetro {
            /**
             * Values use the "api-key-" prefix only, without "evtetro", so they must not collide
             * with other api-key tags.
             */
            const val mapSDKKey = "api-key-mapSDKKey"
            const val evtetroRestKey = "api-key-restAPIKey"
            const val atlasClientId = "api-key-atlasClientId"
            const val atlasClientSecret = "api-key-atlasClientSecret"
        }
    }

    object HTTPClient {

        /**
         * The two client names below both begin with this prefix plus a hyphen.
         */
        private const val tag = "okhttpfactory"

        const val default = "okhttpfactory-default"
        const val cached = "okhttpfactory-cached"
    }
}
