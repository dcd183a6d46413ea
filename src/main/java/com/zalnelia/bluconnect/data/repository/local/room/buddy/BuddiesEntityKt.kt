/*
 * Converts a stored buddy row into the Buddy model: createdAt becomes addedAt, and syncTime and
 * inviteCode are dropped.
 */
@file:JvmName("BuddiesEntityKt")

package com.zalnelia.bluconnect.data.repository.local.room.buddy

import com.zalnelia.bluconnect.data.Buddy

val BuddiesEntity.toBuddy: Buddy
    get() = Buddy(
        id = this.id,
        name = this.name,
        macAddress = this.macAddress,
        model = this.model,
        addedAt = this.createdAt
    )
