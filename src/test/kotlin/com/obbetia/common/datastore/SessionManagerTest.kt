package com.obbetia.common.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.TripLocation
import com.obbetia.common.datastore.serializers.UserSessionSerializer
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The session is written to its DataStore file and read back; sign-out clears all but the FCM token. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SessionManagerTest {
    @Test
    fun sessionPersistsAndSignOutClearsIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val sessions = SessionManager(context)
        sessions.updateUserSession { copy(userId = "u1", userToken = "tok", fcmToken = "fcm") }
        sessions.createTrip("S1", listOf(TripLocation(name = "Home", latLng = LatLng(12.9, 77.6))))

        val file = File(context.filesDir, "datastore/user_session.json")
        val stored = file.inputStream().use { UserSessionSerializer().readFrom(it) }
        assertEquals(sessions.userSession, stored)
        assertEquals("tok", SessionManager(context).getUserSession().userToken)
        assertEquals(1, stored.tripLocations["S1"]?.size)

        sessions.clearDatastore()
        val cleared = file.inputStream().use { UserSessionSerializer().readFrom(it) }
        assertEquals("" to "fcm", cleared.userToken to cleared.fcmToken)
        assertEquals(null, cleared.tripLocations["S1"])
    }
}
