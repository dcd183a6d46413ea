/*
 * Drives a payment screen: it reads an order id, amount and session UUID from the fragment
 * arguments, checks them and starts the payment, then reacts to the outcome reported through
 * updatePaymentStatus. That outcome goes to the transaction API. A successful transaction either
 * requests payment details (charging-session payments) or opens the wallet screen (payments
 * started from home), and any other result returns home. Collectors on view-scoped coroutines turn
 * the view model's Result states into loaders, navigation, bill and session details and dialogs,
 * and reset each handled state to Initial. The view model is built lazily by hand from shared
 * services, so it needs an attached, injected fragment before first use.
 */
package com.obbetia.lev.payment.ui.paymentStatus

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.obbetia.common.datastore.SessionManager
import com.obbetia.lev.payment.R
import com.obbetia.lev.payment.databinding.PaymentStatusFragmentBinding
import com.obbetia.lev.payment.interfaces.PaymentService
import com.obbetia.lev.payment.utils.startPayment
import com.midetia.cosmopolitan.dataModels.appDataModels.ChargingSessionData
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.ErrorDetails
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentTransactionResponse
import com.midetia.cosmopolitan.gridcore.RequestPaymentStatus
import com.midetia.sharedmodule.data.dispatcher.StandardDispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.di.mapper.MapperCoffee
import com.midetia.sharedmodule.di.mapper.MapperCosmopolitan
import com.midetia.sharedmodule.di.mapper.MapperMargarita
import com.midetia.sharedmodule.dialog.DialogChargerErrorFragment
import com.midetia.sharedmodule.interfaces.DialogClickEvent
import com.midetia.sharedmodule.network.CallKmmMethod
import com.midetia.sharedmodule.utils.ButtonClick
import com.midetia.sharedmodule.utils.ModuleNavigation
import com.midetia.sharedmodule.utils.ModuleOperations
import com.midetia.sharedmodule.utils.RemoteConfigUtils
import com.midetia.sharedmodule.utils.ShareModulesService
import com.midetia.sharedmodule.utils.apiFailure
import com.midetia.sharedmodule.utils.checkStringNullOrEmpty
import com.midetia.sharedmodule.utils.convertMinToHourMinutesSeconds
import com.midetia.sharedmodule.utils.dismissLoader
import com.midetia.sharedmodule.utils.isEmptyString
import com.midetia.sharedmodule.utils.loaderInstance
import com.midetia.sharedmodule.utils.showLoader
import com.midetia.sharedmodule.utils.logEventsToFireBaseAnalytics
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.midetia.sharedmodule.BaseFragment
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The Hilt annotation names BaseFragment as the real superclass; Hilt_PaymentStatusFragment is the
 * generated class that extends it and injects sessionManager.
 */
@AndroidEntryPoint(BaseFragment::class)
class PaymentStatusFragment :
    Hilt_PaymentStatusFragment<PaymentStatusFragmentBinding>(R.layout.payment_status_fragment) {


    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Set when the help link is tapped and cleared by retry; while true, initPayment does nothing,
     * so running initView again with the same arguments does not start a second payment.
     */
    var helpClick = false

    /**
     * Lazy because requireContext only works once the fragment is attached, so the first access
     * must come after attachment.
     */
    val kmmLibCallback: CallKmmMethod by lazy {
        CallKmmMethod(
            requireContext(),
            MapperMargarita(),
            MapperCosmopolitan(),
            MapperCoffee()
        )
    }

    /**
     * Built directly rather than through a ViewModelProvider, so it lives with this fragment
     * instance. ShareModulesService.dataStore must already be set and sessionManager injected
     * before the first access.
     */
    val viewModel: PaymentStatusViewModel by lazy {
        if (!PaymentStatusViewModel::class.java.isAssignableFrom(PaymentStatusViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        PaymentStatusViewModel(
            kmmLibCallback,
            StandardDispatcherProvider(),
            CommonDataStore(ShareModulesService.dataStore!!),
            MutableLiveData(false),
            sessionManager
        )
    }


    override fun initView(binding: PaymentStatusFragmentBinding) {
        viewModel.network = ShareModulesService.isNetwork
        mBinding = binding
        mBinding.viewModel = viewModel
        // The help link handler reads this value's url with a non-null assertion.
        viewModel.helpDetails.value = RemoteConfigUtils.appHelp

        lifecycleScope.launch {
            // Only the first emitted token is taken; if the flow completes without emitting, the
            // token is left unchanged.
            viewModel.dataStore.getUserToken().firstOrNull()?.let { bearerToken ->
                viewModel.token = bearerToken
            }
        }

        lifecycleScope.launch {
            // Unlike the token read, this keeps collecting, so chargerType follows every later
            // change of the stored UUIDs.
            viewModel.dataStore.getChargingUUIDS().collect { uuids ->
                viewModel.chargerType.value = uuids.podType
            }
        }

        arguments?.let {

            // Arguments used: chargingSessionUUID, publicPayment, paymentOrderId and paymentAmount
            // (a string).
            viewModel.chargingSessionDataUUID = arguments?.getString("chargingSessionUUID")
            viewModel.publicPaymentFromHome = arguments?.getBoolean("publicPayment") == true
            viewModel.chargingSessionPaymentOrderId = arguments?.getString("paymentOrderId")
            // When isEmptyString reports the amount empty the value becomes 0.0, which the checks
            // below reject; otherwise the string is parsed, e.g. "250.5" becomes 250.5.
            viewModel.chargingSessionPaymentTotalAmount =
                if (isEmptyString(arguments?.getString("paymentAmount"))) 0.0 else arguments?.getString(
                    "paymentAmount")
                    ?.toDouble()

            // A charging-session payment needs a session UUID, an order id and a positive amount.
            // A payment started from home needs only the order id and the positive amount. Any
            // missing piece shows the something-went-wrong state instead of starting a payment.
            if (!viewModel.publicPaymentFromHome) {
                if (!viewModel.chargingSessionDataUUID.isNullOrEmpty()) {

                    if (!viewModel.chargingSessionPaymentOrderId.isNullOrEmpty() && viewModel.chargingSessionPaymentTotalAmount != null && viewModel.chargingSessionPaymentTotalAmount!! > 0) {
                        initPayment()
                    } else {
                        viewModel.paymentSuccess.value = false
                        viewModel.paymentSomethingWentWrong.value = true
                    }

                } else {
                    viewModel.paymentSuccess.value = false
                    viewModel.paymentSomethingWentWrong.value = true
                }
            } else {
                //Home Payment
                if (viewModel.chargingSessionPaymentOrderId.isNullOrEmpty() || viewModel.chargingSessionPaymentTotalAmount == null || viewModel.chargingSessionPaymentTotalAmount!! <= 0) {
                    viewModel.paymentSuccess.value = false
                    viewModel.paymentSomethingWentWrong.value = true
                } else {
                    initPayment()
                }

            }
        }

        // Paying later leaves the payment unfinished and hands navigation to the home screen
        // through the payment listener, if one is registered.
        mBinding.includePaymentErrorView.btnPayLater.setOnClickListener {

            PaymentService.getPaymentListeners()?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
        }

        mBinding.includePaymentSuccessView.btnReturnToHome.setOnClickListener {
            PaymentService.getPaymentListeners()?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
        }

        mBinding.includePaymentErrorView.btnRetry.setOnClickListener {
            logEventsToFireBaseAnalytics("at_PaymentFail_Retry_Clicked")
            // Repeats the checks from initView, so a retry with missing data shows the error state
            // instead of starting a payment.
            if (!viewModel.publicPaymentFromHome) {
                if (viewModel.chargingSessionDataUUID.isNullOrEmpty()) {
                    viewModel.paymentSuccess.value = false
                    viewModel.paymentSomethingWentWrong.value = true
                    return@setOnClickListener
                }
            }

            if (viewModel.chargingSessionPaymentOrderId.isNullOrEmpty() || viewModel.chargingSessionPaymentTotalAmount == null || viewModel.chargingSessionPaymentTotalAmount!! <= 0) {
                viewModel.paymentSuccess.value = false
                viewModel.paymentSomethingWentWrong.value = true
            } else {
                // Clears the help flag first, since initPayment does nothing while it is set.
                helpClick = false
                initPayment()
                // retryCount rises by one 300 ms after the retry starts; if its value is null it
                // stays null.
                mBinding.includePaymentErrorView.btnRetry.postDelayed({ viewModel.retryCount.value =
                    viewModel.retryCount.value?.plus(1) },300)
            }
        }

        mBinding.includePaymentErrorView.tvHelpCustomerSupport.setOnClickListener {
            logEventsToFireBaseAnalytics("at_PaymentFail_Help_Clicked")
            // Set before navigating so that, back on this screen, initPayment is blocked until the
            // user taps retry.
            helpClick = true
            findNavController().navigate(
                PaymentStatusFragmentDirections.actionPaymentStatusFragmentToSharedModulNav(
                    viewModel.helpDetails.value!!.url
                )
            )
        }

        // The UI state collectors use the view lifecycle scope. The token and UUID collectors run
        // in the fragment's lifecycleScope, which outlives the view.
        viewLifecycleOwner.lifecycleScope.launch(viewModel.dispatcher.main) {
            viewModel.emailInVoiceUiState.collect {
                when (it) {
                    is Result.Failure<*> -> {
                        dismissLoader()
                        // apiFailure receives this fragment and a fallback message for the user.
                        apiFailure(it, this@PaymentStatusFragment, "Something went wrong, please try again after sometime.")
                        viewModel.emailInVoiceUiState.value = MutableStateFlow(Any())
                    }
                    is Result.Initial<*> -> {
                        // do nothing
                    }
                    is Result.Loading<*> -> {
                        showLoader(requireActivity(), false)
                    }
                    is Result.Success<*> -> {
                        dismissLoader()
                        // A successful invoice e-mail shows a dialog with a green tick and a
                        // button; its button clicks do nothing.
                        callSuccessDialog(getString(R.string.mail_sent),getString(R.string.mail_sent_msg),R.drawable.ic_green_tick_mark,true)
                        viewModel.emailInVoiceUiState.value = MutableStateFlow(Any())
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch(viewModel.dispatcher.main) {
            viewModel.paymentDetailsUiState.collect {
                when (it) {
                    is Result.Failure -> {
                        dismissLoader()
                        // A 401 asks the host module to clear the session. Other error codes show
                        // the something-went-wrong state.
                        when (it.message.errorCode) {
                            401 -> {
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.CLEAR_SESSION)
                            }

                            else -> {
                                viewModel.paymentSomethingWentWrong.value = true
                            }
                        }
                        logEventsToFireBaseAnalytics("at_API_Wallet_Payment_Fail")
                        // Replacing the handled state with Initial holds a value the collector
                        // ignores, so the logging and navigation run once for each result.
                        viewModel.paymentDetailsUiState.value =
                            Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData())
                    }

                    is Result.Initial -> {
                        // do nothing
                    }

                    is Result.Loading -> {
                        // Skips showing a second loader while loaderInstance reports one already
                        // shown.
                        if (loaderInstance != true) {
                            showLoader(requireActivity(), false)
                        }
                    }

                    is Result.Success -> {
                        dismissLoader()
                        val paymentDetails: PaymentsData? = it.data
                        if (paymentDetails != null) {
                            val paymentStatus: String =
                                paymentDetails.paymentStatus.lowercase(Locale.ROOT)
                            // The post-payment screen is skipped only for a successful payment that is not yet paid
                            if (viewModel.paymentSuccess.value == true && paymentStatus == "paid" || viewModel.paymentSuccess.value != true) {
                                // After 3*600 = 1800 ms the post-payment view is switched on
                                // through paymentSuccessTime.
                                mBinding.cslPaymentSuccessPostScreenView.postDelayed({
                                    viewModel.paymentSuccessTime.value = true
                                },3*600)
                            }

                            // The status was lowercased with Locale.ROOT, so "PAID" and "Paid"
                            // both match here.
                            if (paymentStatus == "paid") {
                                mBinding.includePaymentSuccessView.tvPaymentTranId.text =
                                    getString(R.string.payment_id_order_,
                                        paymentDetails.transactionID)
                                mBinding.includePaymentSuccessView.tvPaidVia.text =
                                    paymentDetails.paymentMethodText
                                // The amount is prefixed with the rupee string, e.g. totalAmount
                                // 150 becomes that string followed by " 150" inside the success
                                // message.
                                viewModel.paidAmountWithText.value =
                                    String.format(getString(R.string.payment_success_with_amount),
                                        getString(R.string.indian_rupees) + " ${paymentDetails.totalAmount}")
                                it.data?.let { paymentsData -> updateUI(paymentsData) }
                                logEventsToFireBaseAnalytics("at_API_Wallet_Payment_Success")
                            } else {
                                // A status other than "paid" is logged with the session, order,
                                // transaction, status and amount, and the user is sent home with
                                // no bill shown.
                                val map = HashMap<String, Any?>()
                                map["charging_session_uuid"] = paymentDetails.sessionUUID
                                map["payment_order_id"] = paymentDetails.orderID
                                map["payment_transaction_id"] = paymentDetails.transactionID
                                map["payment_status"] = paymentStatus
                                map["payment_amount"] = paymentDetails.totalAmount
                                logEventsToFireBaseAnalytics("ag_Payment_Status", map)
                                PaymentService.getPaymentListeners()?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
                            }
                            viewModel.paymentDetailsUiState.value =
                                Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData())

                        }
                    }
                }
            }
        }



        viewLifecycleOwner.lifecycleScope.launch(viewModel.dispatcher.main) {
            viewModel.paymentTransactionUiState.collect {
                when (it) {
                    is Result.Failure -> {
                        dismissLoader()
                        when (it.message.errorCode) {
                            401 -> {
                                ShareModulesService.moduleCommunication?.onProcess(ModuleOperations.CLEAR_SESSION)
                            }

                            else -> {
                                // The error state is shown only if the payment itself succeeded
                                // and reporting it failed. For a payment that already failed, the
                                // flag is set to false.
                                viewModel.paymentSomethingWentWrong.value =
                                    viewModel.paymentSuccess.value == true
                            }
                        }

                        viewModel.paymentTransactionUiState.value =
                            Result.Initial(PaymentTransactionResponse())
                    }

                    is Result.Initial -> {
                        // do nothing
                    }

                    is Result.Loading -> {
                        // do nothing
                    }

                    is Result.Success -> {
                        // Success of the transaction call branches three ways. A successful
                        // charging-session payment fetches the payment details for the bill. A
                        // successful payment from home opens the wallet screen with publicPayment
                        // set. A failed payment goes back home.
                        if (viewModel.paymentSuccess.value == true && !viewModel.publicPaymentFromHome) {
                            viewModel.callPaymentDetailsApi()
                        } else if (viewModel.paymentSuccess.value == true && viewModel.publicPaymentFromHome) {
                            val bundle = Bundle()
                            bundle.putBoolean("publicPayment", viewModel.publicPaymentFromHome)
                            PaymentService.getPaymentListeners()?.onClick(ModuleNavigation.WALLET_SCREEN,
                                bundle)
                        } else {
                            PaymentService.getPaymentListeners()?.onClick(ModuleNavigation.LEV_HOME_SCREEN)
                        }

                        dismissLoader()
                        viewModel.paymentTransactionUiState.value =
                            Result.Initial(PaymentTransactionResponse())
                    }
                }
            }
        }


    }

    private fun callSuccessDialog(title: String,message: String,image: Int,isButton: Boolean) {
        // show can throw IllegalStateException, for example after the fragment's state has been
        // saved; it is logged as a non-fatal error instead of crashing.
        try {
            DialogChargerErrorFragment.newInstance(
                object : DialogClickEvent {
                    override fun OnClickEvent(buttonEvent: ButtonClick) {
                        // no action needed on dialog buttons
                    }

                },
                title,
                message, image, isButton
            ).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            logNonFatalToFireBaseCrashlytics(e)
        }
    }

    private fun updateUI(paymentsData: PaymentsData) {
        // Keeps the raw details on the view model and builds the bill and session models that the
        // bound layout reads.
        viewModel.paymentData = paymentsData
        viewModel.billDetailsObj.value = ChargingBillDataModel(
            checkStringNullOrEmpty(paymentsData.totalAmount),
            resources.getString(R.string.electric_charge),
            checkStringNullOrEmpty(paymentsData.grossAmount),
            "  ${checkStringNullOrEmpty(paymentsData.energyBaseFareText)}",
            "${resources.getString(R.string.taxes)} (${paymentsData.taxPercentage} % )",
            checkStringNullOrEmpty(paymentsData.totalTaxAmount),
            paymentsData.transactionDateTime,
            paymentsData.emailInvoiceEnabled
        )

        // Only the first two entries of the converted duration are used, as the first two text
        // fields of DurationModel.
        val integers = convertMinToHourMinutesSeconds(paymentsData.duration)
        viewModel.sessionData.value = DurationModel(true,
            integers[0].toString(),
            integers[1].toString(),
            checkStringNullOrEmpty(paymentsData.sessionStartedAt),
            checkStringNullOrEmpty(paymentsData.locationName),
            checkStringNullOrEmpty(paymentsData.locationAddress),
            checkStringNullOrEmpty(paymentsData.vehicleName),
            checkStringNullOrEmpty(paymentsData.vehicleType),
            Gson().toJson(
                ChargingSessionData(
                uuid = paymentsData.sessionUUID,
                startedAt = paymentsData.sessionStartedAt,
                endedAt = paymentsData. sessionEndedAt,
                status = paymentsData.paymentStatus ,
                minutesCharged = paymentsData.duration,
                energyConsumed = paymentsData.energyConsumed,
                orderID = paymentsData.orderID,
                grossAmount = paymentsData.grossAmount,
                taxAmount = paymentsData.totalTaxAmount,
                totalAmount = paymentsData.totalAmount,
                taxPercentage = paymentsData.taxPercentage,
                energyBaseFareText = paymentsData.energyBaseFareText,
                powerConsumed = paymentsData.energyConsumed,
                currency = paymentsData.currency,
                errorDetails = ErrorDetails("","","")
            )
            )
        )
    }

    private fun initPayment() {
        try {
            // Does nothing while helpClick is set. Any exception while starting the payment is
            // logged as non-fatal, so a failure here leaves the screen in its current state.
            if (!helpClick) {
                val profileDetails = viewModel.getProfileDetails()
                val paymentOrderId = viewModel.chargingSessionPaymentOrderId
                val paymentAmount = viewModel.chargingSessionPaymentTotalAmount ?: 0

                // startPayment gets the amount as its toString form, e.g. 150.0 is passed as
                // "150.0", together with the profile details from the view model.
                if (!paymentOrderId.isNullOrEmpty() && paymentAmount != 0) {
                    startPayment(requireActivity(),
                        paymentOrderId,
                        paymentAmount.toString(),
                        profileDetails)
                } else {
                    // Marks the payment failed when there is no order id to pay.
                    viewModel.paymentSuccess.value = false
                }
            }
        } catch (e: Exception) {
            logNonFatalToFireBaseCrashlytics(e)
        }
    }

    /**
     * Entry point for the payment result. It sets paymentSuccess before the API call, because the
     * transaction collector branches on that flag. The transaction API is called for any success,
     * and for a failure only when a paymentId is present. For example (false, "") only updates the
     * flag, while (false, "pay_1") reports FAILED.
     */
    fun updatePaymentStatus(success: Boolean, paymentId: String) {
        viewModel.paymentSuccess.value = success
        if (success || paymentId.isNotEmpty()) {
            viewModel.callPaymentTransactionApi(paymentId,
                if (success) RequestPaymentStatus.SUCCESS else RequestPaymentStatus.FAILED)
        }
    }

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: PaymentStatusFragmentBinding
}
