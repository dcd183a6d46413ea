/*
 * Exposes stored speed-dial contacts as a Flow of domain contacts, converting DAO entities on each
 * emission, and replaces the stored list asynchronously on the injected logger coroutine scope.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialDao
import com.zalnelia.bluconnect.device.control.DialerSpeedDial
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AppScope
class DialerSpeedDialDataSourceImpl @Inject constructor(
    private val dao: DialerSpeedDialDao,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : DialerSpeedDialDataSource {
    /**
     * Each list the DAO emits is remapped whole, so collectors get the full list rather than
     * changes.
     */
    override fun getAllEntries(): Flow<List<DialerSpeedDial.DialerContact>> {
        return dao.getList().map { list ->
            list.map { entity ->
                entity.toDialerSpeedDialContact
            }
        }
    }

    override fun updateList(dialerContact: List<DialerSpeedDial.DialerContact>) {
        // Returns before the write finishes, so a read right after may still see the old list.
        coroutineScope.launch {
            dao.cleanAndInsert(dialerContact.map { contact ->
                contact.toDialerSpeedDialEntity
            })
        }
    }

}
