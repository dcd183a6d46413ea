/*
 * Keeps the buddy list in Room through a DAO and reports the active buddy from the peripheral
 * table. Reads return LiveData or suspend until done. Writes in add, delete and deleteAll are
 * launched on the injected coroutine scope and return at once, so their results show up only
 * through getAllBuddies. QR data is the Buddy written as Gson JSON, which
 * Buddy.decodeFromQrCodeData reads back.
 */
package com.zalnelia.bluconnect.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesDao
import com.zalnelia.bluconnect.data.repository.local.room.buddy.toBuddy
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.toPeripheral
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddyDocument
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AppScope
class BuddiesDataSourceImpl @Inject constructor(
    private val dao: BuddiesDao,
    private val peripheralDao: PeripheralDao,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : BuddiesDataSource {

    override fun getAllBuddies(): LiveData<List<Buddy>> {
        // The outer map reruns on each LiveData emission, and the inner map converts every stored
        // entity in that list to a Buddy.
        return dao.getAllBuddies().map { it.map { it.toBuddy } }
    }

    override suspend fun getBuddyByInviteCode(invitationCode: String): Buddy? {
        // TODO: Get Buddy by invite code.
        return null
    }

    override suspend fun count(): Long {
        return dao.count()
    }

    /**
     * Callers cannot wait for the insert to finish, and no result is returned.
     */
    override fun add(buddy: Buddy) {
        coroutineScope.launch {
            val buddyEntity = dao.getByMacAddress(buddy.macAddress)
            // Only store buddies that are new or have never been synced
            if (buddyEntity == null || buddyEntity.syncTime < 1) {
                // toBuddiesEntity sets syncTime to -1, so adding a never-synced buddy a second
                // time passes the check again, while a row with syncTime 5 is left as it is.
                val entity = buddy.toBuddiesEntity
                val remoteBuddy = BuddyDocument.build(
                    entity.id, entity.name, entity.macAddress,
                    entity.model.label, null, null
                )

                dao.insert(entity)

            }
        }

    }

    /**
     * The buddy is converted to an entity before the DAO delete runs.
     */
    override fun delete(buddy: Buddy) {
        coroutineScope.launch {
            dao.delete(buddy.toBuddiesEntity)
        }
    }

    override fun deleteAll() {
        coroutineScope.launch {
            dao.deleteAll()
        }
    }


    override suspend fun getActiveBuddy(): Buddy? {
        // The safe calls make this return null when there is no active peripheral; otherwise the
        // peripheral is converted to a Buddy.
        return peripheralDao.getActivePeripheral()?.toPeripheral?.toBuddy
    }

    override suspend fun encodeToQrCodeData(buddy: Buddy): String {
        // A new Gson instance serializes all five Buddy fields on each call.
        return Gson().toJson(buddy)
    }

    override suspend fun getInvitationCode(): String? {
        // TODO: Get latest invitation code.
        return null
    }
}
