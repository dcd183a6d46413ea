package com.obbetia.halo.service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.util.Base64
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.protobuf.ByteString
import com.obbetia.halo.HelmetStandIn
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Effect
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract.Event
import com.obbetia.halo.ui.connectedDevice.HaloConnectedViewModel
import com.obbetia.halo.ui.connectedDevice.models.HaloState
import com.obbetia.halo.ui.scan.HaloScanContract
import com.obbetia.halo.ui.scan.HaloScanViewModel
import com.peldedex.AppHarness
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.data.RideGridGroupInvitation
import com.zalnelia.bluconnect.DfuService
import com.zalnelia.bluconnect.app.ble.FwBleService
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest
import com.zalnelia.bluconnect.app.peripheral.proto.AppRequestOuterClass.AppRequest.AppRequestType
import com.zalnelia.bluconnect.app.peripheral.proto.Battery.BatteryResponse
import com.zalnelia.bluconnect.app.peripheral.proto.ClassicIntercom
import com.zalnelia.bluconnect.app.peripheral.proto.DeviceInfo.DeviceInfoResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerRequest
import com.zalnelia.bluconnect.app.peripheral.proto.Dialer.DialerResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.ApplicationStateResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse
import com.zalnelia.bluconnect.app.peripheral.proto.FirmwareResponseOuterClass.FirmwareResponse.FirmwareResponseType
import com.zalnelia.bluconnect.app.peripheral.proto.Media
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid.RideGridSwitchRequest.RideGridSwitch
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionRequest.SecondPhoneConnectionAction
import com.zalnelia.bluconnect.app.peripheral.proto.SecondPhone.SecondPhoneConnectionResponse
import com.zalnelia.bluconnect.app.peripheral.proto.Volume.VolumeResponse
import com.zalnelia.bluconnect.app.peripheral.usecase.TextAnnouncementMsg
import com.zalnelia.bluconnect.device.C30
import com.zalnelia.bluconnect.device.control.Battery
import com.zalnelia.bluconnect.device.control.Dialer
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.device.control.FirmwareUpdate
import com.zalnelia.bluconnect.device.control.MediaPlayer
import com.zalnelia.bluconnect.device.control.OtaSwitch
import com.zalnelia.bluconnect.device.control.SecondPhone
import com.zalnelia.bluconnect.device.control.VoiceAnnouncement.VoiceAnnouncementState
import com.zalnelia.bluconnect.device.control.VoiceAssistant
import com.zalnelia.bluconnect.device.control.Volume
import com.zalnelia.bluconnect.ext.advertisedServiceUuid
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * HaloService hosts the helmet SDK (native config, Firebase, DI graph, BLE app) and reports the helmet in helmetFlow;
 * the dashboard's events reach the helmet as requests over its serial service. The SDK lives once per process, so
 * one ride runs through it: permission, scan, connection, battery, device info with the firmware update check, volume,
 * voice assistant, music, calls, second phone, speed dial, the dashboard's voice announcement, the pairing screen, then
 * the dashboard's equaliser, RideGrid group (create, delete, join by QR, leave, a saved one again), music sharing,
 * Disconnect, factory reset and the firmware update (OTA, the nRF radio's by Nordic DFU) itself.
 * A second helmet advertises alongside: the library's connect(mac) connects the one asked for.
 */
@RunWith(AndroidJUnit4::class)
class HaloServiceTest {
    private val h = AppHarness()
    private val helmet = HelmetStandIn(h.activity.application)
    private val nearby = HelmetStandIn(h.activity.application, "A4:C1:38:0F:22:9C")

    @After
    fun tearDown() {
        helmet.stopService()
        h.close()
    }

    /** Every request the app writes to the helmet, as the helmet receives it. */
    private val written = Collections.synchronizedList(mutableListOf<AppRequest>())

    /** Every value the app writes to the helmet, raw. */
    private val raw = Collections.synchronizedList(mutableListOf<ByteArray>())

    /** The requests the app writes while [done] is awaited. */
    private fun requestsUntil(what: String, done: (List<AppRequest>) -> Boolean): List<AppRequest> {
        val from = written.size
        helmet.waitUntil(what) { done(written.toList().drop(from)) }
        return written.toList().drop(from)
    }

    @Test
    fun aHelmetIsFoundConnectedAndDrivenFromTheDashboard() {
        val app = h.activity.application
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        helmet.startService()
        helmet.idle(3000)
        assertFalse("${HaloService.helmetFlow.value}", HaloService.helmetFlow.value.hasNearbyPermission)

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Two helmets advertise: the SDK connects to the first found until the library's connect asks for the other by
        // its MAC, which the BLE layer refuses written wrongly.
        nearby.advertise(helmet)
        helmet.waitUntil("connecting") { HaloService.helmetFlow.value.connectionStatus == HaloState.CONNECTING }
        assertThrows(IllegalArgumentException::class.java) { helmet.service.get().connect("A4-C1-38-0F-22-9B") }
        helmet.service.get().connect(helmet.address)
        helmet.waitUntil("the chosen helmet's GATT connection") { shadowOf(helmet.device).bluetoothGatts.isNotEmpty() }
        tapWrites(helmet.gatt) { _, value -> raw += value; runCatching { written += AppRequest.parseFrom(value) } }
        helmet.acceptConnection()
        assertEquals(helmet.device, (HaloService.helmetFlow.value.device as C30).bluetoothDevice)
        assertEquals(HaloState.CONNECTED, HaloService.helmetFlow.value.connectionStatus)

        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponse.FirmwareResponseType.BATTERY_RES)
            .setBatteryResponse(BatteryResponse.newBuilder().setLevel(73).setBatteryState(BatteryResponse.BatteryState.CHARGING)).build())
        helmet.waitUntil("the battery") { HaloService.helmetFlow.value.battery == 73 }
        assertEquals(Battery.ChargingState.CHARGING, HaloService.helmetFlow.value.chargingState)

        // OTA check: the service side-loads the firmware the app carries (res/raw/halo_1_7_8); the helmet's details start
        // the check, which offers 1.7.8 with its change log to a helmet on 1.7.2 and nothing to one on 1.7.8.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        fun details(version: String) = helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.DEVICE_INFO_RES)
            .setDeviceInfoResponse(DeviceInfoResponse.newBuilder()
                .setAddress(ByteString.copyFrom(helmet.address.split(":").map { it.toInt(16).toByte() }.toByteArray())).setDeviceModel(0x04)
                .setDeviceName("HALO_Rider").setFwVersion(version).setHwVersion("1.0").setSrNo(4711)).build())
        details("1.7.2")
        helmet.waitUntil("the device details") { HaloService.helmetFlow.value.deviceDetails.firmwareApplicationVersion == "1.7.2" }
        assertEquals(helmet.address, HaloService.helmetFlow.value.deviceDetails.macAddress)
        val halo = HaloService.helmetFlow.value.halo!!
        helmet.waitUntil("the firmware update offered") { halo.otaSwitch!!.value == OtaSwitch.OtaSwitchState.UpdateAvailable(arrayListOf("Firmware 1.7.8")) }
        details("1.7.8")
        helmet.waitUntil("no update for 1.7.8") { halo.otaSwitch!!.value == OtaSwitch.OtaSwitchState.NoUpdateAvailable }

        // Volume: the app asks for a level; the helmet applies the config it was sent and reports it back.
        halo.volume!!.changeVolume(11)
        val volumeRequest = requestsUntil("the volume level") { it.any { r -> r.volumeRequest.volumeConfig.toByteArray().firstOrNull() == 11.toByte() } }
            .last { it.volumeRequest.volumeConfig.toByteArray().firstOrNull() == 11.toByte() }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.VOLUME_RES).setVolumeResponse(VolumeResponse.newBuilder()
            .setVolumeResponseType(VolumeResponse.VolumeResponseType.VOLUME_CONFIG).setVolumeConfig(volumeRequest.volumeRequest.volumeConfig)).build())
        helmet.waitUntil("the volume") { HaloService.helmetFlow.value.volume == 11 }

        // Voice assistant: the app invokes it; the helmet reports its voice assistant state.
        halo.voiceAssistant!!.invokeAssistant()
        requestsUntil("the voice assistant request") { it.any { r -> r.applicationStateRequest.action.name == "ACTIVATE_VOICE_ASSISTANT" } }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.VOICE_ASSISTANT)).build())
        helmet.waitUntil("the assistant active") { halo.voiceAssistant!!.value == VoiceAssistant.VoiceAssistantState.Active }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.IDLE)).build())
        helmet.waitUntil("the assistant idle") { halo.voiceAssistant!!.value == VoiceAssistant.VoiceAssistantState.Idle }

        // Music: the rider skips a track; the helmet reports what it plays.
        halo.mediaPlayer!!.nextMusic()
        requestsUntil("the next-track request") { it.any { r -> r.mediaPlayerRequest.action == Media.MediaPlayerRequest.MediaPlayerAction.NEXT } }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MEDIA_PLAYER_RES).setMediaPlayerResponse(
            Media.MediaPlayerResponse.newBuilder().setState(Media.MediaPlayerResponse.MediaPlayerState.PLAYING)
                .setMetadata(Media.MediaPlayerResponse.Metadata.newBuilder().setTrackTitle("Highway Star"))).build())
        helmet.waitUntil("the track playing") { halo.mediaPlayer!!.value == MediaPlayer.MediaPlayerState.Playing("Highway Star") }

        // Calls: an incoming call on the helmet, accepted from the app; the same for the second phone once connected.
        fun call(state: DialerResponse.DialerState, type: FirmwareResponseType = FirmwareResponseType.PHONE_CALL_RES) =
            DialerResponse.newBuilder().setState(state).setPhoneNumber("+919800000001").setDisplayName("Asha").build().let {
                helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(type).apply {
                    if (type == FirmwareResponseType.PHONE_CALL_RES) setDialerResponsePrimary(it) else setDialerResponseSecondary(it) }.build())
            }
        call(DialerResponse.DialerState.INCOMING_CALL)
        helmet.waitUntil("the incoming call") { halo.dialer!!.value == Dialer.DialerState.Incoming("+919800000001", "Asha") }
        halo.dialer!!.acceptPhoneCall()
        requestsUntil("the call accepted") { it.any { r -> r.dialerRequestPrimary.action == DialerRequest.DialerAction.ACCEPT } }
        call(DialerResponse.DialerState.ACTIVE_CALL)
        helmet.waitUntil("the call active") { halo.dialer!!.value is Dialer.DialerState.Active }
        call(DialerResponse.DialerState.IDLE)

        // Second phone and speed dial: the SDK's one device object carries them for every model.
        val phones = HaloService.helmetFlow.value.device as C30
        phones.secondPhone!!.startAdvertising()
        requestsUntil("the second phone advertising") { it.any { r -> r.secondPhoneConnectionRequest.action == SecondPhoneConnectionAction.START_ADVERTISING } }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.SECOND_PHONE_CONN_RES).setSecondPhoneConnectionResponse(
            SecondPhoneConnectionResponse.newBuilder().setState(SecondPhoneConnectionResponse.SecondPhoneConnectionState.CONNECTED)).build())
        helmet.waitUntil("the second phone connected") { phones.secondPhone!!.value == SecondPhone.SecondPhoneState.CONNECTED }
        call(DialerResponse.DialerState.INCOMING_CALL, FirmwareResponseType.PHONE_CALL_RES_SECONDARY)
        helmet.waitUntil("the second phone's call") { phones.secondPhone!!.dialerState.value == Dialer.DialerState.Incoming("+919800000001", "Asha") }
        call(DialerResponse.DialerState.IDLE, FirmwareResponseType.PHONE_CALL_RES_SECONDARY)
        val contacts = listOf(DialerSpeedDial.DialerContact(1, "Asha", "+919800000001"), DialerSpeedDial.DialerContact(2, "Ravi", "+919800000002"))
        phones.dialerSpeedDial!!.updateList(contacts)
        requestsUntil("the speed-dial list") { it.any { r -> r.dialerSpeedDialRequest.contacts.let { c -> c.size() > 0 && c.byteAt(0) == 2.toByte() } } }
        helmet.waitUntil("the speed-dial list stored") { runBlocking { phones.dialerSpeedDial!!.speedDialList.first() } == contacts }
        // A call dials the chosen contact: the dial command, then the length-prefixed number.
        phones.dialerSpeedDial!!.dial(contacts[1])
        helmet.waitUntil("the dial command") { raw.toList().any { it.contentEquals(byteArrayOf(0x55, 0x07, 0x08, 13) + "+919800000002".toByteArray()) } }

        val vm = h.vm<HaloConnectedViewModel>(HaloConnectedViewModel::class.java.name)
        h.waitUntil("the helmet on the dashboard") { vm.viewState.value.helmetData.halo != null }
        val effects = h.effects<Effect>(vm)

        // Voice announcement: with the helmet's intercom idle, a text queued from the dashboard waits while the app asks
        // the helmet for a voice notification, is read by the phone's speech engine once the helmet is in that state,
        // and the helmet is handed back.
        val announcements = mutableListOf<VoiceAnnouncementState>()
        halo.voiceAnnouncement!!.observe { announcements += it }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.CLASSIC_INTERCOM_RES).setClassicIntercomResponse(
            ClassicIntercom.ClassicIntercomResponse.newBuilder().setResponseType(ClassicIntercom.ClassicIntercomResponse.ClassicIntercomResponseType.STATE_RES)
                .setStateResponse(ClassicIntercom.ClassicIntercomStateResponse.newBuilder().setState(ClassicIntercom.ClassicIntercomStateResponse.ClassicIntercomStateType.IDLE))).build())
        vm.setEvent(Event.Halo.ReadTTSText(arrayOf(TextAnnouncementMsg("Turn left in 200 metres")), 5))
        requestsUntil("the voice notification request") { it.any { r -> r.applicationStateRequest.action.name == "ACTIVATE_VOICE_NOTIFICATION" } }
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.VOICE_NOTIFICATION)).build())
        helmet.waitUntil("the speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).onInitListener.onInit(TextToSpeech.SUCCESS)
        requestsUntil("the helmet handed back") { it.any { r -> r.applicationStateRequest.action.name == "DEACTIVATE_VOICE_NOTIFICATION" } }
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList.single().contains("Turn left in 200 metres"))
        assertEquals(listOf("Waiting", "Reading", "Idle"), announcements.drop(1).map { it::class.simpleName })
        helmet.send(FirmwareResponse.newBuilder().setFirmwareResponse(FirmwareResponseType.MAIN_STATE_RES).setApplicationStateResponse(
            ApplicationStateResponse.newBuilder().setState(ApplicationStateResponse.ApplicationState.IDLE)).build())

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

        // The equaliser switch follows the helmet's state: Bass boost, then Balanced.
        vm.setEvent(Event.Halo.EqualizerModeClicked(Volume.EqualizerBassBoost.BASS_BOOST))
        requestsUntil("the volume request") { it.any { r -> r.appRequestType == AppRequestType.VOLUME_REQ } }
        helmet.waitUntil("bass boost on the switch") { vm.viewState.value.equalizerSettings == Volume.EqualizerBassBoost.BASS_BOOST }
        vm.setEvent(Event.Halo.EqualizerModeClicked(Volume.EqualizerBassBoost.REGULAR))
        helmet.waitUntil("balanced on the switch") { vm.viewState.value.equalizerSettings == Volume.EqualizerBassBoost.REGULAR }

        vm.setEvent(Event.Halo.CreateGroup("Weekend ride"))
        helmet.waitUntil("the group's QR code") { vm.viewState.value.qrData.isNotEmpty() }
        assertTrue(vm.viewState.value.isGroupQrView)
        assertEquals("Weekend ride", vm.viewState.value.currentActiveGroup?.name)
        val qr = vm.viewState.value.qrData
        val created = vm.viewState.value.currentActiveGroup!!
        // A scanned code that is no invitation (a web link, or JSON without the group's fields) reads as none.
        assertNull(RideGridGroupInvitation.decodeFromQrCodeData("https://halo.example/know-more"))
        assertNull(RideGridGroupInvitation.decodeFromQrCodeData("{\"7\":\"Weekend ride\"}"))

        // Delete the group, then join it again by its QR code; leave it.
        vm.setEvent(Event.Halo.DeleteGroupClicked(created))
        helmet.waitUntil("the group deleted") { vm.viewState.value.currentActiveGroup == null && !vm.viewState.value.isGroupQrView }
        assertFalse(vm.viewState.value.musicSharingStatus)
        vm.setEvent(Event.Halo.CheckInvitation(qr))
        helmet.waitUntil("the group joined") { vm.viewState.value.currentActiveGroup?.groupId == created.groupId }
        assertEquals(listOf("Weekend ride"), vm.viewState.value.savedGroups?.map { it.name })
        vm.setEvent(Event.Halo.UnsetCurrentGroup)
        requestsUntil("the group left") { vm.viewState.value.currentActiveGroup == null && it.any { r -> r.appRequestType == AppRequestType.RIDE_GRID_REQ } }

        // Music sharing off, from the dashboard.
        vm.setEvent(Event.Halo.ToggleMusicSharing(false))
        requestsUntil("music sharing off") { s -> !vm.viewState.value.musicSharingStatus &&
            s.any { it.bytesInterfaceRequest.data.toByteArray().contentEquals(byteArrayOf(0xB3.toByte(), 0, 0, 0, 0)) } }

        // A saved group scanned again, after another was made, is the active one again; Disconnect then turns the ride
        // grid and music sharing off.
        vm.setEvent(Event.Halo.CreateGroup("Night ride"))
        helmet.waitUntil("the second group") { vm.viewState.value.currentActiveGroup?.name == "Night ride" }
        vm.setEvent(Event.Halo.CheckInvitation(qr))
        helmet.waitUntil("the saved group active again") { vm.viewState.value.currentActiveGroup?.groupId == created.groupId }
        vm.setEvent(Event.Halo.Disconnect)
        requestsUntil("the ride grid and music sharing off") { s -> vm.viewState.value.let { it.currentActiveGroup == null && !it.musicSharingStatus } &&
            s.any { it.rideGridRequest.rideGridSwitchRequest.ridegridSwitch == RideGridSwitch.OFF } &&
            s.any { it.bytesInterfaceRequest.data.toByteArray().contentEquals(byteArrayOf(0xB3.toByte(), 0, 0, 0, 0)) } }

        vm.setEvent(Event.Halo.ResetClicked)
        val sent = requestsUntil("the reset and restart") { s -> s.count { it.appRequestType == AppRequestType.MISCELLANEOUS_APP_ACTION_REQ } >= 2 }
        assertEquals(listOf("FACTORY_RESET", "RESTART_DEVICE"),
            sent.filter { it.appRequestType == AppRequestType.MISCELLANEOUS_APP_ACTION_REQ }.map { it.applicationStateRequest.action.name })
        helmet.waitUntil("home") { Effect.Navigation.NavigateToHome in effects }
        assertEquals(null, HaloService.helmetFlow.value.device)

        // Firmware update (OTA), over the link the reset left: the app reboots the helmet into OTA mode; it comes back
        // as HALO_OTA and takes the side-loaded application and voice images over its OTA characteristic; the nRF
        // radio's image goes by Nordic DFU: the app starts the DFU service (run here as Android would), which updates
        // the radio's bootloader at the MAC the helmet reported.
        halo.otaSwitch!!.switchToOtaMode()
        requestsUntil("the OTA mode request") { it.any { r -> r.appRequestType == AppRequestType.OTA_REQ } }
        // The other helmet is found first as it comes back; the app connects the one it was asked for.
        val ota = OtaModeHelmet(helmet).apply { reboot(nearby) }
        val updates = mutableListOf<FirmwareUpdate.FirmwareUpdateState>()
        HaloService.helmetFlow.value.haloOta!!.firmwareUpdate!!.observe { updates += it }
        val nrf = NrfDfuTarget(helmet.adapter, OtaModeHelmet.NRF)
        val dfu = { shadowOf(app).allStartedServices.lastOrNull { it.component?.className == DfuService::class.java.name } }
        helmet.waitUntil("the DFU service started") { dfu() != null }
        Robolectric.buildService(DfuService::class.java, dfu()).create().startCommand(0, 1)
        nrf.accept(helmet)
        // The images the helmet and its radio received are those of the firmware file the app carries.
        val carried = Gson().fromJson(app.resources.openRawResource(R.raw.halo_1_7_8).reader(), Map::class.java)
        fun image(key: String) = Base64.decode(carried[key] as String, Base64.NO_WRAP)
        val nrfImage = ZipInputStream(image("nrfBin").inputStream()).run { generateSequence { nextEntry }.first { it.name == "app.bin" }; readBytes() }
        helmet.waitUntil("the update executed") { ota.executed && nrf.firmware.contentEquals(nrfImage) }
        nrf.restart()
        assertTrue(ota.flash[OtaModeHelmet.APP].contentEquals(image("stBin")) && ota.flash[OtaModeHelmet.VOICE].contentEquals(image("vBin")))
        helmet.waitUntil("both updates reported") { updates.last() == FirmwareUpdate.FirmwareUpdateState.Upgrading(100, 100, 1, 1) }

        // Asked for the other helmet while this one is connected, the app lets this one go and connects that one.
        helmet.service.get().connect(nearby.address)
        helmet.waitUntil("the other helmet's GATT connection") { shadowOf(nearby.device).bluetoothGatts.size > 1 }
    }
}

/** Puts the device's side between a GATT link and the app's callback: [onWrite] gets every value the app writes. */
private fun tapWrites(gatt: BluetoothGatt, onWrite: (BluetoothGattCharacteristic, ByteArray) -> Unit) {
    val app = shadowOf(gatt).gattCallback
    shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) = app.onConnectionStateChange(g, status, state)
        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = app.onServicesDiscovered(g, status)
        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) = app.onDescriptorWrite(g, d, status)
        // Android calls it on the looper of the handler that the BLE library gives connectGatt, the main one; the shadow
        // calls it on the requesting thread, where the SDK would build its device while the main looper renders it.
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            if (Looper.myLooper() == Looper.getMainLooper()) app.onMtuChanged(g, mtu, status)
            else Handler(Looper.getMainLooper()).post { app.onMtuChanged(g, mtu, status) }
        }
        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, v: ByteArray) = app.onCharacteristicChanged(g, c, v)
        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            onWrite(c, c.value)
            app.onCharacteristicWrite(g, c, status)
        }
    })
}

/**
 * The helmet rebooted into OTA mode: it advertises as HALO_OTA and offers its OTA characteristic, which takes text
 * commands and images as its firmware does; it answers the MAC query with its nRF radio's MAC.
 */
private class OtaModeHelmet(val helmet: HelmetStandIn) {
    val char = BluetoothGattCharacteristic(FwBleService.OtaService.Characteristic.OtaModeCharacteristic.uuid, 0x1E, 0x11)
    val flash = mutableMapOf<String, ByteArray>()
    private val stored = mutableMapOf<String, ByteArray>()
    private val incoming = ByteArrayOutputStream()
    private var address = ""
    private var size = 0
    var executed = false
    lateinit var gatt: BluetoothGatt

    fun reboot(nearby: HelmetStandIn) {
        shadowOf(helmet.gatt).notifyDisconnection(helmet.address)
        nearby.advertise()
        val uuid = BluArmorModel.HALO_OTA.advertisedServiceUuid
        val uuidBytes = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        var callbacks = emptySet<ScanCallback>()
        helmet.waitUntil("a scan") { callbacks = shadowOf(helmet.adapter.bluetoothLeScanner).scanCallbacks; callbacks.isNotEmpty() }
        callbacks.forEach { it.onScanResult(1, ScanResult(helmet.device, ScanRecord.parseFromBytes(byteArrayOf(17, 0x07) + uuidBytes), -50, 0)) }
        helmet.waitUntil("the OTA-mode connection") { shadowOf(helmet.device).bluetoothGatts.size > 1 }
        gatt = shadowOf(helmet.device).bluetoothGatts.last()
        tapWrites(gatt) { _, value -> receive(value) }
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(FwBleService.OtaService.uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(char) })
        shadowOf(gatt).notifyConnection(helmet.address)
        helmet.waitUntil("the helmet in OTA mode") { HaloService.helmetFlow.value.haloOta != null }
    }

    private fun receive(bytes: ByteArray) {
        if (size > 0) {
            incoming.write(bytes)
            if (incoming.size() >= size) {
                size = 0
                stored[address] = incoming.toByteArray()
                reply(if (address == VOICE) "VOICE_STORED" else "APP_STORED")
            }
            return
        }
        val command = String(bytes).trim().split(" ")
        when (command[0]) {
            "NRF_MAC" -> reply(NRF.replace(":", ""))
            "APP_CRC" -> reply(crc(flash[APP]))
            "AUD_CRC" -> reply(crc(flash[VOICE]))
            "STORED_APP_CRC" -> reply(crc(stored[APP]))
            "STORED_AUD_CRC" -> reply(crc(stored[VOICE]))
            "WRITE_BIN" -> {
                address = command[1]; size = command[2].toInt(); incoming.reset()
                reply(if (address == VOICE) "OK_WRITE_VOICE" else "OK_WRITE")
            }
            "WRITE_APP" -> { flash[APP] = stored.getValue(APP); reply("OK_UPLOAD") }
            "WRITE_AUD" -> { flash[VOICE] = stored.getValue(VOICE); reply("OK_VOICE_UPLOAD") }
            "EXECUTE" -> executed = true
        }
    }

    private fun reply(text: String) = Handler(Looper.getMainLooper()).post {
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, char, text.toByteArray())
    }

    companion object {
        const val APP = "08020000"
        const val VOICE = "08100000"
        const val NRF = "A4:C1:38:0F:22:A0"
        fun crc(bytes: ByteArray?) = "%08X".format(CRC32().apply { update(bytes ?: ByteArray(0)) }.value)
    }
}

/** The helmet's nRF radio in its Secure DFU bootloader: a control point and a packet characteristic, as Nordic's protocol has them. */
private class NrfDfuTarget(val adapter: BluetoothAdapter, val address: String) {
    val control = BluetoothGattCharacteristic(UUID.fromString("8EC90001-F315-4F60-9FB8-838830DAEA50"), 0x18, 0x11).apply {
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x11))
    }
    val packet = BluetoothGattCharacteristic(UUID.fromString("8EC90002-F315-4F60-9FB8-838830DAEA50"), 0x04, 0x11)
    private val objects = mapOf(1 to ByteArrayOutputStream(), 2 to ByteArrayOutputStream())
    private var type = 1
    private var prn = 0
    private var sinceNotification = 0
    val firmware: ByteArray get() = objects.getValue(2).toByteArray()
    lateinit var gatt: BluetoothGatt

    fun accept(helmet: HelmetStandIn) {
        val device = adapter.getRemoteDevice(address)
        helmet.waitUntil("the DFU connection") { shadowOf(device).bluetoothGatts.isNotEmpty() }
        gatt = shadowOf(device).bluetoothGatts.last()
        tapWrites(gatt, ::received)
        shadowOf(gatt).addDiscoverableService(BluetoothGattService(UUID.fromString("0000FE59-0000-1000-8000-00805F9B34FB"),
            BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(control); addCharacteristic(packet) })
        shadowOf(gatt).notifyConnection(address)
    }

    /** The bootloader starts the new image: the link drops. */
    fun restart() = shadowOf(gatt).notifyDisconnection(address)

    private fun received(c: BluetoothGattCharacteristic, value: ByteArray) {
        if (c.uuid == packet.uuid) {
            objects.getValue(type).write(value)
            if (prn > 0 && ++sinceNotification == prn) { sinceNotification = 0; respond(0x03, checksum()) }
            return
        }
        when (value[0].toInt()) {
            0x06 -> { type = value[1].toInt(); respond(0x06, le(4096) + checksum()) }
            0x01 -> { type = value[1].toInt(); if (type == 1) objects.getValue(1).reset(); sinceNotification = 0; respond(0x01) }
            0x02 -> { prn = (value[1].toInt() and 0xFF) or ((value[2].toInt() and 0xFF) shl 8); respond(0x02) }
            0x03 -> respond(0x03, checksum())
            0x04 -> respond(0x04)
        }
    }

    private fun checksum() = objects.getValue(type).toByteArray().let { le(it.size) + le(CRC32().apply { update(it) }.value.toInt()) }

    private fun respond(opCode: Int, payload: ByteArray = ByteArray(0)) {
        val bytes = byteArrayOf(0x60, opCode.toByte(), 0x01) + payload
        control.value = bytes
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, control, bytes)
    }

    companion object {
        fun le(v: Int) = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array()
    }
}
