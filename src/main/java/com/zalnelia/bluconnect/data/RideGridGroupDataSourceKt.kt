/*
 * Converts a group to its Room entity, stamping the current time and passing -1 as the last value.
 * Each read of the property builds a new entity with a fresh timestamp.
 */
@file:JvmName("RideGridGroupDataSourceKt")

package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.ridegrid.RideGridGroupEntity

val RideGridGroup.toRideGridGroupEntity: RideGridGroupEntity
    get() = RideGridGroupEntity(
        this.id,
        this.groupId,
        this.name,
        this.ownerId,
        this.membersCount,
        this.inviteCode,
        this.active,
        System.currentTimeMillis(),
        this.joinedAt,
        -1L
    )
