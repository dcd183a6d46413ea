/*
 * Maps a Peripheral to a Buddy, copying its identity and model and setting the final value to -1.
 */
@file:JvmName("PeripheralDataSourceKt")

package com.zalnelia.bluconnect.data

val Peripheral.toBuddy: Buddy
    get() = Buddy(
        this.id,
        this.name,
        this.macAddress,
        this.model,
        -1L
    )
