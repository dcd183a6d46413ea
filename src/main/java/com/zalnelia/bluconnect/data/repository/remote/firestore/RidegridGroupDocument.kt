/*
 * RidegridGroupDocument is the Firestore model of a ride-grid group. Its private no-argument
 * constructor lets Firestore build instances by reflection in toObject, while app code creates
 * them through build. PropertyName annotations pin each stored field name.
 */
package com.zalnelia.bluconnect.data.repository.remote.firestore

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class RidegridGroupDocument @Suppress("Unused") private constructor() {

    @get:PropertyName("id")
    lateinit var id: String

    @get:PropertyName("groupId")
    lateinit var groupId: String

    @get:PropertyName("name")
    lateinit var name: String

    /**
     * Annotating both accessors makes reads and writes use "ownerId" even though the Kotlin
     * property is ownerBuddyId.
     */
    @get:PropertyName("ownerId")
    @set:PropertyName("ownerId")
    lateinit var ownerBuddyId: String

    @get:PropertyName("membersCount")
    var membersCount: Long = 0L

    @get:PropertyName("inviteCode")
    var inviteCode: String? = null

    /**
     * A null value here is replaced by the server's time when this field is written.
     */
    @ServerTimestamp
    @get:PropertyName("createdAt")
    var createdAt: Date? = null

    @ServerTimestamp
    @get:PropertyName("joinedAt")
    var joinedAt: Date? = null

    companion object {
        fun build(
            id: String,
            groupId: String,
            name: String,
            ownerBuddyId: String,
            membersCount: Long,
            inviteCode: String?,
            createdAt: Date?
        ): RidegridGroupDocument {
            val instance = RidegridGroupDocument()
            instance.id = id
            instance.groupId = groupId
            instance.name = name
            instance.ownerBuddyId = ownerBuddyId
            instance.membersCount = membersCount
            instance.inviteCode = inviteCode
            instance.createdAt = createdAt
            // Left null so the server fills in its own timestamp if joinedAt is written.
            instance.joinedAt = null
            return instance
        }
    }
}
