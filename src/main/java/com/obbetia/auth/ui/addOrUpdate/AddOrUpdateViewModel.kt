/*
 * Runs the screen where a user adds or updates their phone number, turning screen events from
 * handleEvents into state changes through setState and one-shot effects through setEffect. Typed
 * numbers are filtered to at most ten digits, and the Continue button is enabled only when the
 * number is valid and the network monitor reports online. Continue first calls the change-number
 * request; only when that succeeds is an OTP requested with a token, and success there navigates
 * to the OTP screen. populateSharedValues sets screenType, which stays ADD until it is called and
 * decides back handling and analytics names.
 */
package com.obbetia.auth.ui.addOrUpdate

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Effect.Navigation
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Effect.Navigation.Back
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Effect.ShowToast
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.Button.ContinueClicked
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.Button.CountryCodeItemClicked
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.Button.OnBackClicked
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.OnBottomSheetDismissed
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.TextField.CountryCodeClicked
import com.obbetia.auth.ui.addOrUpdate.AddOrUpdateContract.Event.TextField.OnNumberChange
import com.obbetia.auth.utils.ErrorCodes
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN
import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.isValidPhoneNumber
import com.obbetia.common.utils.stringIsDigitsOnly
import com.obbetia.firebase.analytics.EventType
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.networkutils.NetworkMonitor
import com.obbetia.networkutils.Result
import com.obbetia.networkutils.Result.Error
import com.obbetia.networkutils.Result.GenericError
import com.obbetia.networkutils.Result.Loading
import com.obbetia.networkutils.Result.Success
import com.obbetia.repos.authrepo.AuthRepo
import com.obbetia.repos.userrepo.UserRepo
import com.midetia.coronalite.dataModels.errorModel.CustomError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class AddOrUpdateViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val authRepo: AuthRepo,
    private val userRepo: UserRepo,
    private val atherConfigManager: AtherConfigManager,
    private val sessionManager: SessionManager,
    private val networkMonitor: NetworkMonitor
) : BaseViewModel<AddOrUpdateContract.State, AddOrUpdateContract.Event,
        AddOrUpdateContract.Effect>(app) {

    init {
        // Loads the country list asynchronously and replaces the "+91"/"Ind" defaults with the
        // item stored in the user session; until this finishes, countryCodeList is empty.
        viewModelScope.launch {
            atherConfigManager.getCountryCodesList().also { list ->
                setState {
                    copy(
                        countryCode = sessionManager.userSession.selectedCountryCodeItem.countryCode,
                        countryCodeList = list,
                        displayCountryName = sessionManager.userSession.selectedCountryCodeItem.displayName
                    )
                }
            }
        }
    }

    override fun setInitialState() = AddOrUpdateContract.State(
        screenType = ScreenType.ADD,
        number = "",
        countryCode = "+91",
        showBottomSheet = false,
        validNumber = false,
        loading = false,
        enableContinue = false,
        errorMessage = "",
        countryCodeList = emptyList(),
        displayCountryName = "Ind"
    )

    override fun handleEvents(event: AddOrUpdateContract.Event) {
        when (event) {
            is OnNumberChange -> onNumberEntered(event.number)
            CountryCodeClicked -> {
                setState { copy(showBottomSheet = true) }
                // Event name is prefixed by screen type, e.g.
                // "pnbl_add_country_code_dropdown_click" on the ADD screen.
                logAnalyticEvent("${getScreenTypeEventText()}_country_code_dropdown_click")
            }

            is CountryCodeItemClicked -> updateSelectedCountryCode(event.item)
            OnBottomSheetDismissed -> setState { copy(showBottomSheet = false) }
            ContinueClicked -> {
                // The request is started asynchronously, so the analytics event below is logged at
                // once, whatever the request's result.
                changePhoneNumber()
                when (viewState.value.screenType) {
                    ScreenType.ADD -> logAnalyticEvent("add_your_num_continue")
                    ScreenType.UPDATE -> logAnalyticEvent("update_your_num_continue")
                }
            }

            OnBackClicked -> {
                // Only the UPDATE screen emits Back; on ADD the event changes nothing.
                when (viewState.value.screenType) {
                    ScreenType.ADD -> {} //Do nothing
                    ScreenType.UPDATE -> setEffect { Back }
                }
            }
        }
    }

    private fun onNumberEntered(number: String) {
        // Invalid input is dropped rather than trimmed: typing an 11th digit or a letter leaves
        // the previous number in state.
        if (isValidEntry(number)) updateNumber(number)
    }

    private fun isValidEntry(number: String): Boolean {
        return number.length <= 10 && number.stringIsDigitsOnly()
    }

    /**
     * The default re-checks the number already in state.
     */
    private fun updateNumber(number: String = viewState.value.number) {
        setState {
            copy(
                number = number,
                validNumber = number.isValidPhoneNumber()
            )
        }
        updateContinueState()
    }

    private fun updateContinueState() {
        // Each online value from the monitor is combined with validNumber as it stands in state at
        // that moment, e.g. a valid number while offline keeps Continue disabled; collection runs
        // in viewModelScope.
        networkMonitor.isOnline()
            .onEach { isOnline ->
                setState { copy(enableContinue = validNumber && isOnline) }
            }.launchIn(viewModelScope)
    }


    private fun updateSelectedCountryCode(item: Int) {
        // item is a position in countryCodeList and must be in range for the list as currently
        // loaded.
        val selectedItem = viewState.value.countryCodeList[item]
        setState {
            copy(
                countryCode = selectedItem.countryCode,
                showBottomSheet = false,
                displayCountryName = selectedItem.displayName
            )
        }
        // Called after setState, so its default argument reads the newly selected country code.
        updateUserSessionWithCountryCode()
        logAnalyticEvent(
            "${getScreenTypeEventText()}_country_code_selected",
            EventType.DEFAULT,
            hashMapOf("country_code" to selectedItem.countryCode)
        )
    }

    private fun getScreenTypeEventText(): String {
        // Any screen type other than ADD falls back to "pnbl_update".
        return if (viewState.value.screenType == ScreenType.ADD) {
            "pnbl_add"
        } else {
            "pnbl_update"
        }
    }

    private fun changePhoneNumber() {
        // Loading sets the spinner; every error path goes through showErrorMessage, which clears
        // it, and only Success clears it and chains the OTP request.
        userRepo.changeMobileNumber(viewState.value.number).onEach { response ->
            when (response) {
                is Loading -> setState { copy(loading = true) }
                is Result.CustomError -> {
                    val error = response.errorResponse as CustomError
                    // Error code 1011 is shown in the screen state instead of a toast
                    if (error.responseErrorCode == ErrorCodes.PHONE_VALIDATION_FAILED) showErrorMessage(error.errorMessage, true)
                    else showErrorMessage(error.errorMessage)
                }
                is GenericError -> showErrorMessage(response.errorMessage)
                is Success -> {
                    setState { copy(loading = false) }
                    // The OTP is requested for the same number from state that was just accepted.
                    generateOtpWithToken()
                }
            }
        }.launchIn(viewModelScope)
    }


    private fun generateOtpWithToken() {
        // Here failures arrive as Error and are always shown as a toast, never in the screen
        // state.
        authRepo.generateOtpWithToken(viewState.value.number).onEach { response ->
            when (response) {
                is Loading -> setState { copy(loading = true) }
                is Error -> showErrorMessage(response.errorMessage)
                is Success -> {
                    setState { copy(loading = false) }
                    setEffect {
                        // Navigation carries the number and OTP_VIA_NUMBER_AND_TOKEN so the OTP
                        // screen knows how the code was requested.
                        Navigation.OTPScreen(
                            viewState.value.number,
                            OTP_VIA_NUMBER_AND_TOKEN
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun showErrorMessage(errorMessage : String, shouldShowInDialog : Boolean = false){
        // loading is cleared on every error before the message is shown.
        setState { copy(loading = false) }
        // With shouldShowInDialog true the message is kept in state for the screen to render;
        // otherwise it is sent once as a toast effect.
        if (shouldShowInDialog) setState { copy(errorMessage = errorMessage) }
        else setEffect { ShowToast(errorMessage) }
    }

    fun populateSharedValues(screenType: ScreenType) {
        // Called from outside with ADD or UPDATE; also logs "add_number" or "update_number" as the
        // screen-open event.
        setState { copy(screenType = screenType) }
        when (screenType) {
            ScreenType.ADD -> logAnalyticEvent("add_number")
            ScreenType.UPDATE -> logAnalyticEvent("update_number")
        }
    }

    private fun updateUserSessionWithCountryCode(countryCode: String = viewState.value.countryCode) {
        // indexOfFirst gives -1 when no item matches, so the code must be one present in
        // countryCodeList.
        val countryCodeIndex = viewState.value.countryCodeList.indexOfFirst {
            it.countryCode == countryCode
        }
        viewModelScope.launch {
            sessionManager.updateUserSession {
                // The list is read again inside the coroutine, at the moment the session is
                // written.
                copy(selectedCountryCodeItem = viewState.value.countryCodeList[countryCodeIndex])
            }
        }
    }
}
