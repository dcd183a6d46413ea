package com.obbetia.halo.service

import android.Manifest
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.protobuf.ByteString
import com.obbetia.halo.HelmetStandIn
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Effect
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event
import com.obbetia.halo.ui.connectedDevice.HaloConnectedViewModel
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.halo.ui.scan.HaloScanContract
import com.obbetia.halo.ui.scan.HaloScanViewModel
import com.peldedex.AppHarness
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest.AppRequestType
import com.zalnelia.bluconnect.app.peripheral.proto.Battery.BatteryResponse
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceInfoResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.ApplicationStateResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse.FirmwareResponseType
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeResponse
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.Volume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * HaloService hosts the helmet SDK (native config, Firebase, DI graph, BLE app) and reports the helmet in helmetFlow;
 * the dashboard's events reach the helmet as requests over its serial service. The SDK lives once per process, so
 * one ride runs through it: permission, scan, connection, battery, device info, volume, voice assistant, the pairing
 * screen, then the dashboard's equaliser, RideGrid group (create, delete, join by QR, leave), music sharing and
 * factory reset.
 */
@RunWith(AndroidJUnit4::class)
class HaloServiceTest {
    private val h = AppHarness()
    private val helmet = HelmetStandIn(h.activity.application)

    @After
    fun tearDown() {
        helmet.stopService()
        h.close()
    }

    /** Every request the app writes while [done] is awaited. */
    private fun requestsUntil(what: String, done: (List<AppRequest>) -> Boolean): List<AppRequest> {
        val seen = mutableListOf<AppRequest>()
        helmet.waitUntil(what) {
            helmet.lastRequest()?.let { if (seen.lastOrNull() != it) seen += it }
            done(seen)
        }
        return seen
    }

    @Test
    fun aHelmetIsFoundConnectedAndDrivenFromTheDashboard() {
        val app = h.activity.application
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        helmet.startService()
        helmet.idle(3000)
        assertFalse("${HaloService.helmetFlow.value}", HaloService.helmetFlow.value.hasNearbyPermission)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        helmet.advertise()
        assertEquals(HaloState.CONNECTING, HaloService.helmetFlow.value.connectionStatus)
        helmet.acceptConnection()
        assertEquals(HaloState.CONNECTED, HaloService.helmetFlow.value.connectionStatus)

        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponse.FirmwareResponseType.BATTERY_RES)
            .setBatteryResponse(BatteryResponse.newBuilder().setLevel(73).setBatteryState(BatteryResponse.BatteryState.CHARGING)).build())
        helmet.waitUntil("the battery") { HaloService.helmetFlow.value.battery == 73 }
        assertEquals(Battery.ChargingState.CHARGING, HaloService.helmetFlow.value.chargingState)

        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.DEVICE_INFO_RES)
            .setDeviceInfoResponse(DeviceInfoResponse.newBuilder()
                .setAddress(ByteString.copyFrom(helmet.address.split(":").map { it.toInt(16).toByte() }.toByteArray())).setDeviceModel(0x04)
                .setDeviceName("HALO_Rider").setFwVersion("2.4.1").setHwVersion("1.0").setSrNo(4711)).build())
        helmet.waitUntil("the device details") { HaloService.helmetFlow.value.deviceDetails.firmwareApplicationVersion == "2.4.1" }
        assertEquals(helmet.address, HaloService.helmetFlow.value.deviceDetails.macAddress)
        val halo = HaloService.helmetFlow.value.halo!!

        // Volume: the app asks for a level; the helmet applies the config it was sent and reports it back.
        halo.volume!!.changeVolume(11)
        val volumeRequest = requestsUntil("the volume level") { it.lastOrNull()?.volumeRequest?.volumeConfig?.toByteArray()?.firstOrNull() == 11.toByte() }.last()
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.VOLUME_RES).setVolumeResponse(VolumeResponse.newBuilder()
            .setVolumeResponseType(VolumeResponse.VolumeResponseType.VOLUME_CONFIG).setVolumeConfig(volumeRequest.volumeRequest.volumeConfig)).build())
        helmet.waitUntil("the volume") { HaloService.helmetFlow.value.volume == 11 }

        // Voice assistant: the app invokes it; the helmet reports its voice assistant state.
        halo.voiceAssistant!!.invokeAssistant()
        requestsUntil("the voice assistant request") { it.lastOrNull()?.applicationStateRequest?.action?.name == "ACTIVATE_VOICE_ASSISTANT" }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.VOICE_ASSISTANT)).build())
        helmet.waitUntil("the assistant active") { halo.voiceAssistant!!.value == VoiceAssistant.VoiceAssistantState.Active }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.IDLE)).build())
        helmet.waitUntil("the assistant idle") { halo.voiceAssistant!!.value == VoiceAssistant.VoiceAssistantState.Idle }

        val vm = h.vm<HaloConnectedViewModel>(HaloConnectedViewModel::class.java.name)
        h.waitUntil("the helmet on the dashboard") { vm.viewState.value.helmetData.halo != null }
        val effects = h.effects<Effect>(vm)

        // The pairing screen follows the connection: its connect button opens the Bluetooth sheet, "know more" the
        // page, and a connected helmet leads a rider without a scooter on to linking one.
        val scan = h.vm<HaloScanViewModel>(HaloScanViewModel::class.java.name)
        h.waitUntil("the pairing screen connected") { scan.viewState.value.connectionStatus == HaloState.CONNECTED }
        val scanEffects = h.effects<HaloScanContract.Effect>(scan)
        scan.setEvent(HaloScanContract.Event.OnConnectClicked)
        scan.setEvent(HaloScanContract.Event.OnKnowMoreClicked("https://halo.example/know-more"))
        scan.setEvent(HaloScanContract.Event.OnDeviceConnected)
        h.waitUntil("the pairing screen's effects") { scanEffects.size == 2 }
        assertTrue(scan.viewState.value.showBluetoothSheet)
        assertEquals(listOf(HaloScanContract.Effect.Navigation.OpenUrl("https://halo.example/know-more"),
            HaloScanContract.Effect.Navigation.NavigateToScooterLinkScreen), scanEffects)

        vm.setEvent(Event.Halo.EqualizerModeClicked(Volume.EqualizerBassBoost.BASS_BOOST))
        requestsUntil("the volume request") { it.lastOrNull()?.appRequestType == AppRequestType.VOLUME_REQ }

        vm.setEvent(Event.Halo.CreateGroup("Weekend ride"))
        helmet.waitUntil("the group's QR code") { vm.viewState.value.qrData.isNotEmpty() }
        assertTrue(vm.viewState.value.isGroupQrView)
        assertEquals("Weekend ride", vm.viewState.value.currentActiveGroup?.name)
        val qr = vm.viewState.value.qrData
        val created = vm.viewState.value.currentActiveGroup!!

        // Delete the group, then join it again by its QR code; leave it.
        vm.setEvent(Event.Halo.DeleteGroupClicked(created))
        helmet.waitUntil("the group deleted") { vm.viewState.value.currentActiveGroup == null && !vm.viewState.value.isGroupQrView }
        assertFalse(vm.viewState.value.musicSharingStatus)
        vm.setEvent(Event.Halo.CheckInvitation(qr))
        helmet.waitUntil("the group joined") { vm.viewState.value.currentActiveGroup?.groupId == created.groupId }
        assertEquals(listOf("Weekend ride"), vm.viewState.value.savedGroups?.map { it.name })
        vm.setEvent(Event.Halo.UnsetCurrentGroup)
        requestsUntil("the group left") { vm.viewState.value.currentActiveGroup == null && it.lastOrNull()?.appRequestType == AppRequestType.RIDE_GRID_REQ }

        // Music sharing off, from the dashboard.
        vm.setEvent(Event.Halo.ToggleMusicSharing(false))
        requestsUntil("music sharing off") { !vm.viewState.value.musicSharingStatus && it.lastOrNull()?.appRequestType == AppRequestType.RIDE_GRID_REQ }

        vm.setEvent(Event.Halo.ResetClicked)
        val sent = requestsUntil("the reset and restart") { s -> s.count { it.appRequestType == AppRequestType.MISCELLANEOUS_APP_ACTION_REQ } >= 2 }
        assertEquals(listOf("FACTORY_RESET", "RESTART_DEVICE"),
            sent.filter { it.appRequestType == AppRequestType.MISCELLANEOUS_APP_ACTION_REQ }.map { it.applicationStateRequest.action.name })
        helmet.waitUntil("home") { Effect.Navigation.NavigateToHome in effects }
        assertEquals(null, HaloService.helmetFlow.value.device)
    }
}
