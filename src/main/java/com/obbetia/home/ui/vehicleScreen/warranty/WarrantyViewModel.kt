/*
 * Builds the warranty screen's state from two sources: a remote-config note and phone number
 * rendered as a banner, and a repository flow of warranty details for the selected scooter, turned
 * into an ordered list of cards. Both loads start in init, and each writes only its own state
 * field. Repository results also produce error, loading and data effects. User events are logged
 * to analytics before they become navigation effects.
 */
package com.obbetia.home.ui.vehicleScreen.warranty

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.common.utils.getDateDifference
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.firebase.remoteconfig.RemoteConfig
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract.Effect
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract.Event
import com.obbetia.home.ui.vehicleScreen.warranty.WarrantyContract.State
import com.obbetia.home.ui.vehicleScreen.warranty.models.EBW
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyDetails
import com.obbetia.home.ui.vehicleScreen.warranty.models.WarrantyType
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.midetia.coronalite.dataModels.responseModels.WarrantyDetailsResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WarrantyViewModel @Inject constructor(
    @ApplicationInstance val app: Application,
    private val scooterRepo: ScooterRepo,
    private val sessionManager: SessionManager,
    private val remoteConfig: RemoteConfig
) : BaseViewModel<State, Event, Effect>(app) {

    /**
     * Both loads start on construction. Each setState copies only its own field, so the banner and
     * the card list can arrive in either order without overwriting each other.
     */
    init {
        getEBWBannerData()
        fetchWarrantyDetails()
    }

    /**
     * Starts with no cards and an empty banner until the loads below fill them in.
     */
    override fun setInitialState() = State(emptyList(), AnnotatedString(""))

    /**
     * Cards are built in a fixed order of vehicle, battery, then charger, so the list holds one to
     * three items and always ends with the charger. For example, a blank vehicle status with a
     * battery status of "ACTIVE" gives [BATTERY, CHARGER].
     */
    private fun setWarrantyData(warrantyData: WarrantyDetailsResponse) {
        val warrantyDetailsList = mutableListOf<WarrantyDetails>()
        // A vehicle card is added only when its status has non-blank text; a null section or a
        // null status skips it.
        if (!warrantyData.vehicleWarranty?.status.isNullOrBlank()) {
            warrantyDetailsList.add(
                WarrantyDetails(
                    R.string.vehicle_warranty,
                    R.drawable.ic_scooter_warranty,
                    WarrantyType.VEHICLE,
                    warrantyData.vehicleWarranty?.status,
                    warrantyData.vehicleWarranty?.latestOdoReading,
                    warrantyData.vehicleWarranty?.sWarrantyDescription
                )
            )
        }
        if (warrantyData.batteryWarranty?.status != null && !warrantyData.batteryWarranty?.status.isNullOrBlank()) {
            warrantyDetailsList.add(
                WarrantyDetails(
                    R.string.battery_warranty,
                    R.drawable.ic_battery_warranty,
                    WarrantyType.BATTERY,
                    warrantyData.batteryWarranty?.status,
                    warrantyData.batteryWarranty?.latestOdoReading,
                    warrantyData.batteryWarranty?.sWarrantyDescription,
                    EBW(
                        warrantyData.batteryWarranty?.isExtendedWarrantyPurchaseAllowed,
                        warrantyData.batteryWarranty?.lastExtendedWarrantyPurchaseDate?.let { date ->
                            getDateDifference(
                                date
                            )
                        },
                        warrantyData.batteryWarranty?.hasExtendedWarranty
                    )
                ),
            )
        }

        // The charger card is added whatever the response holds. Its message is passed by name, so
        // the status, reading and description parameters are skipped.
        warrantyDetailsList.add(
            WarrantyDetails(
                R.string.charger_warranty,
                R.drawable.ic_charger_warranty,
                WarrantyType.CHARGER,
                message = warrantyData.chargerWarranty?.message
            )
        )
        // The whole list is replaced at once, so a repeated Success emission never appends
        // duplicate cards.
        setState { copy(warrantyDetailsList = warrantyDetailsList) }

        if (warrantyData.batteryWarranty?.hasExtendedWarranty == true) {
            logAnalyticEvent("warranty_EBW_activated_page_view")
        }
        // The charger status is always reported as "NA". Vehicle and battery statuses go in as
        // they are, null when a section or its status is absent.
        logAnalyticEvent(
            "warranty_screen_page_view",
            customParam = hashMapOf(
                "vehicle_status" to warrantyData.vehicleWarranty?.status,
                "battery_status" to if (warrantyData.batteryWarranty != null) warrantyData.batteryWarranty?.status else null,
                "charger_status" to "NA"
            )
        )
    }

    /**
     * Each user event is logged before its navigation effect is emitted.
     */
    override fun handleEvents(event: Event) {
        when (event) {
            is Event.BackButtonClicked -> {
                logAnalyticEvent("warranty_back_clicked")
                setEffect { Effect.Navigation.Back }
            }

            is Event.FAQClicked -> {
                logAnalyticEvent("warranty_faqs_clicked")
                setEffect { Effect.Navigation.FAQClicked }
            }
        }
    }

    private fun fetchWarrantyDetails() {
        // With no selected scooter, the VIN falls back to an empty string and the request is still
        // made.
        val vin = sessionManager.userSession.selectedScooter?.vin ?: ""
        // Collection runs in viewModelScope, so it stops when the view model is cleared. Only
        // Success changes state; the other results emit effects alone.
        scooterRepo.getWarrantyDetails(vin)
            .onEach {
                when (it) {
                    is Result.Error -> {
                        setEffect { Effect.Error() }
                        Timber.e(it.exception)
                    }

                    is Result.Loading -> {
                        setEffect { Effect.ShowProgress(false) }
                    }

                    is Result.Success -> {
                        // DataLoaded is emitted before the list is built, and its message keeps
                        // the empty-string default.
                        setEffect { Effect.DataLoaded() }
                        setWarrantyData(it.data)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * The banner is read from remote config only once, from init, and is not refreshed later.
     */
    private fun getEBWBannerData() {
        val ebwData = remoteConfig.ebwData
        ebwBannerText(ebwData.note, ebwData.phoneNumber)
    }

    private fun ebwBannerText(note: String, phoneNumber: String) {
        // The phone number is tagged as a tel: link and shown underlined
        val annotatedText = buildAnnotatedString {
            append(note)
            append(" (")
            pushStringAnnotation(tag = "URL", annotation = "tel:$phoneNumber")
            withStyle(
                style = SpanStyle(
                    textDecoration = TextDecoration.Underline,
                )
            ) {
                append(phoneNumber)
            }
            // pop closes the URL annotation so the closing parenthesis falls outside it. withStyle
            // has already closed the underline.
            pop()
            append(")")
        }
        setState { copy(infoBannerText = annotatedText) }
    }
}
