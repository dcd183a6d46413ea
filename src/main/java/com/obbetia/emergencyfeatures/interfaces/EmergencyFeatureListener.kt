package com.obbetia.emergencyfeatures.interfaces

import android.view.View
import com.obbetia.emergencyfeatures.utils.EmergencyFeatureEnum

/**
 * Host callbacks of the emergency guideline screen: its clicks and the logging it asks for.
 */
interface EmergencyFeatureListener {
    fun init()

    fun onClick(view: View, type: EmergencyFeatureEnum)

    fun logNoNFatalErrorToFireBase(e: Exception)

    fun logEventsToFireBaseAnalytics(eventName: String, data: Any?)
}
