/*
 * Saves a connected peripheral locally and reports it as the active peripheral to the remote
 * collection. The work runs as a coroutine launched on the injected logger scope. The peripheral's
 * MAC address is looked up in the local DAO. An unknown address gets a newly built entity
 * inserted. A known address has that row marked active, and a buddy document built from the
 * incoming peripheral is assigned to the collection.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralDao
import com.zalnelia.bluconnect.data.repository.local.room.peripheral.PeripheralEntity
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddiesCollection
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddyDocument
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AppScope
class PeripheralDataSourceImpl @Inject constructor(
    private val collection: BuddiesCollection,
    private val dao: PeripheralDao,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : PeripheralDataSource {

    override fun add(peripheral: Peripheral) {
        // add returns at once, before the lookup and the writes below have run, so callers cannot
        // wait on the result.
        coroutineScope.launch {
            // The MAC address alone decides whether to insert or reactivate, whatever the other
            // fields of the peripheral hold.
            val existingPeripheralEntity = dao.getByMacAddress(peripheral.macAddress)
            if (existingPeripheralEntity == null) {

                val newPeripheralEntity = PeripheralEntity.build(peripheral)
                dao.insert(newPeripheralEntity)

            } else {
                val peripheralEntity = PeripheralEntity.build(peripheral)
                // The document takes its fields from an entity built from the incoming peripheral,
                // not from the stored row, and is stamped with the current time.
                val newBuddyDocument = BuddyDocument.build(
                    peripheralEntity.id, peripheralEntity.name, peripheralEntity.macAddress,
                    peripheralEntity.model.label, null, Date(System.currentTimeMillis())
                )
                dao.markActive(peripheralEntity.macAddress)
                collection.activePeripheral = newBuddyDocument
                // Update my activePeripheral
            }
        }
    }

    override fun getAllPeripherals(): Array<Peripheral> {
        return arrayOf()
    }

    override fun count() {

    }

    override fun delete(peripheral: Peripheral) {

    }

    override fun deleteAll() {


    }

}
