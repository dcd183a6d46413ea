/*
 * Declares how buddies are read, added and removed: the full list as observable LiveData, single
 * lookups as suspend calls that may return null.
 */
package com.zalnelia.bluconnect.data

import androidx.lifecycle.LiveData

/**
 * Main entry point for accessing buddies data.
 */
interface BuddiesDataSource {

    fun getAllBuddies(): LiveData<List<Buddy>>

    suspend fun encodeToQrCodeData(buddy: Buddy): String?

    suspend fun getBuddyByInviteCode(invitationCode: String): Buddy?

    suspend fun getInvitationCode(): String?

    suspend fun getActiveBuddy(): Buddy?

    fun add(buddy: Buddy)

    fun delete(buddy: Buddy)

    suspend fun count(): Long

    fun deleteAll()

}
