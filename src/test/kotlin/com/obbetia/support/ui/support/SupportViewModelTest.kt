package com.obbetia.support.ui.support

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.database.FirebaseDatabase
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.support.ui.support.SupportContract.Effect
import com.obbetia.support.ui.support.SupportContract.Event
import com.obbetia.support.ui.support.model.VehicleServiceStatus
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.peldedex.AppHarness
import kotlinx.collections.immutable.persistentMapOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Support tab: the service card follows the scooter's service status, the contact sheet, the roadside call,
 *  the vehicle manual and my tickets. */
@RunWith(AndroidJUnit4::class)
class SupportViewModelTest {
    private lateinit var h: AppHarness

    @After
    fun close() = h.close()

    @Test
    fun serviceCardContactRoadsideManualAndTickets() {
        h = AppHarness()
        val vin = "VINSUP001"
        val dbUrl = "https://scooters-sup.firebaseio.example"
        h.updateSession { copy(selectedScooterId = vin, selectedScooter = Scooter(vin = vin, displayId = vin),
            scooterDbUrls = persistentMapOf(vin to dbUrl)) }
        // the service backend marks the scooter as in service in its realtime node
        FirebaseDatabase.getInstance(dbUrl).getReference("scooters/$vin/vehicle_service").setValue(mapOf("subStatus" to "ongoing"))

        val support = h.vm<SupportViewModel>(SupportViewModel::class.java.name)
        val effects = h.effects<Effect>(support)
        support.setEvent(Event.OnScreenLoad)
        h.waitUntil("service card") { support.viewState.value.vehicleServiceStatus == VehicleServiceStatus.ONGOING }
        support.setEvent(Event.OnServiceCardLinkClicked)

        support.setEvent(Event.OnContactSupportClicked)
        assertTrue(support.viewState.value.showBottomSheet in setOf(SheetIdentifier.SUPPORT_OPERATIONAL_HOUR, SheetIdentifier.SUPPORT_NON_OPERATIONAL_HOUR))
        support.setEvent(Event.HideBottomSheet)
        support.setEvent(Event.OnSupportItemClicked(0))
        assertEquals(SheetIdentifier.ROAD_SIDE_ASSISTANCE, support.viewState.value.showBottomSheet)
        support.setEvent(Event.CallRSAClicked)
        assertTrue(support.viewState.value.checkPermission) // the screen asks for CALL_PHONE, then dials
        assertEquals("+910000000002", support.viewState.value.supportRoadsideNumber)

        support.setEvent(Event.OnSupportItemClicked(2))
        support.setEvent(Event.OnSupportItemClicked(1))
        h.waitUntil("navigation") { effects.size == 3 }
        assertEquals(listOf(Effect.Navigation.VehicleService, Effect.Navigation.VehicleManual, Effect.Navigation.TicketScreen), effects)
    }
}
