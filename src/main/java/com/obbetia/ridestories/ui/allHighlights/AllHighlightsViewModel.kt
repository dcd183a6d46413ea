/*
 * Drives the ride highlights screen. It loads ride highlight data from the ride stats repository.
 * It also derives scooter figures from the session's selected scooter and from remote config: age,
 * odometer, green score, savings and predicted range per mode. All of this is merged into one
 * state through setState. Loading starts in init only when a scooter id is selected. The
 * repository flow drives the shimmer flag. The scooter figures are written directly, and the
 * key-value highlight list is rebuilt after each change. UI events open or close a bottom sheet
 * whose identifier and content are also held in state.
 */
package com.obbetia.ridestories.ui.allHighlights

import dagger.hilt.android.lifecycle.HiltViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ButtonParams
import com.obbetia.common.datastore.models.FooterContent
import com.obbetia.common.datastore.models.HeaderContent
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.SheetButtonOptions
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.common.datastore.models.SheetItems
import com.obbetia.common.datastore.models.getRangeModeList
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.scooterCountryProvider.ScooterCountryProvider
import com.obbetia.common.utils.convertToMappingColor
import com.obbetia.common.utils.getGreenScore
import com.obbetia.common.utils.getOdoValue
import com.obbetia.common.utils.getPredictedRangeValue
import com.obbetia.common.utils.getRangeModeKey
import com.obbetia.common.utils.getSavingsValue
import com.obbetia.common.utils.getScooterAge
import com.obbetia.common.utils.getScooterIdDigits
import com.obbetia.common.utils.orNotAvailable
import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideHighlightsData
import com.obbetia.connectedplatformlib.helpers.formatCurrency
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.list.KeyValueItem
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.networkutils.Result
import com.obbetia.repos.rideStatsRepo.RideStatsRepo
import com.obbetia.ridestories.ui.model.ExpectedRangeData
import com.obbetia.ridestories.utils.Constants
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class AllHighlightsViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val rideStatsRepo: RideStatsRepo,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    private val scooterCountryProvider: ScooterCountryProvider,
    private val inAppReview: InAppReview,
) : BaseViewModel<AllHighlightsContract.State, AllHighlightsContract.Event,
        AllHighlightsContract.Effect>(app) {

    init {
        /*highlights are fetched only when a scooter is selected*/
        sessionManager.userSession.selectedScooterId.takeIf { it.isNotBlank() }?.apply {
            // Order matters here. setFirebaseHighlight first builds the key-value list from
            // still-null state fields, so each value goes through orNotAvailable.
            // getFirebaseRideHighlightDetails then fills those fields and rebuilds the list.
            getRideHighlightDetails()
            setFirebaseHighlight()
            getFirebaseRideHighlightDetails()
        }
        // Runs on every construction, even when no scooter is selected.
        viewModelScope.launch {
            inAppReview.updateRideStatsClickCount()
        }
    }

    /**
     * Starts with loading on and every data field null, so the shimmer shows until the repository
     * flow reports a result.
     */
    override fun setInitialState() = AllHighlightsContract.State(
        isLoading = true, totalDistanceInKm = null, totalNoOfDays = null, showNoAnyRecentRide = false,
        monthlyDistanceMap = null, lifetimeHighlights = null, monthlyHighlights = null, otherHighlights = null,
        bottomsSheetIdentifier = null, sheetDataContent = null, scooterAge = null, savings = null,
        greenScore = null, odo = null, expectedRangeData = null, basicScooterInfo = null
    )

    /**
     * Collects the repository flow for the selected scooter's id digits in viewModelScope. Each
     * emission becomes a shimmer change, an error log or a parsed state update.
     */
    private fun getRideHighlightDetails() {
        viewModelScope.launch {
            rideStatsRepo.getRideHighlightDetails(getScooterIdDigits(sessionManager.userSession.selectedScooterId))
                .onEach {
                    when (it) {
                        is Result.Loading -> setShimmerState(true)
                        is Result.Error -> loadErrorStateUi((it.errorMessage))
                        is Result.Success -> {
                            // A success whose payload is null takes the error path: it is logged
                            // and the shimmer is hidden, and the earlier state is left as it was.
                            it.data.data?.run {
                                parseRideHighlightData(this)
                            } ?: loadErrorStateUi(("All Highlights data not available"))
                        }
                    }
                }.collect()
        }
    }

    /**
     * The default of false hides the shimmer; only the Loading result passes true.
     */
    private fun setShimmerState(value: Boolean = false) {
        setState {
            copy(
                isLoading = value
            )
        }
    }

    private suspend fun parseRideHighlightData(rideHighlight: RideHighlightsData) {
        // Waits for the first value of the selected scooter flow. The async is awaited at once, so
        // this suspends just as a direct first() call would.
        val scooter = coroutineScope {
            async { sessionManager.getSelectedScooterFlow().first() }.await()
        }

        val rangeModes = remoteConfig.rangeModes
        // Stays null when there is no scooter, no rangeModes in remote config, or no list for the
        // scooter's key. A null list lets both warp filters below keep their items.
        val rangeModeList = scooter?.let { rangeModes?.getRangeModeList(it.getRangeModeKey()) }

        // Kept monthly highlights whose description is null or empty get id -1; their other fields
        // are copied unchanged.
        setState {
            copy(
                totalDistanceInKm = rideHighlight.totalDistanceInKM,
                totalNoOfDays = rideHighlight.totalNoOfDays,
                showNoAnyRecentRide = rideHighlight.distanceGraph.isEmpty(),
                monthlyDistanceMap = rideHighlight.monthlyDistanceMap.toList(),
                lifetimeHighlights = rideHighlight.lifetimeHighlights,
                monthlyHighlights = rideHighlight.monthlyHighlights.filter { h ->
                    (h.value > 0.0).let {
                        // Highlights with a value of zero or less are dropped before their id is
                        // checked.
                        if (!it) return@filter false
                        when (h.id) {
                            // The != false check keeps the item when the list is null or contains
                            // the mode. For a list of ["W"], warp rides stay and warp-plus rides
                            // are dropped.
                            Constants.MONTHLY_WARP_RIDES -> rangeModeList?.contains("W") != false
                            Constants.MONTHLY_WARP_PLUS_RIDES -> rangeModeList?.contains("W+") != false
                            else -> true
                        }
                    }
                }.map { h -> h.copy(id = if (h.description.isNullOrEmpty()) -1 else h.id) },
                basicScooterInfo = scooter?.toBasicScooterInfo()
            )
        }
        setShimmerState(false)
    }

    /**
     * Logs the message as an exception through Timber and hides the shimmer. No error field is
     * set, so the screen keeps whatever data it already had.
     */
    private fun loadErrorStateUi(errorMessage: String) {
        Timber.e(Exception(errorMessage))
        setShimmerState(false)
    }

    /**
     * Builds one ExpectedRangeData for each range mode key listed for this scooter. When remote
     * config has no rangeModes, nothing happens, not even the list rebuild.
     */
    private fun getExpectedRange(scooter: Scooter) {
        remoteConfig.rangeModes?.apply {
            val modeList = getRangeModeList(scooter.getRangeModeKey())
                ?.map { modeKey ->
                    val rangeMode = modeDetails?.get(modeKey)
                    val rangeValue = scooter.getPredictedRangeValue(rangeMode?.predictedRangePath)
                    // A null or empty short name falls back to the raw mode key.
                    val displayName = rangeMode?.shortName?.ifEmpty { null } ?: modeKey
                    // The predicted value arrives as a string: "42.6" becomes 43, while a null or
                    // non-numeric value leaves range null.
                    val predictedRange = rangeValue?.toDoubleOrNull()?.roundToInt()
                    val primaryColor = rangeMode?.colorInfo?.convertToMappingColor()
                        ?: AtherColorTokens.Text.primaryOnDark
                    ExpectedRangeData(
                        rangeShortName = displayName,
                        range = predictedRange,
                        rangeColor = primaryColor,
                    )
                }
            // modeList is null when the scooter's key has no mode list, and that also clears any
            // earlier expected range data.
            setState {
                copy(
                    expectedRangeData = modeList
                )
            }
            // Rebuilds the key-value list so the Expected range row appears now that
            // expectedRangeData is set, or stays out when it is null or empty.
            setFirebaseHighlight()
        }
    }

    /**
     * Rebuilds otherHighlights from the current state and the session's selected scooter, and does
     * nothing when the session has no selected scooter.
     */
    private fun setFirebaseHighlight() {
        sessionManager.userSession.selectedScooter?.let { scooter ->
            val countryIsoCode = scooterCountryProvider.getCountryCodeItem().countryCode
            setState {
                // An age of 120 gives "120 Days"; a null age goes through orNotAvailable.
                val scooterAgeValue = scooterAge?.let { "$scooterAge Days" }.orNotAvailable()

                val odoValue = odo?.let { "$it km" }.orNotAvailable()

                // Savings here are read from the scooter's app data and formatted as currency for
                // the scooter's country code, not taken from the savings state field.
                val savingsValue = scooter.app?.savings
                    ?.let { formatCurrency(countryIsoCode, it) }
                    .orNotAvailable()
                // listOfNotNull can only drop the Expected range row, which is left out when
                // expectedRangeData is null or empty. Its value is blank because the ranges live
                // in expectedRangeData. These titles must match the strings that handleEvents
                // switches on.
                copy(
                    otherHighlights = listOfNotNull(
                        KeyValueItem(
                            title = "Days of ownership",
                            value = scooterAgeValue,
                        ),
                        KeyValueItem(
                            title = "Total Distance",
                            value = odoValue,
                        ),
                        KeyValueItem(
                            title = "Savings",
                            value = savingsValue,
                            showInfoToKey = true
                        ),
                        KeyValueItem(
                            title = "Your Green Score",
                            value = greenScore.orNotAvailable(),
                            showInfoToKey = true
                        ),
                        KeyValueItem(
                            title = "Expected range",
                            value = "",
                            showInfoToKey = true
                        ).takeIf { !expectedRangeData.isNullOrEmpty() },
                    )
                )
            }
        }
    }

    /**
     * Writes the selected scooter's figures into state, then rebuilds the key-value list and
     * computes the expected ranges. It is skipped entirely when the session holds no scooter
     * object, even if init found a non-blank id.
     */
    private fun getFirebaseRideHighlightDetails() {
        sessionManager.userSession.selectedScooter?.let { scooter ->
            setState {
                val scooterAge = scooter.getScooterAge()
                // A score of 1 reads "1 Tree", and any other value, such as 3, reads "3 Trees"; a
                // null score stays null.
                val greenScore = scooter.getGreenScore()?.let { "$it ${if (it == 1) "Tree" else "Trees"}" }
                val savingsValue = scooter.getSavingsValue()
                Timber.d("Savings $savingsValue")
                copy(
                    scooterAge = scooterAge,
                    savings = savingsValue,
                    greenScore = greenScore,
                    odo = scooter.getOdoValue()
                )
            }
            // Must follow the state write above, because setFirebaseHighlight reads scooterAge,
            // odo and greenScore from state.
            setFirebaseHighlight()
            getExpectedRange(scooter)
        }
    }

    override fun handleEvents(event: AllHighlightsContract.Event) {
        when (event) {
            is AllHighlightsContract.Event.ShowBottomSheet -> {
                // Yields a pair of sheet identifier and optional content, or null when the item
                // has no sheet.
                val sheetContentScreenUI = when (val item = event.item) {
                    is MonthlyHighlightsData -> {
                        // Monthly highlights open the custom sheet, built from the item's metric
                        // and description with a single Got it button.
                        SheetIdentifier.RIDE_STATS_CUSTOM to SheetDataContent(
                            headerContent = HeaderContent(header = item.metric),
                            dataList = listOf(SheetItems(description = item.description)),
                            footerContent = FooterContent(
                                buttonLists = listOf(
                                    ButtonParams("Got it", buttonOptions = SheetButtonOptions())
                                )
                            )
                        )
                    }

                    is KeyValueItem -> {
                        with(item) {
                            // Info rows log a click event and open a predefined sheet with no
                            // content. Days of ownership, Total Distance and any other title give
                            // null.
                            when (this.title) {
                                "Savings" -> {
                                    logAnalyticEvent("ri_savings_info", EventType.CLICKED)
                                    SheetIdentifier.SAVINGS_CALCULATION to null
                                }

                                "Your Green Score" -> {
                                    logAnalyticEvent("ri_your_green_score_info", EventType.CLICKED)
                                    SheetIdentifier.GREEN_SCORE to null
                                }

                                "Expected range" -> {
                                    logAnalyticEvent("ri_expected_range_info", EventType.CLICKED)
                                    SheetIdentifier.EXPECTED_RANGE to null
                                }

                                else -> null
                            }
                        }
                    }

                    else -> null
                }
                // A null pair clears both identifier and content, so tapping a row without a sheet
                // closes any open sheet.
                setState { copy(bottomsSheetIdentifier = sheetContentScreenUI?.first, sheetDataContent = sheetContentScreenUI?.second) }
            }

            // Only the identifier is cleared; sheetDataContent keeps its last value until the next
            // ShowBottomSheet replaces it.
            AllHighlightsContract.Event.HideBottomSheet -> {
                setState { copy(bottomsSheetIdentifier = null) }
            }
        }
    }
}
