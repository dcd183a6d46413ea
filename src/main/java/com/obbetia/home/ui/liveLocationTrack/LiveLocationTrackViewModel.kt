/*
 * Backs a live location screen that shows one emergency contact and lets the user add or edit it.
 * On creation it marks the live location discovery flag, copies card info from remote config and
 * starts collecting the scooter's live location data, whose first contact fills the state. UI
 * events drive a bottom sheet form; every field change recomputes isSaveEnabled, and saving picks
 * the add or update repository call from showAddEmergencyContact. A successful save reloads the
 * contact and switches the sheet to the result view.
 */
package com.obbetia.home.ui.liveLocationTrack

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BLEAppManager
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.ManualLiveLocationCardInfo
import com.obbetia.common.datastore.models.Scooter.LiveLocationSharing
import com.obbetia.common.datastore.models.Scooter.LiveLocationSharing.EmergencyContact
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isValidCountyCode
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.R
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType.ADD_AND_UPDATE_CONTACT
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType.DEFAULT
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.BottomSheetType.SHOW_CONTACT_RESULT
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Effect
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.Event
import com.obbetia.home.ui.liveLocationTrack.LiveLocationTrackContract.State
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.regex.Pattern
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LiveLocationTrackViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig,
    val scooterRepo: ScooterRepo,
    val atherConfigManager: AtherConfigManager,
) :
    BaseViewModel<State, Event, Effect>(app) {
    /**
     * Starts in add mode with empty form fields; showAddEmergencyContact stays true until the
     * repository reports at least one contact.
     */
    override fun setInitialState(): State {
        return State(
            showBottomSheet = false,
            manualLiveLocationCardInfo = ManualLiveLocationCardInfo(),
            showPermissionDialog = false,
            bottomSheetType = BottomSheetType.DEFAULT,
            isLoading = false,
            addedName = "",
            addedMobileNumber = "",
            addedCountryCode = "",
            isSaveEnabled = false,
            emergencyContactName = "",
            emergencyPhoneNumber = "",
            emergencyCountryCode = "",
            showAddEmergencyContact = true,
            errorMessage = ""
        )
    }

    /**
     * These three loads do not depend on each other; only the live location load reads the
     * repository.
     */
    init {
        updateLiveLocationDiscoveryData()
        getManualLiveLocationData()
        getLiveLocationData()
    }

    /**
     * Writes the config only when the flag is still false, so later visits leave it untouched. The
     * read and write run in viewModelScope, after init has returned.
     */
    private fun updateLiveLocationDiscoveryData() {
        viewModelScope.launch {
            val featureDiscoveryData = atherConfigManager.getAtherConfigData().featureDiscoveryData
            if (!featureDiscoveryData.liveLocationDiscovery) {
                atherConfigManager.updateAtherConfig {
                    it.copy(
                        featureDiscoveryData = featureDiscoveryData.copy(
                            liveLocationDiscovery = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Synchronous copy from remote config, so the card info is set before the first repository
     * result arrives.
     */
    private fun getManualLiveLocationData() {
        setState {
            copy(manualLiveLocationCardInfo = remoteConfig.manualLiveLocationCardInfo)
        }
    }

    /**
     * The repository may return a null flow, and then nothing is collected and isLoading is left
     * unchanged. Each call starts another collection in viewModelScope, and this method runs again
     * after every successful save.
     */
    private fun getLiveLocationData() {
        scooterRepo.getLiveLocationData()?.onEach {
            when (it) {
                is Result.Loading -> {
                    setState { copy(isLoading = true) }
                }

                is Result.Error -> {
                    Timber.e(it.exception)
                    setState { copy(isLoading = false) }
                }

                is Result.Success -> {
                    // Only the first contact is shown. Missing fields become "-", which is not
                    // blank, so the edit form later keeps "-" as the country code instead of the
                    // default.
                    if (!it.data?.emergencyContacts.isNullOrEmpty()) {
                        val emergencyContactData = it.data?.emergencyContacts?.first()
                        setState {
                            copy(
                                isLoading = false,
                                emergencyContactName = emergencyContactData?.name ?: "-",
                                emergencyPhoneNumber = emergencyContactData?.number ?: "-",
                                emergencyCountryCode = emergencyContactData?.countryCode ?: "-",
                                showAddEmergencyContact = false
                            )
                        }
                    } else {
                        // Null data or an empty contact list switches the screen back to add mode.
                        setState { copy(isLoading = false, showAddEmergencyContact = true) }
                    }
                }
            }
        }?.launchIn(viewModelScope)
    }

    override fun handleEvents(event: Event) {
        when (event) {
            is Event.AddEmergencyContact -> {
                // The analytics event name depends on whether the UI opened the form to add or to
                // edit.
                if (event.isAdd) {
                    logAnalyticEvent("live_loc_emergency_clicked")
                } else {
                    logAnalyticEvent("live_loc_edit_clicked")
                }
                // Prefills the form from the displayed contact, and a blank country code falls
                // back to the session's default.
                setState {
                    copy(
                        showBottomSheet = true,
                        bottomSheetType = ADD_AND_UPDATE_CONTACT,
                        addedName = emergencyContactName,
                        addedMobileNumber = emergencyPhoneNumber,
                        addedCountryCode = emergencyCountryCode.ifBlank {
                            getDefaultCountryCode()
                        }
                    )
                }
                // Save enablement is recomputed here because the fields were just prefilled rather
                // than typed.
                isValidContactDetail()
            }

            is Event.CloseBottomSheet -> {
                // Resets the sheet type too, so the next sheet shown does not inherit the form or
                // result view.
                setState { copy(showBottomSheet = false, bottomSheetType = DEFAULT, showPermissionDialog = false) }
            }

            is Event.AddContactFromContactList -> {
                // The picker is opened only through an effect when permission is already granted;
                // otherwise the state flag asks the UI to show the permission dialog.
                if (BLEAppManager.isContactPermissionGranted(app)) {
                    openContactPicker()
                } else {
                    setState {
                        copy(showPermissionDialog = true)
                    }
                }
            }

            is Event.AddContactValueChange -> {
                // Every edit clears errorMessage, so a validation or save error disappears as soon
                // as the user types.
                setState {
                    copy(
                        addedName = event.contactName,
                        addedMobileNumber = event.phoneNumber,
                        addedCountryCode = event.countryCode, errorMessage = ""
                    )
                }
                isValidContactDetail()
            }

            is Event.ResetPermissionState -> {
                setState { copy(showPermissionDialog = false) }
            }

            is Event.SetContactDetails -> {
                // Despite its name, mobileNumber holds the country code part. For "+91
                // 98765-43210" it becomes "+91" and phoneNumber becomes "9876543210". For
                // "9876543210", which has no space, both substring calls return the whole string.
                var mobileNumber = event.mobileNumber.substringBefore(" ")
                var phoneNumber = event.mobileNumber.substringAfter(" ").replace(" ", "")
                    .replace("-", "")
                // Matches a plus sign followed by one to three digits and nothing else.
                val pattern = Pattern.compile("^(\\+{1}\\d{1,3})$")
                // Not in "+<code> <10 digits>" form: keep the raw number with the default country code
                if (!pattern.matcher(mobileNumber).matches() || phoneNumber.length != 10) {
                    // The raw picked string is kept as is, including any spaces or dashes.
                    phoneNumber = event.mobileNumber
                    mobileNumber = getDefaultCountryCode()
                }
                setState {
                    copy(
                        addedName = event.userName,
                        addedMobileNumber = phoneNumber,
                        addedCountryCode = mobileNumber
                    )
                }
                isValidContactDetail()
            }

            is Event.SaveEmergencyContacts -> {
                // The action is "add" or "update" according to the current mode, which is read
                // before the save changes anything.
                logAnalyticEvent("live_loc_contact_clicked", customParam = hashMapOf("action" to if (viewState.value.showAddEmergencyContact) "add" else "update"))
                with(event) { saveEmergencyContact(name, countryCode, mobileNumber) }
            }
        }
    }

    private fun openContactSuccessBottomSheet() {
        setState { copy(showBottomSheet = true, bottomSheetType = SHOW_CONTACT_RESULT) }
    }

    /**
     * The number must pass isValidPhoneNumber with length 10 before any request is made. The
     * contact is always sent with isVerified true and the current time as connectedOn.
     */
    private fun saveEmergencyContact(name: String, countryCode: String, mobileNumber: String) {
        if (mobileNumber.isValidPhoneNumber(10)) {
            showPhoneNumberError("")
            val emergencyContact = EmergencyContact(
                name = name,
                number = mobileNumber,
                countryCode = countryCode,
                isVerified = true,
                connectedOn = System.currentTimeMillis()
            )
            // In add mode the contact is wrapped in a new LiveLocationSharing. In edit mode it
            // goes to addEmergencyContact as a one-element list.
            if (viewState.value.showAddEmergencyContact) {
                addLiveLocationData(emergencyContact)
            } else {
                addEmergencyContactData(emergencyContact)
            }
        } else {
            showPhoneNumberError(app.getString(R.string.please_enter_a_valid_number))
        }
    }

    private fun showPhoneNumberError(errorMsg: String) {
        setState {
            copy(errorMessage = errorMsg)
        }
    }

    /**
     * Enables save only when name, number and country code are all non-blank and the country code
     * passes isValidCountyCode. The number's length is checked only later, on save.
     */
    private fun isValidContactDetail() {
        setState {
            copy(
                isSaveEnabled = addedName.isNotBlank() &&
                    addedMobileNumber.isNotBlank() &&
                    addedCountryCode.isNotBlank() &&
                    addedCountryCode.isValidCountyCode()
            )
        }
    }

    /**
     * A null flow from addLiveLocation means no request state is ever emitted, so neither loading
     * nor an error is shown.
     */
    private fun addLiveLocationData(emergencyContact: EmergencyContact) {
        scooterRepo.addLiveLocation(
            liveLocationSharing = LiveLocationSharing(
                emergencyContacts = listOf(emergencyContact)
            )
        )?.onEach {
            handleAddEmergencyContactResult(result = it)
        }?.launchIn(viewModelScope)
    }

    private fun addEmergencyContactData(emergencyContact: EmergencyContact) {
        scooterRepo.addEmergencyContact(emergencyContact = listOf(emergencyContact)).onEach {
            handleAddEmergencyContactResult(result = it)
        }.launchIn(viewModelScope)
    }

    /**
     * Shared by both save paths. A blank error message is replaced with the generic retry string
     * so the form always shows some error text.
     */
    private fun handleAddEmergencyContactResult(result: Result<Unit>) {
        when (result) {
            is Result.Loading -> {
                setState { copy(isLoading = true) }
            }

            is Result.Error -> {
                setState {
                    copy(
                        isLoading = false,
                        errorMessage = result.errorMessage.ifBlank { null } ?: app.getString(R.string.unable_to_update_please_try_again),
                    )
                }
            }

            is Result.Success -> {
                // Clears the loading flag before the refresh, which will set it again while the
                // new data loads.
                setState {
                    copy(isLoading = false)
                }
                // Reloads the contact so the screen leaves add mode, then swaps the open sheet to
                // the result view.
                getLiveLocationData()
                openContactSuccessBottomSheet()
            }
        }
    }

    /**
     * Sent as a one-off effect rather than stored in state.
     */
    private fun openContactPicker() {
        setEffect { Effect.OpenContactPicker }
    }

    /**
     * Uses the country code from the user's session, or "+91" when that code is blank.
     */
    private fun getDefaultCountryCode(): String {
        return sessionManager.getUserSession().selectedCountryCodeItem.countryCode
            .ifBlank { null } ?: "+91"
    }
}
