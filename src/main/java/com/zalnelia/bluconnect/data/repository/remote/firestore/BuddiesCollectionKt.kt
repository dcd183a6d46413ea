/*
 * Maps a BuddyDocument to Buddy, converting model through BluArmorModel.build and createdAt to
 * epoch milliseconds, or the current time when null.
 */
package com.zalnelia.bluconnect.data.repository.remote.firestore

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.data.Buddy
import com.zalnelia.bluconnect.ext.build

val BuddyDocument.toBuddy: Buddy
    get() = Buddy(
        id,
        name,
        macAddress,
        BluArmorModel.build(model),
        createdAt?.time ?: System.currentTimeMillis()
    )
