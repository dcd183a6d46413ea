/*
 * Declares the account screen's contract: an immutable State snapshot, the Event objects the
 * screen sends in, and the Effect objects it receives back. State is rebuilt as a whole rather
 * than changed in place. Effects split into Navigation targets and other feedback such as
 * progress, errors, toasts and vibration.
 */
package com.obbetia.account.ui.account

import androidx.annotation.StringRes
import com.obbetia.account.model.AtherOptions
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.FeaturesStatus
import com.obbetia.common.datastore.models.PwaProfileOption
import com.obbetia.common.datastore.models.TermsConditionsUrl

class AccountContract {
    /**
     * No field has a default, so every value must be given when the first State is built; later
     * updates typically use copy.
     */
    data class State(
        val optionsList: Map<Int, List<AtherOptions>>,
        val scooterList: List<BasicScooterInfo>,
        val scooterImagesList: Map<String, String>,
        val scooterNamesList: List<String>,
        val termsUrls: TermsConditionsUrl,
        val showScooterSelectionSheet: Boolean,
        val showLogoutSheet: Boolean,
        val selectedScooterId: String,
        val selectedScooterVin: String,
        val selectedScooterName: String,
        val selectedScooterRegNumber: String,
        val appVersion: String,
        val userName: String,
        val pwaProfileOption: PwaProfileOption,
        val featureStatus: FeaturesStatus,
        val showLoading: Boolean

    ) : ViewState

    sealed class Event : ViewEvent {
        data object PurchaseTermsClicked : Event()
        data object PrivacyPolicyClicked : Event()
        data object ForumClicked : Event()
        data object BottomSheetDismissClicked : Event()
        data object LogoutClicked : Event()
        data object Logout : Event()
        data object MyScootersClicked : Event()
        data object ManageAccountClicked : Event()
        data object NotificationSettingsClicked : Event()
        data object AccessoriesClicked : Event()
        data object MerchStoreClicked : Event()
        data object PwaProfileClicked : Event()
        data object Alexa : Event()
        data object VoiceAssistanceClicked : Event()
        data object EditProfileClicked : Event()
        data object AtherLabsClicked : Event()
        data object OTAUpdatesClicked : Event()
        /**
         * This is a plain class, not a data class, so two clicks with equal arguments are still
         * unequal. All four parameters are Strings, so passing them in the wrong order still
         * compiles.
         */
        class ScooterCardClicked(
            val bikeVin: String,
            val bikeRegNo: String,
            val bikeId: String,
            val bikeName: String
        ) : Event()

        data class ChargingHistoryClicked(val url: String) : Event()

        data object OnBackPress : Event()
    }

    /**
     * Keeping destinations under Navigation lets a collector match every navigation case with one
     * branch, apart from other effects.
     */
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object NotificationSettingsClicked : Navigation()
            data object OTAUpdatesClicked : Navigation()
            data object LoginScreen : Navigation()
            data object AtherLabsClicked : Navigation()
            data object ManageAccountClicked : Navigation()
            data object EditProfileClicked : Navigation()
            data object VoiceAssistanceClicked : Navigation()
            /**
             * Like ToPWA, this uses identity equality, so two effects with the same url are
             * different objects.
             */
            class OpenURL(val url: String) : Navigation()
            data object Back : Navigation()
            data object NavigateToHome : Navigation()
            class ToPWA(val url: String) : Navigation()
            data class OnStartStickyNotification(val chargerType: String) : Navigation()
            data object OnStopStickyNotification : Navigation()

        }

        class DataLoaded(val message: String? = "") : Effect()
        /**
         * Calling ShowProgress() with no argument means showing progress, so hiding it needs an
         * explicit false.
         */
        class ShowProgress(val showProgress: Boolean = true) : Effect()
        /**
         * errorMessage defaults to null, so handlers must cope with an Error that has no text.
         */
        class Error(val errorMessage: String? = null) : Effect()
        data class Vibrate(val hapticFeedbackType: Int) : Effect()
        class ShowToast(val message: String): Effect()
    }
}
