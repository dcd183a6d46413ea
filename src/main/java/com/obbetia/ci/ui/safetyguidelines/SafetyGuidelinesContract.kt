/*
 * Defines the safety-guidelines screen's contract: two user events, a state with the support
 * number and the call-button flag, and effects for back navigation, calling a given number, or
 * showing a toast.
 */
package com.obbetia.ci.ui.safetyguidelines

import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState

class SafetyGuidelinesContract {
    
    sealed class Event : ViewEvent {
        data object OnBackPress : Event()
        data object OnCallSupportClick : Event()
    }
    
    /**
     * showCallSupportButton has no default, so each construction must pass it.
     */
    data class State (
        val supportNumber: String = "",
        val showCallSupportButton: Boolean
    ) : ViewState
    
    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object Back : Navigation()
            data class CallSupport(val number: String) : Navigation()
        }
        class ShowToast(val message: String) : Effect()
    }

}
