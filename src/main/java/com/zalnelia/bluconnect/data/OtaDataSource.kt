/*
 * Decides whether a firmware update is offered for the connected device and supplies its package.
 * In side-load mode, which the injected model selects, the version config and the package both
 * come from BluConnectServiceImpl.otaBinaryPaths. Otherwise the config comes from remote config
 * and the package from a local file, which is downloaded from Firebase storage when missing. The
 * package is JSON text that Gson parses into an OtaFileObject, and nothing is cached, so every
 * public call fetches the config again.
 */
package com.zalnelia.bluconnect.data

import android.util.Base64

import com.zalnelia.bluconnect.BluArmorModel
import com.zalnelia.bluconnect.BluConnectServiceImpl
import com.zalnelia.bluconnect.BuildConfig
import com.zalnelia.bluconnect.data.model.ota.OtaUpdateConfig
import com.zalnelia.bluconnect.data.repository.local.file.OtaFile
import com.zalnelia.bluconnect.data.repository.local.file.model.OtaFileObject
import com.zalnelia.bluconnect.data.repository.local.sharedpref.OtaPrefs
import com.zalnelia.bluconnect.data.repository.remote.config.OtaRemoteConfig
import com.zalnelia.bluconnect.data.repository.remote.config.OtaVersionRemoteConfig
import com.zalnelia.bluconnect.data.repository.remote.storage.OtaFirebaseStorage
import com.zalnelia.bluconnect.device.control.OtaBinaryPath
import com.zalnelia.bluconnect.di.qualifier.DeviceModel
import com.zalnelia.bluconnect.di.scope.DeviceScope
import com.zalnelia.bluconnect.utils.compareVersionString
import com.google.gson.Gson

import java.util.ArrayList

import javax.inject.Inject

import timber.log.Timber

/**
 * Holds only injected collaborators and no mutable state, so repeated calls within one device
 * scope need no reset.
 */
@DeviceScope
class OtaDataSource @Inject constructor(
    private val otaPrefs: OtaPrefs,
    private val otaFile: OtaFile,
    private val otaRemoteConfig: OtaRemoteConfig,
    private val otaFirebaseStorage: OtaFirebaseStorage,
    @DeviceModel private val bluArmorModel: BluArmorModel,
) {
    companion object {

    }

    private fun sideLoad(): Boolean {
        return bluArmorModel.supportSideLoad
    }

    /**
     * The return inside forEach leaves the function on the first path, so only that entry is ever
     * read; null results only when the list is empty.
     */
    private fun getSideLoadBinary(): ByteArray? {
        BluConnectServiceImpl.otaBinaryPaths.forEach { otaBinaryPath ->
            return when (otaBinaryPath) {
                is OtaBinaryPath.OtaRawResource -> otaFile.getBinary(rawFileId = otaBinaryPath.rawResourceId)
                is OtaBinaryPath.OtaURI -> otaFile.getBinary(uri = otaBinaryPath.uri)
            }
        }
        return null
    }

    /**
     * Treats the side-loaded package itself as the version config, mapping buildVersion,
     * stAppVersion and nrfBinaryVersion to build number, firmware and ridegrid versions; like
     * getSideLoadBinary it reads only the first path.
     */
    private fun getSideLoadBinaryOtaConfig(): OtaVersionRemoteConfig? {
        BluConnectServiceImpl.otaBinaryPaths.forEach { otaBinaryPath ->
            val otaFileObject: OtaFileObject = when (otaBinaryPath) {
                is OtaBinaryPath.OtaRawResource -> {
                    Gson().fromJson(
                        otaFile.getBinary(rawFileId = otaBinaryPath.rawResourceId).decodeToString(),
                        OtaFileObject::class.java
                    )
                }

                is OtaBinaryPath.OtaURI -> {
                    Gson().fromJson(
                        otaFile.getBinary(uri = otaBinaryPath.uri).decodeToString(),
                        OtaFileObject::class.java
                    )
                }
            }
            return OtaVersionRemoteConfig(
                buildNumber = otaFileObject.buildVersion,
                firmwareVersion = otaFileObject.stAppVersion,
                ridegridVersion = otaFileObject.nrfBinaryVersion
            )
        }
        return null
    }

    /**
     * A config is required first. If no package bytes are found, it downloads the config's file
     * name once and reads again, and it returns null when the config, the download or the second
     * read fails.
     */
    private suspend fun getBinary(): OtaFileObject? {
        val otaConfiguration = getOtaConfig() ?: return null
        var bin = getOtaBinary()
        if (bin == null) {
            if (downloadBinary(otaConfiguration.fileName)) {
                bin = getOtaBinary()
            }
        }
        bin?.decodeToString()?.let { return Gson().fromJson(it, OtaFileObject::class.java) }
        return null
    }

    /**
     * Fetches the config again for its file name, which the side-load branch does not use.
     */
    private suspend fun getOtaBinary(): ByteArray? {
        val otaConfiguration = getOtaConfig() ?: return null
        return if (sideLoad()) getSideLoadBinary() else otaFile.getOtaBinary(otaConfiguration.fileName)
    }

    /**
     * OtaFile supplies the target file for this name, and the result is the storage call's success
     * flag.
     */
    private suspend fun downloadBinary(otaFileName: String): Boolean {
        val fileToSave = otaFile.fetchFileToDownload(otaFileName)
        return otaFirebaseStorage.downloadOtaBinary(otaFileName, fileToSave)
    }

    /**
     * Returns 1, -1 or 0, and the upgrade test runs first, so newer firmware wins even with an
     * older ridegrid. Ridegrid counts only when both versions are given, and a null firmware
     * compares as an empty string. Example: firmware 1.0 vs 1.0 with ridegrid 2 vs 3 gives -1.
     */
    private fun compareOtaVersion(
        newFirmwareVersion: String?,
        newRidegridVersion: String? = null,
        oldFirmwareVersion: String?,
        oldRidegridVersion: String? = null
    ): Int {
        return if ((compareVersionString(
                newFirmwareVersion ?: "", oldFirmwareVersion ?: ""
            ) > 0)
            || (((oldRidegridVersion != null) && (newRidegridVersion != null) && (compareVersionString(
                newRidegridVersion, oldRidegridVersion
            ) > 0)))
        ) 1
        else if ((compareVersionString(newFirmwareVersion ?: "", oldFirmwareVersion ?: "") < 0)
            || (((oldRidegridVersion != null) && (newRidegridVersion != null) && (compareVersionString(
                newRidegridVersion, oldRidegridVersion
            ) < 0)))
        ) -1
        else 0

    }

    private suspend fun getOtaConfig(): OtaVersionRemoteConfig? {
        // Download Ota Config
        return if (sideLoad()) {
            getSideLoadBinaryOtaConfig()
        } else {
            otaRemoteConfig.fetchOtaRemoteConfig()
        }
    }

    /**
     * False when there is no config, the versions compare equal, or no package can be read even
     * after a download; otherwise the sign of the comparison decides.
     */
    suspend fun isOtaAvailable(
        firmwareVersion: String?,
        ridegridVersion: String? = null
    ): Boolean {
        return getOtaConfig()?.let { otaVersionConfig ->
            val result = compareOtaVersion(
                newFirmwareVersion = otaVersionConfig.firmwareVersion,
                newRidegridVersion = otaVersionConfig.ridegridVersion,
                oldFirmwareVersion = firmwareVersion,
                oldRidegridVersion = ridegridVersion
            )
            Timber.d("isOtaAvailable($result) $firmwareVersion $ridegridVersion ${otaVersionConfig.firmwareVersion} ${otaVersionConfig.ridegridVersion}")
            if (result == 0) return@let false
            else {
                getBinary()?.let {
                    // && binds before ||, so release builds offer only upgrades while debug builds
                    // also offer downgrades.
                    result > 0 || BuildConfig.DEBUG && result < 0
                } ?: return@let false
            }
        } ?: return false
    }

    /**
     * Reads only bytes already present and never downloads; missing bytes or a missing changelog
     * give an empty list.
     */
    suspend fun getChangeLogs(): ArrayList<String> {
        return getOtaBinary()?.let { bytes ->
            bytes.decodeToString()
                .let {
                    Gson().fromJson(
                        it,
                        OtaFileObject::class.java
                    ).let { fileObject -> fileObject?.changeLogs }
                }
                .let { changeLogs ->
                    changeLogs ?: arrayListOf()
                }
        } ?: arrayListOf()
    }

    /*
    // There are two type of the OTA
    // Firmware Updates
    // Ridegrid Updates
    */

    suspend fun getOtaUpdateConfig(): OtaUpdateConfig? {
        val otaFileObject = getBinary() ?: return null
        // The nrf binary travels base64-encoded inside the JSON. It is decoded and written to
        // cache so the update config carries a file path instead of bytes, or null when the binary
        // is absent.
        val cacheFilePath = if (otaFileObject.nrfBinary != null) {
            val binary = Base64.decode(otaFileObject.nrfBinary, Base64.NO_WRAP)
            otaFile.saveBinaryInCache(binary)
        } else {
            null
        }
        return OtaUpdateConfig.build(
            otaFileObject = otaFileObject,
            nrfBinaryPath = cacheFilePath
        )
    }

}
