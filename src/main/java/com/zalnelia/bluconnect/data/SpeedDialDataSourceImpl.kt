package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialDao
import com.zalnelia.bluconnect.data.repository.local.room.speeddial.SpeedDialEntity
import com.zalnelia.bluconnect.data.repository.local.room.buddy.toBuddy
import com.zalnelia.bluconnect.di.qualifier.LoggerCoroutineScope
import com.zalnelia.bluconnect.di.scope.AppScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@AppScope
class SpeedDialDataSourceImpl @Inject constructor(
    private val dao: SpeedDialDao,
    @LoggerCoroutineScope private val coroutineScope: CoroutineScope
) : SpeedDialDataSource {

    override fun getAllSpeedDialBuddies(): Flow<List<Buddy>> =
        dao.getAllSpeedDialBuddies().map { list -> list.map { it.toBuddy } }

    /**
     * Replaces the whole list; position is the index in the given list.
     */
    override suspend fun updateList(buddies: List<Buddy>) {
        dao.cleanAndInsert(buddies.mapIndexed { index, buddy ->
            SpeedDialEntity(id = index, position = index, buddyId = buddy.id)
        })
    }
}
