package com.peldedex

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.withCreationCallback
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.models.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.peldedex.ui.main.MainActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * Test wiring: the stand-in backend, an online network, and the app's own MainActivity whose Hilt factory builds
 * the screens' ViewModels (with their real repositories) exactly as the nav graph does.
 */
class AppHarness {
    val base: String = BackendServer.start()
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    val activity: MainActivity

    init {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        AppProviders.start()
        // The app's preference store is a static made from the first Context: one an earlier test's (torn-down) app
        // left behind no longer answers (its edits never finish, so logout never clears the session). Build it anew.
        com.midetia.sharedmodule.data.preference.dataStore.DataStoreRepository.dataStore = null
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // as a phone on Wi-Fi
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        activity = controller.setup().get()
    }

    /**
     * The @HiltViewModel named [className], as the screen gets it (internal classes are reached by name); another [key]
     * gives another instance, as another destination of the nav graph would have.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : ViewModel> vm(className: String, key: String = className): V =
        ViewModelProvider(activity)[key, Class.forName(className) as Class<ViewModel>] as V

    /** An assisted @HiltViewModel, made by its Hilt factory [F] as its screen's hiltViewModel(creationCallback) makes it. */
    inline fun <reified V : ViewModel, F> vm(key: String, noinline create: (F) -> V): V =
        ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras.withCreationCallback(create))[key, V::class.java]

    /**
     * The [T] that Hilt injected into [owner] (a screen's ViewModel, or a class the graph made for one): the app's own
     * instance, as that screen has it.
     */
    inline fun <reified T> injected(owner: Any): T =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
            .first { T::class.java.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(owner) as T

    /** Collects a screen ViewModel's one-shot effects into a list. */
    fun <E> effects(vm: BaseViewModel<*, *, *>): MutableList<E> {
        val seen = mutableListOf<E>()
        @Suppress("UNCHECKED_CAST")
        vm.effect.onEach { seen += it as E }.launchIn(vm.viewModelScope)
        return seen
    }

    /** Runs the main looper (viewModelScope) while the backend answers on its own threads. */
    fun waitUntil(what: Any, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** The app's own session (AtherApp's SessionManager), written off the main thread while the looper runs. */
    val session get() = (activity.application as AtherApp).sessionManager

    fun updateSession(transform: UserSession.(UserSession) -> UserSession) {
        val write = CoroutineScope(Dispatchers.IO).launch { session.updateUserSession(transform) }
        waitUntil("session written") { write.isCompleted }
    }

    fun close() {
        controller.pause().stop().destroy() // a live activity would still answer the app-wide session signals
        BackendServer.reset()
        org.koin.core.context.stopKoin() // AtherApp starts Koin, which may run once at a time in the tests' JVM
    }
}

/** A link that a page follows, as the web view hands it to its client. */
fun followedLink(address: String) = object : android.webkit.WebResourceRequest {
    override fun getUrl(): android.net.Uri = android.net.Uri.parse(address)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
