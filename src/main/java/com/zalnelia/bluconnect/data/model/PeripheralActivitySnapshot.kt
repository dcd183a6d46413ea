/*
 * Pairs an id and an activity code with a raw Bytes payload.
 */
package com.zalnelia.bluconnect.data.model

import com.zalnelia.bluconnect.common.ext.Bytes

data class PeripheralActivitySnapshot(
    val id: Int,
    val activity: Int,
    val data: Bytes
)
