package com.obbetia.designsystem.components.bottomsheets.viewmodel

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.designsystem.components.bottomsheets.SheetIdentifier
import com.obbetia.firebase.remoteconfig.RemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A bottom sheet's content comes from Remote Config's bottom_sheet_config, keyed by the sheet's identifier. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BottomSheetViewModelTest {
    @After
    fun tearDown() = FirebaseRemoteConfig.setServerValues(emptyMap()) // the stand-in's template is one per JVM

    @Test
    fun sheetContentComesFromRemoteConfig() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseRemoteConfig.setServerValues(mapOf(
            "bottom_sheet_config" to """{"OUT_OF_SYNC":{"headerContent":{"header":"Not synced"}}}""",
            "country_codes" to "[]",
            "terms_conditions" to "{}",
        ))
        val configs = AtherConfigManager(context)
        RemoteConfig(context, configs)
        shadowOf(Looper.getMainLooper()).idle()
        withTimeout(10_000) { configs.atherConfigFlow.first { it.bottomSheetContent.isNotEmpty() } }

        val sheets = BottomSheetViewModel(configs)
        assertEquals("Not synced", sheets.getSheetData(SheetIdentifier.OUT_OF_SYNC).headerContent?.header)
        assertEquals(null, sheets.getSheetData(SheetIdentifier.values().last()).headerContent)
    }
}
