/*
 * Shows the web-app screen for one address and type: the values go to the view model once, and its
 * current state and effect stream go to PWAScreen. Each effect the screen reports comes back
 * through a single callback, which hands it to the caller's navigation lambdas or to the activity
 * as an intent, dialer, browser or invoice download.
 */
package com.obbetia.pwa.navigation.destinations

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.obbetia.common.datastore.models.PWAType
import com.obbetia.common.utils.getActivity
import com.obbetia.common.utils.launchDialer
import com.obbetia.common.utils.openBrowser
import com.obbetia.common.utils.showToast
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.pwa.R
import com.obbetia.pwa.ui.pwa.PWAContract
import com.obbetia.pwa.ui.pwa.PWAViewModel
import com.obbetia.pwa.ui.pwa.composables.PWAScreen
import com.midetia.scancharge.view.ui.activity.AtherScanActivity
import com.midetia.scancharge.view.ui.utils.downloadmanager.AtherDownloadManager

@Composable
fun PWAScreenDestination(
    onBackClick: () -> Unit,
    navigateToTripPlanner: (Double, Double, String, String) -> Unit,
    navigateToAccount: () -> Unit,
    url: String,
    pwaType: PWAType
) {
    val activity = LocalContext.current.getActivity()
    val context = LocalContext.current
    val viewModel: PWAViewModel = hiltViewModel()

    // Keyed on Unit, this runs once when the destination enters composition, so a recomposition
    // with a new url or pwaType does not pass it on.
    LaunchedEffect(key1 = Unit) {
        viewModel.populateSharedValue(url, pwaType)
    }

    // Reading the state value here makes this destination recompose whenever the view model
    // replaces it.
    val viewState = viewModel.viewState.value
    val effect = viewModel.effect

    // The lambda is rebuilt only when one of these keys changes, so PWAScreen keeps the same
    // callback across recompositions that change none of them.
    val navigationEffect: (PWAContract.Effect.Navigation) -> Unit =
        remember(activity, context, onBackClick, navigateToTripPlanner, navigateToAccount) {
            { navigationEffect ->
                when (navigationEffect) {
                    is PWAContract.Effect.Navigation.Back -> {
                        onBackClick()
                    }

                    is PWAContract.Effect.Navigation.Account -> {
                        navigateToAccount()
                    }

                    is PWAContract.Effect.Navigation.TripPlanner -> {
                        navigateToTripPlanner(navigationEffect.lat, navigationEffect.lon, navigationEffect.name, navigationEffect.address)
                    }

                    is PWAContract.Effect.LaunchWhatsApp -> {
                        // ACTION_VIEW with the given address lets the system choose the app that
                        // opens it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        val data = Uri.parse(navigationEffect.url)
                        intent.data = data
                        activity.startActivity(intent)
                    }

                    is PWAContract.Effect.LaunchDialer -> {
                        activity.launchDialer(navigationEffect.number)
                    }

                    is PWAContract.Effect.PaymentNavigation -> {
                        // Every extra in the effect's bundle is copied onto the intent that starts
                        // the scan activity.
                        val intent = Intent(activity, AtherScanActivity::class.java)
                        intent.putExtras(navigationEffect.bundle)
                        activity.startActivity(intent)
                    }

                    is PWAContract.Effect.LaunchMap -> {
                        activity.openBrowser(navigationEffect.url)
                    }

                    is PWAContract.Effect.DownloadInvoice -> {
                        val downloadManager = AtherDownloadManager(activity)
                        // When not connected, no toast is shown and no file is requested.
                        if (navigationEffect.currentlyConnected) {
                            activity.showToast(context.getString(R.string.download_started))
                            // Each address is checked on its own, so one bad address is logged
                            // while the valid ones still download; an empty list shows the toast
                            // and downloads nothing.
                            for (invoiceUrl in navigationEffect.invoiceURLs) {
                                if (URLUtil.isValidUrl(invoiceUrl)) {
                                    downloadManager.downloadFile(invoiceUrl)
                                } else {
                                    // The event name and parameter key are sent as written,
                                    // including the trailing space in the key.
                                    logAnalyticEvent(
                                        "vs_invalid_invoice_url",
                                        customParam = hashMapOf("vs_invoice_url_param " to invoiceUrl)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    PWAScreen(state = viewState, effectFlow = effect, onNavigationRequested = navigationEffect)
}
