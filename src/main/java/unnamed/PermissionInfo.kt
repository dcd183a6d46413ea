/*
 * Maps an Android permission string to fixed user-facing texts for two kinds of dialog: a
 * rationale that explains why access is asked for, and a necessity message that points the user to
 * settings. Each permission with its own wording is a singleton subtype of a sealed class holding
 * four strings. The companion's from function picks the subtype by exact string match. Any string
 * it does not list falls back to a generic set of texts, so callers always get a non-null result.
 */
package unnamed

import android.Manifest

/**
 * Sealed so every subtype is declared here, which lets a when over PermissionInfo be exhaustive
 * without an else branch. The rationale pair explains a request; the necessity pair asks the user
 * to grant access in settings.
 */
sealed class PermissionInfo(
    val rationaleTitle: String,
    val rationaleDescription: String,
    val necessityTitle: String,
    val necessityDescription: String
) {
    /**
     * As a data object, each entry is one instance with a readable toString such as
     * PostNotifications.
     */
    data object PostNotifications :
        PermissionInfo(
            rationaleTitle = "Notification Permission Required",
            rationaleDescription = "We need access to send you notifications about important updates.",
            necessityTitle = "Notification Permission Needed",
            necessityDescription = "Please grant notification access in settings to receive important updates."
        )

    /**
     * Reached only from BLUETOOTH_CONNECT, not from the BLUETOOTH string, which from maps to
     * Bluetooth instead.
     */
    data object NearbyDevices :
        PermissionInfo(
            rationaleTitle = "Nearby Devices Permission Required",
            rationaleDescription = "We need access to nearby devices for features like device discovery and connection.",
            necessityTitle = "Nearby Devices Permission Needed",
            necessityDescription = "Please grant access to nearby devices in settings to enable features like device discovery and connection."
        )

    data object ReadExternalStorage :
        PermissionInfo(
            rationaleTitle = "Storage Permission Required",
            rationaleDescription = "We need access to your storage to read files from your device.",
            necessityTitle = "Storage Permission Needed",
            necessityDescription = "Please grant storage access in settings to read files from your device."
        )

    /**
     * Shares both titles and the necessity description with AccessCoarseLocation. Only the
     * rationale description differs, by the word precise.
     */
    data object AccessFineLocation : PermissionInfo(
        rationaleTitle = "Location Permission Required",
        rationaleDescription = "We need access to your precise location for location-based services.",
        necessityTitle = "Location Permission Needed",
        necessityDescription = "Please grant location access in settings for location-based services to function."
    )

    data object AccessCoarseLocation : PermissionInfo(
        rationaleTitle = "Location Permission Required",
        rationaleDescription = "We need access to your location for location-based services.",
        necessityTitle = "Location Permission Needed",
        necessityDescription = "Please grant location access in settings for location-based services to function."
    )

    /**
     * Holds its own texts apart from the foreground location entries, because from maps
     * ACCESS_BACKGROUND_LOCATION here on its own.
     */
    data object AccessBackgroundLocation : PermissionInfo(
        rationaleTitle = "Background Location Permission Required",
        rationaleDescription = "We need access to your location in the background to provide continuous location-based services.",
        necessityTitle = "Background Location Permission Needed",
        necessityDescription = "Please grant background location access in settings for continuous location-based services."
    )

    data object Bluetooth : PermissionInfo(
        rationaleTitle = "Bluetooth Permission Required",
        rationaleDescription = "We need access to your Bluetooth to connect with nearby devices.",
        necessityTitle = "Bluetooth Permission Needed",
        necessityDescription = "Please grant Bluetooth access in settings to connect with nearby devices."
    )

    data object ManageMedia : PermissionInfo(
        rationaleTitle = "Manage Media Permission Required",
        rationaleDescription = "We need access to manage media files on your device for media-related functionalities.",
        necessityTitle = "Manage Media Permission Needed",
        necessityDescription = "Please grant media management access in settings for media-related functionalities to work."
    )

    data object ReadMediaImages : PermissionInfo(
        rationaleTitle = "Media Images Permission Required",
        rationaleDescription = "We need access to your media images to read photos from your device.",
        necessityTitle = "Media Images Permission Needed",
        necessityDescription = "Please grant media images access in settings to read photos from your device."
    )

    data object Camera :
        PermissionInfo(
            rationaleTitle = "Camera Permission Required",
            rationaleDescription = "We need access to your camera to take photos and record videos.",
            necessityTitle = "Camera Permission Needed",
            necessityDescription = "Please grant camera access in settings to take photos and record videos."
        )

    data object WriteExternalStorage : PermissionInfo(
        rationaleTitle = "Write Storage Permission Required",
        rationaleDescription = "We need access to write to your storage to save files on your device.",
        necessityTitle = "Write Storage Permission Needed",
        necessityDescription = "Please grant write storage access in settings to save files on your device."
    )

    data object RecordAudio : PermissionInfo(
        rationaleTitle = "Microphone Permission Required",
        rationaleDescription = "We need access to your microphone to record audio.",
        necessityTitle = "Microphone Permission Needed",
        necessityDescription = "Please grant microphone access in settings for audio recording to work."
    )

    /**
     * Fallback returned by from for any string with no branch, including an empty string or a
     * permission declared by another app. Its texts name no specific capability.
     */
    data object Other : PermissionInfo(
        rationaleTitle = "Permission Required",
        rationaleDescription = "This permission is required for the app to function properly.",
        necessityTitle = "Permission Needed",
        necessityDescription = "This permission is necessary for the app to function properly. Please grant it in settings."
    )

    companion object {
        // Compares by string equality against platform constants, so an unlisted or misspelled
        // string yields Other rather than an error. For example,
        // from(Manifest.permission.BLUETOOTH_CONNECT) returns NearbyDevices, while from("unknown")
        // returns Other. A new subtype also needs a branch here, or from can never return it.
        fun from(permission: String): PermissionInfo = when (permission) {
            Manifest.permission.POST_NOTIFICATIONS -> PostNotifications
            Manifest.permission.BLUETOOTH -> Bluetooth
            // Two Bluetooth strings lead to different entries: this one to NearbyDevices, and the
            // one above to Bluetooth.
            Manifest.permission.BLUETOOTH_CONNECT -> NearbyDevices
            Manifest.permission.ACCESS_FINE_LOCATION -> AccessFineLocation
            Manifest.permission.ACCESS_COARSE_LOCATION -> AccessCoarseLocation
            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> AccessBackgroundLocation
            Manifest.permission.CAMERA -> Camera
            Manifest.permission.READ_EXTERNAL_STORAGE -> ReadExternalStorage
            // Write and read external storage map to separate entries, with save wording and read
            // wording respectively.
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> WriteExternalStorage
            Manifest.permission.RECORD_AUDIO -> RecordAudio
            Manifest.permission.MANAGE_MEDIA -> ManageMedia
            Manifest.permission.READ_MEDIA_IMAGES -> ReadMediaImages
            else -> Other
        }
    }
}
