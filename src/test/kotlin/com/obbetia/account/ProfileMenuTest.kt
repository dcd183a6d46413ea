package com.obbetia.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.account.ui.account.AccountContract.Effect
import com.obbetia.account.ui.account.AccountContract.Event
import com.obbetia.account.ui.account.AccountViewModel
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.ScooterVariant
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Profile menu: header from the selected scooter, a subscriber's options (voice assistance with its chip), links. */
@RunWith(AndroidJUnit4::class)
class ProfileMenuTest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun subscriberMenuAndItsLinks() {
        val vin = "MD9PROFILE0001234"
        val token = BackendServer.signIn("9000000031")
        val info = BasicScooterInfo(vin = vin, registration = "KA02CD5678", displayId = "S1", displayName = "Bolt",
            hasAppAccess = true, hasNavigationAccess = true, variant = ScooterVariant.SUBSCRIBER, hasAppExpiredBanner = false)
        app.updateSession {
            copy(userToken = token, firstName = "Meera", lastName = "Rao", selectedScooterId = vin,
                selectedScooter = Scooter(vin = vin, features = Scooter.Features(appAccess = 1)), selectedBasicScooterInfo = info)
        }
        val menu: AccountViewModel = app.vm(AccountViewModel::class.java.name)
        val effects = app.effects<Effect>(menu)
        val state = { menu.viewState.value }
        app.waitUntil("options") { state().optionsList.isNotEmpty() }
        assertEquals("Meera Rao", state().userName)
        assertEquals("Bolt", state().selectedScooterName)
        assertEquals("KA02CD5678", state().selectedScooterRegNumber)
        val voice = state().optionsList.values.flatten().single { it.clickEvent == Event.VoiceAssistanceClicked }
        assertTrue(voice.showChip)

        menu.setEvent(Event.ForumClicked)
        menu.setEvent(Event.ManageAccountClicked)
        menu.setEvent(Event.LogoutClicked)
        app.waitUntil("manage account") { effects.contains(Effect.Navigation.ManageAccountClicked) }
        assertTrue(effects.filterIsInstance<Effect.Navigation.ToPWA>().single().url.endsWith("token=$token"))
        assertTrue(state().showLogoutSheet)
        menu.setEvent(Event.BottomSheetDismissClicked)
        app.waitUntil("sheet closed") { !state().showLogoutSheet }
    }
}
