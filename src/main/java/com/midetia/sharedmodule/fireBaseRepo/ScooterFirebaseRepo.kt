/*
 * Holds one Realtime Database reference and one scooter id on a singleton, and reads that
 * scooter's details from them. setFirebaseDB sets both values: getFirebaseDb parses a JSON list of
 * scooter-to-URL entries and returns the matching database's root reference. scooterDetails then
 * reads the "scooters" child for the stored id once and writes Success or Failure into the
 * caller's MutableStateFlow. Because both values are shared mutable state, each later
 * setFirebaseDB call changes where every following read goes.
 */
package com.midetia.sharedmodule.fireBaseRepo

import com.midetia.sharedmodule.data.model.errorModel.CustomError
import com.midetia.sharedmodule.data.model.errorModel.ErrorModel
import com.midetia.sharedmodule.data.model.firbaseModels.scooterData.FireBaseData
import com.midetia.sharedmodule.data.model.firbaseModels.scooterData.ScooterDetailsData
import com.midetia.sharedmodule.data.state.Result
import com.midetia.sharedmodule.utils.logNonFatalToFireBaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow

object ScooterFirebaseRepo {
    /**
     * Starts as the default database's root reference and stays there until setFirebaseDB replaces
     * it.
     */
    private var database = Firebase.database.reference
    private var scooterId: String = ""

    fun setFirebaseDB(scooterId: String, scooterDbUrl: String) {
        this.scooterId = scooterId
        database = getFirebaseDb(scooterId, scooterDbUrl)
    }

    // Picks the database URL configured for this scooter, falling back to the default database
    fun getFirebaseDb(scooterId: String, scooterDbUrl: String): DatabaseReference {
        val gson = Gson()
        // When Gson yields null here, the whole lookup is skipped and the default reference is
        // returned below.
        val fireBaseData = gson.fromJson(scooterDbUrl, FireBaseData::class.java)
        if (fireBaseData != null) {
            if (fireBaseData.scooterData?.isNotEmpty() == true) {
                for (scooterData in fireBaseData.scooterData) {
                    // The scooter field is compared as a string, and the first matching entry
                    // wins; with entries {scooter 7, URL A} and {scooter 7, URL B}, id "7"
                    // resolves to URL A.
                    if (scooterData.scooter.toString() == scooterId) {
                        val database: FirebaseDatabase = Firebase.database(
                            url = scooterData.databaseUrl.toString()
                        )
                        return database.reference
                    }
                }
            }

        }
        // Reached when the JSON parses to null, the list is null or empty, or no entry matches the
        // id.
        return Firebase.database.reference
    }

    fun scooterDetails(data: MutableStateFlow<Result<ScooterDetailsData>>, ) {
        val postListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                try {
                    // Any failure here, including a missing value tripping the !!, is logged and
                    // published as a Failure, the same way as a cancellation.
                    val companyVehicleData = snapshot.getValue(object : GenericTypeIndicator<ScooterDetailsData>() {})!!
                    data.value = Result.Success(companyVehicleData)
                } catch (e: Exception) {
                    e.logNonFatalToFireBaseCrashlytics()
                    data.value = Result.Failure(
                        CustomError(248, ErrorModel(message = e.message ?: e.toString()), 0.0),
                        ScooterDetailsData()
                    )
                }
            }

            // Cancellation yields a Failure with the same code and an empty ScooterDetailsData, so
            // collectors handle it exactly like a parse failure.
            override fun onCancelled(databaseError: DatabaseError) {
                databaseError.toException().logNonFatalToFireBaseCrashlytics()
                data.value = Result.Failure(
                    CustomError(248, ErrorModel(message = databaseError.message), 0.0),
                    ScooterDetailsData()
                )
            }
        }
        // A single-value listener fires once and then detaches, so later changes to the node do
        // not update the flow; each call starts a new one-shot read.
        database.child("scooters").child(scooterId).addListenerForSingleValueEvent(
            postListener
        )
    }

}
