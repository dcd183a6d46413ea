package com.peldedex

import android.Manifest
import android.app.Application
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.posthog.android.PostHog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What a phone does before the app's first activity, service or worker runs, and Robolectric does not: it starts the
 * manifest's two providers, Firebase's first (one default app a process), and grants the manifest's install-time
 * permissions (analytics checks them).
 */
object AppProviders {
    fun start() {
        // A phone's platform handler ends only the app whose thread failed; this JVM has none, so Crashlytics, finding
        // none, calls System.exit, and a background thread left by an earlier test's app would end every test after it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null)
            Thread.setDefaultUncaughtExceptionHandler { thread, error -> System.err.println("Uncaught in ${thread.name}: ${error.stackTraceToString()}") }
        // Such a thread may also build the earlier app's PostHog client after that app is gone: the build fails but
        // leaves its tag registered, and PostHog would refuse every later app's client in this JVM as a duplicate.
        (PostHog::class.java.getDeclaredField("INSTANCES").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty())
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.peldedex.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.peldedex.androidx-startup")
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }
}
