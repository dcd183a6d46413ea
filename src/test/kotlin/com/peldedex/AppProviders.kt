package com.peldedex

import android.Manifest
import android.app.Application
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What a phone does before the app's first activity, service or worker runs, and Robolectric does not: it starts the
 * manifest's two providers, Firebase's first (one default app a process), and grants the manifest's install-time
 * permissions (analytics checks them).
 */
object AppProviders {
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.peldedex.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.peldedex.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }
}
