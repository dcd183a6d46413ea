/*
 * Loads FAQ details from the scooter repository as soon as the view model is created, then turns
 * each emitted Result into effects and state. Loading emits a progress effect. An error emits an
 * Error effect and logs the exception. Success emits DataLoaded and replaces faqData with a map
 * from category to questions. User events only log analytics, except back, which also emits a
 * navigation effect.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obbetia.base.BaseViewModel
import com.obbetia.common.di.ApplicationInstance
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.home.ui.vehicleScreen.warranty.models.QA
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo
import com.midetia.coronalite.dataModels.responseModels.FAQDetailsResponse
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class FAQViewModel @Inject constructor(
    @ApplicationInstance app: Application,
    private val scooterRepo: ScooterRepo
) : BaseViewModel<FAQContract.State, FAQContract.Event, FAQContract.Effect>(app) {

    init {
        // The fetch starts in init, so collection begins before any event arrives. It runs in
        // viewModelScope and stops when the view model is cleared.
        fetchFAQDetails()
    }

    override fun setInitialState(): FAQContract.State =
        FAQContract.State(mapOf())

    override fun handleEvents(event: FAQContract.Event) {
        when (event) {
            is FAQContract.Event.CategoryClicked -> {
                if (event.open)
                    logAnalyticEvent("warranty_faqs_dropdown_open")
                else
                    logAnalyticEvent("warranty_faqs_dropdown_close")
            }
            is FAQContract.Event.QuestionClicked -> {
                if (event.open)
                logAnalyticEvent("warranty_faqs_question_open")
                else
                    logAnalyticEvent("warranty_faqs_question_close")
            }
            FAQContract.Event.BackButtonClicked -> {
                logAnalyticEvent("warranty_faqs_back_clicked")
                setEffect {
                    FAQContract.Effect.Navigation.Back
                }
            }
        }
    }

    private fun fetchFAQDetails() {
        scooterRepo.getFAQDetails().onEach { result ->
            when (result) {
                is Result.Error -> {
                    setEffect { FAQContract.Effect.Error(result.errorMessage) }
                    Timber.e(result.exception)
                }
                Result.Loading -> setEffect { FAQContract.Effect.ShowProgress() }
                is Result.Success -> {
                    setEffect { FAQContract.Effect.DataLoaded() }
                    setState {
                        copy(
                            faqData = createFAQMap(result.data)
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * associate keeps the last pair for a repeated key. For example, two categories both named
     * "Battery" yield one key holding only the later category's questions.
     */
    private fun createFAQMap(faqData: FAQDetailsResponse): Map<String, List<QA>> = faqData.data.associate { faq ->
        faq.attributes.name to faq.attributes.questions.map { QA(it.question, it.answer) }
    }

}
