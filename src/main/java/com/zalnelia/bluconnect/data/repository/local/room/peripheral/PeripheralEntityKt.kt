/*
 * Extension properties that map a stored peripheral row to the in-memory Peripheral and to a
 * BuddyDocument, building a new object on every access.
 */
@file:JvmName("PeripheralEntityKt")

package com.zalnelia.bluconnect.data.repository.local.room.peripheral

import com.zalnelia.bluconnect.data.Peripheral
import java.util.Date
import com.zalnelia.bluconnect.data.repository.remote.firestore.BuddyDocument

val PeripheralEntity.toPeripheral: Peripheral
    get() = Peripheral(
        id = this.id,
        name = this.name,
        macAddress = this.macAddress,
        model = this.model
    )
/**
 * Passes the model's label rather than the model itself and wraps the millisecond createdAt in a
 * Date. syncTime and active are not carried over.
 */
val PeripheralEntity.toBuddyDocument: BuddyDocument
    get() = BuddyDocument.build(
        id = this.id,
        name = this.name,
        macAddress = this.macAddress,
        model = this.model.label,
        inviteCode = this.inviteCode,
        createdAt = Date(this.createdAt)
    )
