/*
 * Sends analytics events to PostHog, adding environment, user and scooter identifiers to each
 * event. setAppContext must run before any logging call, because events logged earlier are
 * dropped.
 */
package com.midetia.sharedmodule

import android.content.Context

import com.midetia.sharedmodule.data.local.datastore.DataStoreObj
import com.midetia.sharedmodule.utils.isEmptyString
import com.posthog.android.PostHog
import com.posthog.android.Properties

object PostHogLog {
    internal lateinit var context: Context

    fun setAppContext(context: Context) {
        this.context = context
    }

    /**
     * Logs events to PostHog
     * @param event - Event name
     * @param customParam - Event specific custom params
     */
    fun logEventsToPostHog(event: String, customParam: HashMap<String, String>? = null) {
        // Without a context, the event is skipped silently rather than throwing.
        if (::context.isInitialized) {
            val properties = Properties()
            if (!customParam.isNullOrEmpty()) {
                // Custom params are written first, and the fixed keys below are written after
                // them.
                customParam.entries.forEach { (key, value) -> properties.putValue(key, value) }
            }

            properties.putValue("environment", "release")
            properties.putValue("user_id", DataStoreObj.userID)
            properties.putValue("scooter_id", DataStoreObj.scooterID)
            // distinct_id is set only when a scooter id exists, so events logged before a scooter
            // is known go without it.
            if (!isEmptyString(DataStoreObj.scooterID)){
                properties.putValue("distinct_id", DataStoreObj.scooterID)
            }

            // If PostHog.with returns null, nothing is captured.
            PostHog.with(context)?.capture(event, properties)
        }
    }
}
