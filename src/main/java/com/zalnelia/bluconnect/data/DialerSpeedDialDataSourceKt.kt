/*
 * Converts speed-dial contacts between the Room entity and the domain model, field by field.
 */
@file:JvmName("DialerSpeedDialDataSourceKt")

package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.data.repository.local.room.dialerspeeddial.DialerSpeedDialEntity
import com.zalnelia.bluconnect.device.control.DialerSpeedDial

/**
 * Arguments are positional, so DialerContact's constructor must keep the order position, name,
 * number.
 */
val DialerSpeedDialEntity.toDialerSpeedDialContact
    get() = DialerSpeedDial.DialerContact(position, name, number)


val DialerSpeedDial.DialerContact.toDialerSpeedDialEntity
    get() = DialerSpeedDialEntity(position, name, contactNumber)
