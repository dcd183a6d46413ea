/*
 * Downloads an OTA firmware binary from Firebase Storage into a given local file, using the debug
 * or release bucket according to the build type.
 */
package com.zalnelia.bluconnect.data.repository.remote.storage

import com.zalnelia.bluconnect.BuildConfig
import com.zalnelia.bluconnect.defaultFirebaseApp
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@DeviceScope
class OtaFirebaseStorage @Inject constructor() {

    /**
     * The bucket is fixed once per instance, when it is constructed.
     */
    private val storage: FirebaseStorage = if (BuildConfig.DEBUG) {
        FirebaseStorage.getInstance(defaultFirebaseApp(), "gs://ota-debug.example")
    } else {
        FirebaseStorage.getInstance(defaultFirebaseApp(), "gs://ota-release.example")
    }

    suspend fun downloadOtaBinary(fileName: String, file: File): Boolean {
        // Objects are looked up under the ota/ folder, so fileName "a.bin" resolves to ota/a.bin.
        val fileRef = storage.reference.child("ota/$fileName")
        Timber.e("STORAGE PATH: ${fileRef.path}")
        val task = fileRef.getFile(file)
        // await() suspends until the download ends and throws if the task fails, so a failure
        // surfaces as an exception rather than as false.
        val snapshot = task.await()

        return snapshot.task.isComplete && snapshot.task.isSuccessful
    }

}
