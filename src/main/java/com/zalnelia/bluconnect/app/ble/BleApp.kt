package com.zalnelia.bluconnect.app.ble

import android.content.Context
import com.zalnelia.bluconnect.BluArmorAppApi
import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.R
import com.zalnelia.bluconnect.app.LocationCtrl
import com.zalnelia.bluconnect.app.ble.usecase.AclConnectionObserver
import com.zalnelia.bluconnect.app.ble.usecase.BluetoothStateObserver
import com.zalnelia.bluconnect.app.ble.usecase.GattConnectionCtrl
import com.zalnelia.bluconnect.app.ble.usecase.GattCtrl
import com.zalnelia.bluconnect.app.ble.usecase.LocationStateObserver
import com.zalnelia.bluconnect.app.ble.usecase.RTLCtrl
import com.zalnelia.bluconnect.app.ble.usecase.Scanner
import com.zalnelia.bluconnect.app.ble.usecase.SystemPermissionObserver
import com.zalnelia.bluconnect.common.app.BasePresenter
import com.zalnelia.bluconnect.common.app.UiState
import com.zalnelia.bluconnect.data.PeripheralDataSource
import com.zalnelia.bluconnect.di.qualifier.BleIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.BleStateProductionThread
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import timber.log.Timber

@AppScope
class BleApp @Inject constructor(
	@BleIntentConsumptionThread intentThread: CoroutineScope,
	@BleStateProductionThread stateThread: CoroutineScope,
	private val scanner: Scanner,
	private val gattCtrl: GattCtrl,
	private val gattConnectionCtrl: GattConnectionCtrl,
	private val aclConnectionObserver: AclConnectionObserver,
	private val bluetoothStateObserver: BluetoothStateObserver,
	private val locationStateObserver: LocationStateObserver,
	private val locationCtrl: LocationCtrl,
	private val systemPermissionObserver: SystemPermissionObserver,
	private val context: Context,
	private val rTLCtrl: RTLCtrl,
	private val peripheralDataSource: PeripheralDataSource
) :
	BasePresenter<BleAppContractor.State, BleAppContractor.PartialState>(
		BleAppContractor.State(),
		intentThread,
		stateThread
	) {

	/**
	 * Each stream listens for one intent type, so a new intent of that type cancels only its own
	 * previous work through flatMapLatest; the merged streams run side by side.
	 */
	override fun handle(): Flow<UiState.Partial<BleAppContractor.State>> = merge(
		load(),
		subscribeForGattEvents(),
		subscribeForRTLEvents(),
		initConnectionCtrl(),
		startScan(),
		stopScan(),
		connectDevice(),
		discoverAndConnect(),
		disconnectDevice(),
		registerAclEventReceiver(),
		unregisterAclEventReceiver(),
		subscribeAclEventReceiver(),
		registerBluetoothStateReceiver(),
		unregisterBluetoothStateReceiver(),
		registerLocationStateReceiver(),
		unregisterLocationStateReceiver(),
		registerSystemPermissionStateReceiver(),
		unregisterSystemPermissionStateReceiver(),
		locationQueryConstraints(),
		subscribeForConnectionConstraints()
	)

	override fun reduce(
		currentState: BleAppContractor.State,
		partialState: BleAppContractor.PartialState
	): BleAppContractor.State {
		// ConnectionState replaces both the device and the connection state in one copy so the two
		// never disagree; NoChange and Error keep the current state as it is.
		return when (partialState) {
			is BleAppContractor.PartialState.ConnectionState -> currentState.copy(
				device = partialState.connectionState.device,
				connectionState = partialState.connectionState,
			)
			is BleAppContractor.PartialState.NoChange,
			is BleAppContractor.PartialState.Error -> currentState
			is BleAppContractor.PartialState.BluetoothState -> {
				currentState.copy(btState = partialState.btState)
			}
			is BleAppContractor.PartialState.ScanResult -> currentState.copy(devices = partialState.devices.toSet())
			is BleAppContractor.PartialState.AclEvent -> {
				currentState.copy(aclEvent = partialState.aclEvent)
			}
			is BleAppContractor.PartialState.LocationState -> {
				currentState.copy(locationState = partialState.locationState)
			}
		}
	}

	private fun load() = intents()
		.filterIsInstance<BleAppContractor.Intent.Initial>()
		.flatMapLatest {
			flowOf(BleAppContractor.PartialState.NoChange as BleAppContractor.PartialState)
		}.withScopedProgressIndicator()

	private fun initConnectionCtrl() = intents()
		.filterIsInstance<BleAppContractor.Intent.InitConnectionCtrl>()
		.flatMapLatest<BleAppContractor.Intent.InitConnectionCtrl, BleAppContractor.PartialState> { intent ->
			gattConnectionCtrl.initialize(intent.options).map {
				BleAppContractor.PartialState.NoChange
			}
		}.scopedProgressIndicator(intentThread)

	private fun startScan() = intents()
		.filterIsInstance<BleAppContractor.Intent.StartScan>()
		.flatMapLatest<BleAppContractor.Intent.StartScan, BleAppContractor.PartialState> { intent ->
			scanner.start(intent.options).map {
				// Every emission from the scanner replaces the device list, so the latest batch
				// wins.
				BleAppContractor.PartialState.ScanResult(devices = it.devices)
			}
		}.scopedProgressIndicator(stateThread)

	private fun stopScan() = intents()
		.filterIsInstance<BleAppContractor.Intent.StopScan>()
		.flatMapLatest {
			// Shutdown runs before the NoChange emission, so the scan is stopped by the time the
			// progress indicator finishes.
			scanner.shutdown()
			flowOf(BleAppContractor.PartialState.NoChange as BleAppContractor.PartialState)
		}.withProgressIndicator()

	private fun discoverAndConnect() = intents()
		.filterIsInstance<BleAppContractor.Intent.Discoveration>()
		.flatMapLatest {
			// This intent produces no state change; the stream completes at once with nothing
			// emitted.
			emptyFlow<BleAppContractor.PartialState>()
		}.withScopedProgressIndicator()

	private fun connectDevice() = intents()
		.filterIsInstance<BleAppContractor.Intent.ConnectDevice>()
		.flatMapLatest { intent ->
			Timber.e("GATT CONNECTION: " + intent.device.model.label)
			// HS1 and HALO_BIT go through RTL unless an RTL connection already exists
			val flow = if ((intent.device.model == BluArmorModel.HS1 || intent.device.model == BluArmorModel.HALO_BIT) && !rTLCtrl.isConnected()) {
				rTLCtrl.connect(intent.device)

			} else {
				gattCtrl.connect(intent.device)
			}
			flow
		}.withScopedProgressIndicator()


	// GATT Event Handling
	private fun subscribeForGattEvents() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForGattEvents>()
		.flatMapLatest {
			gattCtrl.subscribe().map {
				// Only connection-state events reach the reducer; every other GATT event becomes
				// NoChange.
				if (it is GattCtrl.Event.ConnectionStateChanged) {
					BleAppContractor.PartialState.ConnectionState(connectionState = it)
				} else {
					BleAppContractor.PartialState.NoChange
				}
			}
		}.scopedProgressIndicator(stateThread)

	private fun subscribeForRTLEvents() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForRTLEvents>()
		.flatMapLatest {
			rTLCtrl.subscribe().map {
				// Same filtering as the GATT stream, so RTL and GATT connection changes both end
				// up in the same connectionState field.
				if (it is RTLCtrl.Event.ConnectionStateChanged) {
					BleAppContractor.PartialState.ConnectionState(connectionState = it)
				} else {
					BleAppContractor.PartialState.NoChange
				}
			}
		}.scopedProgressIndicator(stateThread)

	private fun disconnectDevice() = intents()
		.filterIsInstance<BleAppContractor.Intent.DisconnectDevice>()
		.flatMapLatest {

			// Disconnect always goes through the RTL controller, even for devices that were
			// connected over GATT.
			val flow = rTLCtrl.disconnect().map {
				BleAppContractor.PartialState.NoChange
			}
			flow
		}.withScopedProgressIndicator()

	private fun registerAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterConnectionEventReceivers>()
		.flatMapLatest {
			// Register and unregister intents only have side effects; what they emit is always
			// mapped to NoChange.
			aclConnectionObserver.register(it.listener).map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterConnectionEventReceivers>()
		.flatMapLatest {
			aclConnectionObserver.unregister().map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun subscribeAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeConnectionEvents>()
		.flatMapLatest {
			// flatMapLatest drops the previous subscription whenever a new
			// SubscribeConnectionEvents intent arrives, so events are never delivered twice.
			aclConnectionObserver.subscribe()
		}.mapEvent {
			// Only ConnectionEvent is kept for the reducer; any other ACL event becomes NoChange.
			if (it is AclConnectionObserver.Event.ConnectionEvent) {
				BleAppContractor.PartialState.AclEvent(aclEvent = it)
			} else {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun registerBluetoothStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterBluetoothStateReceiver>()
		.flatMapLatest {
			bluetoothStateObserver.register(it.listener).map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterBluetoothStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterBluetoothStateReceiver>()
		.flatMapLatest {
			bluetoothStateObserver.unregister().map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun registerLocationStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterLocationStateReceiver>()
		.flatMapLatest {
			locationStateObserver.register(it.listener).map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterLocationStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterLocationStateReceiver>()
		.flatMapLatest {
			locationStateObserver.unregister().map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun registerSystemPermissionStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterSystemPermissionReceiver>()
		.flatMapLatest {
			// The permission observer receives the context carried by the intent rather than the
			// injected one.
			systemPermissionObserver.register(it.listener, it.context).map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterSystemPermissionStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterSystemPermissionReceiver>()
		.flatMapLatest {
			systemPermissionObserver.unregister().map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()


	private fun locationQueryConstraints() = intents()
		.filterIsInstance<BleAppContractor.Intent.QueryLocationConstraints>()
		.flatMapLatest {
			// The result of the check is not stored in state; it is always mapped to NoChange.
			locationCtrl.checkIfLocationIsPermittedAndEnabled().map {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()


	private fun subscribeForConnectionConstraints() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForConnectionConstraintsUpdates>()
		.flatMapLatest { intent ->
			aclConnectionObserver.subscribe().map {
				// A message is built for each ACL event, but the next map turns it into NoChange,
				// so it never reaches the state.
				val event = it
				if (event is AclConnectionObserver.Event.ConnectionEvent) {
					if (!event.connectionActive) {
						val message = ""
						message
					} else {
						""
					}
				} else {
					// For any event other than a ConnectionEvent, mute is turned off only when the
					// intent carries a device.
					if (intent.device != null) {
						BluArmorAppApi.onMuteDisabled(false)
						context.getString(R.string.INFO_music_playing)
					} else {
						context.getString(R.string.INFO_no_connection)
					}
				}
			}.map { message ->
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()
}
