/*
 * Declares the typed music-sharing settings kept in an injected SharedPreferences, with one
 * instance per app scope. The preferences are handed to the SharedPref superclass.
 */
package com.zalnelia.bluconnect.data.repository.local.sharedpref

import android.content.SharedPreferences
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.di.qualifier.MusicShareSharedPref
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject

@AppScope
class MusicSharingPrefs @Inject constructor(
    @MusicShareSharedPref sharedPreferences: SharedPreferences
) : SharedPref(sharedPreferences) {

    /**
     * Each object pairs a key with its default, and the stored name gets the Preference prefix,
     * for example bluconnect_MUSIC_SHARING_ENABLED.
     */
    sealed class MusicSharingPreference<T>(tag: String, default: T) : Preference<T>(tag, default) {
        data object MusicSharingEnabled : MusicSharingPreference<Boolean>("MUSIC_SHARING_ENABLED", false)
        /**
         * The null default means no group has been saved.
         */
        data object MusicSharingID : MusicSharingPreference<RideGridGroup?>("MUSIC_SHARING_RIDEGRID_GROUP", null)
    }

    companion object {

        private const val MUSIC_SHARING_ENABLED = "MUSIC_SHARING_ENABLED"
        private const val MUSIC_SHARING_RIDEGRID_GROUP = "MUSIC_SHARING_RIDEGRID_GROUP"

    }
}
