/*
 * Declares, as nested types of one class, the screen's input events, its immutable state and its
 * one-off effects, each built on the shared base interfaces ViewEvent, ViewState and
 * ViewSideEffect. Effects are split into Navigation subtypes and a toast message.
 */
package com.obbetia.support.ui.support

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.support.ui.support.model.VehicleServiceStatus

class SupportContract {
    sealed class Event : ViewEvent {
        data object OnScreenLoad : Event()
        /**
         * This is a plain class rather than a data class, so two clicks with the same itemId are
         * not equal to each other, and itemId may be null.
         */
        class OnSupportItemClicked(val itemId: Int?) : Event()
        data object OnContactSupportClicked : Event()
        data object OnIHaveAnIssueClicked : Event()
        data object OnBackPress : Event()
        data object OnServiceCardLinkClicked : Event()
        data object HideBottomSheet : Event()
        data object CallRSAClicked : Event()
        data class ResetPermissionState(val value: Boolean) : Event()
        data object HideScooterListSheet : Event()
        class OnScooterCardClicked(val vin: String, val scooterId: String) : Event()
    }

    /**
     * No field has a default, so every construction must pass all fourteen values; as a data
     * class, copy() can change single fields.
     */
    data class State(
        val vehicleServiceStatus: VehicleServiceStatus?,
        val supportContactNumber: String,
        val whatsAppSupportNumber: String,
        val showBottomSheet: SheetIdentifier?,
        val checkPermission: Boolean,
        val supportRoadsideNumber: String,
        val scooterImageUrl: String?,
        val isOperationalHours: Boolean,
        val scooterList: List<BasicScooterInfo>,
        val scooterImagesList: Map<String, String>,
        val scooterNamesList: List<String>,
        val showScooterSelectionSheet: Boolean,
        val selectedScooterId: String?,
        val selectedScooterVin: String?
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            /**
             * The only Navigation effect that carries data, which is a charger type string.
             */
            data class OnStartStickyNotification(
                val chargerType: String,
            ) : Navigation()

            data object OnStopStickyNotification : Navigation()
            data object VehicleService : Navigation()
            data object HaveAnIssueScreen : Navigation()
            data object VehicleManual : Navigation()
            data object HomeScreen : Navigation()
            data object TicketScreen : Navigation()
            data object Back : Navigation()
        }

        /**
         * Sits directly under Effect and outside Navigation, so code that matches on Navigation
         * does not catch it.
         */
        class ShowToast(val message: String) : Effect()
    }
}
