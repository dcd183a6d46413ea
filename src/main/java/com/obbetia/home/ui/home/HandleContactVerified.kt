package com.obbetia.home.ui.home

import android.text.TextUtils

import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.UserSession

private suspend fun HomeViewModel.handleContactVerified(userSession: UserSession) {
    // A contact number with non-digits sends the user to the add screen. The verification prompt
    // is shown only for all-digit numbers that are not yet verified.
    if (!TextUtils.isDigitsOnly(userSession.contactNo)) {
        setEffect { HomeContract.Effect.Navigation.AddOrUpdateScreen(type = ScreenType.ADD) }
    } else if (!userSession.isContactVerified) {
        setState {
            copy(
                showContactVerification = true,
                contactNo = userSession.contactNo,
                isSignUpUser = userSession.isSignUpUser
            )
        }
    }
}
