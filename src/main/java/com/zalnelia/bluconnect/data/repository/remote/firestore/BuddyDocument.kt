/*
 * Holds the fields of one Firestore peripheral or buddy document, with each getter mapped by
 * @PropertyName to the stored field name. Code outside the class creates instances through build,
 * which sets every field. A createdAt left null is replaced by the server timestamp when the
 * document is written.
 */
package com.zalnelia.bluconnect.data.repository.remote.firestore

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class BuddyDocument private constructor() {
    /**
     * Reading any lateinit field before it is set throws UninitializedPropertyAccessException.
     */
    @get:PropertyName("id") lateinit var id: String
    @get:PropertyName("name") lateinit var name: String
    @get:PropertyName("macAddress") lateinit var macAddress: String
    @get:PropertyName("model") lateinit var model: String
    /**
     * Invite code
     */
    @get:PropertyName("inviteCode") var inviteCode: String? = null
    /**
     * Creation time, filled in by the server when left null
     */
    @ServerTimestamp @get:PropertyName("createdAt") var createdAt: Date? = null

    companion object {
        fun build(
            id: String,
            name: String,
            macAddress: String,
            model: String,
            inviteCode: String?,
            createdAt: Date?
        ): BuddyDocument {
            return BuddyDocument().apply {
                this.id = id
                this.name = name
                this.macAddress = macAddress
                this.model = model
                this.inviteCode = inviteCode
                this.createdAt = createdAt
            }
        }
    }
}
