/*
 * Keeps the app's view of a RideGrid mesh. rideGridActions turns caller actions into
 * RideGridRequest messages written over MinimalBleInterface, and the fwResponse overloads turn
 * device reports into published flows: state, node joins and drops, node GPS, audio overlay and
 * raw bytes. Known nodes live in three maps keyed by node id (devices, last locations, last ping
 * times) next to rootNodeId and activeGroupId. Every change to those maps republishes the device
 * list on ridegridRidersStateFlow. Phone fixes and node GPS reports both feed reComputeDistance.
 * State reports request the group id and cluster info while either is unknown, and OFF clears
 * everything.
 */
package com.zalnelia.bluconnect.app.peripheral.usecase

import android.location.Location

import com.zalnelia.bluconnect.app.ble.MinimalBleInterface
import com.zalnelia.bluconnect.app.peripheral.buildAppRequest
import com.zalnelia.bluconnect.app.peripheral.macByteStringToString
import com.zalnelia.bluconnect.app.peripheral.proto.BytesInterface
import com.zalnelia.bluconnect.app.peripheral.proto.Ridegrid
import com.zalnelia.bluconnect.common.ext.Bytes
import com.zalnelia.bluconnect.common.ext.asMutableStateFlow
import com.zalnelia.bluconnect.common.ext.byteToHexString
import com.zalnelia.bluconnect.common.ext.hexStringToByteArray
import com.zalnelia.bluconnect.common.usecase.Result
import com.zalnelia.bluconnect.common.usecase.UseCase
import com.zalnelia.bluconnect.data.LogDataSource
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.data.RideGridGroupDataSource
import com.zalnelia.bluconnect.device.RideGridDevice
import com.zalnelia.bluconnect.device.control.RideGrid
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.protobuf.ByteString

import java.math.BigInteger
import java.nio.ByteBuffer

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Rounds to the nearest multiple of 100, with halves going up: 1249 becomes 1200 and 1250 becomes
 * 1300. The result is never -1, so -1 stays free as the unknown marker.
 */
internal fun Int.nearTo100(): Int = (((this.toFloat() / 100.0f).roundToInt()) * 100)

/**
 * Rounds to the nearest multiple of 45, so bearingTo results snap to compass steps: 100 becomes
 * 90, -30 becomes -45, and 170 becomes 180, which points the same way as -180.
 */
internal fun Int.nearTo45(): Int = (((this.toFloat() / 45.0f).roundToInt()) * 45)

/**
 * Distance and bearing need both the phone's location and the node's last reported location; if
 * either is null, both are -1. directConnection is true when rootNode is one of the node's three
 * child ids. lastPingTime is the moment of building. A missing node location is stored as a fresh
 * Location with no coordinates set, not as null.
 */
internal fun RideGridDevice.Companion.build(
    node: Ridegrid.Node,
    rootNode: Int,
    location: Location?,
    nodeLocation: Location?,
): RideGridDevice {
    return RideGridDevice(
        nodeId = node.nodeId,
        name = node.name,
        macAddress = node.macAddress.macByteStringToString(),
        distance = if (location != null && nodeLocation != null) {
            location.distanceTo(nodeLocation).roundToInt().nearTo100()
        } else -1,
        lastPingTime = System.currentTimeMillis(),
        directConnection = rootNode in arrayOf(node.childNodeId1, node.childNodeId2, node.childNodeId3),
        bearing = if (location != null && nodeLocation != null) {
            location.bearingTo(nodeLocation).roundToInt().nearTo45()
        } else -1,
        location = nodeLocation ?: Location("")
    )
}

/**
 * Lives for one DeviceScope. Its node maps and ids are wholly reset only by clear(), which runs
 * when the device reports OFF.
 */
@DeviceScope
class RideGridCtrl @Inject constructor(
    private val minimalBleInterface: MinimalBleInterface,
    private val logDataSource: LogDataSource,
    private val rideGridGroupDataSource: RideGridGroupDataSource,
    private val peripheralAnalyticsLogger: PeripheralAnalyticsLogger,
) : PeripheralServiceUseCase<Unit, RideGrid.RideGridState> {

    /**
     * Set from rideGridGroupDataSource's active group in fwResponse(activeGroupId) and reset to
     * null by clear. While it is null, every non-OFF state report asks the device for its group
     * id.
     */
    private var activeGroupId: String? = null
    override val resultStateFlow: MutableStateFlow<Result<RideGrid.RideGridState>> =
        MutableStateFlow(Result.Progress())
    /**
     * Latest phone fix from onLocationChanged. It is null before the first fix and after clear,
     * and while null every recomputed distance and bearing is -1.
     */
    private var recentLocation: Location? = null

    /**
     * Declared read-only but created as a MutableStateFlow. This class writes to it through
     * asMutableStateFlow(), each time with a fresh list copied from rideGridNodeMap.values.
     */
    val ridegridRidersStateFlow: StateFlow<Result<List<RideGridDevice>>> =
        MutableStateFlow(Result.Progress())

    /**
     * Same read-only view over a MutableStateFlow, fed by fwResponse(AudioOverlayState).
     */
    val ridegridMusicOverlayFlow: StateFlow<Result<RideGrid.AudioOverlayState>> =
        MutableStateFlow(Result.Progress())
    /**
     * Fed by fwResponse(ByteArray) with the bytes that follow a leading 0x01.
     */
    val ridegridMusicMetadataFlow: StateFlow<Result<ByteArray>> = MutableStateFlow(Result.Progress())

    val musicSharingToggleFlow: StateFlow<Result<Boolean>> = MutableStateFlow(Result.Progress())

    /**
     * The id the device reports for its own node, or -1 while unknown. Joins use it to compute
     * directConnection. While it is negative, non-self joins and state reports request cluster
     * info again.
     */
    private var rootNodeId = -1
    /**
     * Devices by node id; the only source for the published rider list.
     */
    private val rideGridNodeMap = HashMap<Int, RideGridDevice>()
    /**
     * Last location each node reported. It is kept even before the node has joined, so
     * RideGridDevice.build can use it on the later join.
     */
    private val rideGridNodeLocationMap = HashMap<Int, Location>()
    /**
     * Time in milliseconds of each node's last GPS report. reComputeDistance copies it into
     * lastPingTime, and falls back to the entry's own lastPingTime when the node has no report.
     */
    private val rideGridNodePingMap = HashMap<Int, Long>()

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onLoad() {
        super.onLoad()
    }

    override fun subscribe(): Flow<Result<RideGrid.RideGridState>> {
        return super.subscribe()
    }

    /**
     * Resets all mesh state and publishes an empty rider list, so observers drop the nodes from
     * before OFF.
     */
    private fun clear() {
        activeGroupId = null
        rootNodeId = -1
        recentLocation = null
        rideGridNodeMap.clear()
        rideGridNodeLocationMap.clear()
        rideGridNodePingMap.clear()
        ridegridRidersStateFlow.asMutableStateFlow()?.value =
            Result.Success(rideGridNodeMap.values.toList())
    }

    /**
     * Rewrites distance, bearing, location and lastPingTime for each node that has both a device
     * entry and a reported location; other nodes keep their old values. A null location sets
     * distance and bearing to -1. Example: a node 1260 m away at bearing 100 ends with distance
     * 1300 and bearing 90.
     */
    private fun reComputeDistance(location: Location?) {
        for ((nodeId, latLng) in rideGridNodeLocationMap) {
            val distance = if (location != null) {
                location.distanceTo(latLng).roundToInt().nearTo100()
            } else -1
            val angle = if (location != null) {
                location.bearingTo(latLng).roundToInt().nearTo45()
            } else -1

            // A location can arrive before its node joins. Such entries are skipped here and used
            // by RideGridDevice.build when the join comes.
            val current = rideGridNodeMap[nodeId] ?: continue
            val lastPingTime =
                (rideGridNodePingMap[nodeId] ?: current.lastPingTime)!!
            rideGridNodeMap[nodeId] = current.copy(
                distance = distance,
                lastPingTime = lastPingTime,
                bearing = angle,
                location = latLng
            )
        }
        ridegridRidersStateFlow.asMutableStateFlow()?.value =
            Result.Success(rideGridNodeMap.values.toList())
    }

    /**
     * Commands taken by rideGridActions. Most map to one BLE request; SetMusicSharingGroup and
     * UnsetMusicSharingId only change rideGridGroupDataSource.
     */
    sealed class RideGridCtrlActions {
        data object TurnOn : RideGridCtrlActions()
        data object TurnOff : RideGridCtrlActions()
        data class SetRideGridGroupId(val groupId: Bytes) : RideGridCtrlActions()
        data object GetRideGridGroupId : RideGridCtrlActions()
        data object UnsetSetRideGridGroupId : RideGridCtrlActions()
        data object StartRideGridCall : RideGridCtrlActions()
        data object StopRideGridCall : RideGridCtrlActions()
        data object MuteCall : RideGridCtrlActions()
        data object UnMuteCall : RideGridCtrlActions()
        data object RefreshState : RideGridCtrlActions()
        data object RefreshClusterInfo : RideGridCtrlActions()

        data class UpdateMicSensitivity(val micSensitivity: RideGrid.RideGridMicSensitivity) :
            RideGridCtrlActions()

        data class UpdateMicSensitivityLevel(val level: Int) : RideGridCtrlActions()
        data class UpdateOverlayDelay(val level: Int) : RideGridCtrlActions()
        data class UpdateSpeakerSensitivityLevel(val level: Int) : RideGridCtrlActions()

        data class SetMusicSharingGroup(val rideGridGroup: RideGridGroup) : RideGridCtrlActions()
        data object UnsetMusicSharingId : RideGridCtrlActions()

        data class ToggleMusicSharing(val enable: Boolean) : RideGridCtrlActions()

        data class UpdateAudioOverlay(val audioOverlayState: RideGrid.AudioOverlayState) :
            RideGridCtrlActions()

        data object RequestAudioOverlay : RideGridCtrlActions()

        data class PushRawData(val data: ByteArray) : RideGridCtrlActions() {
            override fun equals(other: Any?): Boolean {
                if (other is ByteArray)
                    return other.byteToHexString() == data.byteToHexString()
                return false
            }

            /**
             * Hashes the hex text of data, so arrays with equal bytes get equal hashes.
             */
            override fun hashCode(): Int {
                return data.byteToHexString().hashCode()
            }

        }
    }

    /**
     * Logs the action and returns the Flow from UseCase.wrapCompletableFlow that runs the matching
     * private request. UpdateMicSensitivity maps to no request; mic level changes go through
     * UpdateMicSensitivityLevel.
     */
    fun rideGridActions(action: RideGridCtrlActions): Flow<Result<Unit>> {
        Timber.e("MUSIC SHARE: $action")
        return UseCase.wrapCompletableFlow {
            when (action) {
                RideGridCtrlActions.TurnOff -> {
                    // If the last published state is ACTIVE_CALL or MUTED, the call is stopped
                    // first and turnOff waits 100 ms after that. Any other state, or no Success
                    // yet, goes straight to turnOff.
                    when ((resultStateFlow.value as? Result.Success<RideGrid.RideGridState>)?.value) {
                        RideGrid.RideGridState.ACTIVE_CALL,
                        RideGrid.RideGridState.MUTED -> {
                            stopCall()
                            delay(100)
                        }
                        else -> {
                            //Ignore
                        }
                    }
                    turnOff()
                }
                RideGridCtrlActions.TurnOn -> {
                    turnOn()
                }
                is RideGridCtrlActions.SetRideGridGroupId -> {
                    setGroupId(action.groupId.value)
                }
                RideGridCtrlActions.UnsetSetRideGridGroupId -> {
                    unSetGroupId()
                }
                RideGridCtrlActions.GetRideGridGroupId -> {
                    getGroupId()
                }
                RideGridCtrlActions.StartRideGridCall -> {
                    startCall()
                }
                RideGridCtrlActions.StopRideGridCall -> {
                    stopCall()
                }
                RideGridCtrlActions.MuteCall -> {
                    muteCall()
                }
                RideGridCtrlActions.UnMuteCall -> {
                    unMuteCall()
                }
                RideGridCtrlActions.RefreshState -> {
                    refreshState()
                }
                RideGridCtrlActions.RefreshClusterInfo -> {
                    refreshClusterInfo()
                }
                is RideGridCtrlActions.UpdateMicSensitivityLevel -> {
                    updateMicSensitivity(action.level)
                }
                is RideGridCtrlActions.UpdateSpeakerSensitivityLevel -> {
                    updateSpeakerSensitivity(action.level)
                }
                is RideGridCtrlActions.SetMusicSharingGroup -> {
                    setMusicSharingGroup(action.rideGridGroup)
                }
                RideGridCtrlActions.UnsetMusicSharingId -> {
                    unsetMusicSharingGroup()
                }
                is RideGridCtrlActions.ToggleMusicSharing -> {
                    toggleMusicSharing(action.enable)
                }
                RideGridCtrlActions.RequestAudioOverlay -> {
                    requestAudioOverlay()
                }
                is RideGridCtrlActions.UpdateAudioOverlay -> {
                    updateMusicAudioOverlay(action.audioOverlayState)
                }
                is RideGridCtrlActions.PushRawData -> {
                    pushRawData(action.data)
                }
                is RideGridCtrlActions.UpdateOverlayDelay -> {
                    updateOverlayDelay(action.level)
                }
                is RideGridCtrlActions.UpdateMicSensitivity -> Unit
            }
        }
    }

    /**
     * Handles the device's group-id report. The parameter shadows the field: the field is set from
     * the data source's active group, while the parameter holds what the device reported. When the
     * two differ, the stored group's hex id is converted to bytes and sent with setGroupId. Then,
     * if isMusicSharingEnabled is true, the enable toggle is sent.
     */
    suspend fun fwResponse(activeGroupId: String?) {
        val activeRideGridGroup = rideGridGroupDataSource.getActiveGroup()
        this.activeGroupId = activeRideGridGroup.groupId

        Timber.e("RIDEGRID GROUP : ${activeGroupId}, ${activeRideGridGroup.groupId}")
        rideGridGroupDataSource.musicSharingGroup
        if (activeGroupId != activeRideGridGroup.groupId) {
            setGroupId(activeRideGridGroup.groupId.hexStringToByteArray())
        }

        // toggleMusicSharing waits 100 ms before writing, so this write comes after any setGroupId
        // write above.
        if (rideGridGroupDataSource.isMusicSharingEnabled) {
            toggleMusicSharing(true)
        }
    }

    /**
     * Handles a node-joined report. With self set, it only records the node's id as rootNodeId and
     * does not publish. Other nodes are added only when their name is not blank. A rejoin with the
     * same id replaces the old entry, and the analytics count is the map size after insertion.
     */
    fun fwResponse(nodeJoined: Ridegrid.Node, self: Boolean) {
        logDataSource.log(
            "RIDEGRID_CTRL", "NODE_JOINED ${nodeJoined.nodeId},${nodeJoined.name},${
                macByteStringToString(nodeJoined.macAddress)
            },${
                nodeJoined.groupId.toByteArray().byteToHexString()
            },${nodeJoined.childCount},${nodeJoined.childNodeId1},${nodeJoined.childNodeId2},${nodeJoined.childNodeId3}"
        )

        // The log line is wrapped so an exception while formatting skips only this log line and
        // not the join handling below.
        try {
            Timber.e(
                "RIDEGRID_CTRL: NODE_JOINED $rootNodeId $self, ${nodeJoined.nodeId},${nodeJoined.name},${
                    macByteStringToString(nodeJoined.macAddress)
                },${
                    nodeJoined.groupId.toByteArray().byteToHexString()
                },${nodeJoined.childCount},${nodeJoined.childNodeId1},${nodeJoined.childNodeId2},${nodeJoined.childNodeId3}"
            )
        } catch (e: Exception) {

        }

        if (self) {
            rootNodeId = nodeJoined.nodeId
        } else if (nodeJoined.name != null && !nodeJoined.name.isNullOrBlank()) {
            // Cluster info is requested while the root is unknown, but this node is still built
            // now with rootNodeId -1, and its directConnection is computed against that value.
            if (rootNodeId < 0) {
                refreshClusterInfo()
            }
            val rideGridNode =
                RideGridDevice.build(
                    nodeJoined,
                    rootNodeId,
                    recentLocation,
                    rideGridNodeLocationMap[nodeJoined.nodeId]
                )
            val nodeId = rideGridNode.nodeId
            rideGridNodeMap[nodeId] = rideGridNode

            ridegridRidersStateFlow.asMutableStateFlow()?.value =
                Result.Success(rideGridNodeMap.values.toList())

            peripheralAnalyticsLogger.logEvent(
                AnalyticsEvent.RideGridClusterEvent(
                    "join",
                    rideGridNodeMap.size
                )
            )
        }

    }

    /**
     * Handles a node leaving by removing its id from all three maps. An unknown id leaves the maps
     * unchanged, but the list is still republished and a drop event is logged with the same count.
     */
    fun fwResponse(nodeIdDisconnected: Int) {
        logDataSource.log("RIDEGRID_CTRL", "NODE_LEFT ${nodeIdDisconnected}")
        rideGridNodeMap.remove(nodeIdDisconnected)
        rideGridNodeLocationMap.remove(nodeIdDisconnected)
        rideGridNodePingMap.remove(nodeIdDisconnected)
        ridegridRidersStateFlow.asMutableStateFlow()?.value =
            Result.Success(rideGridNodeMap.values.toList())

        peripheralAnalyticsLogger.logEvent(
            AnalyticsEvent.RideGridClusterEvent(
                "drop",
                rideGridNodeMap.size
            )
        )
    }

    /**
     * Handles a node's GPS report: the coordinates become a Location, the ping time is stamped
     * now, and all nodes are recomputed against the phone's latest fix. The node does not need to
     * have joined yet.
     */
    fun fwResponse(nodeId: Int, location: Ridegrid.Location) {
        logDataSource.log(
            "RIDEGRID_CTRL",
            "GPS_NOTIFICATION ${nodeId}, ${location.latitude}, ${location.longitude}"
        )
        val latLng = Location("").apply {
            latitude = location.latitude.toDouble()
            longitude = location.longitude.toDouble()
        }
        rideGridNodeLocationMap[nodeId] = latLng
        rideGridNodePingMap[nodeId] = System.currentTimeMillis()
        reComputeDistance(recentLocation)
    }

    /**
     * Handles a state report: publishes it through the inherited fwResponse, logs its analytics
     * name, schedules follow-up requests and, for OFF, clears all mesh state.
     */
    override fun fwResponse(response: RideGrid.RideGridState) {
        super.fwResponse(response)

        // This when is an expression with no else, so it must cover every RideGridState value; a
        // new value fails to compile until it gets a name here.
        val state = when (response) {
            RideGrid.RideGridState.OFF -> "off"
            RideGrid.RideGridState.DISCOVERY -> "discovery"
            RideGrid.RideGridState.CONNECTED -> "connected"
            RideGrid.RideGridState.ACTIVE_CALL -> "active_call"
            RideGrid.RideGridState.MUTED -> "muted"
            RideGrid.RideGridState.INCOMING_CALL -> "incoming_call"
            RideGrid.RideGridState.PRIVATE_CALL -> "private_call"
        }
        peripheralAnalyticsLogger.logEvent(AnalyticsEvent.RideGridState(state))

        // Runs on GlobalScope, so the 500 ms waits don't block the caller and are not tied to any
        // lifecycle.
        GlobalScope.launch {
            when {
                // If the group id or the root is known, or the state is OFF, at most one missing
                // item is requested, the group id first. Example: CONNECTED with activeGroupId
                // null and rootNodeId 3 sends only getGroupId. With a group known and rootNodeId
                // -1, it sends only refreshClusterInfo. OFF sends nothing.
                activeGroupId != null || rootNodeId >= 0 || response == RideGrid.RideGridState.OFF -> {
                    when {
                        activeGroupId == null && response != RideGrid.RideGridState.OFF -> {
                            delay(500)
                            getGroupId()
                        }
                        rootNodeId < 0 && response != RideGrid.RideGridState.OFF -> {
                            delay(500)
                            refreshClusterInfo()
                        }
                    }
                }
                else -> {
                    // Neither the group nor the root is known and the state is not OFF, so both
                    // requests go out after a single 500 ms wait.
                    delay(500)
                    getGroupId()
                    refreshClusterInfo()
                }
            }
        }
        // clear runs at once, before the launched block resumes; for OFF that block sends nothing
        // anyway.
        if (response == RideGrid.RideGridState.OFF) {
            clear()
        }
    }

    fun fwResponse(
        response: RideGrid.AudioOverlayState
    ) {
        // tryEmit on a MutableStateFlow always succeeds and replaces the previous overlay state.
        ridegridMusicOverlayFlow.asMutableStateFlow()?.tryEmit(Result.Success(response))
    }

    /**
     * Handles raw bytes from the device. Only a payload starting with 0x01 is used, and its
     * remaining bytes go to ridegridMusicMetadataFlow: 01 AA BB emits AA BB. An empty payload
     * returns before response[0] is read, and any other leading byte is only logged.
     */
    fun fwResponse(
        response: ByteArray
    ) {
        Timber.tag("RIDEGRID").e("RESPONSE " + response.byteToHexString())
        if (response.isEmpty()) return
        BigInteger(response).toInt()
        when (response[0]) {
            0x01.toByte() -> {
                ridegridMusicMetadataFlow.asMutableStateFlow()
                    ?.tryEmit(Result.Success(response.sliceArray(1 until response.size)))
            }
        }

    }

    /**
     * Stores the phone's fix and always recomputes node distances. The fix is sent to the device
     * only while the last published state is a Success other than OFF or DISCOVERY; before any
     * Success state it is stored but not sent.
     */
    fun onLocationChanged(location: Location) {
        logDataSource.log("RIDEGRID_CTRL", "GPS_UPDATE ${location.latitude}, ${location.longitude}")

        recentLocation = location
        val rideGridState = (resultStateFlow.value as? Result.Success<RideGrid.RideGridState>)?.value
        if (rideGridState != null && rideGridState != RideGrid.RideGridState.OFF && rideGridState != RideGrid.RideGridState.DISCOVERY) {
            pushGpsUpdate(location)
        }
        reComputeDistance(location)
    }

    /**
     * Wraps a RideGridRequest in the app-level request via buildAppRequest and writes it. The
     * command builders below go through here, except toggleFwMusicSharing.
     */
    private fun request(
        rideGridRequest: Ridegrid.RideGridRequest
    ) = minimalBleInterface.write(rideGridRequest.buildAppRequest())

    private fun turnOn() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.SWITCH_REQ)
            .setRideGridSwitchRequest(
                Ridegrid.RideGridSwitchRequest.newBuilder()
                    .setRidegridSwitch(Ridegrid.RideGridSwitchRequest.RideGridSwitch.ON)
                    .build()
            )
            .build()
    )

    private fun turnOff() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.SWITCH_REQ)
            .setRideGridSwitchRequest(
                Ridegrid.RideGridSwitchRequest.newBuilder()
                    .setRidegridSwitch(Ridegrid.RideGridSwitchRequest.RideGridSwitch.OFF)
                    .build()
            )
            .build()
    )

    private fun refreshState() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.STATE_REQ)
            .setRideGridStateRequest(Ridegrid.RideGridStateRequest.getDefaultInstance())
            .build()
    )

    private fun refreshClusterInfo() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.CLUSTER_INFO_REQ)
            .setRideGridClusterInfoRequest(Ridegrid.RideGridClusterInfoRequest.getDefaultInstance())
            .build()
    )

    private fun getGroupId() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.GROUP_ID_UPDATE_REQ)
            .setRideGridGroupIdUpdateRequest(
                Ridegrid.RideGridGroupIdUpdateRequest.newBuilder()
                    .setAction(Ridegrid.RideGridGroupIdUpdateRequest.RideGridGroupIdUpdateAction.GET)
                    .build()
            )
            .build()
    )

    private fun setGroupId(groupId: ByteArray) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.GROUP_ID_UPDATE_REQ)
            .setRideGridGroupIdUpdateRequest(
                Ridegrid.RideGridGroupIdUpdateRequest.newBuilder()
                    .setAction(Ridegrid.RideGridGroupIdUpdateRequest.RideGridGroupIdUpdateAction.SET)
                    .setGroupId(ByteString.copyFrom(groupId))
                    .build()
            )
            .build()
    ).apply {
        Timber.e("MUSIC SHARE: ${groupId.byteToHexString()}")
    }

    private fun unSetGroupId() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.GROUP_ID_UPDATE_REQ)
            .setRideGridGroupIdUpdateRequest(
                Ridegrid.RideGridGroupIdUpdateRequest.newBuilder()
                    .setAction(Ridegrid.RideGridGroupIdUpdateRequest.RideGridGroupIdUpdateAction.UNSET)
                    .build()
            )
            .build()
    )

    private fun startCall() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.CALL_REQ)
            .setRideGridCallRequest(
                Ridegrid.RideGridCallRequest.newBuilder()
                    .setAction(Ridegrid.RideGridCallRequest.RideGridCallAction.START_RIDEGRID_CALL)
                    .build()
            )
            .build()
    )

    private fun stopCall() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.CALL_REQ)
            .setRideGridCallRequest(
                Ridegrid.RideGridCallRequest.newBuilder()
                    .setAction(Ridegrid.RideGridCallRequest.RideGridCallAction.STOP_RIDEGRID_CALL)
                    .build()
            )
            .build()
    )

    private fun muteCall() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.CALL_REQ)
            .setRideGridCallRequest(
                Ridegrid.RideGridCallRequest.newBuilder()
                    .setAction(Ridegrid.RideGridCallRequest.RideGridCallAction.MUTE_CALL)
                    .build()
            )
            .build()
    )

    private fun unMuteCall() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.CALL_REQ)
            .setRideGridCallRequest(
                Ridegrid.RideGridCallRequest.newBuilder()
                    .setAction(Ridegrid.RideGridCallRequest.RideGridCallAction.UNMUTE_CALL)
                    .build()
            )
            .build()
    )

    /**
     * Latitude and longitude are narrowed from Double to Float for the request.
     */
    private fun pushGpsUpdate(location: Location) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.GPS_UPDATE_REQ)
            .setRideGridGpsUpdateRequest(
                Ridegrid.RideGridGpsUpdateRequest.newBuilder()
                    .setLocation(
                        Ridegrid.Location.newBuilder()
                            .setLatitude(location.latitude.toFloat())
                            .setLongitude(location.longitude.toFloat())
                    )
                    .build()
            )
            .build()
    )

    private fun pushRawData(data: ByteArray) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.RAW_DATA_REQ)
            .setRideGridRawDataRequest(
                Ridegrid.RideGridRawDataRequest.newBuilder()
                    .setData(
                        ByteString.copyFrom(data)
                    )
                    .build()
            )
            .build()
    ).apply {
        Timber.tag("RIDEGRID").e("REQUEST " + data.byteToHexString())
    }

    private fun requestAudioOverlay() = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.AUDIO_FOCUS_REQ)
            .setRideGridAudioWeaveRequest(
                Ridegrid.RideGridAudioWeaveRequest.newBuilder()
                    .setRideGridAudioWeaveRequestType(Ridegrid.RideGridAudioWeaveRequest.RideGridAudioWeaveRequestType.GET)
            )
            .build()
    )

    /**
     * enable depends on whether the state is On or Off, and level indexes AUDIO_OVERLAY_LEVELS. An
     * index outside 0..7 falls back to 0.1f: level 2 sends 0.05f, level 9 sends 0.1f.
     */
    private fun updateMusicAudioOverlay(audioOverlayState: RideGrid.AudioOverlayState) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.AUDIO_FOCUS_REQ)
            .setRideGridAudioWeaveRequest(
                Ridegrid.RideGridAudioWeaveRequest.newBuilder()
                    .setRideGridAudioWeaveRequestType(Ridegrid.RideGridAudioWeaveRequest.RideGridAudioWeaveRequestType.SET)
                    .setEnable(
                        when (audioOverlayState) {
                            is RideGrid.AudioOverlayState.Off -> false
                            is RideGrid.AudioOverlayState.On -> true
                        }
                    )
                    .setAudioOverlay(
                        AUDIO_OVERLAY_LEVELS.getOrNull(audioOverlayState.level) ?: 0.1f
                    )
            )
            .build()
    )

    /**
     * The level goes into the overlay-sensitivity field together with the SET_MIC_SENSITIVITY
     * action.
     */
    private fun updateMicSensitivity(level: Int) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.RIDEGRID_CONFIG_REQ)
            .setRideGridConfigRequest(
                Ridegrid.RideGridConfigRequest.newBuilder()
                    .setRideGridConfigAction(Ridegrid.RideGridConfigRequest.RideGridConfigAction.SET_MIC_SENSITIVITY)
                    .setRideGridOverlaySensitivity(level)
            )
            .build()
    ).apply {
        Timber.e("updateMicSensitivity: $level")
    }

    private fun updateOverlayDelay(level: Int) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.RIDEGRID_CONFIG_REQ)
            .setRideGridConfigRequest(
                Ridegrid.RideGridConfigRequest.newBuilder()
                    .setRideGridConfigAction(Ridegrid.RideGridConfigRequest.RideGridConfigAction.SET_OVERLAY_DELAY)
                    .setRideGridOverlayDelay(level)
            )
            .build()
    ).apply {
        Timber.e("updateOverlayDelay: $level")
    }

    private fun updateSpeakerSensitivity(level: Int) = request(
        Ridegrid.RideGridRequest.newBuilder()
            .setRequestType(Ridegrid.RideGridRequest.RideGridRequestType.RIDEGRID_CONFIG_REQ)
            .setRideGridConfigRequest(
                Ridegrid.RideGridConfigRequest.newBuilder()
                    .setRideGridConfigAction(Ridegrid.RideGridConfigRequest.RideGridConfigAction.SET_SPEAKER_SENSITIVITY)
                    .setRideGridOverlaySpeakerSensitivity(level)
            )
            .build()
    ).apply {
        Timber.e("updateSpeakerSensitivity: $level")
    }

    /**
     * Writes through BytesInterface instead of a RideGridRequest. The payload is five bytes: the
     * fixed leading byte, then the flag as a 4-byte little-endian int. ByteBuffer writes
     * big-endian, so reversing turns 00 00 00 01 into 01 00 00 00. Enabling sends B3 01 00 00 00
     * and disabling sends B3 00 00 00 00.
     */
    private fun toggleFwMusicSharing(enable: Boolean) {
        val id = byteArrayOf(0xB3.toByte())
        val bb = ByteBuffer.allocate(4)
        bb.putInt(if (enable) 1 else 0)
        val array = bb.array()
        array.reverse()
        val jointArray = id + array
        BytesInterface.BytesInterfaceRequest.newBuilder()
            .setBytesInterfaceRequestType(BytesInterface.BytesInterfaceRequest.BytesInterfaceRequestType.SET)
            .setData(ByteString.copyFrom(jointArray))
            .build()
            .buildAppRequest()
            .let {
                minimalBleInterface.write(it)
            }
    }

    private suspend fun toggleMusicSharing(enable: Boolean) {
        delay(100)
        toggleFwMusicSharing(enable)
    }

    /**
     * Only updates rideGridGroupDataSource; nothing is written to the device here.
     */
    private fun setMusicSharingGroup(rideGridGroup: RideGridGroup) {
        rideGridGroupDataSource.joinMusicSharingGroup(rideGridGroup)
    }

    /**
     * Likewise only updates the data source.
     */
    private fun unsetMusicSharingGroup() {
        rideGridGroupDataSource.leaveMusicSharingGroup()
    }

    companion object {
        /**
         * Eight levels, indexed 0..7 by AudioOverlayState.level in updateMusicAudioOverlay.
         */
        internal val AUDIO_OVERLAY_LEVELS =
            arrayOf(0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f)
    }
}
