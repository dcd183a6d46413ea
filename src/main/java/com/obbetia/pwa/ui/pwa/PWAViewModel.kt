/*
 * Hosts a web page and turns the JSON messages it posts through a JavaScript bridge into native
 * navigation and action effects. At construction, the state gets auth headers built from the
 * stored session token, plus a bridge instance for the screen to attach. The page calls
 * messageHandlers, which picks the payload type from pwaType, decodes the message and hands it to
 * performAction, which maps the message type to an effect. populateSharedValue must set pwaType
 * before the page sends anything.
 */
package com.obbetia.pwa.ui.pwa

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.sessionExpired
import com.obbetia.pwa.model.PWAResponse
import com.obbetia.pwa.model.PaymentPendingDataPWA
import com.obbetia.pwa.model.ServiceDetailsDataPWA
import javax.inject.Inject
import kotlinx.serialization.json.Json
import timber.log.Timber

@HiltViewModel
class PWAViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val sessionManager: SessionManager,
    private val networkMonitor: NetworkMonitor,
) : BaseViewModel<PWAContract.State, PWAContract.Event, PWAContract.Effect>(app) {

    /**
     * Reading this before populateSharedValue throws UninitializedPropertyAccessException; inside
     * messageHandlers that exception is caught and only logged.
     */
    lateinit var pwaType: PWAType

    init {
        pwaBaseSetup()
    }

    private fun pwaBaseSetup() {
        val modifiedHeaderMap = hashMapOf<String, String>()
        // The token is read once, when the view model is created, so headers do not follow later
        // session changes.
        modifiedHeaderMap["Authorization"] = "Bearer ${sessionManager.getUserSession().userToken}"
        modifiedHeaderMap["X-Request-Source"] = "ATHER_APP"
        setState { copy(additionalHttpHeaders = modifiedHeaderMap) }
    }

    /**
     * The URL and headers start empty; pwaBaseSetup and populateSharedValue replace them.
     */
    override fun setInitialState(): PWAContract.State = PWAContract.State(
        url = "",
        pwaInterface = AtherPWAInterface(),
        additionalHttpHeaders = mutableMapOf(),
    )

    override fun handleEvents(event: PWAContract.Event) {
        when(event) {
            PWAContract.Event.OnBackPress -> setEffect { PWAContract.Effect.Navigation.Back }
        }
    }

    /**
     * Sets pwaType directly rather than through state, because only the bridge reads it.
     */
    fun populateSharedValue(url: String, pwaType: PWAType) {
        setState { copy(url = url) }
        this.pwaType = pwaType
    }

    @Suppress("unused")
    inner class AtherPWAInterface {
        /**
         * WebView calls bridge methods on its own background thread, not the main thread.
         */
        @JavascriptInterface
        fun messageHandlers(receivedData: String) {
            try {
                // SUBSCRIPTIONS and OTHER decode the data as PaymentPendingDataPWA, and
                // SERVICE_DETAILS decodes it as ServiceDetailsDataPWA. A decode error, or a
                // ClassCastException when a message type expects the other payload class, ends at
                // the catch below.
                when(pwaType) {
                    PWAType.SUBSCRIPTIONS,
                    PWAType.OTHER -> {
                        performAction(Json.decodeFromString(PWAResponse.serializer(
                            PaymentPendingDataPWA.serializer()), receivedData
                        ))
                    }
                    PWAType.SERVICE_DETAILS -> {
                        performAction(Json.decodeFromString(PWAResponse.serializer(
                            ServiceDetailsDataPWA.serializer()), receivedData
                        ))
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        private fun <T> performAction(response: PWAResponse<T>) {
            // The incoming type is not lowercased, so matching is exact against lowercase
            // literals. "open_map" matches, but "OPEN_MAP" matches no branch. Unknown types emit
            // nothing.
            when(response.type) {
                "back".lowercase() -> setEffect { PWAContract.Effect.Navigation.Back }
                "unauthorized".lowercase() -> sessionExpired()
                "targetScreen".lowercase() -> {
                    // Only the screen values "subscriptions" (go back) and "profile" (open
                    // account) act; any other value is ignored.
                    if((response.data as PaymentPendingDataPWA).screen == "subscriptions") {
                        setEffect { PWAContract.Effect.Navigation.Back }
                    } else if((response.data as PaymentPendingDataPWA).screen == "profile") {
                        setEffect { PWAContract.Effect.Navigation.Account }
                    }
                }
                "call".lowercase() -> {
                    // The event is logged before the contact is checked, so a tap counts even when
                    // no dialer opens.
                    logAnalyticEvent("vs_pwa_call", EventType.CLICKED)
                    val data = (response.data as ServiceDetailsDataPWA)
                    if(!data.contact.isNullOrBlank()) {
                        setEffect { PWAContract.Effect.LaunchDialer(data.contact) }
                    }
                }
                "pay".lowercase() -> {
                    val data = (response.data as PaymentPendingDataPWA)
                    // A public payment needs a non-empty order id. With podType "Public" and an
                    // empty paymentOrderID, control falls through to the sessionUUID check.
                    if(data.podType?.lowercase()  == "public".lowercase()) {
                        if(!data.paymentOrderID.isNullOrEmpty()) {
                            val option = Bundle().also {
                                it.putBoolean("publicPayment", true)
                                it.putString("paymentOrderId", data.paymentOrderID)
                                it.putString("paymentAmount", data.amount)
                            }
                            setEffect { PWAContract.Effect.PaymentNavigation(option) }
                            // Returning here keeps a second PaymentNavigation for the session from
                            // also being emitted.
                            return
                        }
                    }
                    if(!data.sessionUUID.isNullOrEmpty()) {
                        val option = Bundle().also {
                            it.putString("sessionUUId", data.sessionUUID)
                        }
                        setEffect { PWAContract.Effect.PaymentNavigation(option) }
                    }
                }
                "WHATSAPP".lowercase() -> {
                    logAnalyticEvent("vs_pwa_whatsapp", EventType.CLICKED)
                    val data = (response.data as ServiceDetailsDataPWA)
                    if(!data.url.isNullOrBlank()) {
                        setEffect { PWAContract.Effect.LaunchWhatsApp(data.url) }
                    }
                }
                "OPEN_MAP".lowercase() -> {
                    logAnalyticEvent("vs_pwa_direction", EventType.CLICKED)
                    val data = (response.data as ServiceDetailsDataPWA)
                    val scooterFeatures = sessionManager.getUserSession().selectedScooter?.features
                    // The trip planner needs both feature flags to equal 1. If they do but lat or
                    // long is null, nothing is emitted, with no map fallback.
                    if(scooterFeatures != null && scooterFeatures.appAccess == 1 && scooterFeatures.appNavigation == 1) {
                        if((data.lat != null) && (data.long != null)) {
                            setEffect {
                                PWAContract.Effect.Navigation.TripPlanner(data.lat, data.long, data.title ?: "", data.address ?: "")
                            }
                        }
                    } else {
                        // A null mapLink becomes an empty string rather than stopping the effect.
                        setEffect { PWAContract.Effect.LaunchMap(data.mapLink ?: "") }
                    }
                }
                "DOWNLOAD".lowercase() -> {
                    logAnalyticEvent("vs_pwa_view_invoice", EventType.CLICKED)
                    val data = (response.data as ServiceDetailsDataPWA)
                    if(data.invoiceURLs.isNotEmpty()) {
                        // The current connectivity is sent along with the URLs, so the receiving
                        // screen can decide how to handle the download offline.
                        setEffect { PWAContract.Effect.DownloadInvoice(data.invoiceURLs,
                            networkMonitor.isCurrentlyConnected()
                        ) }
                    } else {
                        setEffect { PWAContract.Effect.ShowToast("No Invoices Found!") }
                    }
                }
            }
        }
    }
}
