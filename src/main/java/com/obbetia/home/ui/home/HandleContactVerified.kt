package com.obbetia.home.ui.home

import android.text.TextUtils

import com.obbetia.common.datastore.models.ScreenType
import com.obbetia.common.datastore.models.UserSession

internal suspend fun HomeViewModel.handleContactVerified(userSession: UserSession) {
    // A contact number with non-digits sends the user to the add screen. The verification prompt
    // is shown only for all-digit numbers that are not yet verified.
    if (!TextUtils.isDigitsOnly(userSession.contactNo)) {
        setEffect { HomeContract.Effect.Navigation.AddOrUpdateScreen(screenType = ScreenType.ADD) }
    } else if (!userSession.isContactVerified) {
        setState {
            copy(
                showBottomSheet = true,
                number = userSession.contactNo,
                isSignUpUser = userSession.isSignUpUser
            )
        }
    }
}
