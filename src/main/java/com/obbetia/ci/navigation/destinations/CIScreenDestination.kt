/*
 * Hosts the charging home screen as a navigation destination: it connects a Hilt view model to the
 * screen and turns the screen's navigation effects into the caller's callbacks or a launch of the
 * scan activity. The view model's listeners are added on first composition and removed when the
 * composable leaves composition. A lifecycle observer reloads charging details on every resume and
 * stops the countdown timer on destroy. The scan activity is started for a result, so its reply
 * can lead to the know-more callback.
 */
package com.obbetia.ci.navigation.destinations

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obbetia.ci.ui.home.CIHomeContract
import com.obbetia.ci.ui.home.CIHomeViewModel
import com.obbetia.ci.ui.home.composables.CIHomeScreen
import com.obbetia.common.datastore.models.PWAType
import com.midetia.scancharge.view.ui.activity.AtherScanActivity

@Composable
fun CIScreenDestination(
    onBackClick: () -> Unit, paymentClick: () -> Unit,
    knowMoreViewClick: () -> Unit,
    onNavigateToPWAClick: (url: String, pwaType: PWAType) -> Unit,
    navigateToNearByCharger: () -> Unit,
    onMapClick: (showSearch: Boolean) -> Unit,
) {
    val viewmodel: CIHomeViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Keyed on Unit, so it runs once per entry into composition; the removal in the next effect
    // balances it.
    LaunchedEffect(Unit) {
        viewmodel.addListeners()
    }
    DisposableEffect(Unit) {
        onDispose {
            viewmodel.removeListeners()
        }
    }
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer, and onDispose detaches
    // the old one so it cannot call into the view model after this composable is gone.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                viewmodel.stopCountDownTimer()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                // Resume also fires on first display and on return from the scan activity, so
                // details are fetched each of those times.
                viewmodel.getChargingDetails()
            }
        }
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
    // The scan screen can ask to open the "learn more" view when it finishes
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = result.data
            // A missing intent or extra becomes an empty string, which fails the check, so the
            // result is ignored.
            val screenType = extras?.getStringExtra("SCREEN_TYPE") ?: ""
            if (screenType == "LEARN_MORE") {
                knowMoreViewClick()
            }
        }
    }
    CIHomeScreen(
        state = viewmodel.viewState.value,
        flow = viewmodel.effect,
        onEventSent = viewmodel::setEvent,
        onNavigationRequested = { navigationEffect ->
            when (navigationEffect) {
                CIHomeContract.Effect.Navigation.Back -> onBackClick()
                CIHomeContract.Effect.Navigation.PaymentViewClicked -> paymentClick()
                is CIHomeContract.Effect.Navigation.ScanActivityNavigation -> {
                    val intent = Intent(context, AtherScanActivity::class.java)
                    // The effect's arguments are passed to the scan activity as intent extras.
                    intent.putExtras(navigationEffect.args)
                    launcher.launch(intent)
                }

                is CIHomeContract.Effect.Navigation.ChargingHistoryButtonClicked -> onNavigateToPWAClick(
                    navigationEffect.url,
                    PWAType.OTHER
                )

                CIHomeContract.Effect.Navigation.KnowMoreViewClicked -> knowMoreViewClick()
                CIHomeContract.Effect.Navigation.PublicChargerList -> navigateToNearByCharger()
                is CIHomeContract.Effect.Navigation.OnMapClick -> {
                    onMapClick(navigationEffect.showSearch)
                }


            }
        }
    )
}
