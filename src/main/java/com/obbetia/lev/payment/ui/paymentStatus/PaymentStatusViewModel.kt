/*
 * Holds the state for a payment status screen and sends three network requests through
 * kmmLibCallback, each tagged with an event type string. Each request method first checks that
 * network is true and token is set, and two of them also need chargingSessionDataUUID. It then
 * sets its state flow to Loading, launches on the io dispatcher and copies every emitted Result
 * into that flow. Callers must assign token, the UUID and a true network value beforehand, or the
 * call does nothing and the state is left unchanged.
 */
package com.obbetia.lev.payment.ui.paymentStatus

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obbetia.common.datastore.SessionManager
import com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData
import com.midetia.cosmopolitan.dataModels.httpResponseModels.PaymentTransactionResponse
import com.midetia.cosmopolitan.dataModels.requestModels.EmailInvoiceRequest
import com.midetia.cosmopolitan.dataModels.requestModels.PaymentTransactionRequest
import com.midetia.cosmopolitan.gridcore.RequestPaymentStatus
import com.midetia.sharedmodule.data.dispatcher.DispatcherProvider
import com.midetia.sharedmodule.data.model.ChargingBillDataModel
import com.midetia.sharedmodule.data.model.DurationModel
import com.midetia.sharedmodule.data.model.HelpDetails
import com.midetia.sharedmodule.data.preference.dataStore.UserDetails
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.di.CommonDataStore
import com.midetia.sharedmodule.network.interfaces.KmmLibCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentStatusViewModel(
    val kmmLibCallback: KmmLibCallback,
    val dispatcher: DispatcherProvider,
    val dataStore: CommonDataStore,
    var network: MutableLiveData<Boolean>,
    val sessionManager: SessionManager,
) : ViewModel() {
    /**
     * An empty token blocks every request method, so it must be assigned before any call.
     */
    var token: String = ""

    var chargingSessionDataUUID: String? = null
    var chargingSessionPaymentOrderId: String? = null
    var chargingSessionPaymentTotalAmount: Double? = 0.0
    var publicPaymentFromHome: Boolean = false
    var paymentData: PaymentsData? = null
    var paymentSuccess: MutableLiveData<Boolean> = MutableLiveData(null)
    var paymentSuccessTime: MutableLiveData<Boolean> = MutableLiveData(false)

    var chargerType: MutableLiveData<String> = MutableLiveData("PUBLIC")
    var paymentSomethingWentWrong: MutableLiveData<Boolean?> = MutableLiveData(null)
    var paidAmountWithText = MutableStateFlow("")
    var retryCount: MutableLiveData<Int> = MutableLiveData(1)
    var sessionData: MutableLiveData<DurationModel?> = MutableLiveData(null)
    var helpDetails = MutableStateFlow<HelpDetails>(HelpDetails())
    /**
     * A tap goes through the same guards as the email request, so with no network, token or UUID
     * it does nothing.
     */
    var emailClickEvent: View.OnClickListener = View.OnClickListener {
        callSendEMailInvoiceApi()
    }
    var billDetailsObj = MutableStateFlow(ChargingBillDataModel())
    var paymentTransactionUiState: MutableStateFlow<Result<PaymentTransactionResponse>> =
        MutableStateFlow(Result.Initial(PaymentTransactionResponse()))
    var paymentDetailsUiState: MutableStateFlow<Result<PaymentsData>> =
        MutableStateFlow(Result.Initial(com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData()))
    /**
     * Typed as Any, so it holds a plain Any() at first and Result values after a request, and
     * observers must check the type.
     */
    var emailInVoiceUiState = MutableStateFlow(Any())

    fun callPaymentDetailsApi() {
        // The UUID is later passed with !! as the URL parameter, so this null check is what keeps
        // that call from throwing.
        if (network.value == true && token.isNotEmpty() && chargingSessionDataUUID != null) {
            paymentDetailsUiState.value = Result.Loading(com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData())

            viewModelScope.launch(dispatcher.io) {
                kmmLibCallback.kmmCallBack(
                    request = Any(),
                    response = com.midetia.cosmopolitan.dataModels.appDataModels.PaymentsData(),
                    urlParameter = chargingSessionDataUUID!!,
                    eventType = "PAYMENT_DETAILS",
                    token = token
                ).collect {
                    // Each emitted Result replaces the previous value, so observers see only the
                    // latest state of this request.
                    paymentDetailsUiState.value = it
                }
            }
        }
    }

    fun getProfileDetails(): UserDetails {
        return with(sessionManager.getUserSession()) {
            // A userId that does not parse as an Int falls back to 0, so "42" gives 42 and "abc"
            // gives 0.
            UserDetails(firstName, userToken, userId.toIntOrNull()
                ?: 0, contactNo, email)
        }
    }

    private fun callSendEMailInvoiceApi() {
        if (network.value == true && token.isNotEmpty() && chargingSessionDataUUID != null) {
            emailInVoiceUiState.value = Result.Loading(Any())
            viewModelScope.launch(dispatcher.io) {
                kmmLibCallback.kmmCallBack(
                    request = EmailInvoiceRequest(
                        chargingSessionDataUUID!!
                    ),
                    response = Any(),
                    urlParameter = Any(),
                    eventType = "EMAIL_INVOICE",
                    token = token
                ).collect {
                    emailInVoiceUiState.value = it
                }

            }

        }
    }

    /**
     * The enum constant's name is sent as the status string, so renaming a RequestPaymentStatus
     * constant changes what the request carries.
     */
    fun callPaymentTransactionApi(paymentId: String, success: RequestPaymentStatus) {
        // Unlike the other two requests, this one needs no session UUID, because the payment id
        // comes from the caller.
        if (network.value == true && token.isNotEmpty()) {
            paymentTransactionUiState.value = Result.Loading(PaymentTransactionResponse())
            viewModelScope.launch(dispatcher.io) {
                kmmLibCallback.kmmCallBack(
                    request = PaymentTransactionRequest(paymentId, success.name),
                    response = PaymentTransactionResponse(),
                    urlParameter = Any(),
                    eventType = "PAYMENT_TRANSACTION",
                    token = token
                ).collect {
                    paymentTransactionUiState.value = it

                }
            }
        }
    }


    /**
     * The result is cast to the caller's type parameter, and that cast cannot be checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        inline fun <reified T : ViewModel> create(
            kmmLibCallback: KmmLibCallback,
            dispatcher: DispatcherProvider,
            dataStore: CommonDataStore,
            sessionManager: SessionManager
        ): T {
            // This passes only when T is PaymentStatusViewModel or one of its supertypes, such as
            // ViewModel. Any other class throws before construction.
            if (!T::class.java.isAssignableFrom(PaymentStatusViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            // The network LiveData starts at false, so every request method is a no-op until a
            // true value is posted to it.
            return PaymentStatusViewModel(
                kmmLibCallback,
                dispatcher,
                dataStore,
                MutableLiveData(false),
                sessionManager
            ) as T
        }
    }
}
