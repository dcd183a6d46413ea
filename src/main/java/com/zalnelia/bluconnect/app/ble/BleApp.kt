/*
 * Runs Bluetooth for the app as an intent-driven presenter: each handler filters one intent type
 * from intents(), runs the matching scanner, GATT, RTL, receiver or controller flow, and maps its
 * Result values to partial states. reduce folds those partial states into one
 * BleAppContractor.State. Handlers also call attachIntents to queue further intents, which are the
 * ones other handlers filter for. A Load intent queues the subscriptions, receivers and the
 * connection controller. After that, the controller's actions produce scan and connect intents,
 * and GATT and RTL events produce connection states.
 */
package com.zalnelia.bluconnect.app.ble

import android.content.Context
import com.zalnelia.bluconnect.BluArmorModel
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
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.client.ConnectionState
import com.zalnelia.bluconnect.data.Peripheral
import com.zalnelia.bluconnect.data.PeripheralDataSource
import com.zalnelia.bluconnect.ext.toAdvertisingBluArmor
import com.zalnelia.bluconnect.di.qualifier.BleIntentConsumptionThread
import com.zalnelia.bluconnect.di.qualifier.BleStateProductionThread
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import timber.log.Timber

/**
 * Application-scoped presenter that starts from an empty BleAppContractor.State. Intent handling
 * runs on the injected intent scope and state production on the state scope; both scopes are
 * passed straight to BasePresenter.
 */
@AppScope
class BleApp @Inject constructor(
	@BleIntentConsumptionThread intentThread: CoroutineScope,
	@BleStateProductionThread stateThread: CoroutineScope,
	internal val scanner: Scanner,
	internal val gattCtrl: GattCtrl,
	internal val gattConnectionCtrl: GattConnectionCtrl,
	internal val aclConnectionObserver: AclConnectionObserver,
	internal val bluetoothStateObserver: BluetoothStateObserver,
	internal val locationStateObserver: LocationStateObserver,
	internal val locationCtrl: LocationCtrl,
	internal val systemPermissionObserver: SystemPermissionObserver,
	internal val context: Context,
	internal val rTLCtrl: RTLCtrl,
	internal val peripheralDataSource: PeripheralDataSource
) :
	BasePresenter<BleAppContractor.State, BleAppContractor.PartialState>(
		BleAppContractor.State(),
		intentThread,
		stateThread
	) {

	/**
	 * Merges the twenty handler flows into one stream, so each runs concurrently and reacts only
	 * to its own intent type. Every handler ends in withScopedProgressIndicator, so an exception
	 * in one is emitted as an Error partial state and that handler is collected again; the others
	 * keep running.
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

	/**
	 * Pure fold of one partial state into the current state, always returning a copy or the same
	 * instance. NoChange and Error leave the state as it is, so errors are not stored in State
	 * here.
	 */
	override fun reduce(
		currentState: BleAppContractor.State,
		partialState: BleAppContractor.PartialState
	): BleAppContractor.State {
		// This when is used as a value with no else branch, so the compiler requires a branch for
		// every PartialState subtype; adding a subtype means adding a branch here.
		return when (partialState) {
			is BleAppContractor.PartialState.ConnectionState -> currentState.copy(
				bluArmorDevice = partialState.connectionState.device,
				connectionState = partialState.connectionState,
			)
			is BleAppContractor.PartialState.NoChange,
			is BleAppContractor.PartialState.Error -> currentState
			is BleAppContractor.PartialState.BluetoothState -> {
				currentState.copy(btState = partialState.btState)
			}
			is BleAppContractor.PartialState.ScanResult -> currentState.copy(scanResult = partialState.devices.toSet())
			is BleAppContractor.PartialState.AclEvent -> {
				currentState.copy(aclEvent = partialState.aclEvent)
			}
			is BleAppContractor.PartialState.LocationState -> {
				currentState.copy(locationState = partialState.locationState)
			}
		}
	}

	/**
	 * Load starts the whole chain: event subscriptions first, then the state receivers, then the
	 * connection controller that drives scanning and connecting.
	 */
	private fun load() = intents()
		.filterIsInstance<BleAppContractor.Intent.Load>()
		.flatMapLatest {
			// flatMapLatest runs this lambda once per Load intent, so a repeated Load queues the
			// whole list again. The subscribe handlers use flatMapLatest, so their new
			// subscriptions replace the old ones.
			attachIntents(
				flowOf(
					BleAppContractor.Intent.LogFirmwareEvent,
					BleAppContractor.Intent.SubscribeAclEventReceiver,
					BleAppContractor.Intent.SubscribeForConnectionConstraints,
					BleAppContractor.Intent.SubscribeForGattEvents,
					BleAppContractor.Intent.SubscribeForRTLEvents,
					BleAppContractor.Intent.LocationQueryConstraints,
					BleAppContractor.Intent.RegisterSystemPermissionStateReceiver,
					BleAppContractor.Intent.RegisterBluetoothStateReceiver,
					BleAppContractor.Intent.RegisterLocationStateReceiver,
					BleAppContractor.Intent.RegisterAclEventReceiver,
					BleAppContractor.Intent.InitConnectionCtrl,
				)
			)
			// The cast widens the element type to PartialState so the chain matches
			// withScopedProgressIndicator, which is declared on Flow<PartialState>. Load itself
			// only ever reports NoChange.
			flowOf(BleAppContractor.PartialState.NoChange as BleAppContractor.PartialState)
		}.withScopedProgressIndicator()

	/**
	 * Turns the connection controller's actions into scan, stop and connect intents.
	 */
	private fun initConnectionCtrl() = intents()
		.filterIsInstance<BleAppContractor.Intent.InitConnectionCtrl>()
		.flatMapLatest { gattConnectionCtrl.subscribe() }
		.map { result ->
			when (result) {
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
				is Result.Success -> when (val action = result.value) {
					is GattConnectionCtrl.GattConnectionCtrlActions.Connect -> {
						// The controller chose a device, so it is passed on as a ConnectDevice
						// intent. The visible state does not change until GATT or RTL events
						// report progress.
						attachIntents(flowOf(BleAppContractor.Intent.ConnectDevice(action.advertisingBluArmor)))
						BleAppContractor.PartialState.NoChange
					}
					is GattConnectionCtrl.GattConnectionCtrlActions.Idle -> {
						// An Idle action stops scanning only when stopDiscovery is true. Otherwise
						// nothing is queued and the state stays the same.
						if (action.stopDiscovery) attachIntents(flowOf(BleAppContractor.Intent.StopScan))
						BleAppContractor.PartialState.NoChange
					}
					is GattConnectionCtrl.GattConnectionCtrlActions.StopGattDiscovery -> {
						// The scan is stopped, and the controller's reason is published as
						// ScannerNotReady so the state shows why discovery halted.
						attachIntents(flowOf(BleAppContractor.Intent.StopScan))
						BleAppContractor.PartialState.ConnectionState(ConnectionState.ScannerNotReady(action.reason))
					}
					// InitGattDiscovery is matched by value rather than with is, so it is a single
					// object with no payload.
					GattConnectionCtrl.GattConnectionCtrlActions.InitGattDiscovery -> {
						// A headset already linked over RTL is connected directly; otherwise scan.
						val rtlDevice = rTLCtrl.getActiveDevice()
						if (rtlDevice != null) {
							attachIntents(flowOf(BleAppContractor.Intent.ConnectDevice(rtlDevice)))
						} else {
							attachIntents(flowOf(BleAppContractor.Intent.StartScan))
						}
						// The state becomes Discovery on both paths, even when an RTL device is
						// connected directly without scanning.
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Discovery)
					}
					else -> BleAppContractor.PartialState.NoChange
				}
			}
		}.withScopedProgressIndicator()

	/**
	 * A new StartScan cancels collection of the previous scan flow. Each Success list is converted
	 * with toAdvertisingBluArmor, and reduce turns it into a set that replaces the earlier
	 * scanResult instead of adding to it.
	 */
	private fun startScan() = intents()
		.filterIsInstance<BleAppContractor.Intent.StartScan>()
		.flatMapLatest { scanner.startBleScan() }
		.map { result ->
			when (result) {
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
				is Result.Success -> BleAppContractor.PartialState.ScanResult(
					devices = result.value.map { it.toAdvertisingBluArmor() }
				)
			}
		}.withScopedProgressIndicator()

	/**
	 * Only a Failure from stopBleScan reaches the state, as Error. Success and Progress both
	 * become NoChange.
	 */
	private fun stopScan() = intents()
		.filterIsInstance<BleAppContractor.Intent.StopScan>()
		.flatMapLatest { scanner.stopBleScan() }
		.toNoChangeOrError()

	/**
	 * Connects to a device found in the current scan results; from then on the connection
	 * controller connects that helmet alone.
	 */
	private fun discoverAndConnect() = intents()
		.filterIsInstance<BleAppContractor.Intent.DiscoverAndConnect>()
		.flatMapLatest { intent ->
			gattConnectionCtrl.chosenMacAddress = intent.macAddress
			// The device is looked up in the last cached state, so it must already be in
			// scanResult. The match ignores case, so "aa:bb" finds "AA:BB". If the cache is empty
			// or nothing matches, no connect is queued, but chosenMacAddress has already been set
			// above.
			val device = state().replayCache.lastOrNull()?.scanResult
				?.firstOrNull { it.macAddress.equals(intent.macAddress, ignoreCase = true) }
			if (device != null) attachIntents(flowOf(BleAppContractor.Intent.ConnectDevice(device)))
			// Emits nothing, so this handler never changes the state by itself.
			emptyFlow<BleAppContractor.PartialState>()
		}.withScopedProgressIndicator()

	/**
	 * Picks the transport for one device. flatMapLatest cancels the previous connect flow when
	 * another ConnectDevice arrives.
	 */
	private fun connectDevice() = intents()
		.filterIsInstance<BleAppContractor.Intent.ConnectDevice>()
		.flatMapLatest { intent ->
			Timber.e("GATT CONNECTION: " + intent.device.model.label)
			// HS1 and HALO_BIT go through RTL unless an RTL connection already exists
			val flow = if ((intent.device.model == BluArmorModel.HS1 || intent.device.model == BluArmorModel.HALO_BIT) && !rTLCtrl.isConnected()) {
				// Example: an HS1 with no RTL link goes to rTLCtrl.connect. When RTL later reports
				// Connected, the RTL handler sends ConnectDevice again, and the same HS1 takes the
				// gattCtrl branch only if rTLCtrl.isConnected() returns true by then. Every other
				// model goes to GATT directly.
				rTLCtrl.connect(intent.device)

			} else {
				gattCtrl.connect(intent.device)
			}
			flow
		}.toNoChangeOrError()


	// GATT Event Handling
	private fun subscribeForGattEvents() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForGattEvents>()
		.flatMapLatest { gattCtrl.subscribe() }
		.map { result ->
			when (result) {
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
				is Result.Success -> when (val state = result.value) {
					is GattCtrl.BleGattConnectionState.Connected ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Connected(state.device))
					is GattCtrl.BleGattConnectionState.Connecting ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Connecting(state.device))
					is GattCtrl.BleGattConnectionState.Disconnecting ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Disconnecting(state.device))
					is GattCtrl.BleGattConnectionState.Failed ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Failed(state.device, state.reason))
					is GattCtrl.BleGattConnectionState.Ready -> {
						// Devices in OTA mode are not remembered as peripherals.
						if (!state.device.model.ota) {
							// A peripheral record is built and added on every Ready event for a
							// non-OTA device.
							peripheralDataSource.add(Peripheral.build(state.device))
						}
						BleAppContractor.PartialState.ConnectionState(ConnectionState.DeviceReady(state.device))
					}
					// A GATT disconnect puts the state back into Discovery rather than into a
					// separate disconnected state.
					GattCtrl.BleGattConnectionState.Disconnected ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Discovery)
				}
			}
		}.withScopedProgressIndicator()

	/**
	 * RTL events map to the same ConnectionState values as GATT events, so the state does not show
	 * which transport reported them.
	 */
	private fun subscribeForRTLEvents() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForRTLEvents>()
		.flatMapLatest { rTLCtrl.subscribe() }
		.map { result ->
			when (result) {
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
				is Result.Success -> when (val state = result.value) {
					is RTLCtrl.RTLConnectionState.Connecting ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Connecting(state.device))
					is RTLCtrl.RTLConnectionState.Connected -> {
						// The classic link is up; the serial service is then reached over GATT.
						attachIntents(flowOf(BleAppContractor.Intent.ConnectDevice(state.device)))
						// Connected is published at once, while the queued ConnectDevice starts
						// the GATT step for the same device.
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Connected(state.device))
					}
					is RTLCtrl.RTLConnectionState.Ready ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.DeviceReady(state.device))
					is RTLCtrl.RTLConnectionState.Disconnected -> {
						// Losing the RTL link triggers a GATT disconnect. Any state change then
						// comes from the GATT handler, not from here.
						attachIntents(flowOf(BleAppContractor.Intent.DisconnectDevice))
						BleAppContractor.PartialState.NoChange
					}
					is RTLCtrl.RTLConnectionState.Disconnecting ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Disconnecting(state.device))
					is RTLCtrl.RTLConnectionState.Failed ->
						BleAppContractor.PartialState.ConnectionState(ConnectionState.Failed(state.device, state.reason))
				}
			}
		}.withScopedProgressIndicator()

	/**
	 * Takes no device, so whatever connection gattCtrl currently holds is the one disconnected.
	 */
	private fun disconnectDevice() = intents()
		.filterIsInstance<BleAppContractor.Intent.DisconnectDevice>()
		.flatMapLatest { gattCtrl.disconnectDevice() }
		.toNoChangeOrError()

	/**
	 * Register and unregister report only Failure as Error. Their success results never change the
	 * state.
	 */
	private fun registerAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterAclEventReceiver>()
		.flatMapLatest { aclConnectionObserver.registerReceiver() }
		.toNoChangeOrError()

	private fun unregisterAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterAclEventReceiver>()
		.flatMapLatest { aclConnectionObserver.unRegisterReceiver() }
		.toNoChangeOrError()

	/**
	 * Unlike the other subscribers, Failure and Progress both become NoChange here, so ACL errors
	 * never reach the state.
	 */
	private fun subscribeAclEventReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeAclEventReceiver>()
		.flatMapLatest {
			// flatMapLatest drops the previous subscription whenever a new
			// SubscribeAclEventReceiver intent arrives, so events are never delivered twice.
			aclConnectionObserver.subscribe()
		}.map { result ->
			if (result is Result.Success) {
				BleAppContractor.PartialState.AclEvent(aclEvent = result.value)
			} else {
				BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	/**
	 * distinctUntilChanged drops a Result equal to the previous one, so a repeated Bluetooth state
	 * is not passed to reduce again.
	 */
	private fun registerBluetoothStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterBluetoothStateReceiver>()
		.flatMapLatest { bluetoothStateObserver.registerReceiver().distinctUntilChanged() }
		.map { result ->
			when (result) {
				is Result.Success -> BleAppContractor.PartialState.BluetoothState(result.value)
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterBluetoothStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterBluetoothStateReceiver>()
		.flatMapLatest { bluetoothStateObserver.unRegisterReceiver() }
		.toNoChangeOrError()

	/**
	 * Same pattern as the Bluetooth receiver, feeding locationState.
	 */
	private fun registerLocationStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterLocationStateReceiver>()
		.flatMapLatest { locationStateObserver.registerReceiver().distinctUntilChanged() }
		.map { result ->
			when (result) {
				is Result.Success -> BleAppContractor.PartialState.LocationState(result.value)
				is Result.Failure -> BleAppContractor.PartialState.Error(result.error)
				is Result.Progress -> BleAppContractor.PartialState.NoChange
			}
		}.withScopedProgressIndicator()

	private fun unregisterLocationStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterLocationStateReceiver>()
		.flatMapLatest { locationStateObserver.unRegisterReceiver() }
		.toNoChangeOrError()

	/**
	 * Only this receiver is given the application context when registering.
	 */
	private fun registerSystemPermissionStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.RegisterSystemPermissionStateReceiver>()
		.flatMapLatest { systemPermissionObserver.registerReceiver(context) }
		.toNoChangeOrError()

	private fun unregisterSystemPermissionStateReceiver() = intents()
		.filterIsInstance<BleAppContractor.Intent.UnregisterSystemPermissionStateReceiver>()
		.flatMapLatest { systemPermissionObserver.unregisterReceiver() }
		.toNoChangeOrError()


	/**
	 * Phone location is fed to the helmet only while the location permission is held and an
	 * application-mode helmet is ready.
	 */
	private fun locationQueryConstraints() = intents()
		.filterIsInstance<BleAppContractor.Intent.LocationQueryConstraints>()
		.flatMapLatest {
			// combine emits only after both sources have emitted at least once, and then again on
			// every change from either one. Example: location permission granted and GATT Ready
			// with a non-OTA device starts updates. A later Disconnected, Progress or Failure from
			// GATT stops them.
			systemPermissionObserver.subscribe().distinctUntilChanged()
				.combine(gattCtrl.subscribe().distinctUntilChanged()) { permission, gatt ->
					val ready = (gatt as? Result.Success)?.value as? GattCtrl.BleGattConnectionState.Ready
					if ((permission as? Result.Success)?.value?.location == true && ready != null && !ready.device.model.ota) {
						locationCtrl.startLocationUpdates()
					} else {
						locationCtrl.stopLocationUpdates()
					}
					// The result is always Success, so this handler yields NoChange unless
					// something upstream throws.
					Result.Success(Unit) as Result<Unit>
				}
		}.toNoChangeOrError()


	/**
	 * Every change of permission, Bluetooth, location, GATT or scanner state is handed to the
	 * connection controller, which decides whether to scan, stop or connect.
	 */
	private fun subscribeForConnectionConstraints() = intents()
		.filterIsInstance<BleAppContractor.Intent.SubscribeForConnectionConstraints>()
		.flatMapLatest {
			// combine waits until all five sources have emitted once, so the controller receives
			// no constraint event before that. After that, any change from any source passes the
			// latest value of all five.
			combine(
				systemPermissionObserver.subscribe().distinctUntilChanged(),
				bluetoothStateObserver.subscribe().distinctUntilChanged(),
				locationStateObserver.subscribe().distinctUntilChanged(),
				gattCtrl.subscribe().distinctUntilChanged(),
				scanner.subscribe().distinctUntilChanged()
			) { permission, bluetooth, location, gatt, scan ->
				gattConnectionCtrl.connectionConstraintsEvent(permission, bluetooth, location, gatt, scan)
				// The controller's reaction comes back through gattConnectionCtrl.subscribe(),
				// which initConnectionCtrl maps to intents. This value only keeps the stream
				// alive.
				Result.Success(Unit) as Result<Unit>
			}
		}.toNoChangeOrError()

	/**
	 * A failure inside one stream becomes an Error state instead of ending the merged handle flow.
	 */
	private fun Flow<BleAppContractor.PartialState>.withScopedProgressIndicator(): Flow<BleAppContractor.PartialState> =
		retryWhen { cause, _ ->
			emit(BleAppContractor.PartialState.Error(cause))
			// Returning true retries every time with no limit and ignores the attempt count. The
			// whole upstream chain, starting from the intents() filter, is collected again after
			// the Error is emitted.
			true
		}

	/**
	 * Maps any Result to a partial state that never changes the state: Failure becomes Error, and
	 * Success or Progress becomes NoChange. The same retry wrapper is then applied.
	 */
	private fun Flow<Result<*>>.toNoChangeOrError(): Flow<BleAppContractor.PartialState> =
		map { result ->
			if (result is Result.Failure) BleAppContractor.PartialState.Error(result.error)
			else BleAppContractor.PartialState.NoChange
		}.withScopedProgressIndicator()
}
