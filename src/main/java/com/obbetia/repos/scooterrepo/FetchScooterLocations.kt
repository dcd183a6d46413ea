package com.obbetia.repos.scooterrepo

import com.obbetia.common.datastore.models.Scooter
import com.obbetia.networkutils.Result
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

/**
 * The listener that forwards the selected scooter's GPS location snapshots into this producer.
 */
internal fun ProducerScope<Result<Scooter.Bike.GPSLocation>>.fetchScooterLocations(): ValueEventListener =
    ScooterLocationValueListener(this)
