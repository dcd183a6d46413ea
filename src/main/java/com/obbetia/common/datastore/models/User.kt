/*
 * Models a user record as a tree of nested data classes that can be read from and written to
 * Firebase Realtime Database, encoded with kotlinx.serialization, and passed between Android
 * components as a Parcelable. Each snake_case key is declared with @PropertyName on the parameter,
 * @get:PropertyName on the getter that Firebase reads, and @SerialName for kotlinx.serialization,
 * so renaming a key means changing every one of these annotations. Every constructor parameter has
 * a default, which lets Kotlin emit the no-argument constructor that Firebase needs. Nested
 * objects default to empty instances, except app, voiceAssistant and the coordinates, which
 * default to null.
 */
package com.obbetia.common.datastore.models

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.database.PropertyName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unannotated fields such as createdAt and tokens use their Kotlin names as keys. createdAt and
 * updatedAt are strings here, unlike FileInfo.createdAt, which is a Long.
 */
@Serializable
@Parcelize
data class User(
    var app: App? = null,
    @PropertyName("app_version")
    @get:PropertyName("app_version")
    @SerialName("app_version")
    var appVersion: String = "",
    @PropertyName("contact_no")
    @get:PropertyName("contact_no")
    @SerialName("contact_no")
    var contactNo: String = "",
    var createdAt: String = "",
    var documents: Documents = Documents(),
    var email: String = "",
    @PropertyName("f_name")
    @get:PropertyName("f_name")
    @SerialName("f_name")
    var fName: String = "",
    @PropertyName("is_contact_no_verified")
    @get:PropertyName("is_contact_no_verified")
    @SerialName("is_contact_no_verified")
    var isContactNoVerified: Boolean = false,
    @PropertyName("is_email_verified")
    @get:PropertyName("is_email_verified")
    @SerialName("is_email_verified")
    var isEmailVerified: Boolean = false,
    var isgriduserdelinked: Boolean = false,
    @PropertyName("l_name")
    @get:PropertyName("l_name")
    @SerialName("l_name")
    var lName: String = "",
    var locations: Locations = Locations(),
    var points: Points = Points(),
    var scooters: Map<String, Boolean> = mapOf(),
    @PropertyName("session_feedback")
    @get:PropertyName("session_feedback")
    @SerialName("session_feedback")
    var sessionFeedback: Map<String, SessionData> = mapOf(),
    var settings: Settings = Settings(),
    var tokens: List<String> = listOf(),
    var updatedAt: String = ""
) : Parcelable {
    /**
     * App is nullable on User, so a record with no app node leaves app as null. voiceAssistant
     * likewise stays null when its child is missing.
     */
    @kotlinx.serialization.Serializable
    @Parcelize
    data class App(@PropertyName("voice_assistant")
    @get:PropertyName("voice_assistant")
    @set:PropertyName("voice_assistant")
    @SerialName("voice_assistant") var voiceAssistant: VoiceAssistant? = null) : Parcelable {

        /**
         * alexa stays false unless the stored record sets it.
         */
        @kotlinx.serialization.Serializable
        @Parcelize
        data class VoiceAssistant(var alexa: Boolean = false) : Parcelable
    }

    /**
     * Each document kind maps a string key to a FileInfo, so one user can hold several files of a
     * kind. An empty map means none are stored.
     */
    @kotlinx.serialization.Serializable
    @Parcelize
    data class Documents(
        @PropertyName("driving_licence")
        @get:PropertyName("driving_licence")
        @SerialName("driving_licence")
        var drivingLicence: Map<String, FileInfo> = mapOf(),
        var insurance: Map<String, FileInfo> = mapOf(),
        @PropertyName("registration_certificate")
        @get:PropertyName("registration_certificate")
        @SerialName("registration_certificate")
        var registrationCertificate: Map<String, FileInfo> = mapOf()
    ) : Parcelable {
        /**
         * createdAt defaults to 0 and fileName to an empty string when the stored entry lacks
         * them.
         */
        @kotlinx.serialization.Serializable
        @Parcelize
        data class FileInfo(
            var createdAt: Long = 0,
            @PropertyName("file_name")
            @get:PropertyName("file_name")
            @SerialName("file_name")
            var fileName: String = ""
        ) : Parcelable
    }

    /**
     * home and work each default to an Address with empty strings and a Geometry without
     * coordinates.
     */
    @kotlinx.serialization.Serializable
    @Parcelize
    data class Locations(
        var home: Address = Address(),
        var work: Address = Address()
    ) : Parcelable {
        @kotlinx.serialization.Serializable
        @Parcelize
        data class Address(
            var description: String = "",
            var geometry: Geometry = Geometry(),
            var locType: String = "",
            var evtetroPin: String = "",
            var placeId: String = "",
        ) : Parcelable {
            @kotlinx.serialization.Serializable
            @Parcelize
            data class Geometry(
                var lat: Double? = null,
                var lng: Double? = null
            ) : Parcelable {
                /**
                 * Builds a LatLng only when both coordinates are present. For example, lat = 12.9
                 * with lng = null returns null, so callers must handle a missing point.
                 */
                fun getLatLng() = if (lat != null && lng != null) LatLng(lat!!, lng!!) else null
            }
        }
    }

    /**
     * balance and used are Doubles, while limit is an Int and state is a free-form string.
     */
    @kotlinx.serialization.Serializable
    @Parcelize
    data class Points(
        var balance: Double = 0.0,
        var limit: Int = 0,
        var state: String = "",
        var used: Double = 0.0
    ) : Parcelable

    /**
     * Each value in User.sessionFeedback is one of these entries, keyed by a string.
     */
    @kotlinx.serialization.Serializable
    @Parcelize
    data class SessionData(
        @PropertyName("location_name")
        @get:PropertyName("location_name")
        @SerialName("location_name")
        var locationName: String = "",
        @PropertyName("session_uuid")
        @get:PropertyName("session_uuid")
        @SerialName("session_uuid")
        var sessionUuid: String = "",
        @PropertyName("take_feedback")
        @get:PropertyName("take_feedback")
        @SerialName("take_feedback")
        var takeFeedback: Boolean = false
    ) : Parcelable

    @kotlinx.serialization.Serializable
    @Parcelize
    data class Settings(
        var notifications: Notifications = Notifications()
    ) : Parcelable {
        /**
         * Both switches default to false, so a missing settings node reads as all notifications
         * off.
         */
        @kotlinx.serialization.Serializable
        @Parcelize
        data class Notifications(
            var charging: Boolean = false,
            var navigation : Boolean = false
        ) : Parcelable
    }
}
