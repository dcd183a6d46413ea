/*
 * Gives composables access to the shared singletons without constructor injection. Each helper
 * fetches the Hilt entry point from the application context and caches it with remember, so
 * recomposition does not repeat the lookup. These helpers must run inside a composition, since
 * they read LocalContext. The JvmName annotation fixes the generated class name for Java callers.
 */
@file:JvmName("SharedModuleKt")

package com.obbetia.common.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.obbetia.common.appAccessProvider.AppAccessProvider
import com.obbetia.common.appAccessProvider.AppAccessProviderFactory
import com.obbetia.common.datastore.AtherConfigManager
import com.obbetia.common.datastore.SessionManager
import com.obbetia.common.inAppReview.InAppReview
import com.obbetia.common.utils.ScooterImageProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun rememberSharedModuleEntryPoint(): SharedModuleEntryPoint {
    // LocalContext may hold an activity context, but fromApplication resolves the application from
    // it, so the singleton component is reached either way.
    val applicationContext = LocalContext.current
    // With no keys, the first entry point found is kept for the life of this composition.
    return remember {
        EntryPointAccessors.fromApplication(
            applicationContext,
            SharedModuleEntryPoint::class.java
        )
    }
}

@Composable
fun rememberSessionManager(): SessionManager {
    val sharedModuleEntryPoint = rememberSharedModuleEntryPoint()
    // Remembering only saves repeated property reads, since the entry point returns the same
    // singleton each time.
    return remember {
        sharedModuleEntryPoint.sessionManager
    }
}

@Composable
fun rememberAppAccessProviderFactory(): AppAccessProviderFactory {
    val sharedModuleEntryPoint = rememberSharedModuleEntryPoint()
    return remember { sharedModuleEntryPoint.appAccessProviderFactory }
}

/**
 * The provider is remembered with vin as a key, so a later vin change in the same composition
 * builds a new provider for that vin.
 */
@Composable
fun rememberAppAccessProvider(
    vin: String
): AppAccessProvider {
    val appAccessProviderFactory = rememberAppAccessProviderFactory()
    // Keying on the factory as well means a different factory instance also rebuilds the provider.
    return remember(appAccessProviderFactory, vin) { appAccessProviderFactory.createAppAccessProvider(vin) }
}

@Composable
fun rememberAtherConfigManger(): AtherConfigManager {
    val sharedModuleEntryPoint = rememberSharedModuleEntryPoint()
    // The property name is spelled as declared on the entry point and must match it.
    return remember { sharedModuleEntryPoint.atherConfigManger }
}

@Composable
fun rememberScooterImageProvider(): ScooterImageProvider {
    val sharedModuleEntryPoint = rememberSharedModuleEntryPoint()
    return remember { sharedModuleEntryPoint.scooterImageProvider }
}

@Composable
fun rememberInAppReviewProvider(): InAppReview {
    val sharedModuleEntryPoint = rememberSharedModuleEntryPoint()
    return remember { sharedModuleEntryPoint.inAppReviewProvider }
}
