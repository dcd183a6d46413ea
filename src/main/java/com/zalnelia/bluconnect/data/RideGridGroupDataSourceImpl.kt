/*
 * Stores ride grid groups in Room and exposes the active one as a StateFlow, as LiveData and as a
 * one-shot read, falling back to a fixed public group whenever no row is active. Creating and
 * joining run on the IO dispatcher. Each looks the group up by groupId and returns the stored row
 * unchanged if it already has a sync time; otherwise it writes the entity and reads it back.
 * Activating, deactivating and deleting all groups are launched on the injected scope and return
 * before the write completes. QR payloads are Gson JSON built from a peripheral and a group, and
 * music sharing state lives in shared preferences rather than Room.
 */
package com.zalnelia.bluconnect.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.toPeripheral
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupDao
import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.toRideGridGroup
import com.zalnelia.bluconnect.data.repository.local.sharedpref.MusicSharingPrefs
import com.zalnelia.bluconnect.data.repository.remote.firestore.RidegridGroupDocument
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import com.google.gson.GsonBuilder

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import timber.log.Timber

@AppScope
class RideGridGroupDataSourceImpl @Inject constructor(
    private val dao: RideGridGroupDao,
    private val peripheralDao: PeripheralDao,
    private val buddyDao: BuddiesDao,
    private val musicSharingPrefs: MusicSharingPrefs,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : RideGridGroupDataSource {

    /**
     * Fallback for every active-group read when Room has no active row, and the first entry of
     * allGroups; that list changes the active flag only on a copy, never on this instance.
     */
    internal val publicGroup = RideGridGroup(
        "de76d683-d08f-4f9d-a6df-2a684e541e55",
        "FFFF",
        "Public Group",
        "-1",
        -1L,
        false,
        -1L,
        null,
        false
    )

    /**
     * Starts with publicGroup and subscribes to the DAO flow only when the first collector arrives
     * (Lazily), then stays subscribed for the scope's lifetime; a null row maps to publicGroup, so
     * the value is never null.
     */
    override val activeGroupStateFlow: StateFlow<RideGridGroup> =
        dao.getActiveGroupFlow().map { it?.toRideGridGroup ?: publicGroup }
            .stateIn(coroutineScope, SharingStarted.Lazily, publicGroup)


    override fun count() {
    }

    override suspend fun create(
        ridegridGroupName: String,
        isPrimary: Boolean
    ): RideGridGroup? {

        // Without an active peripheral no group is built and the call returns null.
        val activePeripheral = peripheralDao.getActivePeripheral()?.toPeripheral

        if (activePeripheral != null) {

            //Build new ridegrid group
            val newRidegridGroup = RideGridGroup.build(
                ridegridGroupName,
                isPrimary,
                activePeripheral
            )

            //Create new ridegrid group
            return create(newRidegridGroup)
        }

        return null
    }

    /**
     * Unlike the name-based overload, this one does not check for an active peripheral.
     */
    override suspend fun create(ridegridGroup: RideGridGroup): RideGridGroup? {

        return withContext(Dispatchers.IO) {

            val entity = dao.getByGroupId(ridegridGroup.groupId)
            val sync = entity?.syncTime ?: 0L

            // Example: a stored row with syncTime 1700 is returned as is, with no write; a missing
            // row or syncTime 0 gives sync 0, so the group is inserted.
            if (sync >= 1) {
                return@withContext entity?.toRideGridGroup
            }


            val ridegridGroupEntity = ridegridGroup.toRideGridGroupEntity

            //Firestore document for the new ridegrid group
            RidegridGroupDocument.build(
                id = ridegridGroupEntity.id,
                groupId = ridegridGroupEntity.groupId,
                name = ridegridGroupEntity.name,
                ownerBuddyId = ridegridGroupEntity.ownerId,
                membersCount = ridegridGroupEntity.membersCount,
                inviteCode = ridegridGroupEntity.inviteCode,
                createdAt = Date(ridegridGroupEntity.createdAt)
            )


            //Save new ridegrid group to Room
            dao.insert(ridegridGroupEntity)
            // Reads the row back by groupId, so the caller receives the stored form rather than
            // the argument.
            return@withContext dao.getByGroupId(ridegridGroup.groupId)?.toRideGridGroup
        }
    }

    override suspend fun join(
        rideGridGroupInvitation: RideGridGroupInvitation,
        isPrimary: Boolean
    ): RideGridGroup? {

        return withContext(Dispatchers.IO) {

            // The row is read before the buddy insert, so the sync check below uses the group's
            // state as it was on entry.
            val entity = dao.getByGroupId(rideGridGroupInvitation.ridegridGroup.groupId)

            // A failed buddy insert is swallowed so it cannot stop the join; the insert is
            // attempted even when the group turns out to be already synced.
            try {
                buddyDao.insert(rideGridGroupInvitation.buddy.toBuddiesEntity)
            } catch (e: Exception) {
                // Saving the buddy is best effort
            }

            val sync = entity?.syncTime ?: 0L

            // Same rule as in create: a group with a sync time is returned without being
            // rewritten, and before the peripheral check.
            if (sync >= 1) {
                return@withContext entity?.toRideGridGroup
            }


            val activePeripheral = peripheralDao.getActivePeripheral()
            // The peripheral row is used only as a gate here; none of its fields go into the
            // entity.
            if (activePeripheral == null) return@withContext null

            // The invitation's own active flag is replaced by the caller's isPrimary.
            val ridegridGroupEntity = rideGridGroupInvitation.ridegridGroup.toRideGridGroupEntity
                .copy(active = isPrimary)

            //Firestore document for the new ridegrid group
            RidegridGroupDocument.build(
                id = ridegridGroupEntity.id,
                groupId = ridegridGroupEntity.groupId,
                name = ridegridGroupEntity.name,
                ownerBuddyId = ridegridGroupEntity.ownerId,
                membersCount = ridegridGroupEntity.membersCount,
                inviteCode = ridegridGroupEntity.inviteCode,
                createdAt = Date(ridegridGroupEntity.createdAt)
            )

            //Save the ridegrid group to Room; a saved one is updated (made active again)
            dao.upsert(ridegridGroupEntity)
            // Upsert, unlike create's insert, overwrites an existing unsynced row with the
            // invitation's data.
            return@withContext dao.getByGroupId(rideGridGroupInvitation.ridegridGroup.groupId)
                ?.toRideGridGroup
        }
    }

    override fun setActiveGroup(ridegridGroup: RideGridGroup) {
        coroutineScope.launch {
            // A private group becomes the active row; any other group clears the active row, which
            // makes every active-group read fall back to publicGroup. The write is launched, so an
            // immediate getActiveGroup may still return the previous group.
            if (ridegridGroup.privateGroup) dao.setActiveGroup(ridegridGroup.groupId) else dao.unsetActiveGroup()
        }
    }

    override fun removeActiveGroup() {
        coroutineScope.launch {
            dao.unsetActiveGroup()
        }
    }

    override suspend fun delete(ridegridGroup: RideGridGroup) {
        // Runs in the caller's coroutine, unlike deleteAll, so the row is gone once this returns.
        dao.delete(ridegridGroup.toRideGridGroupEntity)
    }

    override fun deleteAll() {
        coroutineScope.launch {
            dao.deleteAll()
        }
    }

    override suspend fun encodeToQrCodeData(ridegridGroup: RideGridGroup): String? {
        // Returns null when no peripheral is active; the owner fields come from that peripheral,
        // not from the group's ownerId.
        return peripheralDao.getActivePeripheral()?.let {

            val firestoreObject = RideGridGroupQrData2(
                ownerId = it.id,
                ownerName = it.name,
                macAddress = it.macAddress,
                model = it.model.label,
                id = ridegridGroup.id,
                groupId = ridegridGroup.groupId,
                groupName = ridegridGroup.name,
                membersCount = ridegridGroup.membersCount,
                inviteCode = ridegridGroup.inviteCode
            )

            // serializeNulls writes null properties as explicit JSON nulls, so every key is
            // present in the payload.
            GsonBuilder().serializeNulls().create().toJson(firestoreObject)
        }
    }

    /**
     * Builds the same payload as encodeToQrCodeData but from a peripheral passed in by the caller,
     * so it always returns a string.
     */
    override suspend fun encodeToMusicQrCodeData(
        ridegridGroup: RideGridGroup,
        peripheralEntity: Peripheral
    ): String {

        val firestoreObject = RideGridGroupQrData2(
            ownerId = peripheralEntity.id,
            ownerName = peripheralEntity.name,
            macAddress = peripheralEntity.macAddress,
            model = peripheralEntity.model.label,
            id = ridegridGroup.id,
            groupId = ridegridGroup.groupId,
            groupName = ridegridGroup.name,
            membersCount = ridegridGroup.membersCount,
            inviteCode = ridegridGroup.inviteCode
        )

        val json = GsonBuilder().serializeNulls().create().toJson(firestoreObject)
        Timber.e("MUSIC SHARING: $json")

        return json
    }

    override suspend fun getInvitationCode(ridegridGroup: RideGridGroup): String? {
        return null
    }

    override suspend fun getActiveGroup(): RideGridGroup {
        // One-shot read with the same publicGroup fallback as the flow and LiveData.
        return dao.getActiveGroup()?.toRideGridGroup ?: publicGroup
    }

    /**
     * A getter, so each access builds a new mapped LiveData rather than sharing one.
     */
    override val activeGroupLiveData: LiveData<RideGridGroup>
        get() = dao.getActiveGroupLiveData().map { it?.toRideGridGroup ?: publicGroup }

    override val isMusicSharingEnabled: Boolean
        get() = musicSharingPrefs.getBoolean(MusicSharingPrefs.MusicSharingPreference.MusicSharingEnabled)

    override fun toggleMusicSharing(enable: Boolean) {
        musicSharingPrefs.setPreference(
            preference = MusicSharingPrefs.MusicSharingPreference.MusicSharingEnabled,
            value = enable
        )
    }

    override val musicSharingGroup: RideGridGroup?
        get() = musicSharingPrefs.getObject(
            preference = MusicSharingPrefs.MusicSharingPreference.MusicSharingID,
            classOfT = RideGridGroup::class.java
        )

    /**
     * The whole group object is stored under one preference and read back by musicSharingGroup.
     */
    override fun joinMusicSharingGroup(ridegridGroup: RideGridGroup) {
        musicSharingPrefs.setPreference(
            preference = MusicSharingPrefs.MusicSharingPreference.MusicSharingID,
            value = ridegridGroup
        )
    }

    override fun leaveMusicSharingGroup() {
        // The enabled flag is switched off before the stored group is deleted.
        toggleMusicSharing(false)
        musicSharingPrefs.deletePreference(MusicSharingPrefs.MusicSharingPreference.MusicSharingID)
    }

    override suspend fun getRideGridGroupByGroupId(rideGridGroupId: String): RideGridGroup? {
        return dao.getByGroupId(rideGridGroupId)?.toRideGridGroup
    }

    /**
     * Example: rows [A inactive, B active] become [public(active=false), A, B]; no rows become
     * [public(active=true)].
     */
    override val allGroups: LiveData<List<RideGridGroup>>
        get() = dao.getAllGroups().map { ridegridGroups ->
            val list = ridegridGroups.map { it.toRideGridGroup }.toMutableList()
            // The public group is active when no private group is
            val publicActive = list.find { it.active == true } == null
            // The public group is always inserted at index 0, ahead of the Room rows in their DAO
            // order.
            list.add(0, publicGroup.copy(active = publicActive))
            list
        }


}
