/*
 * Declares the state, one-off effects and user events for a vehicle detail screen, each typed
 * against the shared base interfaces ViewState, ViewSideEffect and ViewEvent. The contract class
 * only groups these nested types and holds no data or logic itself.
 */
package com.obbetia.home.ui.vehicleScreen.detailVehicleScreen

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class VehicleScreenContract {

    /**
     * Only callRejectEnabled has a default, so every other field must be passed on construction;
     * the nullable date and counts can be left absent.
     */
    data class State(
        val showTPMSCard: Boolean,
        val isBaseVariant:Boolean,
        val upcomingServiceDate: String?,
        val scooterName: String,
        val scooterImageUrl: String,
        val scooterNumber: String,
        val odo: String,
        val documentCount: Int?,
        val activeSubscriptionCount: Int?,
        val totalSubscriptionCount: Int?,
        val lastServiceDate: String,
        val optimiseChargingSwitchState: Boolean,
        val frontTyrePressure: Int,
        val rearTyrePressure: Int,
        val loading: Boolean,
        val frontTpmsStatus: TPMSStatus,
        val rearTpmsStatus: TPMSStatus,
        val showDocumentCard: Boolean,
        val vehicleServiceStatus: VehicleServiceStatus,
        val vehicleServiceDesc: String,
        val showSubscriptionCard: Boolean,
        val showVehicleService: Boolean,
        val showAllAboutScooters: Boolean,
        val showCallRejectMessage: Boolean,
        val showLiveLocationTracking: Boolean,
        val showNewTagForLiveLocation: Boolean,
        val callRejectEnabled: Boolean = false,

    ): ViewState

    /**
     * Being sealed lets a when over Effect be exhaustive, and the nested Navigation branch lets
     * navigation targets be matched as one group apart from ShowToast.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object LiveLocationTrackingScreen : Navigation()
            data object VehicleServiceScreen : Navigation()
            data object DocumentScreen : Navigation()
            data object SubscriptionScreen : Navigation()
            data object AllAboutScooterScreen : Navigation()
            data object CallRejectMessageScreen: Navigation()
            data object Back : Navigation()

        }

        /**
         * A plain class, not a data class, so two toasts with the same message are never equal.
         */
        class ShowToast(val message: String) : Effect()
    }

    /**
     * Every event is a data object with no payload; OnOptimisedChargingSwitchClick, for example,
     * carries no new switch value.
     */
    sealed class Event : ViewEvent {
        data object OnScreenLoad : Event()
        data object OnAllAboutScooterClick : Event()
        data object OnOptimisedChargingSwitchClick : Event()
        data object OnDocumentClick : Event()
        data object OnActiveSubscriptionClick : Event()
        data object OnBackPress : Event()
        data object OnServiceCardClick : Event()
        data object OnCallRejectMessageClicked: Event()
        data object OnLiveLocationTrackClick : Event()



    }
}
