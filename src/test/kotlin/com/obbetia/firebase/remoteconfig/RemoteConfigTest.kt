package com.obbetia.firebase.remoteconfig

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetia.common.datastore.AtherConfigManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Fetched Remote Config values land in AtherConfigData; unset keys read the res/xml defaults. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RemoteConfigTest {
    @After
    fun tearDown() = FirebaseRemoteConfig.setServerValues(emptyMap()) // the stand-in's template is one per JVM

    @Test
    fun fetchedValuesFeedAtherConfigAndDefaultsFillTheRest() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        FirebaseRemoteConfig.setServerValues(mapOf(
            "app_login_support_number" to "08012345678",
            "terms_conditions" to """{"privacyPolicyUrl":"https://p.example","userAgreementUrl":"https://u.example"}""",
            "app_force_update" to true,
            "bottom_sheet_config" to "{}",
            "country_codes" to """[{"iso_code":"NP","country_code":"+977"}]""",
        ))
        val configs = AtherConfigManager(context)
        val remoteConfig = RemoteConfig(context, configs)
        shadowOf(Looper.getMainLooper()).idle()   // the fetch task's listener runs on the main thread

        val data = withTimeout(10_000) { configs.atherConfigFlow.first { it.appLoginSupportNumber.isNotEmpty() } }
        assertEquals("08012345678", data.appLoginSupportNumber)
        assertEquals("https://p.example", configs.getTermsConditionUrl().privacyPolicyUrl)
        assertEquals("+977", configs.getCountryCodesList().single().countryCode)
        assertTrue(remoteConfig.updateType)
        assertEquals(true, remoteConfig.appWalletStatus)  // from res/xml/remote_config_defaults
    }
}
