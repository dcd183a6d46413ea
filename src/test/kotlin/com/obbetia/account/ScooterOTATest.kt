package com.obbetia.account

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAContract
import com.obbetia.account.ui.scooterOTAUpdates.ScooterOTAViewModel
import com.obbetia.common.datastore.models.Scooter
import com.peldedex.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Scooter OTA info: the selected scooter's software version and whether an update waits. */
@RunWith(AndroidJUnit4::class)
class ScooterOTATest {
    private val app = AppHarness()

    @After
    fun tearDown() = app.close()

    @Test
    fun showsTheSelectedScootersSoftware() {
        val scooter = Scooter(vin = "VIN0006", bike = Scooter.Bike(softwareVersion = "6.2.1", otaAvailable = "true"))
        app.updateSession { copy(selectedScooterId = "VIN0006", selectedScooter = scooter) }
        val screen: ScooterOTAViewModel = app.vm(ScooterOTAViewModel::class.java.name)
        val effects = app.effects<ScooterOTAContract.Effect>(screen)
        app.waitUntil("software version") { screen.viewState.value.softwareVersion.isNotEmpty() }
        assertEquals(ScooterOTAContract.State(updateAvailable = true, softwareVersion = "6.2.1"), screen.viewState.value)
        screen.setEvent(ScooterOTAContract.Event.BackButtonClicked)
        app.waitUntil("back") { effects.contains(ScooterOTAContract.Effect.Navigation.Back) }
    }
}
