/*
 * Holds the view contract for the connected-helmet screen: an immutable State snapshot, one-shot
 * Effects and the Events the UI raises. State, Effect and Event implement the base ViewState,
 * ViewSideEffect and ViewEvent types. Screen state starts from State.initialState, and because
 * State is a data class, copy() can derive each later snapshot from it. Device commands come in
 * two sealed families, Halo and HaloBit, so a handler can dispatch by family before it dispatches
 * by command.
 */
package com.obbetia.halo.ui.connectedDevice

import com.zalnelia.bluconnect.app.peripheral.usecase.TextAnnouncementMsg
import com.zalnelia.bluconnect.data.RideGridGroup
import com.zalnelia.bluconnect.device.BluArmorDevice
import com.zalnelia.bluconnect.device.control.Volume
import com.obbetia.base.ViewEvent
import com.obbetia.base.ViewSideEffect
import com.obbetia.base.ViewState
import com.obbetia.common.datastore.models.HaloConfigs
import com.obbetia.common.datastore.models.HaloInfo
import com.obbetia.halo.ui.connectedDevice.models.HaloData

/**
 * Has no members of its own and serves only as a namespace for the nested types.
 */
class HaloConnectedContract {
    /**
     * Every field except isGroupQrView must be passed explicitly, and isGroupQrView defaults to
     * false.
     */
    data class State(
        val userName: String,
        val isAtherUser: Boolean,
        val permissionsGiven: Boolean,
        val helmetData: HaloData,
        val equalizerSettings: Volume.EqualizerBassBoost,
        val openDeviceLinkView: Boolean,
        val chitChatStatus: Boolean,
        val musicSharingStatus: Boolean,
        val qrData: String,
        val showBottomSheet: Boolean,
        val sheetType: SheetType,
        val storedHaloData: HaloInfo?,
        val savedGroups: List<RideGridGroup>?,
        val currentActiveGroup: RideGridGroup?,
        val configs: HaloConfigs?,
        val isGroupQrView: Boolean = false
    ): ViewState {
        companion object {
            /**
             * The nullable fields start as null rather than as empty values, so savedGroups ==
             * null can be told apart from a loaded empty list. sheetType is already HALO_SETTINGS
             * even though showBottomSheet is false.
             */
            val initialState = State(
                userName = "",
                isAtherUser = true,
                permissionsGiven = false,
                helmetData = HaloData(),
                equalizerSettings = Volume.EqualizerBassBoost.REGULAR,
                openDeviceLinkView = false,
                chitChatStatus = false,
                musicSharingStatus = false,
                qrData = "",
                showBottomSheet = false,
                sheetType = SheetType.HALO_SETTINGS,
                storedHaloData = null,
                savedGroups = null,
                currentActiveGroup = null,
                configs = null
            )
        }
    }

    sealed class Effect: ViewSideEffect {
        sealed class Navigation: Effect() {
            /**
             * Data objects give structural equality and a readable toString without holding any
             * fields.
             */
            data object NavigateToHome: Navigation()
            data object Back: Navigation()
            data class OpenUrl(val url: String): Navigation()
        }

        /**
         * A plain class compares by identity, so two ShowToast("Hi") instances are not equal.
         */
        class ShowToast(val message: String): Effect()

        /**
         * Calling ShowProgress() with no argument yields showProgress = true.
         */
        class ShowProgress(val showProgress: Boolean = true): Effect()
        class DataLoaded(val message: String = ""): Effect()

        /**
         * errorMessage may be null, which is also its default.
         */
        class Error(val errorMessage: String? = null): Effect()

    }

    sealed class Event: ViewEvent {

        /**
         * Carries the sheet to show, and its value is what the State's sheetType field holds.
         */
        data class ShowBottomSheet(val sheetType: SheetType): Event()

        data class OpenManual(val isScanScreen: Boolean): Event()

        data object OnBottomSheetDismissed: Event()

        data object ConnectAnotherHaloClicked: Event()

        data object OnBackPress: Event()

        /**
         * Commands aimed at the Halo device family, one type per user action or device callback.
         */
        sealed class Halo : Event() {

            data class SetGroupActive(val group: RideGridGroup) : Halo()

            data object Connect : Halo()

            data object Disconnect : Halo()

            data class ToggleChitChat(val status: Boolean) : Halo()

            data class CreateGroup(val name: String) : Halo()

            data object UnsetCurrentGroup : Halo()

            data class DeleteGroupClicked(val group: RideGridGroup) : Halo()

            data class ToggleMusicSharing(val status: Boolean) : Halo()


            /**
             * A data class would still compare the Array by reference, not by its contents.
             * priority is passed through as it stands, with no range check here.
             */
            class ReadTTSText(val msg: Array<TextAnnouncementMsg>, val priority: Int) : Halo()


            data class EqualizerModeClicked(val setting: Volume.EqualizerBassBoost) : Halo()

            data object ResetClicked : Halo()

            data object Unpair : Halo()

            class CheckInvitation(val invite: String) : Halo()


            data class OnDeviceConnected(
                val device: BluArmorDevice
            ) : Halo()
        }

        /**
         * Has no subclasses, so no instance of this family can exist yet.
         */
        sealed class HaloOTA : Event() {

        }

        /**
         * Holds the same fourteen commands as Halo, except that Delete stands where Halo has
         * Unpair. The names repeat, so code must qualify them as HaloBit.Connect or Halo.Connect.
         */
        sealed class HaloBit : Event() {

            class CheckInvitation(val invite: String) : HaloBit()


            data class CreateGroup(val name: String) : HaloBit()

            data object UnsetCurrentGroup : HaloBit()

            data class DeleteGroupClicked(val group: RideGridGroup) : HaloBit()

            data object Delete : HaloBit()


            data class SetGroupActive(val group: RideGridGroup) : HaloBit()

            data class ToggleMusicSharing(val status: Boolean) : HaloBit()

            data object Disconnect : HaloBit()

            class ReadTTSText(val msg: Array<TextAnnouncementMsg>, val priority: Int) : HaloBit()


            data class EqualizerModeClicked(val setting: Volume.EqualizerBassBoost) : HaloBit()

            data object ResetClicked : HaloBit()

            data object Connect : HaloBit()


            data class ToggleChitChat(val status: Boolean) : HaloBit()

            data class OnDeviceConnected(
                val device: BluArmorDevice
            ) : HaloBit()
        }

        /**
         * Empty like HaloOTA, so no HaloBitOTA event can be created.
         */
        sealed class HaloBitOTA : Event() {

        }
    }

}
