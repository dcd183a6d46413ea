/*
 * Converts a stored group row into the RideGridGroup model, leaving out createdAt and syncTime.
 */
@file:JvmName("RideGridGroupEntityKt")

package com.zalnelia.bluconnect.data.repository.local.room.ridegrid

import com.zalnelia.bluconnect.data.RideGridGroup

/**
 * The arguments are positional, so this order must match RideGridGroup's constructor.
 */
val RideGridGroupEntity.toRideGridGroup :RideGridGroup get() = RideGridGroup(
    id, groupId, name, ownerId, membersCount, active, joinedAt,inviteCode
)
