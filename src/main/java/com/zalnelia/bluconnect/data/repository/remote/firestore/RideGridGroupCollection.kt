/*
 * Stores ride-grid groups in the Firestore collection "rideGridGroups", with each group's members
 * in a "buddies" subcollection under the group's document. Every method is a suspend call that
 * awaits the Firestore task and catches any exception. On failure it logs the exception through
 * Timber and returns a fallback (false, null or an empty array), so callers never see an
 * exception. Writes use mergeFields, so only the listed fields are written and any other fields
 * already on the document are kept.
 */
package com.zalnelia.bluconnect.data.repository.remote.firestore

import com.zalnelia.bluconnect.defaultFirebaseApp
import com.zalnelia.bluconnect.di.scope.AppScope
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import javax.inject.Inject

@AppScope
class RideGridGroupCollection @Inject constructor() {

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance(defaultFirebaseApp())

    private val collectionRef: CollectionReference = db.collection("rideGridGroups")

    suspend fun insert(ridegridGroupDocument: RidegridGroupDocument): Boolean {
        return try {
            // Only id, name, ownerId (taken from ownerBuddyId) and membersCount are written;
            // groupId, inviteCode, createdAt and joinedAt on the object are ignored here, and if
            // the document does not exist yet it is created with just these four fields.
            collectionRef.document(ridegridGroupDocument.id).set(
                ridegridGroupDocument, SetOptions.mergeFields(
                    "id", "name", "ownerId", "membersCount",
                )
            ).await()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun join(
        ridegridGroupDocument: RidegridGroupDocument,
        buddyDocument: BuddyDocument
    ): Boolean {
        return try {
            // Each buddy is keyed by its own id under rideGridGroups/{groupId}/buddies, so joining
            // twice overwrites the same document rather than adding a duplicate; membersCount on
            // the group is not touched.
            collectionRef.document(ridegridGroupDocument.id)
                .collection("buddies")
                .document(buddyDocument.id).set(
                    buddyDocument, SetOptions.mergeFields(
                        "id",
                        "name",
                        "macAddress",
                        "model",
                        "createdAt",
                    )
                ).await()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun delete(ridegridGroupDocument: RidegridGroupDocument): Boolean {
        return try {
            // Soft delete: it merges only deleted = true, so the document and its buddies
            // subcollection stay readable through getGroupById and getAllBuddies.
            collectionRef.document(ridegridGroupDocument.id).set(
                mapOf("deleted" to true), SetOptions.mergeFields("deleted")
            ).await()
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun getGroupById(ridegridGroupId: String): RidegridGroupDocument? {
        return try {
            val snapshot = collectionRef.document(ridegridGroupId).get().await()
            // toObject returns null when the document does not exist; RidegridGroupDocument has no
            // deleted property, so a soft-deleted group maps the same as a live one.
            snapshot.toObject(RidegridGroupDocument::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * The buddies that joined this group (see join); an empty array when the read fails.
     */
    suspend fun getAllBuddies(ridegridGroupDocument: RidegridGroupDocument): Array<BuddyDocument> {
        return try {
            val snapshot = collectionRef.document(ridegridGroupDocument.id)
                .collection("buddies")
                .get().await()
            // mapNotNull drops any snapshot whose conversion yields null.
            snapshot.documents.mapNotNull { it.toObject(BuddyDocument::class.java) }.toTypedArray()
        } catch (e: Exception) {
            Timber.e(e)
            arrayOf()
        }
    }
}
