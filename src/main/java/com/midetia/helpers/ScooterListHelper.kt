/*
 * Keeps display-ready lists of the user's scooters and switches which scooter is selected. On
 * construction it reads the session's scooters, with duplicates by display id removed, and builds
 * an image map keyed by display id plus a name list in the same order as the scooter list.
 * Switching collects a details flow, reports loading, error and success through the callbacks, and
 * on success stores the new scooter in the session.
 */
package com.midetia.helpers

import android.app.Application
import android.widget.Toast

import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.networkutils.Result
import com.obbetia.repos.scooterrepo.ScooterRepo

import javax.inject.Inject

import timber.log.Timber

class ScooterListHelper @Inject constructor(
    val application: Application,
    val sessionManager: SessionManager,
    private val atherConfigManager: AtherConfigManager,
    private val scooterRepo: ScooterRepo
) {


    var scooterList: List<BasicScooterInfo> = emptyList()
    var scooterImagesList = mapOf<String, String>()
    var scooterNamesList: List<String> = emptyList()

    init {
        initScooterListData()
    }

    /**
     * The default argument is evaluated at each call, so a call without arguments re-reads the
     * session. distinctBy keeps the first scooter for each display id.
     */
    fun initScooterListData(scootersList: List<BasicScooterInfo> = sessionManager.userSession.scooters.distinctBy { it.displayId }) {
        // A missing image becomes an empty string, so every display id gets an entry.
        scooterImagesList = scootersList.associate {
            it.displayId to atherConfigManager.getScooterImage(
                info = it,
                type = AtherConfigManager.ImageType.PROFILE_SCOOTER_PICKER
            ).orEmpty()
        }
        // Names line up by index with scootersList. A subscriber variant with a non-blank display
        // name shows that name instead of the model name.
        scooterNamesList = scootersList.map {
            var name = atherConfigManager.getScooterNameByModel(it)
            if (it.variant == ScooterVariant.SUBSCRIBER && it.displayName.isNotBlank()) {
                name = it.displayName
            }
            name
        }
        scooterList = scootersList
    }

    fun hasManyScooters(): Boolean = scooterList.size > 1
    suspend fun switchSelectedScooter(
        scooterId: String,
        onLoading: ((Boolean) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onSuccess: (scooter: Scooter) -> Unit
    ) {
        scooterRepo.getScooterDetails(scooterId).collect {
            when (it) {
                is Result.Error -> {
                    onLoading?.invoke(false)
                    onError?.invoke()
                    Timber.e(it.exception)
                    // Besides the callbacks, an error also shows a short toast using the
                    // application context.
                    Toast.makeText(application, "Something went wrong", Toast.LENGTH_SHORT).show()
                }
                is Result.Loading -> {
                    onLoading?.invoke(true)
                }

                is Result.Success -> {
                    // The features map is cleared before the new scooter is stored, so feature
                    // entries from the earlier selection are dropped.
                    sessionManager.clearFeaturesMap()
                    sessionManager.updateSelectedScooter(it.data)
                    onLoading?.invoke(false)
                    onSuccess(it.data)
                }
            }
        }
    }
}
