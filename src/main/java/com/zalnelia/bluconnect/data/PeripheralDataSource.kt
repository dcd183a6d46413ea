/*
 * Contract for a store of peripherals: add, list all, count, delete one or delete all.
 */
package com.zalnelia.bluconnect.data

import com.zalnelia.bluconnect.di.scope.AppScope

/**
 * The Peripheral Data Source Interface
 */

@AppScope
interface PeripheralDataSource {
    fun add(peripheral: Peripheral)
    fun getAllPeripherals(): Array<Peripheral>
    fun count()
    fun delete(peripheral: Peripheral)
    fun deleteAll()
}
