package com.zalnelia.bluconnect.data

import kotlinx.coroutines.flow.Flow

/**
 * The buddies on the helmet's speed dial, in dial order.
 */
interface SpeedDialDataSource {
    fun getAllSpeedDialBuddies(): Flow<List<Buddy>>
    suspend fun updateList(buddies: List<Buddy>)
}
