/*
 * Converts a Buddy to its Room entity and checks whether its name is more than its MAC address.
 */
@file:JvmName("BuddiesDataSourceKt")

package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.buddy.BuddiesEntity

internal val Buddy.toBuddiesEntity: BuddiesEntity
    get() = BuddiesEntity(id, name, macAddress, model, addedAt, -1L, null)

internal val Buddy.validName: Boolean
    get() = macAddress != name
