package com.midetia.scooternavigation.ui

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.midetia.scooternavigation.ui.search.SearchContract
import com.midetia.scooternavigation.ui.search.composables.SearchScreen
import com.midetia.scooternavigation.ui.tripplanner.TripPlannerContract
import com.midetia.scooternavigation.ui.tripplanner.composables.TripPlannerScreen
import com.obbetia.navigation.models.FlowType
import com.obbetia.navigation.models.LocationType
import com.peldedex.AppProviders
import com.peldedex.AtherApp
import com.peldedex.ui.main.MainActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/** The safety guidelines that the map screens open from a charger's card: the top bar's back button closes them. */
@RunWith(AndroidJUnit4::class)
class SafetyGuidelinesBackTest {
    /** Effects resume on the test's main thread, as AndroidUiDispatcher does on the phone. */
    @get:Rule
    val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<AtherApp>()

    private val backArrow = "Back navigation button" // the top bar's arrow (AtherTopAppBar)

    @After
    fun tearDown() { BackendServer.reset(); stopKoin() }

    /** Starts the manifest's providers and MainActivity online, waits for onboarding, then shows [screen] in it. */
    private fun show(screen: @Composable () -> Unit) {
        BackendServer.start()
        AppProviders.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val getStarted = app.getString(com.peldedex.R.string.get_started)
        compose.waitUntil(30_000) { compose.onAllNodesWithText(getStarted, ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity { it.setContent { screen() } }
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(backArrow).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun searchScreensBackClosesTheGuidelines() {
        val events = mutableListOf<SearchContract.Event>()
        show {
            SearchScreen(SearchContract.State.initialState.copy(showSafetyGuidelines = true), null, { events += it }, {},
                expandSheet = false, initialSheetType = SearchContract.BottomSheetType.SEARCH, locationType = LocationType.NORMAL,
                flowType = FlowType.CHARGER, backToL1Screen = {})
        }
        compose.onNodeWithContentDescription(backArrow).performClick()
        compose.waitUntil(10_000) { SearchContract.Event.OnSafetyGuidelinesBackClicked in events }
    }

    @Test
    fun tripPlannersBackClosesTheGuidelines() {
        val events = mutableListOf<TripPlannerContract.Event>()
        show { TripPlannerScreen(TripPlannerContract.State.initialState.copy(showSafetyGuidelines = true), null, { events += it }) {} }
        compose.onNodeWithContentDescription(backArrow).performClick()
        compose.waitUntil(10_000) { TripPlannerContract.Event.OnSafetyGuidelinesBackClicked in events }
    }
}
