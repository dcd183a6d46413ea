/*
 * Models feature status that kotlinx.serialization can decode and Android can parcel; a missing
 * voice_assistance key leaves voiceAssistance null.
 */
package com.obbetia.common.datastore.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class FeaturesStatus(
    @SerialName("voice_assistance")
    val voiceAssistance: Feature? = null
) : Parcelable {
    /**
     * Decoding fails unless period, isNew and showFeatureBottomSheet are present, since they have
     * no defaults.
     */
    @Parcelize
    @Serializable
    data class Feature(
        val period: Int,
        val isNew: Boolean,
        val showFeatureBottomSheet: Boolean,
        val skillStage: String = ""
    ) : Parcelable
}
