/*
 * Holds one ride-grid group and creates new ones. The local id is a random UUID, and the group id
 * is a hex string built from random bytes. Invite code and member count arrive later, through
 * other constructors or copies.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.common.ext.byteToHexString

import java.util.UUID

import kotlin.random.Random

data class RideGridGroup(
    val id: String,             // Entity ID (UUID.randomUUID)
    val groupId: String,
    val name: String,
    val ownerId: String,
    val membersCount: Long,
    val active: Boolean,
    val joinedAt: Long,

    val inviteCode: String?,
    val privateGroup: Boolean = true
) {

    companion object {
        /**
         * Two random bytes give only 65,536 distinct group ids.
         */
        private fun generateGroupId(): String {
            return byteToHexString(
                byteArrayOf(
                    Random.nextInt(0, 256).toByte(),
                    Random.nextInt(0, 256).toByte()
                )
            )
        }

        /**
         * The peripheral's id becomes the owner, member count and join time start at -1, there is
         * no invite code, and the group is private by default.
         */
        fun build(name: String, active: Boolean, peripheral: Peripheral): RideGridGroup {

            return RideGridGroup(
                UUID.randomUUID().toString(),
                generateGroupId(),
                name,
                peripheral.id,
                -1,
                active,
                -1,
                null
            )
        }

        fun build(qrCodeData: String): RideGridGroup? {



            return null
        }
    }
}
