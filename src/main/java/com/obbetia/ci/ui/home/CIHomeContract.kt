/*
 * Defines the screen contract for the charging home screen in an event, state and side-effect
 * pattern. UI input arrives as Event values, a single immutable State snapshot describes what to
 * render, and Effect values carry one-off actions such as navigation, haptics and toasts. Effects
 * that open the scan flow share a base class that carries a Bundle. State.initialState is the
 * empty starting snapshot.
 */
package com.obbetia.ci.ui.home

import android.os.Bundle
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.ci.model.PaymentPendingModel
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.ChargingData
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.designsystem.components.models.AppBannerDetails
import com.obbetia.designsystem.components.models.NavStatusType
import com.obbetia.maps.AtherMap
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.GetWalletPointsResponse
import com.midetia.cosmopolitan.gridcore.models.LocationsData
import com.google.android.gms.maps.model.LatLng

/**
 * Acts only as a namespace for the three nested hierarchies and holds no members or state of its
 * own.
 */
class CIHomeContract {
    /**
     * Being sealed, a `when` over Effect and its nested Navigation subtypes can be exhaustive
     * without an else branch.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object KnowMoreViewClicked : Navigation()
            data object PaymentViewClicked : Navigation()
            data object PublicChargerList : Navigation()
            data object Back : Navigation()
            data class ChargingHistoryButtonClicked(val url: String) : Navigation()
            data class OnMapClick(val showSearch: Boolean) : Navigation()

            /**
             * Each of the five subclasses passes its own bundle up as args, so a handler can read
             * args from this base type without matching every subclass. Both properties refer to
             * the same Bundle object.
             */
            sealed class ScanActivityNavigation(val args: Bundle) : Navigation()
            data class ScanChargeViewClicked(val bundle: Bundle) : ScanActivityNavigation(args = bundle)
            data class SemiPrivatePaymentPayButtonClicked(val bundle: Bundle) : ScanActivityNavigation(args = bundle)
            data class PublicPaymentPayButtonClicked(val bundle: Bundle) : ScanActivityNavigation(args = bundle)
            data class GoToOnGoingCharging(val bundle: Bundle) : ScanActivityNavigation(args = bundle)
            data class GoToOnGoingErrorScreen(val bundle: Bundle) : ScanActivityNavigation(args = bundle)
        }

        data class Vibrate(val hapticFeedbackType: Int) : Effect()
        /**
         * This is a plain class, not a data class, so equality is by identity. Two toasts with the
         * same message are never equal to each other.
         */
        class ShowToast(val message: String) : Effect()
    }

    /**
     * Every field is val except bottomSheetIdentifier. That var can be reassigned on an existing
     * instance, so changing it does not produce a new State the way copy does.
     */
    data class State(
        val balance: String,
        val isAppWalletEnabled: Boolean,
        val userLocation: Pair<LatLng, Float>?,
        val scooterLocation: LatLng?,
        val chargingData: ChargingData = ChargingData(),
        val hasListOfChargers: Boolean,
        val ancChargingInProgress: Boolean,
        val walletPointsDetails: GetWalletPointsResponse?,
        val appBannerDetailsList: List<AppBannerDetails>,
        val semiPrivateRecentList: List<LocationsData>,
        val paymentPendingList: List<PaymentPendingModel>,
        val chargingSessionHistoryPWAUrl: String,
        val hasLocationPermission: Boolean,
        val scooter: Scooter?,
        val basicScooterInfo: BasicScooterInfo?,
        val navStatusType: NavStatusType,
        val publicChargers: List<LocationsData>,
        val showOnGoingServiceDialog: Boolean = false,
        val chargingSessionData: ChargingSessionData? = null,
        var bottomSheetIdentifier: SheetIdentifier?,
    ) : ViewState {
        companion object {
            /**
             * Fields left out here take their constructor defaults: chargingData is
             * ChargingData(), showOnGoingServiceDialog is false and chargingSessionData is null.
             * All lists start empty, both strings start as "" and each nullable field starts as
             * null.
             */
            val initialState = State(
                balance = "",
                isAppWalletEnabled = false,
                userLocation = null,
                scooterLocation = null,
                hasListOfChargers = false,
                ancChargingInProgress = false,
                walletPointsDetails = null,
                appBannerDetailsList = emptyList(),
                semiPrivateRecentList = emptyList(),
                paymentPendingList = emptyList(),
                chargingSessionHistoryPWAUrl = "",
                hasLocationPermission = false,
                scooter = null,
                basicScooterInfo = null,
                navStatusType = NavStatusType.None,
                publicChargers = emptyList(),
                bottomSheetIdentifier = null,
            )
        }
    }

    /**
     * Several events share a name and payload with a navigation effect, for example
     * ChargingHistoryButtonClicked(url) or ScanChargeViewClicked(bundle). This lets the payload be
     * passed through unchanged.
     */
    sealed class Event : ViewEvent {
        data object KnowMoreViewClicked : Event()
        data object PaymentViewClicked : Event()
        data object LocationPermissionGranted : Event()
        data object PermissionDenied : Event()

        data object OnBottomSheetDismissed : Event()

        data object OnBackPress : Event()
        data object OnScreenLoad : Event()
        data object ChargerNearbyClicked : Event()
        data object AtherMapClick : Event()
        data class ChargingHistoryButtonClicked(val url: String) : Event()
        data object MapSearchClick : Event()
        data object ClosePopups : Event()

        data object ScanOnGoingChargingDialog : Event()
        data class OnMapLoaded(val atherMap: AtherMap) : Event()
        data class OnFetchMarkers(val radius: Double) : Event()
        data object GoToOnGoingCharging : Event()
        data object OnIncognitoMapClicked : Event()

        data class ScanChargeViewClicked(val bundle: Bundle) : Event()
        data class SemiPrivatePaymentPayButtonClicked(val bundle: Bundle) : Event()
        data class PublicPaymentPayButtonClicked(val bundle: Bundle) : Event()
        /**
         * The payload has the same Pair<LatLng, Float> type as State.userLocation, so it can be
         * stored there as it is.
         */
        data class OnUserLocationReceived(
            val latLng: Pair<LatLng, Float>,
        ) : Event()
    }
}
