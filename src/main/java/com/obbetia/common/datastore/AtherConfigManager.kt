package com.obbetia.common.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import java.io.File
import com.obbetia.common.datastore.models.AtherConfigData
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.CountryCodeItem
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.ScooterColorPalette
import com.obbetia.common.datastore.models.SheetDataContent
import com.obbetia.common.datastore.models.TermsConditionsUrl
import com.obbetia.common.datastore.models.toBasicScooterInfo
import com.obbetia.common.datastore.serializers.AtherConfigSessionSerializer
import com.obbetia.common.utils.getScooterUniqueKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * App-wide configuration (mostly fed from Remote Config by RemoteConfig.loadRemoteConfig), kept in
 * a DataStore file and mirrored in memory for synchronous reads.
 */
class AtherConfigManager(context: Context) {

    /** Which scooter picture a screen wants; each maps to a path of the SKU asset mapping. */
    enum class ImageType {
        VEHICLE_SETTING_SCREEN,
        HOME_SCREEN_FULL_IMAGE,
        SCOOTER_SETTINGS_CARD,
        HOME_SCOOTER_PICKER,
        PROFILE_SCOOTER_PICKER,
        VEHICLE_SERVICE_SUPPORT,
        SCOOTER_LOGO,
        PMS_SCOOTER_PINGING_IMG,
    }

    private val dataStore: DataStore<AtherConfigData> = dataStoreFor(context)

    private val writeLock = Mutex()

    private val state = MutableStateFlow(runBlocking { dataStore.data.first() })

    val atherConfigFlow: StateFlow<AtherConfigData> = state.asStateFlow()

    @JvmName("currentAtherConfigFlow")
    fun getAtherConfigFlow(): Flow<AtherConfigData> = atherConfigFlow

    fun getAtherConfigData(): AtherConfigData = state.value

    /** Writes transform(current); works as `{ copy(..) }` and as `{ it.copy(..) }`. */
    suspend fun updateAtherConfig(transform: AtherConfigData.(AtherConfigData) -> AtherConfigData) {
        writeLock.withLock {
            state.value = dataStore.updateData { current -> current.transform(current) }
        }
    }

    val termsConditionUrl: TermsConditionsUrl
        get() = state.value.termsConditionsUrl

    @JvmName("currentTermsConditionUrl")
    fun getTermsConditionUrl(): TermsConditionsUrl = termsConditionUrl

    val countryCodesList: List<CountryCodeItem>
        get() = state.value.countryCodeList

    @JvmName("currentCountryCodesList")
    fun getCountryCodesList(): List<CountryCodeItem> = countryCodesList

    val appLoginSupportNumber: String
        get() = state.value.appLoginSupportNumber

    @JvmName("currentAppLoginSupportNumber")
    fun getAppLoginSupportNumber(): String = appLoginSupportNumber

    /** The content of the bottom sheet with this identifier (empty when unknown). */
    fun extractIdentifierData(identifier: String): SheetDataContent =
        state.value.bottomSheetContent[identifier] ?: SheetDataContent()

    /** Marketing name of the scooter (model_name_mapping), else its display name. */
    fun getScooterNameByModel(info: BasicScooterInfo?): String {
        info ?: return ""
        return state.value.rangeModes?.modelNameMapping?.get(info.getScooterUniqueKey().lowercase())
            ?: info.displayName
    }

    fun getScooterNameByModel(scooter: Scooter?): String = getScooterNameByModel(scooter?.toBasicScooterInfo())

    /** Colour palette of the scooter's colour SKU. */
    fun getColorName(info: BasicScooterInfo?): ScooterColorPalette? {
        val palettes = state.value.skuColorAndAssetMapping?.scooterColorPalette ?: return null
        info ?: return null
        return palettes[info.colourSku] ?: palettes[info.colour]
    }

    fun isDarkThemeColor(info: BasicScooterInfo?): Boolean {
        info ?: return false
        val dark = state.value.skuColorAndAssetMapping?.darkThemeColors ?: return false
        return info.colourSku in dark || info.colour in dark
    }

    /**
     * URL of a scooter picture: the mapping's base URL plus the path for [type], with `{sku}` in
     * the path standing for the scooter's colour SKU. Null when no mapping is loaded.
     */
    fun getScooterImage(info: BasicScooterInfo?, type: ImageType): String? {
        val mapping = state.value.skuColorAndAssetMapping ?: return null
        info ?: return null
        val paths = mapping.skuMappingPath
        val path = when (type) {
            ImageType.VEHICLE_SETTING_SCREEN -> paths.vehicleSetting
            ImageType.HOME_SCREEN_FULL_IMAGE -> paths.homeScreenFullImage
            ImageType.SCOOTER_SETTINGS_CARD -> paths.scooterSettingsCardImage
            ImageType.HOME_SCOOTER_PICKER -> paths.scooterPickerHomeImage
            ImageType.PROFILE_SCOOTER_PICKER -> paths.scooterPickerProfileImage
            ImageType.VEHICLE_SERVICE_SUPPORT -> paths.supportVehicleService
            ImageType.SCOOTER_LOGO -> paths.scooterLogo
            ImageType.PMS_SCOOTER_PINGING_IMG -> paths.pmsPingingImage
        }
        if (path.isBlank()) return null
        return mapping.baseUrl + path.replace("{sku}", info.colourSku)
    }

    fun getScooterImage(scooter: Scooter?, type: ImageType): String? =
        getScooterImage(scooter?.toBasicScooterInfo(), type)

    fun getNoScooterImage(): String? =
        state.value.skuColorAndAssetMapping?.takeIf { it.noScooterImage.isNotBlank() }
            ?.let { it.baseUrl + it.noScooterImage }

    companion object {
        private const val FILE_NAME = "ather_config.json"

        private val stores = HashMap<String, DataStore<AtherConfigData>>()

        @Synchronized
        private fun dataStoreFor(context: Context): DataStore<AtherConfigData> {
            val file = File(context.applicationContext.filesDir, "datastore/$FILE_NAME")
            return stores.getOrPut(file.absolutePath) {
                DataStoreFactory.create(serializer = AtherConfigSessionSerializer(), produceFile = { file })
            }
        }
    }
}
