/*
 * Sets up the process at startup: Hilt injects the session manager and worker factory, then
 * onCreate registers the process lifecycle observer, picks the latest Maps renderer, turns on
 * Firebase database disk persistence, records the app version for analytics, starts Koin with the
 * scan modules and marks the session as opened. The class also supplies WorkManager with a
 * configuration built on the injected Hilt worker factory, and supplies Coil with an image loader
 * that has memory and disk caches.
 */
package com.peldedex

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.util.DebugLogger
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.utils.Dispatchers
import com.obbetia.firebase.analytics.setAnalyticsData
import com.midetia.scancharge.di.scanModule
import com.midetia.sharedmodule.di.scanSharedModule
import com.google.android.gms.maps.MapsInitializer
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlin.io.resolve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

@HiltAndroidApp(Application::class)
class AtherApp: Hilt_AtherApp(), ImageLoaderFactory, LifecycleObserver, Configuration.Provider {
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * SupervisorJob keeps one failed child from cancelling the others; the scope is never
     * cancelled, so it lasts as long as the process.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.io + SupervisorJob()) }

    /**
     * A new Configuration is built on each read, and it reads workerFactory, so it must not be
     * read before injection.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        // The generated Hilt base injects the lateinit fields here, so sessionManager is only
        // usable after this call.
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, null)
        // Firebase requires persistence to be set before the database instance is used in any
        // other way, which is why it comes this early.
        Firebase.database.setPersistenceEnabled(true)
        // orEmpty turns a null versionName into an empty string.
        packageManager.getPackageInfo(packageName, 0).let { setAnalyticsData(this, it.versionName.orEmpty(), it.versionCode) }

        startKoin {
            androidLogger()
            androidContext(this@AtherApp)
            koin.loadModules(listOf(scanModule, scanSharedModule))
        }

        coroutineScope.launch {
            // The lambda copies the current session and changes only appOpen, so every other field
            // keeps its stored value.
            sessionManager.updateUserSession {
                it.copy(
                    appOpen = true
                )
            }
        }
    }

   override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                // Each cache is capped at a tenth of what Coil sees as available, memory here and
                // disk space below.
                MemoryCache.Builder(context = this)
                    .maxSizePercent(percent = 0.10)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.10)
                    .build()
            }.logger(DebugLogger())
            // Ignore the network's cache headers when caching images.
            .respectCacheHeaders(enable = false)
            .build()
    }

}
