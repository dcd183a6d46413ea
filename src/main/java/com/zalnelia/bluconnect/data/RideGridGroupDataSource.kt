/*
 * Defines how ride-grid groups are created, joined, encoded into QR or invitation codes, listed
 * and deleted. It also tracks one active group, exposed as LiveData, as a StateFlow and through a
 * suspend getter. Music-sharing state is separate: a flag and an optional group, changed by the
 * toggle, join and leave calls. Suspend members must be called from a coroutine.
 */
package com.zalnelia.bluconnect.data

import androidx.lifecycle.LiveData

import kotlinx.coroutines.flow.StateFlow

interface RideGridGroupDataSource {

    val isMusicSharingEnabled: Boolean
    val musicSharingGroup: RideGridGroup?

    fun toggleMusicSharing(enable: Boolean)
    fun joinMusicSharingGroup(ridegridGroup: RideGridGroup)
    fun leaveMusicSharingGroup()

    suspend fun create(ridegridGroupName: String, isPrimary: Boolean): RideGridGroup?
    suspend fun create(ridegridGroup: RideGridGroup): RideGridGroup?

    fun count()
    fun deleteAll()

    suspend fun encodeToQrCodeData(ridegridGroup: RideGridGroup): String?
    suspend fun encodeToMusicQrCodeData(ridegridGroup: RideGridGroup, peripheralEntity: Peripheral): String
    /**
     * The invitation can be the one decoded from QR data by
     * RideGridGroupInvitation.decodeFromQrCodeData.
     */
    suspend fun join(inviteCode: RideGridGroupInvitation, isPrimary: Boolean): RideGridGroup?
    suspend fun getInvitationCode(ridegridGroup: RideGridGroup): String?

    val allGroups: LiveData<List<RideGridGroup>>
    suspend fun getRideGridGroupByGroupId(rideGridGroupId: String): RideGridGroup?

    val activeGroupLiveData: LiveData<RideGridGroup>
    /**
     * A StateFlow always holds a value and this one is non-null, so implementations must supply a
     * group even before one is set active.
     */
    val activeGroupStateFlow: StateFlow<RideGridGroup>
    suspend fun getActiveGroup(): RideGridGroup

    fun setActiveGroup(ridegridGroup: RideGridGroup)
    fun removeActiveGroup()
    suspend fun delete(ridegridGroup: RideGridGroup)
}
