/*
 * Defines the events, state and one-shot effects exchanged between the FAQ screen and
 * FAQViewModel. The screen sends Events, State holds FAQ entries grouped by category, and Effects
 * carry progress, load, error, toast and back-navigation signals.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.home.ui.vehicleScreen.warranty.models.QA

object FAQContract {

    sealed class Event : ViewEvent {
        object BackButtonClicked : Event()
        /**
         * The open flag is true when the category is being expanded and false when it is being
         * collapsed.
         */
        data class CategoryClicked(val open: Boolean) : Event()
        data class QuestionClicked(val open: Boolean) : Event()
    }

    /**
     * faqData keys are category names, each mapped to that category's questions and answers.
     */
    data class State(
        val faqData: Map<String, List<QA>>,
    ) : ViewState

    sealed class Effect : ViewSideEffect {

        class DataLoaded(val message: String = "") : Effect()

        class Error(val errorMessage: String? = null) : Effect()

        class ShowToast(val message: String) : Effect()

        class ShowProgress(val showProgress: Boolean = true) : Effect()

        sealed class Navigation : Effect(){
            object Back: Navigation()
        }
    }

}
