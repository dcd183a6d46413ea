/*
 * Groups the constants for an account-linking link: a base URL, query key names in Parameters and
 * string values in Values. The nesting keeps the shared names FRAGMENT and SCOPE apart.
 */
package com.obbetia.account.utils

object AlexaUrl {
    const val LINKED_ALEXA_URL = "https://www.amazon.in/dp/B0CZ9PHJ8S/"

    object Parameters {
        const val FRAGMENT = "fragment"
        const val SCOPE = "scope"
        const val SKILL_STAGE = "skill_stage"
    }

    object Values {
        const val FRAGMENT = "skill-account-linking-consent"
        const val REDIRECT_URI = "https://app.vendor.example/alexa"
        const val RESPONSE_TYPE = "code"
        const val SCOPE = "alexa::skills:account_linking"
    }
}
