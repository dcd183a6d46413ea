/*
 * Passes the animation flag straight to the app state's showSendToScooter.
 */
package com.peldedex.ui.main

import com.peldedex.ui.ather.AtherAppState

fun sendToScooterAnimation(appState: AtherAppState,showSendToScooterAnimation: Boolean) {
    appState.showSendToScooter(showSendToScooterAnimation)

}
