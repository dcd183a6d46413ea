/*
 * Shows the bill and session details of one charging session whose payment is still pending.
 * initView prepares the screen: it signals the shared module bridge, builds the view model around
 * a CallKmmMethod, keeps stored charging UUIDs in the view model and reads the token and session
 * arguments. It also collects paymentPendingUiState, turning a successful response into the bill
 * model, the duration model and the order ID and amount the view model keeps for payment. onResume
 * starts the fetch by reading viewModel, so it relies on initView having assigned it first.
 */
package com.obbetia.lev.payment.ui.paymentPendingDue

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obbetia.lev.payment.R
import com.obbetia.lev.payment.databinding.FragmentPaymentPendingDueBinding
import com.obbetia.lev.payment.utils.CustomViewModelFactory
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.checkStringNullOrEmpty
import com.midetia.sharedmodule.utils.convertMinToHourMinutesSeconds
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.isEmptyString
import com.midetia.sharedmodule.utils.showLoader
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.midetia.sharedmodule.BaseFragment
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Passing BaseFragment to the annotation makes it the superclass of the generated
 * Hilt_PaymentPendingDueFragment, which is why this class extends that generated class.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentPendingDueFragment :
    Hilt_PaymentPendingDueFragment<FragmentPaymentPendingDueBinding>(R.layout.fragment_payment_pending_due) {
    private lateinit var mBinding: FragmentPaymentPendingDueBinding
    private lateinit var viewModel: PaymentPendingDueViewModel
    /**
     * Both stay empty unless the arguments carry non-empty values, and onResume uses the
     * argument-based fetch only when both are filled.
     */
    private var token = ""
    private var sessionUuids = ""

    override fun initView(binding: FragmentPaymentPendingDueBinding) {

        // Goes through the optional module bridge, so nothing is sent when moduleCommunication is
        // null.
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.BOTTOM_NAVIGATION_STATE_CHANGE,
            Pair(
                true,
                true
            )
        )
        ShareModulesService.moduleCommunication?.onProcess(
            ModuleOperations.CHECK_INTERNET_CONNECTIVITY
        )
        val callKmmMethod =
            CallKmmMethod(
                requireContext(),
                MapperMargarita(),
                MapperCosmopolitan(),
                MapperCoffee()
            )
        // The provider is scoped to this fragment, so the factory is used only when no view model
        // exists yet; an existing instance keeps its sessionData. The dataStore!! throws if
        // ShareModulesService.dataStore is unset.
        viewModel = ViewModelProvider(
            this,
            CustomViewModelFactory(
                callKmmMethod,
                StandardDispatcherProvider(),
                CommonDataStore(ShareModulesService.dataStore!!),
                ShareModulesService.isNetwork()
            )
        ).get(PaymentPendingDueViewModel::class.java)

        mBinding = binding
        mBinding.viewModel = viewModel

        // Keep the stored charging UUIDs and charger type in the view model
        lifecycleScope.launch {
            viewModel.commonDataStore.getChargingUUIDS().collect {
                viewModel.uuids.value = it
                // A null podType gives an empty string, and any value is lower-cased with the root
                // locale, so "AC" becomes "ac".
                viewModel.chargerType.value = it.podType?.lowercase(Locale.ROOT) ?: ""
            }
        }

        // The same session argument goes to the view model and to the local field that onResume
        // checks.
        if (!isEmptyString(arguments?.getString("sessionUUId"))) {
            viewModel.sessionUuid = arguments?.getString("sessionUUId") ?: ""
            sessionUuids = arguments?.getString("sessionUUId") ?: ""
        }
        if (!isEmptyString(arguments?.getString("token"))) {
            token = arguments?.getString("token") ?: ""
        }

        // Collection runs on the main dispatcher because the branches show or dismiss the loader
        // and read resources.
        lifecycleScope.launch(viewModel.dispatcherProvider.main) {
            viewModel.paymentPendingUiState.collect {
                when (it) {
                    is Result.Initial -> {
                        //Not Used
                    }

                    is Result.Loading -> {
                        showLoader(requireActivity(), false)
                    }

                    is Result.Success -> {
                        dismissLoader()
                        // The tax label joins the string resource with the percentage, so a
                        // taxPercentage of 18 reads "<taxes text> (18%)".
                        viewModel.billDetailsObj.value = ChargingBillDataModel(
                            checkStringNullOrEmpty(it.data?.totalAmount),
                            resources.getString(R.string.electric_charge),
                            checkStringNullOrEmpty(it.data?.grossAmount),
                            checkStringNullOrEmpty(it.data?.energyBaseFareText),
                            resources.getString(R.string.taxes) + " (" + it.data?.taxPercentage + "%)",
                            checkStringNullOrEmpty(it.data?.totalTaxAmount)
                        )

                        // The !! throws if the response data or its duration is null; the first
                        // two entries of the converted duration become DurationModel's second and
                        // third arguments.
                        val data = convertMinToHourMinutesSeconds(it.data?.duration!!)

                        // Besides the display fields, the full session is serialized to JSON with
                        // Gson, marked payable, with an empty error code.
                        viewModel.sessionData.value =
                            DurationModel(
                                false,
                                data[0].toString(),
                                data[1].toString(),
                                checkStringNullOrEmpty(it.data!!.sessionStartedAt),
                                checkStringNullOrEmpty(it.data!!.locationName),
                                checkStringNullOrEmpty(it.data!!.locationAddress),
                                checkStringNullOrEmpty(it.data!!.vehicleName),
                                checkStringNullOrEmpty(it.data!!.vehicleType),
                                Gson().toJson(
                                    ChargingSessionData(
                                        uuid = it.data!!.sessionUUID,
                                        startedAt = it.data!!.sessionStartedAt,
                                        endedAt = it.data!!.sessionEndedAt,
                                        status = it.data!!.paymentStatus,
                                        minutesCharged = it.data!!.duration,
                                        isPayable = true,
                                        energyConsumed = it.data!!.energyConsumed,
                                        orderID = it.data!!.orderID,
                                        grossAmount = it.data!!.grossAmount,
                                        taxAmount = it.data!!.totalTaxAmount,
                                        totalAmount = it.data!!.totalAmount,
                                        taxPercentage = it.data!!.taxPercentage,
                                        powerConsumed = it.data!!.energyConsumed,
                                        energyBaseFareText = it.data!!.energyBaseFareText,
                                        currency = it.data!!.currency,
                                        errorDetails = ErrorDetails(
                                            errorCode = ""
                                        )
                                    )
                                )
                            )

                        viewModel.sessionPaymentOrderID = it.data!!.orderID
                        viewModel.sessionPaymentAmount =
                            if (it.data!!.totalAmount.isNotEmpty()) {
                                it.data!!.totalAmount.toDouble()
                            } else {
                                0.toDouble()
                            }
                        // Putting the state back to Initial means a later collector sees Initial,
                        // which does nothing, and does not map this result again.
                        viewModel.paymentPendingUiState.value =
                            Result.Initial(PaymentsData())


                    }

                    is Result.Failure -> {
                        dismissLoader()
                        // apiFailure gets the failed result, this fragment and a fallback message
                        // to show.
                        apiFailure(
                            it,
                            this@PaymentPendingDueFragment,
                            "Something went wrong, please try again after sometime."
                        )
                        // Resetting to Initial here as well keeps this failure from being handled
                        // a second time.
                        viewModel.paymentPendingUiState.value =
                            Result.Initial(PaymentsData())
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching only while sessionData is null means a resume after a successful load does not
        // fetch again, while after a failure sessionData stays null and each resume retries.
        if (viewModel.sessionData.value == null) {
            // Use the token and session passed in the arguments when both are present
            if (token.isNotBlank() && sessionUuids.isNotBlank()) {
                // The raw token from the arguments gets the "Bearer " prefix before it is passed
                // with the session UUID.
                viewModel.getPendingPaymentDetails("Bearer $token", sessionUuids)
            } else {
                viewModel.getPendingPaymentDetails()
            }
        }
    }


}
