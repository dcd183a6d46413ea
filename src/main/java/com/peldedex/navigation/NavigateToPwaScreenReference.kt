/*
 * Wraps a NavController as a two-argument function value: calling it with a path string and a
 * PWAType forwards both to the navigateToPWAScreen extension on that controller.
 */
package com.peldedex.navigation

import androidx.navigation.NavController
import com.obbetia.common.datastore.models.PWAType
import com.obbetia.pwa.navigation.navigateToPWAScreen
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NavigateToPwaScreenReference(receiver: NavController) :
    FunctionReferenceImpl(
        2,
        receiver,
        Class.forName("com.obbetia.pwa.navigation.PWANavigationKt"),
        "navigateToPWAScreen",
        "navigateToPWAScreen(Landroidx/navigation/NavController;Ljava/lang/String;Lcom/obbetia/common/datastore/models/PWAType;)V",
        1
    ),
    Function2<String, PWAType, Any?> {
    /**
     * The base class stores the bound receiver untyped, so it is cast back to NavController before
     * the extension call.
     */
    override fun invoke(pathString: String, type: PWAType) {
        (receiver as NavController).navigateToPWAScreen(pathString, type)
    }
}
