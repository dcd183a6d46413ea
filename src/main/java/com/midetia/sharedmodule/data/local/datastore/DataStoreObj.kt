/*
 * Holds process-wide mutable values for the current user, device and scooter in one singleton
 * object. String fields start empty and the flag starts false, and any code can overwrite them.
 */
package com.midetia.sharedmodule.data.local.datastore

object DataStoreObj {
    var userID: String=""
    var deviceID: String=""
    var scooterID: String=""
    var cbToken: String=""
    var scooterModel: String=""
    var scooterPlatform: String=""
    var scooterGeneration: String=""
    var deviceLocation: String = ""
    var scooterConnectStatus: String = ""
    var scooterConnectPlan: String = ""
    var scooterServicePlan: String = ""
    var scooterServiceStatus: String = ""
    var checkingNotificationObject: Boolean = false

}
