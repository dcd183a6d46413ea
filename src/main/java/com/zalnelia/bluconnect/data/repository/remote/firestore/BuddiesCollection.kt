/*
 * Reads and writes Firestore documents for paired devices: top-level documents in the peripherals
 * collection, plus documents in a buddies subcollection under whichever peripheral was last passed
 * to insertPeripheral. That peripheral is kept in activePeripheral, which insert depends on, so
 * insertPeripheral must run first. Each method suspends on the Firestore task, logs any exception
 * with Timber and returns false, null or an empty array instead of throwing.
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

/**
 * Firestore access to the "peripherals" collection and its "buddies" subcollections.
 */
@AppScope
class BuddiesCollection @Inject constructor() {
    /**
     * Set by insertPeripheral before its write, so it stays set even when that write fails; insert
     * reads it.
     */
    var activePeripheral: BuddyDocument? = null

    private val db: FirebaseFirestore = FirebaseFirestore.getInstance(defaultFirebaseApp())
    private val collectionRef: CollectionReference = db.collection("peripherals")

    /**
     * Insert peripheral
     */
    suspend fun insertPeripheral(buddyDocument: BuddyDocument): Boolean {
        try {
            activePeripheral = buddyDocument
            // mergeFields writes only the five listed fields and leaves other stored fields, such
            // as inviteCode or deleted, as they are; a null createdAt is filled with the server
            // time.
            collectionRef.document(buddyDocument.id).set(
                    buddyDocument,
                    SetOptions.mergeFields("id", "name", "macAddress", "model", "createdAt")
            ).await()

            return true
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return false
    }

    /**
     * Insert
     */
    suspend fun insert(buddyDocument: BuddyDocument): Boolean {
        try {
            // If no peripheral has been inserted yet, the !! throws, the catch logs it and false
            // is returned.
            collectionRef
                .document(activePeripheral!!.id)
                .collection("buddies")
                .document(buddyDocument.id)
                .set(
                    buddyDocument,
                    SetOptions.mergeFields("id", "name", "macAddress", "model", "createdAt")
                ).await()

            return true
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return false
    }

    /**
     * Delete
     */
    suspend fun delete(buddyDocument: BuddyDocument): Boolean {
        try {
            // Marks the top-level document with deleted = true rather than removing it, keeping
            // its other fields.
            collectionRef
                .document(buddyDocument.id)
                .set(
                    mapOf("deleted" to true),
                    SetOptions.mergeFields("deleted")
                ).await()

            return true
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return false
    }

    /**
     * Get buddy by id
     */
    suspend fun getBuddyById(buddyId: String): BuddyDocument? {
        try {
            val documentSnapshot = collectionRef
                .document(buddyId)
                .get().await()

            // toObject yields null when the document does not exist.
            return documentSnapshot.toObject(BuddyDocument::class.java)
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return null
    }

    /**
     * Get buddy by invite code
     */
    suspend fun getBuddyByInviteCode(invitationCode: String): BuddyDocument? {
        try {
            val documentSnapshots = collectionRef
                .whereEqualTo("inviteCode", invitationCode)
                .limit(1).get().await()

            // With no match the documents list is empty, so indexing it throws and the catch turns
            // that into null.
            return documentSnapshots.documents[0].toObject(BuddyDocument::class.java)
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return null
    }

    /**
     * Get all buddies
     */
    suspend fun getAllBuddies(): Array<BuddyDocument> {
        try {
            // Reads every document in the top-level collection.
            val querySnapshot = collectionRef.get().await()

            // mapNotNull drops snapshots that map to null.
            return querySnapshot.documents.mapNotNull { it.toObject(BuddyDocument::class.java) }
                .toTypedArray()
        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return arrayOf()
    }
}
